/*
 * Action listener that sets a zoom of 0.2 on both the flags object and its view on each event.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ZoomInAction implements ActionListener {
  final Flags flags;

  ZoomInAction(Flags flags) {
    this.flags = flags;
  }

  public void actionPerformed(ActionEvent actionevent) {
	flags.setZoom(0.2f);
    flags.view.setZoom(0.2f);  
  }

}
