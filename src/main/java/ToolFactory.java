/**
 * 
 * creates the mouse tool controllers
 * 
 *
 */
public class ToolFactory {
	
	public static boolean enabled;

	/**
	 * creates the tool controller for the given key
	 */
	public static AbstractController createTool(Integer toolKey) {
		
		// The Integer is unboxed before switching, so a null key throws NullPointerException.
		switch(toolKey) {
		
		// Keys 32 to 41 return shared instances from getInstance, so callers share their state;
		// every other branch builds a new tool on each call.
		case  32: 
			return ViewportController.getInstance();
		case  33:
			return AppContext.getInstance();
			
		// Key 39 and keys 134 to 141 all return the same controller.
		case  39:
		case  134:
		case  135:
		case  136:
		case  137:
		case  138:
		case  139:
		case  140:
		case  141:
			return MovingImageController.getInstance();
			
		case  40:  
			return MarqueeTool.getInstance();
			
		case  41:    
			return MouseTracker.getInstance();
			
		case  72:
			return new PolygonDrawTool();
			
		// Keys 75 to 79 all give a new ShapeDrawTool2.
		case  75: 
		case  76:
		case  77: 
		case  78:
		case  79:
			return new ShapeDrawTool2();
			
		// Keys 80 to 94 and 96 to 105 each give a new EraserTool; key 95 has no case, so
		// createTool(95) returns a NoopTool.
		case  80:           
			return new EraserTool();
		case  81:   
			return new EraserTool();
		case  82:   
			return new EraserTool();
		case  83:   
			return new EraserTool();
		case  84:   
			return new EraserTool();
		case  85:   
			return new EraserTool();
		case  86:   
			return new EraserTool();
		case  87:
			return new EraserTool();
		case  88:   
			return new EraserTool();
		case  89:   
			return new EraserTool();
		case  90:   
			return new EraserTool();
		case  91:
			return new EraserTool();
		case  92:   
			return new EraserTool();
		case  93:   
			return new EraserTool();
		case  94:   
			return new EraserTool();
		case  96:   
			return new EraserTool();
		case  97:   
			return new EraserTool();
		case  98:   
			return new EraserTool();
		case  99:   
			return new EraserTool();
		case  100:   
			return new EraserTool();
		case  101:   
			return new EraserTool();
		case  102:   
			return new EraserTool();
		case  103:   
			return new EraserTool();
		case  104:   
			return new EraserTool();
		case  105:   
			return new EraserTool();
			
		case  106:  
			return new DragShapeTool();
			
		case  107:  
			return new ZoomTool();
			
		case  108:  
			return new CaptureTool();
			
		case  112:   
			return new ShapeEditor();
		case  113:     
			return new ShapeEditTool();
	
		// Unknown keys yield a NoopTool, never null.
		default:
			return new NoopTool();
		
		} // end switch()
	}
	
	
	/**
	 * returns the edit actions for the given key, or null
	 */
	public static EditActions createAltTool(Integer actionKey) {
		
		// Only key 188 is recognized; any other key returns null, so callers must check the
		// result, and a null key throws on unboxing.
		switch(actionKey) {
		
			case 188:     
			return EditActions.getInstance();
			
			default:
				return null;
		}
		
	}

	
}
