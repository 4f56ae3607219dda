import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;

/**
 * Takes the mouse input of a page canvas and hands it to the current tool.
 * The tool is made by ToolFactory from its tool id and is bound to the canvas,
 * the settings, the page model shown on the canvas and the canvas' list of
 * shapes in work.
 */
public class ToolController implements MouseListener, MouseMotionListener {

	private final DrawingPanel panel;
	private AbstractController tool;
	private int toolId;
	private ArrayList<Drawing> shapes;

	public ToolController(DrawingPanel panel, int toolId) {
		this.panel = panel;
		this.toolId = toolId;
		// The tool is bound to the canvas and the settings at once; shapes are added later by
		// setShapes.
		this.tool = ToolFactory.createTool(toolId);
		this.tool.setModel(panel);
		this.tool.setView(Preferences.instance);
	}

	public AbstractController getTool() {
		return tool;
	}

	public DrawableItem getState() {
		return tool.getState();
	}

	public void setShapes(ArrayList<Drawing> shapes) {
		this.shapes = shapes;
		tool.setPendingItems(shapes);
	}

	/**
	 * Takes the tool chosen in the settings, when another one was chosen, and
	 * binds it again to the canvas and to the page model shown there.
	 */
	public void refresh() {
		// A new tool is made only when the chosen id has changed; otherwise the present tool is
		// kept.
		if (Preferences.instance.getTool() != toolId) {
			toolId = Preferences.instance.getTool();
			tool = ToolFactory.createTool(toolId);
		}
		// Rebinding runs every time, also for a kept tool, so the tool follows the canvas' current
		// model and shapes.
		tool.setModel(panel);
		tool.setView(Preferences.instance);
		tool.setPendingItems(shapes);
		// The scene is handed over only when the canvas has one; otherwise the tool keeps the
		// state it had.
		if (panel.getScene() != null) {
			tool.setState(panel.getScene());
		}
		tool.refresh();
	}

	/**
	 * Every mouse event goes unchanged to the current tool, which may be replaced by refresh.
	 */
	@Override
	public void mouseClicked(MouseEvent e) {
		tool.mouseClicked(e);
	}

	@Override
	public void mousePressed(MouseEvent e) {
		tool.mousePressed(e);
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		tool.mouseReleased(e);
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		tool.mouseEntered(e);
	}

	@Override
	public void mouseExited(MouseEvent e) {
		tool.mouseExited(e);
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		tool.mouseDragged(e);
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		tool.mouseMoved(e);
	}
}
