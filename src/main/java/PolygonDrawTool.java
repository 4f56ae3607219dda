import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

public class PolygonDrawTool extends AbstractController
{
	private Drawing currentShape = null;
	private ColorSpaceLab currentPath = null;
	private BufferedImage snapshot = null; 
	private boolean idle = true; 
	private boolean dirty = true;
	private byte activeMode = 0;
	
	// a double click finishes the polygon
	@Override
	public void mouseClicked(MouseEvent e) 
	{ 
		// only react in the mode the shape was started in
		if (model.getMode() != activeMode)
			return;
		
		if (e.getClickCount() != 2) return;

		//if the current shape was never started, just ignore it
		if (currentShape != null && !currentShape.isEmpty())
		{
			Point2D.Float p = new Point2D.Float(e.getX(), e.getY());
			currentShape.addPoint(p);
			ArrayList<Point2D.Float> ss = currentPath.getPoints();
			//if the last point lies on the first one, drop it and close the polygon
			boolean closes = ShapeUtils.handleRect(ss.get(0)).contains((Point2D)ss.get(ss.size() - 1));
			if (closes)
			{
				ss.remove(ss.size() - 1);
				currentPath.setPointCount(currentPath.getPointCount() - 1);
				currentPath.setClosed(true);
			}
			//insert the new shape in the drawing
			currentShape.finish();
			selectedItems.add(currentShape); 
			//add an undo edit for adding the shape
			if (undoManager != null)
				undoManager.addEdit(new ListItemEdit(selectedItems, 
					selectedItems.indexOf(currentShape), 
					(Drawing)currentShape.clone(), 1));					
			MainFrame3.getInstance().refreshSidePanel();
		}
		snapshot = null;
		//paint the screen without modification
		model.repaint();
		idle = true;
		dirty = true;
		currentShape = null;
	}
	
	// while dragging, draw the path
	@Override
	public void mouseDragged(MouseEvent e) 
	{ 
		if (currentShape == null) return;
		if (idle) return;
		if (model.getMode() != activeMode) return;
	
		Rectangle rect;
		if (snapshot == null)
		{
			model.setDirty(true);
			snapshot = new BufferedImage(model.getWidth(), model.getHeight(), BufferedImage.TYPE_INT_ARGB);
			Point2D.Float p = new Point2D.Float(e.getX(), e.getY());
			currentShape.addPoint(p);
			rect = currentShape.getBounds();
			
			BufferedImage tmp = new BufferedImage(model.getWidth(), model.getHeight(), BufferedImage.TYPE_INT_ARGB);
			Graphics tg = tmp.getGraphics();
			tg.drawImage(ScreenBuffer.image, 0, 0 , null);
			state.getSelectionBox().paint(tmp.getGraphics());
			//render the fresh snapshot
			model.getGraphics().drawImage(tmp, 0, 0, null);
		}
		else
		{
			//get the current bounding rect of the shape
			rect = (Rectangle) currentShape.getBounds().clone();
			ArrayList<Point2D.Float> pts = currentPath.getPoints();
			
			if (dirty && pts.size() > 1)
			{
				//drop the previous preview point and update the current path
				currentPath.setPointCount(currentPath.getPointCount() - 1);
				currentShape.update();
			}
			else
			{
				dirty = true;
			}
			
			Point2D.Float p = new Point2D.Float(e.getX(), e.getY());
			currentShape.addPoint(p);
			
			//make sure all changes get rendered
			rect = ShapeUtils.unionRect(rect, currentShape.getBounds());	
		}
	
		// only the area around the modified shape is cropped from the buffer and drawn
		Graphics2D g2d = (Graphics2D)snapshot.getGraphics();	
		g2d.drawImage(ScreenBuffer.image, 0, 0, null);
		//render selected
		 currentShape.draw(g2d, false);
		//add decorations
		 state.getSelectionBox().paint(snapshot.getGraphics());
		 g2d.dispose();
		 //crop the buffer for the area around the shape
		 Point cropOrigin = new Point();
		 BufferedImage cropped = ShapeUtils.cropImage(snapshot, rect, cropOrigin, 
				 model.getWidth(), model.getHeight());		 	
		 //repaint the cropped buffer
		 if (cropped != null)
		 {
			 g2d = (Graphics2D)model.getGraphics();
			 //draw the modified shape
			 g2d.drawImage(cropped, cropOrigin.x, cropOrigin.y, null);
			 g2d.dispose();
		 }
	}
	
	// do not do anything
	@Override
	public void mouseReleased(MouseEvent e) 
	{ 
	}
	
	@Override
	public void mouseEntered(MouseEvent e) 
	{
		//drop the preview point, the first move after a new snapshot adds one
		if (snapshot != null && dirty)
		{
			currentPath.setPointCount(currentPath.getPointCount() - 1);
			currentShape.update();
		}
		snapshot = null;
		
		CursorFactory.applyCursor(model, 12, 1); 
	}
	
	@Override
	public void mouseExited(MouseEvent e)
	{
		super.mouseExited(e);
	}
	
