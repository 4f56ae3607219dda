/*
 * Swing action listener that, when fired, sets the owning Flags palette's selected color to black.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BlackColorAction implements ActionListener {
  final Flags owner;

  BlackColorAction(Flags owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    owner.palette.setSelectedColor(Color.black);
  }
}
