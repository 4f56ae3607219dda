/*
 * Builds one fixed 180 by 160 tile: a number label on top, a bevel-bordered ComponentPreview in
 * the middle and a title label below, backed by its own DrawableItem. Two static DrawingPanels,
 * mainView and leftView, are shared by all tiles, so createViews must run before the first tile is
 * constructed. Selecting a tile, which each constructor does at its end, unhighlights the
 * siblings, highlights this tile, points both shared views at its model, and tells ItemList and
 * MainFrame3. refreshAll picks the cursor for both shared views from the current tool mode.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

public class TileCell extends JPanel
{
		private static final long serialVersionUID = 683274790663125815L;
				
		private JLabel numberLabel;
		private JLabel titleLabel;
		
		public ComponentPreview view;
		
		URL resourceUrl;
		
		private final int cellWidth = 180;
		private final int cellHeight = 160;
		
		private DrawableItem model;
		
		public static DrawingPanel leftView;
		public static DrawingPanel mainView;
		
		JPanel outerPanel;
		JPanel innerPanel;
		
		/**
		 * select resets only the tiles in this list, so a tile absent from it keeps whatever
		 * highlight it had.
		 */
		ArrayList<TileCell> siblings;
		
		/**
		 * Set by select to the most recently selected tile; it stays null until a tile exists, and
		 * repaintAll dereferences it.
		 */
		public static TileCell selectedTile;
		
		public TileCell(int number, ArrayList<TileCell> otherTiles) {
			siblings = otherTiles;
			// The new item's color and title come from Preferences.instance, which must already be
			// set.
			model = new DrawableItem(Preferences.instance.getNewItemColor(), Preferences.instance.getNewItemTitle());
			mainView.setScene(model);
			leftView.setScene(model);
			numberLabel = new JLabel(Integer.toString(number));
			titleLabel = new JLabel(model.getTitle(), JLabel.CENTER);
			view = new ComponentPreview(mainView, model);
			mainView.setOverlay(view);
			outerPanel = new JPanel();
			innerPanel = new JPanel();
			innerPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, new Color(153, 153, 153), new Color(0, 0, 0)));
			
			innerPanel.setLayout(new BorderLayout());
			innerPanel.add(view, layoutConstraints[1]);
			innerPanel.addMouseListener(new PopupMouseAdapter2(TileCell.this));
			outerPanel.setBackground(Color.WHITE);
			outerPanel.setLayout(new BorderLayout()); 
			outerPanel.setBorder(BorderFactory.createLineBorder(Color.white)); 
			outerPanel.add(numberLabel, layoutConstraints[0]);
			outerPanel.add(innerPanel, layoutConstraints[1]);
			outerPanel.add(titleLabel, layoutConstraints[2]);
			setPreferredSize(new Dimension(cellWidth, cellHeight));
			setMaximumSize(new Dimension(cellWidth, cellHeight));
			setMinimumSize(new Dimension(cellWidth, cellHeight));
			
			setLayout(new BorderLayout());
			
			titleLabel.addMouseListener(new DoubleClickListener(TileCell.this));
			
			// mainView is static, so every new tile adds one more RepaintMouseListener to the same
			// shared panel.
			TileCell.this.mainView.addMouseListener(new RepaintMouseListener(TileCell.this));
					
			add(outerPanel, layoutConstraints[1]);
			
			// Called last, after the preview and number label exist, because select reads both.
			select();
		}

		public static DrawingPanel createViews() {
			mainView = new DrawingPanel();
			leftView = new DrawingPanel();
			
			return mainView;
		}
		/**
		 * Gives every sibling the plain lowered bevel and hides its badge, then gives this tile
		 * the blue-edged bevel and badge, so only this tile in the list shows the highlight.
		 */
		public void select() {
			for(TileCell cell : this.siblings) {
				cell.getInnerPanel().setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, new Color(153, 153, 153), new Color(0, 0, 0)));
				cell.getView().setBadgeVisible(false);
				cell.getView().repaint();
			}
				
			selectedTile = this;
			selectedTile.getInnerPanel().setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, new Color(153, 153, 153), Color.blue, Color.blue, Color.black));
			selectedTile.getView().setBadgeVisible(true);
			
			mainView.clear();
			mainView.setBackground(Color.white);
			mainView.setOverlay(this.view);
			mainView.setScene(model);
			mainView.refresh();
			mainView.repaint();
			leftView.clear();
			leftView.setScene(model);
			leftView.refresh();
			leftView.repaint();
			
			// Tile numbers are 1-based and ItemList indexes are 0-based, so the tile labelled 3
			// sets index 2; label text that is not an integer throws NumberFormatException.
			ItemList.getInstance().setIndex(Integer.parseInt(numberLabel.getText()) - 1);
			
			MainFrame3.getInstance().refreshSidePanel();
			LayerPanel overlay = MainFrame3.getInstance().getOverlay();
			
			// The overlay and repaint target are refreshed only while MainFrame3.guard is 0; the
			// side panel is refreshed either way.
			if(MainFrame3.guard == 0) {
				if(overlay != null) 
					overlay.refresh();
						
				mainView.getRepaintTarget().refresh(model);
			}
		}		
		
		public ComponentPreview getView() {
			return this.view;
		}
		public void setView(ComponentPreview newView) {
			this.view = newView;
		}
		
		public void setNumber(int number) {
			numberLabel.setText(Integer.toString(number));
		}
			
		/**
		 * Parsed from the label text, so it reflects the last setNumber or the number given to the
		 * constructor.
		 */
		public int getNumber() {
			return Integer.parseInt(numberLabel.getText());
		}
		
		public void setTitle(String fileName) {
			titleLabel.setText(fileName);
		}		
		
		/**
		 * The constructor indexes these as 0 north, 1 center and 2 south.
		 */
		private final static String[] layoutConstraints = {BorderLayout.NORTH, BorderLayout.CENTER, BorderLayout.SOUTH};
		
		public DrawableItem getModel() {
			return model;
		}
		
		public static void repaintAll() {
			mainView.repaint();
			selectedTile.repaint();
		}
		
		public void setViewBorder(Border border) {
			view.setBorder(border);
		}
		
		public JPanel getInnerPanel() {
			return innerPanel;
		}
		
		public void setInnerPanel(JPanel inner) {
			this.innerPanel = inner;
		}
		
		/**
		 * When MainFrame3.guard is 0, tool modes 1 to 3 take the pen, shape or text size, modes 4
		 * to 6 give 1, and all others give 0. When guard is non-zero, the raw tool mode cast to
		 * short is passed instead; for example, mode 3 gives 3 rather than the text size.
		 */
		public static void refreshAll() {
			int mode = Preferences.instance.toolMode;
			short cursorMode = (short) mode;
			// cursor size depends on the active tool
			if(MainFrame3.guard == 0) {
			switch(mode) {
			case 1:
				cursorMode = Preferences.instance.penSize;
				break;
			case 2:
				cursorMode = Preferences.instance.shapeSize;
				break;
			case 3:
				cursorMode = Preferences.instance.textSize;
				break;
			case 4:
			case 5:
			case 6:
				cursorMode = 1;
				break;
			case 7:
			case 8:
				cursorMode = 0;
				break;
			default:
				cursorMode = 0;
				break;
			}
			}
			
			CursorFactory.applyCursor(mainView, cursorMode, Preferences.instance.toolMode);
			CursorFactory.applyCursor(leftView, cursorMode, Preferences.instance.toolMode);
		}

		static JLabel getTitleLabel(TileCell cell) {
			return cell.titleLabel;
		}

		static DrawableItem getModelOf(TileCell cell) {
			return cell.model;
		}
}
