/*
 * Undecorated, always-on-top frame over a CaptureCanvas capture region, with four edge handles and
 * two small buttons on a SelectionPanel. Pressing a handle makes the frame transparent and shows
 * the owner's overlay. It also records the press point and which edge was grabbed. Each drag moves
 * that edge in the Rectangle from getCaptureBounds and lays out this frame and the overlay again.
 * Release restores opacity and hides the overlay. Handle events act only under certain
 * combinations of the shared Flags.toggled and mode. Image resources and handle names come from
 * the class's string table.
 */
import com.sun.awt.AWTUtilities;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

class ResizeOverlayFrame extends JFrame implements MouseListener, MouseMotionListener
{
	/**
	 * generated UID
	 */
	private static final long serialVersionUID = -7254348701392526711L;
	
	/**
	 * Holds every handle and button; built with the same owner and mode as this frame.
	 */
	private SelectionPanel panel;
	
	/**
	 * handles only react while this is 0
	 */
	private byte mode;

	/**
	 * left image <code>JLabel</code> used to resize area
	 */
	private JLabel leftHandle;

	/**
	 * right image <code>JLabel</code> used to resize area
	 */
	private JLabel rightHandle;

	/**
	 * top image <code>JLabel</code> used to resize area
	 */
	private JLabel topHandle;

	/**
	 * bottom image <code>JLabel</code> used to resize area
	 */
	private JLabel bottomHandle;

	/**
	 * Placed 25 pixels left of the corner button; its action is a PopupMenuAction2 bound to this
	 * frame, and getSideButton exposes it.
	 */
	private JButton sideButton;
	
	/**
	 * 25x25 button in the bottom-right corner of the capture area; its action is a RefreshAction3
	 * bound to this frame.
	 */
	private JButton cornerButton;

	/**
	 * index of currently active edge
	 */
	private byte dragEdge;

	/**
	 * offset position within image of last mouse-down event
	 */
	private Point dragOffset = new Point();
	
	/**
	 * reference to owning <code>CaptureCanvas</code>
	 */
	final CaptureCanvas owner;
	
	/**
	 * Each handle label has this frame as its mouse and motion listener, so presses, drags and
	 * releases on any handle reach the handlers below.
	 */
	public ResizeOverlayFrame(CaptureCanvas owner, byte mode)
	{
		super();
		
		// Flag value at entry; the flip at the end of the constructor is based on it.
		boolean toggled = Flags.toggled;

		this.owner = owner;
		this.mode = mode;
		
		this.setAlwaysOnTop(true);
		this.setUndecorated(true);
		this.setResizable(false);

		// The frame first covers the whole screen; layoutHandles later shrinks it to the capture
		// bounds.
		this.setBounds(0, 0, CaptureCanvas.getScreenSize(owner).width, CaptureCanvas.getScreenSize(owner).height);
		this.getContentPane().setBackground(new Color(0, 0, 64));
		this.setExtendedState(JFrame.MAXIMIZED_BOTH);

		panel = new SelectionPanel(owner, mode);
		panel.setLayout(null);
		panel.setVisible(true);
		
		URL imageURL = this.getClass().getResource(decodedStrings[7]);
		leftHandle = new JLabel(new ImageIcon(imageURL));
		leftHandle.setCursor(new Cursor(Cursor.W_RESIZE_CURSOR));
		leftHandle.setDoubleBuffered(true);
		leftHandle.setName(decodedStrings[2]);
		leftHandle.addMouseListener(this);
		leftHandle.addMouseMotionListener(this);

		imageURL = this.getClass().getResource(decodedStrings[5]);
		rightHandle = new JLabel(new ImageIcon(imageURL));
		// Uses the same horizontal-resize cursor as the left handle.
		rightHandle.setCursor(new Cursor(Cursor.W_RESIZE_CURSOR));
		rightHandle.setDoubleBuffered(true);
		rightHandle.setName(decodedStrings[1]);
		rightHandle.addMouseListener(this);
		rightHandle.addMouseMotionListener(this);

		imageURL = this.getClass().getResource(decodedStrings[6]);
		topHandle = new JLabel(new ImageIcon(imageURL));
		topHandle.setCursor(new Cursor(Cursor.N_RESIZE_CURSOR));
		topHandle.setDoubleBuffered(true);
		topHandle.setName(decodedStrings[3]);
		topHandle.addMouseListener(this);
		topHandle.addMouseMotionListener(this);

		imageURL = this.getClass().getResource(decodedStrings[4]);
		bottomHandle = new JLabel(new ImageIcon(imageURL));
		bottomHandle.setCursor(new Cursor(Cursor.N_RESIZE_CURSOR));
		bottomHandle.setDoubleBuffered(true);
		bottomHandle.setName(decodedStrings[0]);
		bottomHandle.addMouseListener(this);
		bottomHandle.addMouseMotionListener(this);
		
		imageURL = this.getClass().getResource(decodedStrings[9]);
		ImageIcon imageIcon = new ImageIcon(imageURL);
		cornerButton = new JButton(imageIcon);
		cornerButton.setOpaque(true);
		cornerButton.addActionListener(new RefreshAction3(this));

		imageURL = this.getClass().getResource(decodedStrings[8]);
		imageIcon = new ImageIcon(imageURL);
		sideButton = new JButton();
		sideButton.setIcon(imageIcon);
		sideButton.setOpaque(true);
		sideButton.addActionListener(new PopupMenuAction2(this));
		
		panel.add(cornerButton);
		panel.add(sideButton);
		panel.add(leftHandle);
		panel.add(rightHandle);
		panel.add(topHandle);
		panel.add(bottomHandle);
		
		this.add(panel);

		// When counterSwitch is non-zero, the shared toggle is inverted from its value at entry,
		// and every handler that later reads Flags.toggled sees the flipped value.
		if(Flags.counterSwitch != 0)
		{
			Flags.toggled = !toggled;
		}
	}
	
