/*
 * Undoes the last edit of the main view's scene and resets the scene mode to 0. It then clears,
 * refreshes and repaints the view, repaints its overlay and refreshes the side panel.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.undo.UndoManager;

public class UndoActionListener implements ActionListener
{
   public static int undoState;
   public void actionPerformed(ActionEvent e)
   {
      UndoManager um;
      um = TileCell.mainView.getScene().getUndoManager();
      // The canUndo test applies only when undoState is 0; with any other value, undo is called
      // directly.
      if(undoState == 0)
      {
         if(um.canUndo() == false)return;
         um = TileCell.mainView.getScene().getUndoManager();
      }
      um.undo();
      TileCell.mainView.getScene().setMode(0);
      TileCell.mainView.clear();
      TileCell.mainView.refresh();
      TileCell.mainView.repaint();
      TileCell.mainView.getOverlay().repaint();
      MainFrame3.getInstance().refreshSidePanel();
   }

}
