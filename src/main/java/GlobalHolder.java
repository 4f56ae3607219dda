/**
 * Holds one static FileListNode, null until init runs and replaced by a fresh node on each call to
 * init.
 */
public class GlobalHolder
{
	
	public static FileListNode instance;
	
	public static void init()
	{
		instance = new FileListNode();
	}
}
