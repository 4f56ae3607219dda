import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Vector;

public class ShapeEditor extends AbstractController {

	private Drawing pending;

	@Override
	public void mouseExited(MouseEvent e){
		super.mouseExited(e);
	}

	@Override
	public void mouseEntered(MouseEvent e){
		CursorFactory.applyCursor(model, 17, 5);
		return;
	}



	@Override
	public void mousePressed(MouseEvent e){
		// Pending state from an earlier press is dropped before hit testing, so only items touched
		// by this press are pending.
		clearPending();
		// check for intersections with existing items
		for(int i = selectedItems.size() - 1; i >= 0; i--){
			Drawing item = selectedItems.get(i);
			// get the item to do hit testing
			if(item.isHit()){
				item.startAt(e.getX(), e.getY());
				pendingItems.add(item);
				if(item.isFinished()){
					// pre-copy for edited item
					var preCopy = new HashMap<Integer, Drawing>();
					// NOTE: cell is copied so it's distinct from the on in
					// the document and won't be modified
					preCopy.put(TileCell.mainView.getScene().getDrawings()
							.indexOf(item), (Drawing) item.clone());
					if(item.tryDragHandle(e.getX(), e.getY(), view)){
						// commit potential change
						clearPending();

						var undoManager = TileCell.mainView.getScene()
								.getUndoManager();
						// add undo/redo
						undoManager.addEdit(new ListChangeEdit(
								TileCell.mainView.getScene().getDrawings(),
								preCopy, 2));

						MainFrame3.getInstance().refreshSidePanel();
						model.repaint();
						return;
					}
					continue;
				}
			}
			if(item.canMove()){
				item.startAt(e.getX(), e.getY());
				pendingItems.add(item);
				if(item.isFinished()){

					// Move edits are applied only in mode 1; in other modes the press returns with
					// the item still pending.
					if(view.mode != 1)
						return;

					// pre-copy for edited item
					var preCopy = new HashMap<Integer, Drawing>();
					// NOTE: cell is copied so it's distinct
					// from the one in the document and
					// won't be modified
					preCopy.put(TileCell.mainView.getScene().getDrawings()
							.indexOf(item), (Drawing) item.clone());

					item.paintAt(e.getX(), e.getY(), view.color);

					var undoManager = TileCell.mainView.getScene()
							.getUndoManager();
					// add undo/redo
					undoManager.addEdit(new ListChangeEdit(
							TileCell.mainView.getScene().getDrawings(),
							preCopy, 2));

					MainFrame3.getInstance().refreshSidePanel();
					clearPending();
					model.repaint();
					return;
				}
			}
			if(item.canMove()){
				item.startAt(e.getX(), e.getY());
				pendingItems.add(item);
				if(item.isFinished()){

					// pre-copy for edited item
					var preCopy = new HashMap<Integer, Drawing>();
					// NOTE: cell is copied so it's distinct
					// from the one in the document and
					// won't be modified
					preCopy.put(TileCell.mainView.getScene().getDrawings()
							.indexOf(item), (Drawing) item.clone());
					// commit change
					System.out.println(view.mode);
					((GridShape) item.getCells().get(0))
							.applySettings(view);

					var undoManager = TileCell.mainView.getScene()
							.getUndoManager();
					// add undo/redo
					undoManager.addEdit(new ListChangeEdit(
							TileCell.mainView.getScene().getDrawings(),
							preCopy, 2));

					MainFrame3.getInstance().refreshSidePanel();
					clearPending();

					model.repaint();
					return;
				}
			}
			if(item.canScale()){
				item.startAt(e.getX(), e.getY());
				pendingItems.add(item);
				if(item.isFinished()){

					// pre-copy for edited item
					var preCopy = new HashMap<Integer, Drawing>();
					// NOTE: cell is copied so it's distinct
					// from the one in the document and
					// won't be modified
					preCopy.put(TileCell.mainView.getScene().getDrawings()
							.indexOf(item), (Drawing) item.clone());

					int mode = view.mode;
					boolean changed = false;
					// In mode 0 a press inside a scalable item removes it, recorded with edit kind
					// 1 instead of 2.
					if(mode == 0){
						if(item.isInside(e.getX(), e.getY())){
							// remove the item
							clearPending();

							// remove from the item list
							selectedItems.remove(item);

							var undoManager = TileCell.mainView.getScene()
									.getUndoManager();
							// add undo/redo
							undoManager.addEdit(new ListChangeEdit(
									TileCell.mainView.getScene().getDrawings(),
									preCopy, 1));

							MainFrame3.getInstance().refreshSidePanel();
							model.repaint();
							return;
						}
					}
					if(item.resizeAt(e.getX(), e.getY(),
							view.border))
						changed = true;
					if(changed){
						var undoManager = TileCell.mainView.getScene()
								.getUndoManager();
						// add undo/redo
						undoManager.addEdit(new ListChangeEdit(
								TileCell.mainView.getScene().getDrawings(),
								preCopy, 2));
						MainFrame3.getInstance().refreshSidePanel();
						clearPending();
						model.repaint();
						return;
					}
				}
			}
		}
		clearPending();
		// Mode 0 never starts a new shape; other modes flood-fill the rendered image at the press.
		if(view.mode == 0)
			return;
		model.setFlag(false);

		// flood fill the clicked region of the rendered image
		BufferedImage image = ScreenBuffer.image;
		int targetPaint = image.getRGB(e.getX(), e.getY());
		Vector<Point> seedPoints = new Vector<>();
		seedPoints.add(new Point(e.getX(), e.getY()));
		Area outline = new Area();
		Color fillColor = Color.blue;
		// The fill colour must differ from the clicked colour, else floodFill returns at once;
		// blue falls back to black.
		if(targetPaint == fillColor.getRGB())
			fillColor = Color.black;
		floodFill(seedPoints, outline,
				image.getSubimage(0, 0, model.getWidth(), model.getHeight()),
				fillColor, targetPaint);
		if(outline.getPathIterator(null).isDone())
			return;

		pending = new Drawing(new ShapeGeometry(outline,
				view.border));
		// Only a drawing that reports itself not valid is prepared, added and recorded for undo.
		if(!pending.isEmpty()){
			pending.finish();

			// add to list of items
			selectedItems.add(pending);

			if(undoManager != null)
				undoManager.addEdit(new ListItemEdit(selectedItems,
						selectedItems.indexOf(pending),
						(Drawing) pending.clone(),
						1));
			
			MainFrame3.getInstance().refreshSidePanel();
		}
		model.repaint();
		pending = null;
	}

