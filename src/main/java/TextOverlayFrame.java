/*
 * An undecorated, always-on-top frame the size of the screen that paints a line of text,
 * optionally over a background image, with a small two-button panel near the bottom-right corner.
 * Each apply method stores a new text, font, colour, opacity or background and repaints; reset
 * restores the starting values. A right mouse press opens the Flags popup, and Ctrl+Alt+E runs
 * ResetAction2. hideAfter schedules hideTask on a Timer and takes away the mouse listener and the
 * buttons. Property keys and resource names come from the static strings table, which is filled at
 * class load.
 */
import com.sun.awt.AWTUtilities;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.ActionMap;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

public class TextOverlayFrame extends JFrame implements MouseListener
{
	private static final long serialVersionUID = 1L;
	/**
	 * Holds the font family name: getFontName and setFontName read and write it, and paint builds
	 * the Font from it.
	 */
	private String path =strings[5];
	private int fontStyle = Font.BOLD, fontSize = 60;
	/**
	 * Static and rebuilt on every paint from the current name, style and size.
	 */
	private static Font font;
	private Properties properties;
	private Flags popupMenu;
	/**
	 * Static, so every frame shares one background image; setBackgroundImage writes this shared
	 * field even though it is called on an instance.
	 */
	private static BufferedImage backgroundImage = null;
	private Color backgroundColor = Color.black;
	private Timer timer;
	/**
	 * A single task per frame. java.util.Timer rejects a task that has already been scheduled, so
	 * a second hideAfter call on the same frame throws IllegalStateException.
	 */
	private TimerTask hideTask = new PollTimerTask(this);
	private String text = "";
	private Color textColor = Color.red;
	private JPanel buttonPanel;
	private JButton firstButton,secondButton;
	public JButton getFirstButton()
	{
		return firstButton;
	}
	public void setFirstButton(JButton firstButton)
	{
		this.firstButton = firstButton;
	}
	public JButton getSecondButton()
	{
		return secondButton;
	}
	public void setSecondButton(JButton secondButton)
	{
		this.secondButton = secondButton;
	}
	public Color getTextColor()
	{
		return textColor;
	}
	public void setTextColor(Color textColor)
	{
		this.textColor = textColor;
	}
	public BufferedImage getBackgroundImage()
	{
		return backgroundImage;
	}
	public void setBackgroundImage(BufferedImage backgroundImage)
	{
		this.backgroundImage = backgroundImage;
	}
	public Color getBackgroundColor()
	{
		return backgroundColor;
	}
	public void setBackgroundColor(Color backgroundColor)
	{
		this.backgroundColor = backgroundColor;
	}
	public String getFontName()
	{
		return path;
	}
	public void setFontName(String fontName)
	{
		this.path = fontName;
	}
	public int getFontStyle()
	{
		return fontStyle;
	}
	public void setFontStyle(int fontStyle)
	{
		this.fontStyle = fontStyle;
	}
	public int getFontSize()
	{
		return fontSize;
	}
	public void setFontSize(int fontSize)
	{
		this.fontSize = fontSize;
	}
	public String getText()
	{
		return text;
	}
	public void setText(String text)
	{
		this.text = text;
	}
	
	
	public TextOverlayFrame() throws HeadlessException
	{
		super();
		
		setLayout(null);
		this.properties = PropertyLoader.getInstance().getProperties();
		this.popupMenu = new Flags(this);
		// reset reads the same property key, so the startup text and the text after a reset match.
		text = properties.getProperty(strings[1], "");
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		
		addMouseListener(this);
		
		setBackground(Color.black);
		setSize(screenSize);

		buttonPanel = new JPanel();
		
		buttonPanel.setSize(50, 20);
		buttonPanel.setVisible(true);
		buttonPanel.setLayout(null);
		
		ActionMap actionMap = buttonPanel.getActionMap();
		InputMap inputMap = buttonPanel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		
		ResetAction2 reset = new ResetAction2(this);
		
		// The char widens to the key code VK_E. WHEN_IN_FOCUSED_WINDOW makes the shortcut work
		// whichever component in the frame has focus.
		inputMap.put(KeyStroke.getKeyStroke('E',InputEvent.CTRL_DOWN_MASK|InputEvent.ALT_DOWN_MASK),strings[4]);
		actionMap.put(strings[4], reset);
		String path = strings[2];
		firstButton = new JButton();
		// The icon is loaded from the classpath at a path built from two table entries. If the
		// resource is missing, getResource returns null and building the ImageIcon fails.
		firstButton.setIcon(new ImageIcon(getClass().getResource(path+strings[0])));
		firstButton.setVisible(true);
		firstButton.addActionListener(new MenuButtonListener(this));
		
		secondButton = new JButton();
		secondButton.setToolTipText(this.properties.getProperty(strings[3]));
		secondButton.setIcon(new ImageIcon(getClass().getResource(path+strings[6])));
		secondButton.setVisible(true);
		secondButton.addActionListener(new CloseDialogListener6(this));
		
		buttonPanel.add(secondButton);	
		buttonPanel.add(firstButton);	
		// When Flags.active is off, TRIPLE mode puts the second button on the left and the first
		// on the right, and other modes reverse that. When Flags.active is on, only the second
		// button is positioned.
		if(!Flags.active)
		{
			if(Settings.colorMode == ColorMode.TRIPLE)
			{
				secondButton.setBounds(0, 0, 25, 25);
				firstButton.setBounds(26, 0, 25, 25);
			}
			else
			{
				firstButton.setBounds(0, 0, 25, 25);
				secondButton.setBounds(26, 0, 25, 25);
			}
		}
		else
			secondButton.setBounds(26, 0, 25, 25);
		buttonPanel.setBackground(new Color(238,238,238));
		// The panel is positioned from the ScreenBuffer size, not from the Toolkit screen size
		// used for the frame, and sits 50 px in from the right and bottom edges.
		buttonPanel.setBounds(ScreenBuffer.width-50,ScreenBuffer.height-50, 50, 25);
		
		// This must come before setVisible, because undecorated state cannot be changed once the
		// frame is displayable.
		setUndecorated(true);
		setAlwaysOnTop(true);	
		setFocusable(true);
		// Closing the frame ends the whole JVM, not just this window.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setVisible(true);
		add(buttonPanel);	
		
	}
	@Override
	public void paint(Graphics g)
	{
		super.paint(g);
		Graphics2D g2 = (Graphics2D)g;
		font = new Font(path,fontStyle,fontSize);
		// With Flags.active on, neither the background image nor the text colour and font are
		// applied, so the text is drawn with the graphics context's current settings.
		if(!Flags.active)
		{
			if(TextOverlayFrame.backgroundImage != null)
				g2.drawImage(TextOverlayFrame.backgroundImage,0,0,null);
			g2.setColor(textColor);
			g2.setFont(font);
		}
		// The width estimate is character count times font size. For example, 10 characters at
		// size 60 give 600; on a frame 1920 wide, x = (1920-600)/2 = 660. Layout 0 halves the
		// estimate first, giving (1920-300)/2 = 810. The baseline is always at half the height.
		int aproxTextWidth = text.length()*getFontSize();
		int layoutMode = DisplayInfo.getInstance().getDisplayIndex();
		if(Flags.active)
		{
			// with the flag set the text is drawn twice, centred
			g2.drawString(text, (getWidth()-aproxTextWidth)/2, getHeight()/2);
			g2.drawString(text, (getWidth()-aproxTextWidth)/2, getHeight()/2);
			return;
		}
		switch(layoutMode)
		{
			case 0:
				g2.drawString(text, (getWidth()-aproxTextWidth/2)/2, getHeight()/2);
				break;
			case 1:
				g2.drawString(text, (getWidth()-aproxTextWidth)/2, getHeight()/2);
				break;
		default:
			g2.drawString(text, (getWidth()-aproxTextWidth)/2, getHeight()/2);
		}
	}

