import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.util.ArrayList;

import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

// The canvas where shapes are drawn
public class DrawingPanel extends JPanel {
	// Instance fields
	private static final long serialVersionUID = -7998057301248390331L;
	private DrawableItem scene;
	private ArrayList<Drawing> shapes;
	private ToolController controller;
	private Boolean flag;

	private RepaintManager repaintManager;

	private ComponentPreview overlay;
	protected InfoPanel repaintTarget;

	// Mode of operation (0, 1 or 2)
	protected byte mode;

	// Store the size of the canvas from last time,
	// used for letting the overlay update its position
	// when the screen is resized.
	private Point lastSize;
	private boolean dirty;

	// Constructors ////////////////////////////////////
	public DrawingPanel() {
		super();
		flag = false;
		// The page info label lies over the canvas at a place WorkspacePanel sets
		this.setLayout(null);
		this.repaintTarget = new InfoPanel((byte) 0);
		this.add(this.repaintTarget);

		repaintManager = new RepaintManager();
		repaintManager.setDoubleBufferingEnabled(true);

		// Mouse input is handled by the tool controller
		this.controller = new ToolController(this, Preferences.defaultTool);
		this.addMouseListener(this.controller);
		this.addMouseMotionListener(this.controller);

		// Render attributes
		this.setDoubleBuffered(true);
		this.setBackground(Color.white);

		// Our shapes go here
		this.shapes = new ArrayList<>();
		this.controller.setShapes(this.shapes);

		// Start in mode 0
		this.mode = 0b0;

		this.lastSize = new Point();
		this.dirty = false;
	}

	// Methods /////////////////////////////////////////
	// Overridden paintComponent method
	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		g = g.create(); // a copy, disposed below (not in mode 2): Swing still paints the border and the page info label with the one it hands in

		if (this.scene != null) {
			if (this.mode == 0) {
				// Paint the scene background
				this.scene.paintBackground(g);
			}
		}

		switch (this.mode) {
		case 1:
			if (this.scene != null) {
				if (this.scene.getSelection() != null) {
					for (Drawing dr : this.scene.getSelection()) {
						dr.draw(g, this.flag);
					}
				}
			}
			break;
		case 2:
			break;
		default:
			if (this.scene != null) {
				// Render the shapes
				if (this.scene.getDrawings() != null) {
					for (Drawing dr : this.scene.getDrawings()) {
						dr.draw(g, true);
					}
				}

				// Render the foreground
				this.scene.paintForeground(g);
			}
			break;
		}

		// Reposition overlay panel if needed
		this.updateLayout(false);

		// Repaint the linked panel if there is one
		if (this.repaintTarget != null) {
			this.repaintTarget.repaint();
		}

		if (this.mode != 0b10) {
			g.dispose();
		}
	}

	public void renderShapes(boolean abort) {
		Graphics2D g2 = ScreenBuffer.image.createGraphics();

		// Prepare the buffer
		if (this.scene != null) {
			if (this.mode != 0) {
				g2.setColor(Color.white);
				g2.fillRect(0, 0, ScreenBuffer.width, ScreenBuffer.height);
			} else {
				this.scene.renderBackground(g2, true);
			}
		}

		switch (this.mode) {
		case 1:
			// Render the selection
			if (this.scene == null)
				return;
			for (Drawing dr : this.scene.getSelection()) {
				if (!abort && dr.isTemporary())
					continue;
				dr.draw(g2, true);
			}
			return;
		case 2:
			return;
		default:
			break;
		}

		if (this.scene != null) {
			for (Drawing dr : this.scene.getDrawings()) {
				if (!abort && dr.isTemporary())
					continue;
				dr.draw(g2, true);
			}
		}
	}

	// Binds the chosen tool to the page shown, renders the shapes into the buffer again and repaints the panel
	public void refresh() {
		this.controller.refresh();
		this.renderShapes(false);
		this.repaint();
	}

	// Methods /////////////////////////////////////////
	// Getters

	public ToolController getController() {
		return controller;
	}

	public Boolean getFlag() {
		return flag;
	}

	public void setFlag(Boolean flag) {
		this.flag = flag;
	}

	public void setOverlay(ComponentPreview overlayPanel) {
		this.overlay = overlayPanel;
	}

	public ComponentPreview getOverlay() {
		return this.overlay;
	}

	public DrawableItem getScene() {
		return scene;
	}

	public void setScene(DrawableItem scene) {
		this.scene = scene;
	}

	public byte getMode() {
		return mode;
	}

	public ArrayList<Drawing> getShapes() {
		return shapes;
	}

	public void setShapes(ArrayList<Drawing> shapes) {
		this.shapes = shapes;
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	// Clears the drawing panel and prepares it for new input
	public void clear() {
		this.scene.reset(this.mode);
		this.shapes.clear();
	}

	// Add a new shape to the existing collection of shapes, which are the selected ones
	public void addShape(Drawing s) {
		s.setSelected(true);
		this.shapes.add(s);
	}

	public InfoPanel getRepaintTarget() {
		return repaintTarget;
	}

	public void finishTool() {
		AbstractController tool = this.controller.getTool();

		if (tool instanceof PolygonDrawTool) {
			((PolygonDrawTool) tool).finishShape();
		} else if (tool instanceof SelectionTool) {
			((SelectionTool) tool).finishShape();
			this.repaint();
		}
	}

	public void updateLayout(boolean force) {
		LayerPanel olp = MainFrame3.getInstance().getOverlay();
		JLayeredPane jlp = null;

		if (olp == null) {
			jlp = MainFrame3.getInstance().getLayeredPane();
			olp = new LayerPanel();
			MainFrame3.getInstance().setOverlay(olp);
			jlp.add(olp, 500);
		}

		if ((int) this.getSize().getWidth() != this.lastSize.getX()
				|| (int) this.getSize().getHeight() != this.lastSize.getY() || force || this.dirty) {

			this.lastSize = new Point((int) this.getSize().getWidth(), (int) this.getSize().getHeight());

			if (olp != null) {
				Point loc = null;

				if (TileCell.mainView.getHeight() > ScreenBuffer.height - 10 && Settings.colorMode == ColorMode.DOUBLE) {
					loc = SwingUtilities.convertPoint(this, this.getX() + (int) (olp.getWidth() * .2),
							this.getY() + this.getHeight() - olp.getHeight() * 4, MainFrame3.getInstance());
				} else {
					loc = SwingUtilities.convertPoint(this, this.getX() + (int) (olp.getWidth() * .2),
							this.getY() + this.getHeight() - olp.getHeight() * 3, MainFrame3.getInstance());
				}

				olp.setLocation(loc);
			}

			this.dirty = false;
		}

		if (olp != null) {
			SelectionBox sb = this.scene.getSelectionBox();

			// Update the selection indicator coordinates
			if (sb != null) {
				sb.syncWindow(false, false);
			}

			olp.repaint();
		}

	}
}
