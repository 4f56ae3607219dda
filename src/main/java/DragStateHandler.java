/*
 * Handles a drag that starts on a shape. refresh picks one of three behaviours from the start
 * point: on the outline it rotates, inside the bounds it moves, and anywhere else it translates.
 * Every drag event then hands the model, the previous point and the new point to ShapeTransforms.
 * At construction it also clones each of the model's removed shapes, keyed by position.
 */
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DragStateHandler extends AbstractTool {

   private ObservableItemList model;

   private Point lastPoint;

   private int mode;

   /**
    * A shape not found in getItems gets key -1, so several such shapes leave only the last one's
    * clone.
    */
   private Map<Integer, EditableShape> clonedItems;

   public DragStateHandler(EditableShape item, ObservableItemList model, Point point) {
      super(item);

      this.model = model;
      lastPoint = point;
      // refresh reads lastPoint, so it must follow that assignment.
      refresh();
      clonedItems = new HashMap<Integer, EditableShape>();
      Iterator<EditableShape> iter = model.getRemoved().iterator();

      while (iter.hasNext()) {
         EditableShape shape = iter.next();
         Integer key = model.getItems().indexOf(shape);
         clonedItems.put(key, (EditableShape) shape.clone());
      }
   }

   @Override
   protected void refresh() {
      // The outline is tested before the bounds, so a point lying on both counts as the outline
      // and rotates.
      if (target.getOutline().contains(lastPoint)) {
         mode = MODE_FIRST;
         return;
      }

      if (target.getBounds().contains(lastPoint)) {
         mode = MODE_SECOND;
         return;
      }

      mode = MODE_THIRD;
   }

   @Override
   public void mouseClicked(MouseEvent e) {
      // Ignore...
   }

   @Override
   public void mousePressed(MouseEvent event) {
      // Ignore...
   }

   @Override
   public void mouseReleased(MouseEvent event) {
      // Ignore...
   }

   @Override
   public void mouseEntered(MouseEvent event) {
      // Ignore...
   }

   @Override
   public void mouseExited(MouseEvent event) {
      // Ignore...
   }

   @Override
   public void mouseMoved(MouseEvent event) {
      // Ignore...
   }

   @Override
   public void mouseDragged(MouseEvent event) {
      // mode is an int and the MODE_* constants are Integers, so these comparisons unbox and
      // compare values.
      if (mode == MODE_FIRST) {
         model.setSelected(target);
         // Only the rotate mode makes target the model's selection before transforming.
         ShapeTransforms.rotateItems(model, lastPoint, event.getPoint());

         // lastPoint moves to each event's point, so each transform gets only the step since the
         // previous drag event.
         lastPoint = event.getPoint();
         return;
      }

      if (mode == MODE_SECOND) {
         ShapeTransforms.moveItems(model, lastPoint, event.getPoint());
         lastPoint = event.getPoint();
         return;
      }

      ShapeTransforms.translateItems(model, lastPoint, event.getPoint());
      lastPoint = event.getPoint();
   }

   public static final Integer MODE_FIRST = 0;

   public static final Integer MODE_SECOND = 1;

   public static final Integer MODE_THIRD = 2;
}
