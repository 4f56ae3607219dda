/**
 * Base for editing tools that hold the EditableShape they work on, given at construction and
 * replaceable with setTarget; subclasses supply refresh.
 */
public abstract class AbstractTool implements ToolMouseListener, DraggableHandler {
    protected EditableShape target;
    /**
     * Static, so a single flag is shared by every tool instance and subclass.
     */
    public static boolean dirty;

    public AbstractTool(EditableShape target) {
        this.target = target;
    }

    public EditableShape getTarget() {
        return target;
    }

    public void setTarget(EditableShape target) {
        this.target = target;
    }

    protected abstract void refresh();
}
