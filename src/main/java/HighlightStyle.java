/*
 * Lazily creates one shared highlight style: blue, fully opaque, with a 1-pixel stroke.
 */
import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;

public class HighlightStyle extends GraphicStyle
{
	
	private static HighlightStyle s_Instance;
	
	private HighlightStyle()
	{
		this.color = Color.blue;
		// Rule 3 is AlphaComposite.SRC_OVER; with alpha 1.0 it paints opaquely.
		this.composite = AlphaComposite.getInstance(3, 1.0F);
		this.stroke = new BasicStroke(1F);
	}
	
	public static HighlightStyle getInstance()
	{
		// While GraphicStyle.frozen is set, nothing is created and the current field, possibly
		// null, is returned. The re-read inside the lock stops two threads from each creating an
		// instance.
		boolean frozen = GraphicStyle.frozen;
		HighlightStyle localInstance = s_Instance;
		if(!frozen)
		{
			if(localInstance == null)
			{
				synchronized(HighlightStyle.class)
				{
					localInstance = s_Instance;
					
					if(localInstance == null && !frozen)
					{
						s_Instance = localInstance = new HighlightStyle();
					}
				}
			}
		}

		return localInstance;
	}
	
	


}