	// draw the path
	@Override
	public void mouseMoved(MouseEvent e) 
	{
		if (currentShape == null) return;
		if (idle) return;
		if (model.getMode() != activeMode) return;

		Rectangle rect;
		if (snapshot == null)
		{
			model.setDirty(true);
			snapshot = new BufferedImage(model.getWidth(), model.getHeight(), BufferedImage.TYPE_INT_ARGB);
			Point2D.Float p = new Point2D.Float(e.getX(), e.getY());
			currentShape.addPoint(p);
			rect = currentShape.getBounds();
			
			BufferedImage tmp = new BufferedImage(model.getWidth(), model.getHeight(), BufferedImage.TYPE_INT_ARGB);
			Graphics tg = tmp.getGraphics();
			tg.drawImage(ScreenBuffer.image, 0, 0 , null);
			state.getSelectionBox().paint(tmp.getGraphics());
			//render the fresh snapshot
			model.getGraphics().drawImage(tmp, 0, 0, null);
		}
		else
		{
			//get the current bounding rect of the shape
			rect = (Rectangle) currentShape.getBounds().clone();
			if (dirty)
			{
				currentPath.setPointCount(currentPath.getPointCount() - 1);
				currentShape.update();
			}
			else
			{
				dirty = true;
			}
			
			Point2D.Float p = new Point2D.Float(e.getX(), e.getY());
			currentShape.addPoint(p);
			
			//make sure all changes get rendered
			rect = ShapeUtils.unionRect(rect, currentShape.getBounds());	
		}
	
		// only the area around the modified shape is cropped from the buffer and drawn
		Graphics2D g2d = (Graphics2D)snapshot.getGraphics();	
		g2d.drawImage(ScreenBuffer.image, 0, 0, null);
		//render selected
		currentShape.draw(g2d, false);
		//add decorations
		state.getSelectionBox().paint(snapshot.getGraphics());
		g2d.dispose();
		//crop the buffer for the area around the shape
		Point cropOrigin = new Point();
		BufferedImage cropped = ShapeUtils.cropImage(snapshot, rect, cropOrigin, 
	    		model.getWidth(), model.getHeight());		 	
		//repaint the cropped buffer
		if (cropped != null)
		{
			g2d = (Graphics2D)model.getGraphics();
			//draw the modified shape
			g2d.drawImage(cropped, cropOrigin.x, cropOrigin.y, null);
			g2d.dispose();
		}
	}
	
	// start a new polygon, or add the next point to the current one
	@Override
	public void mousePressed(MouseEvent e) 
	{ 
		if (idle)
		{
			currentPath = new ColorSpaceLab(view.color, view.fillColor, (byte)0);
			currentPath.setFilled(state.getShapeType() == 3 || state.getShapeType() == 4);
			currentPath.setStyle(state.getStyle());
			currentShape = new Drawing(currentPath);
			Point2D.Float p = new Point2D.Float(e.getX(), e.getY());
			currentShape.addPoint(p);
			idle = false;
			activeMode = model.getMode();
			clearPending();
			model.repaint();
			return;
		}

		if (model.getMode() != activeMode) return;
		
		Point2D.Float p = new Point2D.Float(e.getX(), e.getY());
		ArrayList<Point2D.Float> points = currentPath.getPoints();
		if (points.size() < 1)
		{
			currentShape.addPoint(p);
			dirty = false;
			return;
		}
		//a point on the first point closes the polygon
		if (!ShapeUtils.handleRect(points.get(0)).contains(p))
		{
			currentShape.addPoint(p);
			dirty = false;
			return;
		}
		currentShape.addPoint(p);
		points.remove(points.size() - 1);
		currentPath.setPointCount(currentPath.getPointCount() - 1);
		currentPath.setClosed(true);
		//insert the new shape in the drawing
		currentShape.finish();
		selectedItems.add(currentShape); 
		//add an undo edit for adding the shape
		if (undoManager != null)
			undoManager.addEdit(new ListItemEdit(selectedItems, 
					selectedItems.indexOf(currentShape), 
					(Drawing)currentShape.clone(), 1));					
		MainFrame3.getInstance().refreshSidePanel();
		snapshot = null;
		//paint the screen without modification
		model.repaint();
		idle = true;
		dirty = true;
		currentShape = null;
	}
	
	public void finishShape()
	{
		//if the current shape was never started, just ignore it
		if (currentShape != null && !currentShape.isEmpty())
		{
			ArrayList<Point2D.Float> ss = currentPath.getPoints();
			//if the last point lies on the first one, drop it and close the polygon
			boolean closes = ShapeUtils.handleRect(ss.get(0)).contains((Point2D)ss.get(ss.size() - 1));
			if (closes)
			{
				ss.remove(ss.size() - 1);
				currentPath.setPointCount(currentPath.getPointCount() - 1);
				currentPath.setClosed(true);
			}
			//insert the new shape in the drawing
			currentShape.finish();
			selectedItems.add(currentShape); 
			//add an undo edit for adding the shape
			if (undoManager != null)
				undoManager.addEdit(new ListItemEdit(selectedItems, 
					selectedItems.indexOf(currentShape), 
					(Drawing)currentShape.clone(), 1));					
			MainFrame3.getInstance().refreshSidePanel();
		}
		
		snapshot = null;
		//paint the screen without modification
		model.repaint();
		idle = true;
		dirty = true;
		currentShape = null;
	}
}