	/**
	 * Repaints only the panel; the handles are not laid out again.
	 */
	public void refresh() {
		panel.repaint();
	}

	/**
	 * The frame takes the capture rectangle as its own bounds, so handle positions are relative to
	 * the frame. For a 600x400 capture, the left handle sits at (0,168), the right handle at
	 * (536,168), the corner button at (575,375) and the side button at (550,375).
	 */
	public void layoutHandles()
	{
		this.setBounds(CaptureCanvas.getCaptureBounds(owner));

		// position handles at edge midpoints
		leftHandle.setBounds(0, CaptureCanvas.getCaptureBounds(owner).height / 2 - 32, 64, 64);
		rightHandle.setBounds(CaptureCanvas.getCaptureBounds(owner).width - 64, CaptureCanvas.getCaptureBounds(owner).height
				/ 2 - 32, 64, 64);
		topHandle.setBounds(CaptureCanvas.getCaptureBounds(owner).width / 2 - 32, 0, 64, 64);
		bottomHandle.setBounds(CaptureCanvas.getCaptureBounds(owner).width / 2 - 32, CaptureCanvas.getCaptureBounds(owner).height
				- 64, 64, 64);
		cornerButton.setBounds(CaptureCanvas.getCaptureBounds(owner).width - 25, CaptureCanvas.getCaptureBounds(owner).height
				- 25, 25, 25);
		sideButton.setBounds(CaptureCanvas.getCaptureBounds(owner).width - 50, CaptureCanvas.getCaptureBounds(owner).height
				- 25, 25, 25);
	}

	/**
	 * positions selection overlay labels immediately inside capture area edges
	 */
	public void layoutLabels()
	{
		// x stays as given, but y is shifted by the screen origin. For a capture at y=150, height
		// 300 and an origin y of 50, this gives y1=100 and y2=400. The left handle then lands at y
		// = 100 + 150 - 32 = 218.
		int x1 = CaptureCanvas.getCaptureBounds(owner).x;
		int y1 = CaptureCanvas.getCaptureBounds(owner).y - CaptureCanvas.getScreenOrigin(owner).y;
		int x2 = CaptureCanvas.getCaptureBounds(owner).x + CaptureCanvas.getCaptureBounds(owner).width;
		int y2 = CaptureCanvas.getCaptureBounds(owner).y + CaptureCanvas.getCaptureBounds(owner).height - CaptureCanvas.getScreenOrigin(owner).y;
		
		// Width and height work out to the capture size; only the offset differs from
		// layoutHandles, and the two buttons are not moved here.
		Rectangle area = new Rectangle();
		area.x = x1;
		area.y = y1;
		area.width = x2 - x1;
		area.height = y2 - y1;

		leftHandle.setBounds(area.x, area.y + area.height / 2 - 32, 64, 64);
		rightHandle.setBounds(area.x + area.width - 64, area.y + area.height / 2 - 32, 64, 64);
		topHandle.setBounds(area.x + area.width / 2 - 32, area.y, 64, 64);
		bottomHandle.setBounds(area.x + area.width / 2 - 32, area.y + area.height - 64, 64, 64);
	}
	
	public SelectionPanel getPanel()
	{
		return panel;
	}

	// event callbacks
	/**
	 * no action
	 */
	public void mouseClicked(MouseEvent e)
	{
	}

	/**
	 * no action
	 */
	public void mouseEntered(MouseEvent e)
	{
	}

	/**
	 * no action
	 */
	public void mouseExited(MouseEvent e)
	{
	}

