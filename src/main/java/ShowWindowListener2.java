/*
 * Opens the MainFrame2 window kept in FrameRegistry and keeps it on top of other windows.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowWindowListener2 implements ActionListener
{
   final AppMenuBar menuBar;
   public void actionPerformed(ActionEvent ee)
   {
		MainFrame2 _ref;
		_ref = FrameRegistry.frame;
      // With guard 0 a missing frame is created and shown, and an existing one is disposed and
      // replaced by a fresh frame, so each action gives a new window. With any other guard the
      // stored frame is only set on top.
      if(MainFrame3.guard == 0)
      {
         if(_ref == null)
         {
            FrameRegistry.frame = new MainFrame2();
         	FrameRegistry.frame.setVisible(true);
				FrameRegistry.frame.setAlwaysOnTop(true);
				return;
         }
		   FrameRegistry.frame.dispose();
         FrameRegistry.frame = new MainFrame2();
         FrameRegistry.frame.setVisible(true);
         _ref = FrameRegistry.frame;
      }
   	_ref.setAlwaysOnTop(true);
   }
   ShowWindowListener2(AppMenuBar menuBar)
   {
      this.menuBar = menuBar;
   }
}
