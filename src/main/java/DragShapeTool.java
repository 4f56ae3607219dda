import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

/**
 * 
 * tool that draws a new shape while the mouse is dragged and adds it on release
 *
 */
public class DragShapeTool extends AbstractController { 

	private Drawing currentShape;
	private ButtonView shapeSettings;
	
	// image the shape is painted into while dragging
	private BufferedImage snapshot;

	
	/**
	 * mouse click
	 */
	@Override
	public void mouseClicked(MouseEvent e) {
		super.mouseClicked(e);
	}

	
	/**
	 * mouse press begin shape tool drag operation
	 */
	@Override
	public void mousePressed(MouseEvent e) {
		
		// extract property bag shapeSettings
		shapeSettings                = new ButtonView(view.color,  view.fillColor,  view.size,  view.lineMode,  view.lineStyle,  view.lineWidth,  view.opacity,  view.pattern);
		shapeSettings.setFilled(state.getShapeType()  == 3  ||  state.getShapeType() == 4);
		shapeSettings.setOption( state.getOption() );
		
		// create new Drawing instance
		currentShape = new Drawing(shapeSettings);
		
		Point2D.Float p = new Point2D.Float(e.getX(), e.getY());
		currentShape.addPoint(p);
	}


	@Override
	public void mouseMoved(MouseEvent e) {
		
		super.mouseMoved(e);

	}


	@Override
	public void mouseDragged(MouseEvent e) {
		
		if(currentShape == null) {
			return;
		}
		
		Rectangle afterRect;
		
		// editor's paint target is image - 'snapshot'
		if(snapshot == null) {
			
			// backup editor canvas image
			model.renderShapes(true);
			
			// editor canvas paint image
			snapshot = new BufferedImage(model.getWidth(), 
					                     model.getHeight(), 
					                     BufferedImage.TYPE_INT_ARGB);
			
			// we are beginning edit operation - set the new path point
			Point2D.Float p = new Point2D.Float(e.getX(), e.getY());
			currentShape.addPoint(p);
			
			afterRect = currentShape.getBounds();
			
			// blit editorview buffer image onto 'snap'
			BufferedImage snap = new BufferedImage(model.getWidth(),
									               model.getHeight(),
									               BufferedImage.TYPE_INT_ARGB);
			snap.getGraphics().drawImage(ScreenBuffer.image, 0, 0, null);
			
			// add selectedItems to snap
			state.getSelectionBox().paint(snap.getGraphics());
			
			// blit 'snap' onto editorview
			model.getGraphics().drawImage(snap, 0, 0, null);
		} else {
			
			// we have an existing Drawing and we're dragging out the shape
			Rectangle beforeRect = (Rectangle)currentShape.getBounds().clone();
			
			// get a new point based on new width and height
			Point2D.Float p = new Point2D.Float(e.getX(), e.getY());
			currentShape.addPoint(p);  

			// obtain the image rectangle of the union of the two shapes
			afterRect = ShapeUtils.unionRect(beforeRect, currentShape.getBounds());
		}
		
		
		// Draw Path Selection marquee onto 'snapshot'
		Graphics2D g = (Graphics2D) snapshot.getGraphics();
		
		// copy editor canvas into snapshot
		g.drawImage(ScreenBuffer.image, 0, 0, null);
		
		// paint currently editing Drawing into snapshot
		currentShape.draw(g, false);
		
		state.getSelectionBox().paint(snapshot.getGraphics());
		g.dispose();
		
		// crop the onscreen image by the 'afterRect'
		Point corner = new Point();
		BufferedImage bimg = ShapeUtils.cropImage(snapshot, afterRect, corner, model.getWidth(), model.getHeight());

		// onscreen scratch drawing entity
		if(bimg != null) {
			Graphics2D g2 = (Graphics2D) model.getGraphics();
			g2.drawImage(bimg, corner.x, corner.y, null);
			g2.dispose();
		}
		
	}
	
	

	@Override
	public void mouseReleased(MouseEvent e) {
		
		if(currentShape != null) {
			if(!currentShape.isEmpty()) {
				
				// we are finishing edit operation - set the new path point
				Point2D.Float p = new Point2D.Float(e.getX(), e.getY());
				currentShape.addPoint(p);
				currentShape.finish();
				
				selectedItems.add(currentShape);
				
				// set the current edit operation into an UndoableEdit channel
				if(undoManager != null) {
					Drawing postEditShape = (Drawing)currentShape.clone();
					
					undoManager.addEdit(
							new ListItemEdit(
									selectedItems,
									selectedItems.indexOf(currentShape),
									postEditShape,
									1
							)
					);
				}
				
				// update the side panel
				MainFrame3.getInstance().refreshSidePanel();
			}
		}  // end currentShape!=null
		
		// reset editor image snapshot and shape Drawing to null
		snapshot = null;
		currentShape  = null;
		shapeSettings = null;
		
		// fix temporarily drawn path
		model.repaint();
		
	}


	@Override
	public void mouseEntered(MouseEvent e) {
		CursorFactory.applyCursor(model, 53, 1);

	}

	
	@Override
	public void mouseExited(MouseEvent e) {
		super.mouseExited(e);
	}
	
}