	/**
	 * Perform a scanline flood fill of a shape outline.
	 */
	public void floodFill(Vector<Point> seedPoints, Area outline,
			BufferedImage image,
			Color fillColor, int targetPaint){
		if(fillColor.getRGB() == targetPaint)
			return;

		Graphics2D g = (Graphics2D) image.getGraphics();
		g.setColor(fillColor);

		// Seeds are taken from the front of the list, so spans are filled in breadth-first order;
		// each filled span is also painted into the image so it no longer matches targetPaint and
		// is never re-entered.
		while(seedPoints.size() != 0){
			// pull a point off this list
			Point point = seedPoints.get(0);
			int x = (int) point.getX();
			int y = (int) point.getY();
			int xx = x;
			int xe = x;
			seedPoints.remove(0);

			// reaching the image border discards the outline
			if(y <= image.getMinY() + 1 || y >= image.getMinY() + image.getHeight() - 1 || x >= image.getMinX() + image.getWidth()
					 - 1){
				// Subtracting an area from itself leaves it empty, which the caller detects
				// through an iterator that is done at once.
				outline.subtract(outline);
				return;
			}

			int xw = xx;

			// east end of the span
			while(true){
				if(xe >= image.getMinX() + image.getWidth()){
					xe = image.getMinX() + image.getWidth() - 1;
					break;
				}
				// xe stops one past the last matching pixel and is stepped back, so it ends on the
				// last matching column.
				if(image.getRGB(xe, y) != targetPaint){
					xe--;
					break;
				}
				xe++;
			}

			// west end of the span
			while(true){
				if(xw <= image.getMinX()){
					outline.subtract(outline);
					return;
				}
				if(image.getRGB(xw, y) != targetPaint){
					xw++;
					break;
				}
				xw--;
			}

			// single pixel spans are skipped
			if(xe == xw)
				continue;

			// Width is inclusive of both ends: xw=3, xe=7 gives a rectangle 5 pixels wide and 1
			// high.
			Shape shape = new Rectangle2D.Double(xw, y, xe - xw + 1,
					1);
			Area area = new Area(shape);
			outline.add(area);
			g.fill(area);

			// add points to mark further spans
			int xi;

			// add to top line?
			for(xi = xw; xi < xe; xi++){
				if(image.getRGB(xi, y - 1) == targetPaint
						&& image.getRGB(xi + 1, y - 1) != targetPaint){
					seedPoints.add(new Point(xi, y - 1));
				}
			}
			if(xi == xe && image.getRGB(xi, y - 1) == targetPaint){
				seedPoints.add(new Point(xi, y - 1));
			}
			// Walking back from the east end adds one more seed at the last matching pixel before
			// a non-matching one.
			for(xi = xe; xi > xw; xi--){
				if(image.getRGB(xi, y - 1) != targetPaint
						&& image.getRGB(xi - 1, y - 1) == targetPaint){
					seedPoints.add(new Point(xi - 1, y - 1));
					break;
				}
			}

			// add to bottom line?
			for(xi = xw; xi < xe; xi++){
				if(image.getRGB(xi, y + 1) == targetPaint
						&& image.getRGB(xi + 1, y + 1) != targetPaint){
					seedPoints.add(new Point(xi, y + 1));
				}
			}
			if(xi == xe && image.getRGB(xi, y + 1) == targetPaint){
				seedPoints.add(new Point(xi, y + 1));
			}
			for(xi = xe; xi > xw; xi--){
				if(image.getRGB(xi, y + 1) != targetPaint
						&& image.getRGB(xi - 1, y + 1) == targetPaint){
					seedPoints.add(new Point(xi - 1, y + 1));
					break;
				}
			}
		}
		g.dispose();
	}

}