	/**
	 * record left MouseDown event
	 */
	public void mousePressed(MouseEvent evt)
	{
		boolean toggled = Flags.toggled;

		// With the toggle clear, a press acts only if it comes from a handle label and mode is 0;
		// with the toggle set, it acts only if it comes from something other than a label,
		// whatever the mode.
		if(!toggled && !(evt.getSource() instanceof JLabel)) {
			return;
		}

		// with the toggle set only events from elsewhere than a label go on
		if (toggled ? evt.getSource() instanceof JLabel : this.mode != 0)
		{
			return;
		}

		// The byte is widened to the float opacity 0, so the frame goes fully transparent while
		// the overlay takes over the drag display.
		byte newOpacity = 0;
		AWTUtilities.setWindowOpacity(this, newOpacity);
		CaptureCanvas.hideCapture(owner);
		
		// The overlay is shown and its handles placed between hiding and restoring the capture.
		CaptureCanvas.getOverlay(owner).setVisible(true);
		CaptureCanvas.getOverlay(owner).layoutLabels();
		
		CaptureCanvas.restoreCapture(owner);
		
		// store current offset from this image origin
		dragOffset.x = evt.getX();
		dragOffset.y = evt.getY();
		
		// When no branch matches, dragEdge keeps its previous value. The codes are 1 for left, 2
		// for right, 3 for bottom and 4 for top.
		if (!toggled && evt.getSource() == leftHandle)
		{
			// left edge
			dragEdge = 1;
			CaptureCanvas.getOverlay(owner).setCursor(new Cursor(Cursor.W_RESIZE_CURSOR));
		}
		else if (!toggled && evt.getSource() == rightHandle)
		{
			// right edge
			dragEdge = 2;
			CaptureCanvas.getOverlay(owner).setCursor(new Cursor(Cursor.W_RESIZE_CURSOR));
		}
		else if (!toggled && evt.getSource() == bottomHandle)
		{
			// bottom edge
			dragEdge = 3;
			CaptureCanvas.getOverlay(owner).setCursor(new Cursor(Cursor.N_RESIZE_CURSOR));
		}
		else if (evt.getSource() == topHandle)
		{
			// top edge
			dragEdge = 4;
			CaptureCanvas.getOverlay(owner).setCursor(new Cursor(Cursor.N_RESIZE_CURSOR));
		}
	}

	/**
	 * unset edge index, lay out the handles and show this frame again
	 */
	public void mouseReleased(MouseEvent evt)
	{
		// Only the toggle and the source are checked here, not mode, so a handle release also
		// restores the frame after a press that mode caused to be ignored.
		if (Flags.toggled || !(evt.getSource() instanceof JLabel)) {
			return;
		}
		
		// Clearing the edge means later drags with the toggle clear match no resize case.
		dragEdge = 0;
		layoutHandles();
		
		// Opacity 1 makes the frame fully opaque again.
		AWTUtilities.setWindowOpacity(this, (byte)1);
		this.setVisible(true);

		CaptureCanvas.getOverlay(owner).setVisible(false);
	}

