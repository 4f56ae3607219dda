/*
 * A FontRenderContext made with the no-argument constructor, adding nothing else.
 */
import java.awt.font.FontRenderContext;

class DefaultFontRenderContext extends FontRenderContext {

    public DefaultFontRenderContext() {
        super();
    }
}
