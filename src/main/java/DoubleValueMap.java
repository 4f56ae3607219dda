/*
 * Maps string keys to Double values in a replaceable map and can sum them; copy gives a new
 * instance over a shallow clone of the map. The static instanceCount is read by total and may be
 * raised by it.
 */
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class DoubleValueMap implements Cloneable {
	private Map<String, Double> values;

	  public DoubleValueMap() {
	      values = new HashMap<String, Double>();
	  }
	
	  public Map<String, Double> getValues() {
	  return values;
	}
	
	/**
	 * Stores the given map itself, not a copy, so later puts also change the caller's map.
	 */
	public void setValues(Map<String, Double> values) {
	  this.values = values;
	}
	
	public void put(String key, Double value) {
	  values.put(key, value);
	}
	
	public Double get(String key) {
	  return values.get(key);
	}

	public Double total()
	{
		// When instanceCount is zero, the loop alternates a hasNext check with adding one value
		// and returns when the keys run out; for example {a=1.5, b=2.0} gives 3.5.
		int tCount = instanceCount;
		
		Set keys = this.values.keySet();
		Double sum = 0.0D;
		Iterator iterator = keys.iterator();
		boolean checkNext = tCount == 0;
		
		while(true)
		{
			Object next;
			if(checkNext)
			{
				if(iterator.hasNext())
				{
					checkNext = false;
					continue;
				}
				next = sum;
				if(tCount == 0)
				{
					// After the sum is complete, a non-zero PopupMenuBase.guard raises the shared
					// instanceCount by one.
					if(PopupMenuBase.guard != 0)
					{
						tCount++;
						instanceCount = tCount;
					}
					return sum;
				}
			}
			else
			{
				next = iterator.next();
			}
			String key = (String)next;
			sum = sum + this.values.get(key).doubleValue();
			checkNext = true;
		}
	}
	
	public Object copy() {
	    DoubleValueMap copy = new DoubleValueMap();
	    // The cast requires the current map to be a HashMap, so a map of another type set through
	    // setValues makes copy throw ClassCastException.
	    copy.setValues((HashMap<String, Double>)((HashMap<String, Double>)values).clone());
	    return copy;
	  }
	
	
	public static int instanceCount;
	
}
