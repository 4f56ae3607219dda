/*
 * Handles a close action by disposing the owner's child window, if one exists and Flags.guard is
 * clear, and then the owner's own window.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseDialogListener3 implements ActionListener
{
  final Flags owner;

  CloseDialogListener3(Flags owner)
  {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    Flags target = this.owner;
    if (!Flags.guard)
    {
      // The child window is fetched twice, so it is checked for null before it is disposed.
      if (Flags.getChildWindow(this.owner) != null)
        Flags.getChildWindow(this.owner).dispose();
      target = this.owner;
    }
    target.window.dispose();
  }
}
