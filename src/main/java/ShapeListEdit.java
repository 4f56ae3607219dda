import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.undo.AbstractUndoableEdit;

public class ShapeListEdit extends AbstractUndoableEdit
{
	private static final long serialVersionUID = -546441964604754459L;
	private ArrayList<Drawing> items = null;
	private ArrayList<Drawing> newItems = null;
	//a temporary holder for creating the redoable state
	private ArrayList<Drawing> savedItems = null;
			
	public ShapeListEdit(ArrayList<Drawing> items, ArrayList<Drawing> newItems)
	{				
		this.items = items;
		this.newItems = newItems;
	}
	
	@Override
	public void undo()
	{
		super.undo();
		// replace the items with the ones in newItems
		savedItems = new ArrayList<Drawing>();
		//save the current contents for redo
		for (Drawing d: items)
		{
			savedItems.add((Drawing) d.clone());
		}
		//clear the current items
		items.clear();
		//add the items from newItems
		for (Drawing d: newItems)
		{
			items.add(d);
		}
	}
	
	@Override
	public void redo()
	{
		super.redo();
		//replace the current items with the saved items
		items.clear();
		//add the saved items
		for (Drawing d: savedItems)
		{
			items.add(d);
		}
	}
}
