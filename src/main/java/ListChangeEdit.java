import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.undo.AbstractUndoableEdit;

/**
 * @overview 
 *  Class representing undoable edits over a list of objects
 */
public class ListChangeEdit extends AbstractUndoableEdit {

	private static final long serialVersionUID = 8312628165660281360L;
	
	private ArrayList<Drawing> items;
	private Map<Integer, Drawing> removedItems;
	
	/**
	 * @requires 
	 *  All params != null 
	 */
	public ListChangeEdit(ArrayList<Drawing> items, Map<Integer, Drawing> removedItems, Integer editType) {
		this.items = items;
		this.removedItems = removedItems;
		this.editType = editType;
		
		// mark the item list as modified
		ItemList.getInstance().setModified(true);
	}
	
	/*
	 * @effects 
	 *  Undo recent edit actions and restore items
	 */
	@Override
	public void undo() {
		super.undo();
		if(editType == 1) {
			// put the items back at their former positions
			Iterator iterator = removedItems.keySet().iterator();
			while (iterator.hasNext()){
				Integer integer = (Integer) iterator.next();
				items.add(integer, removedItems.get(integer));
			}
		}
		else if (editType == 2){
			// restore the previous items and keep the replaced ones for redo
			Set set = removedItems.keySet();
			Iterator iterator = set.iterator();
			
			while (iterator.hasNext()){
				Integer integer = (Integer) iterator.next();
				Drawing prev = items.set(integer, removedItems.get(integer));
				
				snapshots.put(integer, (Drawing) prev.clone());
			}
		}
		else if (editType == 3) {
			// take the items at the recorded positions out of the list again
			Set set = removedItems.keySet();
			Iterator iterator = set.iterator();
			while (iterator.hasNext()){
				Integer integer = (Integer) iterator.next();
				removedItems.put(integer, items.get(integer));
			}
			
			iterator = set.iterator();
			while (iterator.hasNext()){
				Integer integer = (Integer) iterator.next();
				items.remove(removedItems.get(integer));
			}
		}
	}
	
	@Override
	public void redo() {
		super.redo(); 
		if (editType == 1) {
			// take the items at the recorded positions out of the list again
			Set set = removedItems.keySet();
			Iterator iterator = set.iterator();
			while (iterator.hasNext()){
				Integer integer = (Integer) iterator.next();
				removedItems.put(integer, items.get(integer));
			}
			
			iterator = set.iterator();
			while (iterator.hasNext()){
				Integer integer = (Integer) iterator.next();
				items.remove(removedItems.get(integer));
			}
		}
		else if (editType == 2){
			Set set = snapshots.keySet();
			Iterator iterator = set.iterator();
			while (iterator.hasNext()){
				Integer integer = (Integer) iterator.next();
				items.set(integer, snapshots.get(integer) );
			}
		} 
		else if (editType == 3) {
			Set set = removedItems.keySet();
			Iterator iterator = set.iterator();
			
			ArrayList<Integer> temp = new ArrayList<Integer>();
			
			while (iterator.hasNext()){
				Integer integer = (Integer) iterator.next();
				temp.add(integer);
			}
			// insert items once their position lies within the list
			while(temp.size() != 0) {
				for (int i = 0; i < temp.size(); i++){
					Integer in = temp.get(i);
					if (in <= items.size() ) {
						items.add(temp.get(i), removedItems.get(temp.get(i)));
						temp.remove(i);
					}
				}
			}
		}
	}
	
	
	// hold the snapshots of the edits 
	// inside the edit list
	private Map<Integer, Drawing> snapshots = new HashMap<Integer, Drawing>();
	
	private Integer editType;
	
}