	/**
	 * MouseDragged event handler - resizes capture region while the resulting
	 * size stays above 128 pixels
	 * 
	 * @param evt
	 *            <code>MouseEvent</code> received from canvas object
	 */
	public void mouseDragged(MouseEvent evt)
	{
		boolean toggled = Flags.toggled;

		// ignore this event if received from anywhere other than a resize image label
		if (!toggled && !(evt.getSource() instanceof JLabel)) {
			return;
		}
		
		// Same gate as in mousePressed, so drags are accepted under exactly the same conditions as
		// presses.
		if (toggled ? evt.getSource() instanceof JLabel : this.mode != 0) {
			return;
		}	

		Point position = new Point();
		position.x = evt.getX();
		position.y = evt.getY();
		
		// Starts true, so a drag with no active edge (0) matches no case and still relays out both
		// frames.
		boolean isResized = true;
		
		int x1 = CaptureCanvas.getCaptureBounds(owner).x;
		int y1 = CaptureCanvas.getCaptureBounds(owner).y;
		int x2 = CaptureCanvas.getCaptureBounds(owner).x + CaptureCanvas.getCaptureBounds(owner).width;
		int y2 = CaptureCanvas.getCaptureBounds(owner).y + CaptureCanvas.getCaptureBounds(owner).height;
		
		// Event coordinates are relative to the dragged handle. Because the handle is placed again
		// after each accepted step, dx and dy measure movement since the last layout, not since
		// the press.
		int dx = position.x - dragOffset.x;
		int dy = position.y - dragOffset.y;

		// Bounds are left unchanged; the relayout runs only if an edge is recorded.
		if (toggled)
		{
			// with the toggle set the bounds are left as they are
			isResized = dragEdge != 0;
		}
		else
		{
			// when editing top or bottom edges, ignore x position
			switch (dragEdge)
			{
				// left edge
				case 1 :
				{
					// For x1=100, x2=400 and dx=-30, the new x is 70 and the width 330. A dx of
					// +200 would leave a width of 100 and is rejected. A result below 0 is clamped
					// to 0, which widens the area up to x2.
					isResized = false;
					int capture_x1 = x1 + dx;
					int capture_x2 = x2;
					int capture_width = capture_x2 - capture_x1;
					if(capture_width > 128)
					{
						// size is valid, assign to current selection
						capture_x1 = Math.max(capture_x1, 0);
						CaptureCanvas.getCaptureBounds(owner).x = capture_x1;
						CaptureCanvas.getCaptureBounds(owner).width = capture_x2 - capture_x1;
						
						isResized = true;
					}
				}
				break;

				// right edge
				case 2 :
				{
					// The 128-pixel check uses the unclamped right edge. The stored right edge is
					// capped at the screen width: with x1=100, x2=400, dx=1600 and a screen 1920
					// wide, the width becomes 1820.
					isResized = false;
					int width = x2 + dx - x1;
					if(width > 128)
					{
						// size is valid, assign to current selection
						CaptureCanvas.getCaptureBounds(owner).x = x1;
						CaptureCanvas.getCaptureBounds(owner).width = Math.min(x2 + dx, CaptureCanvas.getScreenSize(owner).width) - x1;

						isResized = true;
					}
				}
				break;

				// top edge
				case 4 :
				{
					// Same rule as the left edge, but the top is clamped to the screen origin's y
					// instead of 0.
					isResized = false;
					
					// compute new dimensions
					int capture_y1 = y1 + dy;
					int capture_y2 = y2;
					int height = capture_y2 - capture_y1;
					if(height > 128)
					{
						// y1 must stay on screen
						capture_y1 = Math.max(capture_y1, CaptureCanvas.getScreenOrigin(owner).y);
						CaptureCanvas.getCaptureBounds(owner).y = capture_y1;
						CaptureCanvas.getCaptureBounds(owner).height = capture_y2 - capture_y1;
						isResized = true;
					}
				}
				break;

				// bottom edge
				case 3 :
				{
					// The top stays put and the bottom is capped at the screen origin's y plus the
					// screen height. The height check runs before the cap, so a capped height can
					// come out at 128 or less.
					isResized = false;
					int capture_y1 = y1;
					int capture_y2 = y2 + dy;
					int height = capture_y2 - capture_y1;
					if(height > 128)
					{
						// y2 must be on or above bottom of screen
						CaptureCanvas.getCaptureBounds(owner).y = y1;
						capture_y2 = Math.min(capture_y2, CaptureCanvas.getScreenOrigin(owner).y + CaptureCanvas.getScreenSize(owner).height);
						CaptureCanvas.getCaptureBounds(owner).height = capture_y2 - capture_y1;
						isResized = true;
					}
				}
				break;
			}
		}

		// This frame and the overlay are laid out again before the overlay repaints, so the
		// repaint shows the updated handle positions.
		if(isResized)
		{
			this.layoutHandles();
			CaptureCanvas.getOverlay(owner).layoutLabels();
			CaptureCanvas.getOverlay(owner).refresh();
		}
	}

	/**
	 * no action
	 */
	public void mouseMoved(MouseEvent e)
	{

	}
	
	/**
	 * Static accessor used from outside the instance.
	 */
	static JButton getSideButton(ResizeOverlayFrame overlay) {
		return overlay.sideButton;
	}
	
	static CaptureCanvas getOwner(ResizeOverlayFrame frame)
	{
		return frame.owner;
	}



	private static final String[] decodedStrings;

	// decodes the XOR-masked string table
	static
	{
		// Builds ten entries from the same charCodes. Each character is XORed with a key cycled by
		// its position modulo 5, and each result is interned.
		String charCodes = "";

		String[] strings = new String[10];

		for (int index = 0; index < strings.length; index++)
		{
			char[] charArray = charCodes.toCharArray();
			int charArrayLength = charArray.length;
			int charIndex = 0;

			int xorKey;
			while (charIndex < charArrayLength)
			{
				switch (charIndex % 5)
				{
					case 0 :
						xorKey = 41;
						break;
					case 1 :
						xorKey = 49;
						break;
					case 2 :
						xorKey = 114;
						break;
					case 3 :
						xorKey = 29;
						break;
					default :
						xorKey = 115;
				}

				charArray[charIndex] = (char) (charArray[charIndex] ^ xorKey);
				charIndex++;
			}

			strings[index] = new String(charArray).intern();
		}

		decodedStrings = strings;
	}

}
