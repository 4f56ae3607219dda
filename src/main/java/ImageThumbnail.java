/*
 * A label that shows a scaled preview of a file in a picker panel and holds the list of sibling
 * thumbnails that share that panel. The constructor tries three readings in order: a project file
 * rendered as its first page, a single drawing rendered at its own bounds, and finally an ordinary
 * image read by ImageIO. Each preview is scaled to CanvasArea.width by CanvasArea.height. A
 * ChartMouseListener created with this label handles its clicks.
 */
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ImageThumbnail extends JLabel
{
	private static final long serialVersionUID = -160633893154428067L;
	private String path;
	/**
	 * Holds the caller's list itself, not a copy, so clearBorders sees every thumbnail the caller
	 * has added to it.
	 */
	private ArrayList<ImageThumbnail> siblings;
	private ChartMouseListener mouseHandler;
	private JPanel parentPanel;
	
	
	public ImageThumbnail(String path,ArrayList<ImageThumbnail> siblings,JPanel parentPanel,Flags2 flags)
	{
		super();
		this.path = path;
		this.siblings = siblings;
		this.parentPanel = parentPanel;
		boolean drawingLoaded = false;
		Drawing loadedDrawing = null;
		if(PathUtil.getExtension(path).equals(typeName) && isProject(path))
		{
			// a project shows its first page
			BufferedImage temp = new BufferedImage(ScreenBuffer.width,ScreenBuffer.height,BufferedImage.TYPE_4BYTE_ABGR);
			new ProjectLoader().loadFileWithImage(path, temp);
			this.setIcon(new ImageIcon(temp.getScaledInstance(CanvasArea.width,CanvasArea.height ,0)));
			this.setToolTipText(new File(path).getName());
			drawingLoaded = true;
		}
		else if(PathUtil.getExtension(path).equals(typeName) && (loadedDrawing = loadDrawing(path)) != null)
		{
			Rectangle2D bounds = loadedDrawing.getBounds();
			loadedDrawing.finish();
      	
			
			// The double bounds are truncated, so a width of 120.7 gives 120 px. A width or height
			// below 1 makes the BufferedImage constructor throw.
			BufferedImage temp = new BufferedImage((int)bounds.getWidth(),(int)bounds.getHeight(),BufferedImage.TYPE_4BYTE_ABGR);
		
			loadedDrawing.draw(temp.createGraphics(),true);
		
			
			this.setIcon(new ImageIcon(temp.getScaledInstance(CanvasArea.width,CanvasArea.height ,0)));
			this.setToolTipText(new File(path).getName());
	
			// with mode set, the file is read as a plain image as well
			drawingLoaded = Flags2.mode == 0;
		}
		// ImageIO.read returns null for a format it has no reader for, and an IOException is only
		// printed. In both cases no icon is set, but the tooltip is still set.
		if(!drawingLoaded)
		{
			File srcFile = new File(path);
			BufferedImage img = null;
			try
			{
				img = ImageIO.read(srcFile);
			} catch (IOException e)
			{
				e.printStackTrace();
			}

			
			if(img != null)
				this.setIcon(new ImageIcon(img.getScaledInstance(CanvasArea.width,CanvasArea.height ,0)));
			this.setToolTipText(new File(path).getName());
		}
		
		
		mouseHandler = new ChartMouseListener(this);
			
		this.addMouseListener(mouseHandler);
		
	}
	
	/**
	 * Puts an empty border on every thumbnail in the shared list, including this one. On an empty
	 * list, the first unchecked next() throws NoSuchElementException.
	 */
	void clearBorders()
	{  
		Iterator<ImageThumbnail> iterator = siblings.iterator();
		// with mode set, the first entry is taken without checking
		if(Flags2.mode != 0)
			iterator.next().setBorder(BorderFactory.createEmptyBorder());
		while(iterator.hasNext())
		{
			iterator.next().setBorder(BorderFactory.createEmptyBorder());
		} 
	}
	


	/**
	 * Whether the file begins as ProjectLoader reads a project: with the version text
	 * that Config writes; a single drawing begins with its resolution instead.
	 */
	static boolean isProject(String path)
	{
		try (RandomAccessFile s = new RandomAccessFile(path, "r"))
		{
			// readUTF reads a two-byte length followed by modified UTF-8. A file that is too short
			// or malformed raises IOException, which makes the result false.
			return s.readUTF().equals(Config.version);
		} catch (IOException e)
		{
			return false;
		}
	}

	/** The drawing the file holds, null for a file that ProjectLoader cannot read as one. */
	static Drawing loadDrawing(String path)
	{
		try
		{
			return new ProjectLoader().loadDrawing(path);
		} catch (RuntimeException e)
		{
			return null;
		}
	}

	public String getPath()
	{
		return path;
	}


	public void setPath(String path)
	{
		this.path = path;
	}


	public JPanel getParentPanel()
	{
		return parentPanel;
	}


	public void setParentPanel(JPanel parentPanel)
	{
		this.parentPanel = parentPanel;
	}
	
	
	// encoded string, decoded once at class load
	private static final String typeName;
	/**
	 * Each character is XORed with a value picked by its position mod 5, and the result is
	 * interned and assigned to typeName. File extensions are compared against typeName.
	 */
	static
	{
	char[] chars = "".toCharArray();
	int len = chars.length;
	int pos = 0;
	int limit = len;
	char[] buf = chars;
	int needsPass;
	if(len == 1)
	needsPass = 0;
	else
	needsPass = 1;
	while(true) {
	if(needsPass == 0) {
	char[] work = buf;
	int offset = pos;
	while(true) {
	char ch = work[offset];
	int mask;
	switch(pos % 5) {
	case 0: mask = 73; break;
	case 1: mask = 93; break;
	case 2: mask = 22; break;
	case 3: mask = 122; break;
	default: mask = 63;
	}
	work[offset] = (char)(ch ^ mask);
	pos++;
	if(!(limit == 0)) break;
	work = buf;
	offset = limit;
	}
	needsPass = 1;
	continue;
	}
	limit = limit;
	if(limit > pos) {
	needsPass = 0;
	continue;
	}
	String str = new String(buf).intern();
	limit = limit;
	typeName = str;
	break;
}
}
}
