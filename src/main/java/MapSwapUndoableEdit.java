/*
 * Records one replacement of list items so it can be undone and redone. Each map goes from list
 * position to item. Undo takes out the items now at the second map's positions and inserts the
 * first map's items at their own positions, and redo does the reverse. Both end by calling
 * resetState on the model.
 */
import java.util.Iterator;
import java.util.Map;

import javax.swing.undo.AbstractUndoableEdit;

/**
 * Undo/redo support for map changes.
 */
public class MapSwapUndoableEdit extends AbstractUndoableEdit {
    
    /**
     * Fixed serial version so that serialized edits stay compatible.
     */
    private static final long serialVersionUID = 2551098387505030109L;
    
    private Map<Integer, EditableShape> firstMap;
    private Map<Integer, EditableShape> secondMap;
    private ObservableItemList model;


    /**
     * @param firstMap the items put back on undo, keyed by list position
     * @param secondMap the items put back on redo, keyed by list position
     * @param model the list holding the items
     */
    public MapSwapUndoableEdit(Map<Integer, EditableShape> firstMap,
            Map<Integer, EditableShape> secondMap, ObservableItemList model) {
        super();
        this.firstMap = firstMap;
        this.secondMap = secondMap;
        this.model = model;
    }

    /**
     * @see javax.swing.undo.AbstractUndoableEdit#undo()
     */
    @Override
        public void undo() {
        super.undo();
        
        // Updates each value to the live item now at that position, so the removal below finds the
        // current object; replacing values for existing keys leaves the key set unchanged during
        // iteration.
        for (Iterator<Integer> iterator = secondMap.keySet().iterator(); iterator.hasNext();) {
            Integer id = iterator.next();
            secondMap.put(id, model.getItems().get(id));
        }
        
        for (Iterator<Integer> iterator = secondMap.keySet().iterator(); iterator.hasNext();) {
            Integer id = iterator.next();
            model.removeItem(secondMap.get(id));
        }
        
        // Inserts at each stored index in key iteration order; each index must lie within the list
        // size at that moment, e.g. {2: A} puts A back at position 2.
        for (Iterator<Integer> iterator = firstMap.keySet().iterator(); iterator.hasNext();) {
            Integer id = iterator.next();
            model.getItems().add(id.intValue(), firstMap.get(id));
        }
        
        // Lets the model refresh its state after both removal and insertion have finished.
        model.resetState();
        
    }
    
    /**
     * @see javax.swing.undo.AbstractUndoableEdit#redo()
     */
    @Override
        public void redo() {
        super.redo();
        
        // Mirrors the undo steps with the maps swapped.
        for (Iterator<Integer> iterator = firstMap.keySet().iterator(); iterator.hasNext();) {
            Integer id = iterator.next();
            firstMap.put(id, model.getItems().get(id));
        }
        
        for (Iterator<Integer> iterator = firstMap.keySet().iterator(); iterator.hasNext();) {
            Integer id = iterator.next();
            model.removeItem(firstMap.get(id));
        }
        
        for (Iterator<Integer> iterator = secondMap.keySet().iterator(); iterator.hasNext();) {
            Integer id = iterator.next();
            model.getItems().add(id.intValue(), secondMap.get(id));
        }
        
        model.resetState();
        
    }

}
