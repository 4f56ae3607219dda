/*
 * Base for command objects that act on a DrawingPanel: a subclass implements actionPerformed and
 * uses the panel stored through setTarget.
 */
import java.awt.event.ActionEvent;

public abstract class AbstractCommand
        implements ActionCallback
{
    /**
     * Null until setTarget is called; subclasses read it directly.
     */
    protected DrawingPanel target;

    public DrawingPanel getTarget()
    {
        return target;
    }

    public void setTarget(DrawingPanel target)
    {
        this.target = target;
    }

    @Override
    public abstract void actionPerformed(ActionEvent event);
}
