/*
 * Provides a borderless, always-on-top frame holding a styled text pane in a scroll pane, paired
 * with a FontToolWindow placed above it for formatting. Pointer movement over the frame's margin
 * picks a drag mode in resizeEdge and sets the cursor; mouseDragged then moves or resizes the
 * frame, using the point saved by mousePressed, and fitWindowToText widens the frame when the pane
 * outgrows it. Each caret move copies the style at the caret into the tool window's controls. The
 * text can be captured as a cropped image with a transparent background, or serialized as a
 * Document that the second constructor reads back into a new window.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.Document;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;
import javax.swing.text.StyledEditorKit;

/**
 * The frame registers itself as mouse, motion and caret listener; actionPerformed, mouseClicked,
 * mouseEntered, mouseExited and mouseReleased do nothing.
 */
public class ImageSource extends JFrame implements ActionListener, MouseListener, MouseMotionListener, CaretListener {

	private static final String ICON_RESOURCE;

	//decodes the name of the window icon resource
	static {
		final char[] chars = "".toCharArray();
		int i = 0;
		while (i < chars.length) {
			int key;
			// The key cycles through five values by character index, and each character is XORed
			// with its key in place before the result is interned.
			switch (i % 5) {
				case 0:
					key = 47;
					break;
				case 1:
					key = 60;
					break;
				case 2:
					key = 66;
					break;
				case 3:
					key = 44;
					break;
				default:
					key = 7;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
			i++;
		}
		ICON_RESOURCE = new String(chars).intern();
	}

	private static final long serialVersionUID = -4818745659230596626L;
	
	/**
	 * Keeps the tool window and this frame on the same always-on-top setting; the tool window is
	 * skipped while it is still null.
	 */
	private void applyAlwaysOnTop(boolean h) {
		if(toolWindow != null) {
			toolWindow.setAlwaysOnTop(h);
		}
		this.setAlwaysOnTop(h);
	}
	private JTextPane textPane;
	
	private FontToolWindow toolWindow;

	//font size shown by the tool window when the controls are synchronized
	private int fontSize;

	
	/**
	 * With a non-empty selection the attributes go onto the selected text. In every case they are
	 * merged into the kit's input attributes, so text typed next uses them too. With replace true,
	 * the input attributes are first cleared against themselves, so only attr remains.
	 */
	public void applyCharacterAttributes(final JEditorPane editor, final AttributeSet attr,boolean replace)
	{
		int p0 = editor.getSelectionStart();
		int p1 = editor.getSelectionEnd();
		if (p0 != p1) {
			getStyledDocument(editor).setCharacterAttributes(p0,
			p1 - p0,attr,replace);
		}
		MutableAttributeSet inputAttributes =
		getStyledEditorKit(editor).getInputAttributes();
		if (replace) {
			inputAttributes.removeAttributes(inputAttributes);
		}
		inputAttributes.addAttributes(attr);
		}
		
		/**
		 * The range runs from selection start to end and is passed on even when its length is
		 * zero; the document decides which paragraphs the range covers.
		 */
		public void applyParagraphAttributes(final JEditorPane editor,final AttributeSet attr,boolean replace)
		{
		int p0 = editor.getSelectionStart();
		int p1 = editor.getSelectionEnd();
		final StyledDocument doc = getStyledDocument(editor);
		doc.setParagraphAttributes(p0,p1 - p0, attr, replace);
		}
		
		/**
		 * The cast holds for a JTextPane, which only accepts StyledDocument instances; another
		 * editor type could throw ClassCastException.
		 */
		public StyledDocument getStyledDocument(final JEditorPane editor)
		{
		return (StyledDocument) editor.getDocument();
		}
		
		public StyledEditorKit getStyledEditorKit(final JEditorPane editor)
		{
		return (StyledEditorKit) editor.getEditorKit();
		}

	public void hideToolWindow() {
		toolWindow.setVisible(false);
	}
	
	//get a snapshot of the drawn textarea in a buffered image.
	public BufferedImage captureImage() {
		// Empty text yields null instead of an image.
		if(textPane.getText().equals("")) {
			return null;
		}
		int lastTextRow = 0;
		int lastTextColumn = 0;
		// The canvas is made larger than the pane, by the scrollbar width and the scroll pane's
		// height, so painting is not clipped; the surplus is trimmed after the scan.
		final int scanedWidth = textPane.getWidth() + this.scrollPane.getVerticalScrollBar().getWidth();
		final int scanedHeight = textPane.getHeight() + this.scrollPane.getHeight();
		
		BufferedImage image = new BufferedImage(scanedWidth, scanedHeight, BufferedImage.TYPE_4BYTE_ABGR);

		final Graphics2D g = (Graphics2D) image.getGraphics();
		
		g.setBackground(new Color(255,255,255,255));
		g.fillRect(0,0,image.getWidth(), image.getHeight());
		// The selection is collapsed so no highlight is painted, and the pane is unfocusable only
		// while it paints into the image.
		textPane.setSelectionStart(0);
		textPane.setSelectionEnd(0);
		textPane.setFocusable(false);
		textPane.paint(image.getGraphics());
		textPane.setFocusable(true);
		
		//make the background transparent and find the area covered by text
		int RGBTransparent = image.getRGB(1, 1);
		// The pixel at (1,1) is taken as the background colour. Each pixel equal to it gets the
		// same RGB with alpha zero, which makes it transparent; any other pixel counts as text and
		// extends the furthest text row and column. Example: text whose last pixels lie at x=120
		// and y=40 leaves lastTextColumn 120 and lastTextRow 40.
		int y=0;
		while(y < image.getHeight()) {
			int x=0;
			while(x < image.getWidth()) {
				int pixel = image.getRGB(x, y);

				if(pixel == RGBTransparent) {
					image.setRGB(x, y, 0xFFFFFF & RGBTransparent);
				} else {
					image.setRGB(x, y, image.getRGB(x, y));
					if(lastTextRow < y) {
						lastTextRow = y;
					}
					if(lastTextColumn < x) {
						lastTextColumn = x;
					}
				}
				x++;
			}
			y++;
		}
	
		// The crop keeps a 5 px margin right of the text and 8 px below it, capped by the image
		// size, and always starts at the origin; in the example above the result is 125 by 48.
		int w = Math.min(lastTextColumn + 5, image.getWidth());
		int h = Math.min(lastTextRow + 8, image.getHeight());
		return image.getSubimage(0, 0, w, h);

		}
		
	public String getText() {
		return textPane.getText();
	}

	/**
	 * The selection is collapsed before the pane's Document is written with Java serialization. On
	 * IOException the trace is printed and the stream is returned anyway. The restoring
	 * constructor reads this stream.
	 */
	public ByteArrayOutputStream serializeDocument() {
		final ByteArrayOutputStream os = new ByteArrayOutputStream();
		
		//serialize the document into a byte stream.
		try {
			textPane.setSelectionStart(0);
			textPane.setSelectionEnd(0);
			new ObjectOutputStream(os).writeObject(textPane.getDocument());
		} catch (IOException e) {e.printStackTrace();
		}
		return os;
	}

	public int getTextWidth() {
		return textPane.getWidth();
	}

	public int getTextHeight() {
		return textPane.getHeight();
	}

	/**
	 * Both constructors call this so the pane sends its mouse and motion events to handlers that
	 * hold this frame.
	 */
	private void registerPaneListeners() {
		textPane.addMouseListener(new TextPaneMouseHandler(this));
		textPane.addMouseMotionListener(new TextPaneMotionHandler(this));
	}

	/**
	 * Mirrors the attributes at the caret into the tool window like caretUpdate, except that the
	 * size spinner shows the stored fontSize. Alignment values 0, 1 and 2 are StyleConstants'
	 * left, center and right; justified leaves the three buttons unchanged.
	 */
	private void syncFontControls() {
		final StyledDocument doc = (StyledDocument) textPane.getDocument();
		final AttributeSet attributeSet = textPane.getCharacterAttributes();

		final Font font = doc.getFont(attributeSet);

		toolWindow.fontNameBox.setSelectedItem(font.getName());
		toolWindow.userChange = false;
		toolWindow.fontSizeSpinner.setValue(fontSize);
		toolWindow.boldButton.setSelected(font.isBold());
		toolWindow.italicButton.setSelected(font.isItalic());
		toolWindow.underlineButton.setSelected(StyleConstants.isUnderline(attributeSet));
		
		toolWindow.colorButton.setBackground(StyleConstants.getForeground(attributeSet));
		
		switch(StyleConstants.getAlignment(attributeSet)){
			case 0:
				toolWindow.alignLeftButton.setSelected(true);
				toolWindow.alignCenterButton.setSelected(false);
				toolWindow.alignRightButton.setSelected(false);
				break;
			case 1:
				toolWindow.alignCenterButton.setSelected(true);
				toolWindow.alignLeftButton.setSelected(false);
				toolWindow.alignRightButton.setSelected(false);
				break;
			case 2:
				toolWindow.alignRightButton.setSelected(true);
				toolWindow.alignLeftButton.setSelected(false);
				toolWindow.alignCenterButton.setSelected(false);
				break;
		}
	}

	/**
	 * Builds the frame with an 8 px grey margin around the scroll pane, creates a 430 by 60 tool
	 * window above it and shows both.
	 */
	public ImageSource(final int x, final int y, final int width, final int height) {
		super();
		this.setUndecorated(true);
		this.setBounds(x, y, width, height);
		this.setLayout(null);
		this.getContentPane().setBackground(new Color(128, 128, 128, 255));
		this.addMouseListener(this);
		this.addMouseMotionListener(this);
		final URL u1 =  ImageSource.this.getClass().getResource(ImageSource.ICON_RESOURCE);
		setIconImage(Toolkit.getDefaultToolkit().createImage(u1));
		// No drag mode yet; a drag before any pointer movement matches no branch and only calls
		// fitWindowToText.
		resizeEdge = 0;
		
		textPane=new JTextPane();
		// Pane and scroll pane get the frame size less 16 px, the same inset the resize code
		// restores.
		textPane.setBounds(8,8,width-16,height-16);
		textPane.setDoubleBuffered(true);
		textPane.addCaretListener(this);
		registerPaneListeners();

		scrollPane = new JScrollPane(textPane);
		scrollPane.setBounds(8,8,width-16,height-16);
		scrollPane.setDoubleBuffered(true);
		scrollPane.setBorder(BorderFactory.createEmptyBorder());
		scrollPane.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		int w = 430;
		int h = 60;
		// Example: a frame at x=300, 400 wide, gives tx = 300 + 200 - 255 = 245; a frame at y=50
		// gives ty = 50 - 60 - 10 = -20, which the clamp below raises to 0.
		int tx = this.getLocation().x + this.getWidth()/2 - 255;
		int ty = this.getLocation().y - h - 10;
		
		// Left and top edges are pinned at 0; otherwise right and bottom edges are pulled back
		// inside the screen size, keeping the tool window on screen.
		if(tx < 0)
			tx = 0;
		else if(tx + w > Toolkit.getDefaultToolkit().getScreenSize().width)
			tx = Toolkit.getDefaultToolkit().getScreenSize().width - w;
		if(ty < 0)
			ty = 0;
		else if(ty + h > Toolkit.getDefaultToolkit().getScreenSize().height)
			ty = Toolkit.getDefaultToolkit().getScreenSize().height - h;
		
		toolWindow = new FontToolWindow(this,tx,ty,w,h);
		toolWindow.setVisible(true);
	


		this.add(this.scrollPane);
		this.applyAlwaysOnTop(true);
	}
	
	private JScrollPane scrollPane;

	//this constructor is used to restore the window by a given serialized document.
	public ImageSource(final int x, final int y, final int width, final int height, final ByteArrayOutputStream data) {
		super();
		this.setAlwaysOnTop(true);
		this.setUndecorated(true);
		this.setBounds(x, y, width, height);
		this.setLayout(null);
		this.getContentPane().setBackground(new Color(128, 128, 128, 255));
		this.addMouseListener(this);
		this.addMouseMotionListener(this);
		final URL u2 =  ImageSource.this.getClass().getResource(ImageSource.ICON_RESOURCE);
		setIconImage(Toolkit.getDefaultToolkit().createImage(u2));
		// This window starts in move mode, so a drag before any pointer movement moves the frame.
		resizeEdge = 1;
		this.textPane=new JTextPane();
		textPane.setBounds(8,8,width-16,height-16);
		textPane.setDoubleBuffered(true);
		registerPaneListeners();
		
		this.scrollPane = new JScrollPane(textPane);
		this.scrollPane.setBounds(8,8,width-16,height-16);
		this.scrollPane.setDoubleBuffered(true);
		this.textPane.addCaretListener(this);
		this.scrollPane.setBorder(BorderFactory.createEmptyBorder());
		this.scrollPane.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		this.add(this.scrollPane);
		int w = 430;
		int h = 60;
		
		int tx = this.getLocation().x + this.getWidth()/2 - 255;
		int ty = this.getLocation().y - h - 10;
		if(tx < 0)
			tx = 0;
		else if(tx + w > Toolkit.getDefaultToolkit().getScreenSize().width)
			tx = Toolkit.getDefaultToolkit().getScreenSize().width - w;
		if(ty < 0)
			ty = 0;
		else if(ty + h > Toolkit.getDefaultToolkit().getScreenSize().height)
			ty = Toolkit.getDefaultToolkit().getScreenSize().height - h;
		
		toolWindow = new FontToolWindow(this,tx,ty,w,h);
		
		toolWindow.setVisible(true);
		
		
		
			// The bytes are read back with Java deserialization and set as the pane's document; IO
			// and class-loading errors are only printed, and the pane then keeps its empty
			// document.
			int size = data.size();
			byte[] buf =new byte[size];
			buf= data.toByteArray();
			ByteArrayInputStream in = new ByteArrayInputStream(buf);
			ObjectInputStream ois = null;
			try {
				ois = new ObjectInputStream(in);
			} catch (IOException e) {e.printStackTrace();}
			Object d;
			
			//restore the document
			try {
				try {
					d = ois.readObject();
				textPane.setDocument((Document) d);
			} catch (IOException e) { e.printStackTrace();}
			} catch (ClassNotFoundException e) { e.printStackTrace();}
		
	}

	
	@Override public void actionPerformed(final ActionEvent e) {
		//no actions here.
	}
	@Override public void mouseClicked(final MouseEvent e) {
		//no actions here.
	}
	@Override public void mouseEntered(final MouseEvent e) {
		//no actions here.
	}
	@Override public void mouseExited(final MouseEvent e) {
		//no actions here.
	}
	/**
	 * Press point in frame coordinates, the reference for move drags.
	 */
	private int dragOriginX;
	private int dragOriginY;
	@Override public void mousePressed(final MouseEvent e) {
		//this case will occur when the user pressed mouse button inside the window!
		dragOriginX = e.getX();
		dragOriginY = e.getY();
	}
	@Override public void mouseReleased(final MouseEvent e) {
		//no actions here.
	}
	
	/**
	 * Widens the frame to the pane width plus 32 only when the pane is wider than the frame minus
	 * 32 and the vertical scrollbar is visible; position and height stay. Example: a 500 px pane
	 * in a 480 px frame with the scrollbar showing gives a frame 532 wide and a scroll pane 516
	 * wide.
	 */
	private void fitWindowToText() {
		final int paneWidth = textPane.getWidth();
		if(!(paneWidth > getWidth() - 32))
			return;
		final boolean hasVerticalScrollbar = scrollPane.getVerticalScrollBar().isVisible();
		if(!hasVerticalScrollbar)
			return;
		
		final int setX = getBounds().x;
		final int setY = getBounds().y;
		final int setWidth = getBounds().width;
		final int setHeight = getBounds().height;
		this.setBounds(setX, setY, textPane.getWidth()+32, setHeight);
		this.scrollPane.setBounds(8,8,getWidth()-16, getHeight()-16);
	}
	/**
	 * Event coordinates are relative to the frame. Move mode adds the offset from the press point
	 * to the location; the resize modes take the pointer position as the dragged corner. Each
	 * resize re-insets the scroll pane by 8 px, and each branch ends in fitWindowToText.
	 */
	@Override public void mouseDragged(final MouseEvent e) {
		int newX = e.getX();
		int newY = e.getY();
		
		int objectX = this.getLocation().x;
		int objectY = this.getLocation().y;
		if(resizeEdge == 1) {
			objectX += newX - dragOriginX;
			objectY += newY - dragOriginY;
			this.setLocation(objectX, objectY);
			this.fitWindowToText();
			return;
		}
		// Top-left corner: the frame shifts by the pointer position and shrinks by the same
		// amount. A value leaving less than 16 px is reset to 0, and widths of 65 or less are
		// refused. Example: width 400, newX 30, newY 20 gives a frame 370 wide, 30 px further
		// right and 20 px lower.
		if(resizeEdge == 2) {
			if(16 > getWidth() - newX)
				newX = 0;
			if(16 > getHeight() - newY)
				newY = 0;
			if(getWidth() - newX > 65)
				this.setBounds(objectX + newX, objectY + newY, this.getWidth() - newX, this.getHeight() - newY);
			this.scrollPane.setBounds(8,8,getWidth()-16, getHeight()-16);
			this.fitWindowToText();
			return;
		}
		// Bottom-left corner: the left edge follows the pointer and the height becomes newY, at
		// least 16.
		if(resizeEdge == 3) {
			if(16 > getWidth() - newX)
				newX = 0;
			if(16 > newY)
				newY = 16;
			if(getWidth() - newX > 65)
				this.setBounds(objectX + newX, objectY, this.getWidth() - newX, newY);
			this.scrollPane.setBounds(8,8,getWidth()-16, getHeight()-16);
			this.fitWindowToText();
			return;
		}
		// Bottom-right corner: width and height come from the pointer, with at least 65 and 16.
		if(resizeEdge == 4) {
			if(16 > newX)
				newX = 16;
			if(16 > newY)
				newY = 16;
			if(65 > newX)
				this.setBounds(objectX, objectY, 65, newY);				
			else
				this.setBounds(objectX, objectY, newX, newY);
			this.scrollPane.setBounds(8,8,getWidth()-16, getHeight()-16);
			this.fitWindowToText();
			return;
		}
		// Top-right corner: the width follows the pointer with a 65 px floor while the top edge
		// moves by newY.
		if(resizeEdge == 5) {
			if(16 > newX)
				newX = 16;
			if(16 > getHeight() - newY)
				newY = 0;
			if(65 > newX)
				this.setBounds(objectX, objectY + newY, 65, getHeight() - newY);				
			else
				this.setBounds(objectX, objectY + newY, newX, getHeight() - newY);
			this.scrollPane.setBounds(8,8,getWidth()-16, getHeight()-16);
		}
		// Reached by the top-right mode and by a drag with no matching mode, such as 0.
		this.fitWindowToText();
	}
	
	//this field is used to determine which frame edge the user dragged (for resizing the frame)
	private byte resizeEdge;
	
	/**
	 * Picks the drag mode from the pointer: a distance under 8 from a point inset 4 px from a
	 * corner selects that corner's resize mode, tested top-left, bottom-left, bottom-right, then
	 * top-right, so the first match wins; anywhere else selects move.
	 */
	@Override public void mouseMoved(final MouseEvent e) {
		final int borderWidth = 4;
		final Point2D.Float point = new Point2D.Float(e.getX(), e.getY());
		final Point2D.Float tl = new Point2D.Float(borderWidth, borderWidth);
		final Point2D.Float bl = new Point2D.Float(borderWidth, getHeight() - borderWidth);
		final Point2D.Float br = new Point2D.Float(getWidth() - borderWidth, getHeight() - borderWidth);
		final Point2D.Float tr = new Point2D.Float(getWidth() - borderWidth, borderWidth);
		final float allowedDistance = 8;
		if(new Double(GeometryUtil.distance(point, tl)).compareTo((double) allowedDistance) < 0) {
			resizeEdge = 2;
			setCursor(new Cursor(Cursor.SE_RESIZE_CURSOR));
			return;
		}
		if(new Double(GeometryUtil.distance(point, bl)).compareTo((double) allowedDistance) < 0) {
			resizeEdge = 3;
			setCursor(new Cursor(Cursor.SW_RESIZE_CURSOR));
			return;
		}
		if(new Double(GeometryUtil.distance(point, br)).compareTo((double) allowedDistance) < 0) {
			resizeEdge = 4;
			setCursor(new Cursor(Cursor.SE_RESIZE_CURSOR));
			return;
		}
		if(new Double(GeometryUtil.distance(point, tr)).compareTo((double) allowedDistance) < 0) {
			resizeEdge = 5;
			setCursor(new Cursor(Cursor.SW_RESIZE_CURSOR));
			return;
		}
		resizeEdge = 1;
		setCursor(new Cursor(Cursor.MOVE_CURSOR));
	}

	/**
	 * Runs on each caret move and mirrors the attributes at the caret into the tool window; here
	 * the spinner gets the font's size plus one.
	 */
	@Override
	public void caretUpdate(CaretEvent e) {
		final StyledDocument doc = (StyledDocument) textPane.getDocument();
		final AttributeSet attributeSet = textPane.getCharacterAttributes();

		final Font font = doc.getFont(attributeSet);

		toolWindow.fontNameBox.setSelectedItem(font.getName());
		toolWindow.userChange = false;
		toolWindow.fontSizeSpinner.setValue(font.getSize()+1);
		toolWindow.boldButton.setSelected(font.isBold());
		toolWindow.italicButton.setSelected(font.isItalic());
		toolWindow.underlineButton.setSelected(StyleConstants.isUnderline(attributeSet));
		
		toolWindow.colorButton.setBackground(StyleConstants.getForeground(attributeSet));

		switch(StyleConstants.getAlignment(attributeSet)){
		case 0:
			toolWindow.alignLeftButton.setSelected(true);
			toolWindow.alignCenterButton.setSelected(false);
			toolWindow.alignRightButton.setSelected(false);
			break;
		case 1:
			toolWindow.alignCenterButton.setSelected(true);
			toolWindow.alignLeftButton.setSelected(false);
			toolWindow.alignRightButton.setSelected(false);
			break;
		case 2:
			toolWindow.alignRightButton.setSelected(true);
			toolWindow.alignLeftButton.setSelected(false);
			toolWindow.alignCenterButton.setSelected(false);
			break;
		}
	}

	/**
	 * These static package-level methods give other classes access to the pane and to private
	 * state and helpers of a given window.
	 */
	static JTextPane textPaneOf(final ImageSource source) {
		return source.textPane;
	}

	static void fitToText(final ImageSource source) {
		source.fitWindowToText();
	}

	static void setAlwaysOnTopOf(final ImageSource source, final boolean onTop) {
		source.applyAlwaysOnTop(onTop);
	}

	static void setFontSize(final ImageSource source, final int size) {
		source.fontSize = size;
	}

	static void syncFontControlsOf(final ImageSource source) {
		source.syncFontControls();
	}
}
