/*
 * Makes FontRenderContext's protected no-argument constructor public, giving a default rendering
 * context.
 */
import java.awt.font.FontRenderContext;

class DefaultFontRenderContext2 extends FontRenderContext {
	
	public DefaultFontRenderContext2() {
	}
	
}
