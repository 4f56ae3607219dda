/*
 * Carries out numbered page commands on a shared document model. It can record the selected tile's
 * page and later copy or move that page to the selected position. It can also delete a page after
 * a yes/no prompt, clear or reset the main view, or write a page out through a save dialog.
 * getInstance hands out a shared instance, and setModel must supply a model before the commands
 * that use it. The modified and count fields persist between events, so command 2 acts only after
 * command 0, 1 or 3 has recorded a page, and whether it copies or moves depends on which ran.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.Properties;

import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;

public class ActionHandler extends AbstractCommand {

   /**
    * Starts null and is set only by setModel; updateHistory past its early return, confirmReset
    * after a yes, clearPanel and resetView all dereference it.
    */
   private DocumentContext model;

   private static ActionHandler instance;

   /**
    * True only after command 1; it makes the next command 2 move the recorded page instead of
    * duplicating it, and most other commands clear it.
    */
   private boolean modified = false;

   private int count;

   private ActionHandler() {
      model = null;
   }

   public static ActionHandler getInstance() {
      ActionHandler instance = ActionHandler.instance;

      if (instance == null) {
         synchronized (ActionHandler.class) {
            instance = new ActionHandler();
            ActionHandler.instance = instance;
         }
      }

      instance = ActionHandler.instance;

      return instance;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      // The action command is the number of the operation to run
      int cmd = Integer.parseInt(e.getActionCommand());
      // Numbers outside 0 to 9 reach default and do nothing; a non-numeric command makes parseInt
      // throw before the switch is reached.
      switch (cmd) {
      case 0:
         resetState();
         break;
      case 1:
         markModified();
         break;
      case 2:
         updateHistory();
         break;
      case 3:
         revertAll();
         break;
      case 4:
         confirmReset();
         break;
      case 5:
         clearPanel();
         break;
      case 6:
         resetView();
         break;
      case 7:
         exportImage();
         break;
      case 8:
         shareResult();
         break;
      case 9:
         markClean();
         return;
      default:
         return;
      }
   }

   /**
    * Records the selected page for a later command 2 and marks that command as a copy.
    */
   private void resetState() {
      modified = false;
      count = TileCell.selectedTile.getNumber();
   }

   /**
    * Same record as resetState but flags a move, so command 2 will also remove the page from its
    * old place.
    */
   private void markModified() {
      modified = true;
      count = TileCell.selectedTile.getNumber();
   }

   // count holds the page number recorded by resetState or markModified; 0 means none was recorded
   private void updateHistory() {
      if (count == 0) {
         return;
      }

      int i = TileCell.selectedTile.getNumber();

      if (modified) {

         Counter2 counter = model.getPrimaryPanel();

         // When the recorded page is already the selected one nothing moves, but count and
         // modified are still reset below.
         if (count != i) {

            ItemList instance = ItemList.getInstance();
            // The old item is fetched with count - 1 before insertPage runs, so the lookup uses
            // positions from before the insert.
            DrawableItem oldItem = instance.getItem(count - 1);
            counter.insertPage(i);

            DrawableItem currentItem = instance.getCurrentItem();
            currentItem.copyFrom(oldItem);

            // For count 2 and i 5 this removes page 2 and selects 4; for count 5 and i 2 it
            // removes page 6 and selects 2.
            if (count <= i) {
               counter.removePage(count);
               counter.selectPage(i - 1);
            } else {
               counter.removePage(count + 1);
               counter.selectPage(i);
            }

         }

         // The selected page becomes the recorded one with the move flag cleared, so a further
         // command 2 without a new command 0 or 1 duplicates it.
         count = i;
         modified = false;

         model.getTabbedPane().repaint();
         return;
      }

      // Copy path: a new page is inserted at the selected position and filled from the recorded
      // page.
      model.getPrimaryPanel().insertPage(TileCell.selectedTile.getNumber());

      ItemList instance = ItemList.getInstance();
      DrawableItem currentItem = instance.getCurrentItem();
      // For count 2 and i 5 item 1 is copied and count stays 2; for count 5 and i 2 item 5 is
      // copied and count becomes 6.
      if (count <= i) {
         currentItem.copyFrom(instance.getItem(count - 1));
      } else {
         currentItem.copyFrom(instance.getItem(count));
         count++;
      }

      model.getTabbedPane().repaint();
      MainFrame3.getInstance().getOverlay().refresh();
      TileCell.mainView.getRepaintTarget().refresh(currentItem);
   }

   /**
    * Records the selected page and then runs the copy path, so that page is duplicated at its own
    * number: with tile 3 it inserts at 3 and copies item 2.
    */
   private void revertAll() {
      modified = false;
      resetState();
      updateHistory();
   }

   private void confirmReset() {
      Properties properties = PropertyLoader.getInstance().getProperties();
      int result = JOptionPane.showConfirmDialog(null, properties.getProperty(strings[1]),
            properties.getProperty(strings[0]),
            JOptionPane.YES_NO_OPTION);

      // Any answer but YES, including closing the dialog, leaves the pages untouched.
      if (result != JOptionPane.YES_OPTION) {
         return;
      }

      modified = false;

      Counter2 panel = model.getPrimaryPanel();
      JTabbedPane tabPane = model.getTabbedPane();
      panel.removePage(TileCell.selectedTile.getNumber());
      tabPane.repaint();

      MainFrame3 instance = MainFrame3.getInstance();
      LayerPanel screen = instance.getOverlay();
      screen.refresh();
   }

   /**
    * Keeps the scene but empties its drawings and undo edits, and leaves the background colour as
    * it is.
    */
   private void clearPanel() {
      modified = false;
      JTabbedPane tabPane = model.getTabbedPane();
      TileCell.mainView.getScene().getDrawings().clear();
      TileCell.mainView.getScene().getUndoManager().discardAllEdits();
      TileCell.mainView.clear();
      TileCell.mainView.repaint();
      tabPane.repaint();
      MainFrame3.getInstance().refreshSidePanel();
   }

   /**
    * Unlike clearPanel this resets the whole scene and forces a white background; modified is
    * cleared only after the repaints.
    */
   private void resetView() {
      JTabbedPane tabPane = model.getTabbedPane();
      TileCell.mainView.getScene().reset();
      TileCell.mainView.clear();
      TileCell.mainView.setBackground(Color.WHITE);
      TileCell.mainView.repaint();
      tabPane.repaint();
      MainFrame3.getInstance().refreshSidePanel();
      modified = false;
   }

   private void exportImage() {
      modified = false;
      // Type 1 chooser parented on the main view; a null path from chooseSaveFile means nothing is
      // written.
      ExportFileChooser chooser = new ExportFileChooser((byte) 1, strings[2]);
      String path = chooser.chooseSaveFile(TileCell.mainView);

      if (path != null) {
         Config engine = new Config();
         // Config.write gets the selected tile number minus one, so tile 3 writes index 2.
         engine.write(path, Integer.valueOf(TileCell.selectedTile.getNumber() - 1));
      }
   }

   private void shareResult() {
      modified = false;
      Properties properties = PropertyLoader.getInstance().getProperties();
      String fileName = strings[2];

      // DOUBLE colour mode swaps the base file name before the two property values are appended.
      if (Settings.colorMode == ColorMode.DOUBLE) {
         fileName = strings[5];
      }

      fileName = new StringBuilder(String.valueOf(fileName)).append(properties.getProperty(strings[3]))
            .append("")
            .append(properties.getProperty(strings[4])).toString();

      ExportFileChooser chooser = new ExportFileChooser((byte) 0, fileName);
      // Unlike exportImage the chooser is built with type 0 and no parent component; it writes the
      // same zero-based page index.
      String path = chooser.chooseSaveFile(null);

      if (path != null) {
         Config engine = new Config();
         engine.write(path, Integer.valueOf(TileCell.selectedTile.getNumber() - 1));
      }
   }

   private void markClean() {
      modified = false;
   }

   public void setModel(DocumentContext model) {
      this.model = model;
   }

   private static final String[] strings = { "", "", "", "", "", "" };

}