	@Override
	public void mouseClicked(MouseEvent e)
	{
	}
	@Override
	public void mouseEntered(MouseEvent e)
	{
	}
	@Override
	public void mouseExited(MouseEvent e)
	{
	}
	@Override
	public void mousePressed(MouseEvent e)
	{					
		int modifiers = e.getModifiers();
		// Only the button bits are kept, and only the BUTTON3 bit opens the popup, at the press
		// position.
		int mdval = modifiers &(InputEvent.BUTTON1_MASK|InputEvent.BUTTON2_MASK|InputEvent.BUTTON3_MASK|InputEvent.BUTTON3_MASK);
		if((mdval & InputEvent.BUTTON3_MASK) != 0)
		{
			popupMenu.show(this, e.getX(), e.getY());
		}
	}
	@Override
	public void mouseReleased(MouseEvent e)
	{
	}
	public void applyOpacity(float opacity)
	{
		AWTUtilities.setWindowOpacity(this, opacity);
		this.repaint();
	}
	public void showText(String text)
	{
		this.setText(text);
		this.repaint();
	}
	public void applyBackground(Color c)
	{
		this.setBackground(c);
		this.repaint();
	}
	/**
	 * Restores the starting background, image, text, opacity, font name, size 60 and bold style.
	 */
	public void reset()
	{
		this.applyBackground(Color.black);
		this.setBackgroundImage((BufferedImage)null);
		this.showText(properties.getProperty(strings[1], ""));
		this.applyOpacity(1.0f);
		path = strings[5];
		fontSize = 60;
		fontStyle = Font.BOLD;
		this.repaint();
	}
	public void applyFontName(String fname)
	{
		this.setFontName(fname);
		this.repaint();
	}
	public void applyTextColor(Color color)
	{
		this.setTextColor(color);
		this.repaint();
	}
	public void applyFontSize(int fontsize)
	{
		this.setFontSize(fontsize);
		this.repaint();
	}
	/**
	 * The task runs once after the given number of milliseconds on the Timer's own thread, not the
	 * Swing event thread. Removing the mouse listener and hiding both buttons stops the popup and
	 * the buttons from being used in the meantime.
	 */
	public void hideAfter(long millis)
	{
		timer = new Timer();
		timer.schedule(hideTask, millis);
		removeMouseListener(this);
		secondButton.setVisible(false);
		firstButton.setVisible(false);
	}
	public void applyBackgroundImage(BufferedImage image2)
	{
		this.setBackgroundImage(image2);
		this.repaint();
	}
	public void close()
	{
		this.dispose();
	}
	
	
	// encoded string table, decoded once at class load
	private static final String[] strings;
	/**
	 * This loop works the same way as ColorSettingsDialog's table, with its own five-mask cycle. A
	 * state of -1 fills slot 0, cases 0 to 4 fill slots 1 to 5, and case 5 fills slot 6 and
	 * publishes the array to strings.
	 */
	static
	{
	String[] decoded = new String[7];
	String[] target = decoded;
	int index = 0;
	String chunk = "";
	int state = -1;
	l1: while(true) {
	int caseId = state;
	char[] chars = chunk.toCharArray();
	int len = chars.length;
	int pos = 0;
	int limit = len;
	char[] buf = chars;
	int needsPass;
	if(len <= 1)
	needsPass = 0;
	else
	needsPass = 1;
	while(true) {
	if(needsPass == 0 && limit > pos) {
	char[] work = buf;
	int offset = pos;
	while(true) {
	char ch = work[offset];
	int mask;
	switch(pos % 5) {
	case 0: mask = 65; break;
	case 1: mask = 121; break;
	case 2: mask = 27; break;
	case 3: mask = 6; break;
	default: mask = 82;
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
	switch(caseId) {
	case 0:
		target[index] = str;
		target = decoded;
		index = 2;
		chunk = "";
		state = 1;
		continue l1;
	case 1:
		target[index] = str;
		target = decoded;
		index = 3;
		chunk = "";
		state = 2;
		continue l1;
	case 2:
		target[index] = str;
		target = decoded;
		index = 4;
		chunk = "";
		state = 3;
		continue l1;
	case 3:
		target[index] = str;
		target = decoded;
		index = 5;
		chunk = "";
		state = 4;
		continue l1;
	case 4:
		target[index] = str;
		target = decoded;
		index = 6;
		chunk = "";
		state = 5;
		continue l1;
	case 5:
		target[index] = str;
		strings = decoded;
		break l1;
	}
	target[index] = str;
	target = decoded;
	index = 1;
	chunk = "";
	state = 0;
	continue l1;
	}
	}
	backgroundImage = null;
}

	/**
	 * These give package code access to the popup and the first button without going through the
	 * public getters.
	 */
	static Flags popupMenuOf(TextOverlayFrame frame){return frame.popupMenu;}
	static JButton firstButtonOf(TextOverlayFrame frame){return frame.firstButton;}

}
