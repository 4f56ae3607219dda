/*
 * Swing action whose firing calls close on the TextOverlayFrame it was built with.
 */
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ResetAction2 extends AbstractAction
{
  private static final long serialVersionUID = 7965360958236532921L;
  final TextOverlayFrame owner;
  
  ResetAction2(TextOverlayFrame owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void actionPerformed(ActionEvent event)
  {
    this.owner.close();
  }
}
