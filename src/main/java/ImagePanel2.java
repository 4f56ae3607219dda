/*
 * A 200 by 200 panel for a SplashWindow that paints an optional image at its origin and carries
 * minimize and close buttons pinned to its top right corner. Mouse and drag listeners are attached
 * to the panel itself. The package-level static accessors give those listeners the panel's private
 * handler, host, button, size and drag origin.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

public class ImagePanel2 extends JPanel {
	private static final long serialVersionUID = 2584883809908497435L;
	private Image image;
	private int width;
	private int height;
	private int lineWidth;
	
	private JButton minimizeButton;
	private JButton closeButton;
	private SplashWindow host;
	private ViewPopupMenu handler;
	private Point dragOrigin;
	
	/**
	 * When non-zero, each new panel adds one to Statistics.popupCount.
	 */
	public static int enabled;
	private static final String[] keys = {"",
											""};
	
	public ImagePanel2(SplashWindow host){
		setBorder(BorderFactory.createLineBorder(Color.black));
		this.host = host;
		this.width = 200;
		this.height = 200;
		this.lineWidth = 1;
		setSize(width, height);
		setLayout(null);
		
		// keys[1] supplies the minimize icon and keys[0] the close icon, each resolved relative to
		// this class.
		URL location = getClass().getResource(keys[1]);
		URL location1 = getClass().getResource(keys[0]);
		minimizeButton = new JButton(new ImageIcon(location));
		closeButton = new JButton(new ImageIcon(location1));
		// The buttons sit 1 pixel below the top and end at the 200-pixel width: 159 + 20 = 179,
		// and 179 + 20 = 199.
		minimizeButton.setBounds(159, 1, 20, 20);
		closeButton.setBounds(179, 1, 20, 20);
		this.add(minimizeButton);
		this.add(closeButton);
		handler = new ViewPopupMenu(this);
		minimizeButton.addActionListener(new PopupShowActionListener(this));
		closeButton.addActionListener(new DisposeListener(this));
		addListeners(this);
		
		if(enabled != 0)
			Statistics.popupCount++;
	}
	
	void addListeners(JPanel source){
		source.addMouseListener(new PopupMouseAdapter(this,source));	
		source.addMouseMotionListener(new DragMoveListener(this));
	}
	
	public SplashWindow getHost(){
		return this.host;
	}
	
	public void setImage(Image image){
		this.image = image;
	}
	
	/**
	 * Resizes the host window and the panel together, then re-anchors both buttons from the new
	 * width; for width 300 the minimize button moves to x 259 and the close button to x 279.
	 */
	public void setPanelSize(int width, int height){
		this.getHost().setSize(width, height);
		this.setSize(width, height);
		this.width = width;
		this.height = height;
		minimizeButton.setBounds(this.width - 41, 1, 20, 20);
		closeButton.setBounds(this.width - 21, 1, 20, 20);
	}
	
	public int getImageWidth(){
		return this.width;
	}
	
	public int getImageHeight(){
		return this.height;
	}
	
	public void setLineWidth(int lineWidth){
		this.lineWidth = lineWidth;
		setBorder(BorderFactory.createLineBorder(Color.black, lineWidth));
	}
	
	public int getLineWidth(){
		return this.lineWidth;
	}
	
	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;
		
		// With no image set, only the background and border are painted.
		if(image!=null)
			g2.drawImage(image, 0, 0, null);
	}

	/**
	 * @return the handler
	 */
	static ViewPopupMenu handlerOf(ImagePanel2 panel) {
		return panel.handler;
	}

	/**
	 * @return the minimizeButton
	 */
	static JButton minimizeButtonOf(ImagePanel2 panel) {
		return panel.minimizeButton;
	}

	/**
	 * @return the host
	 */
	static SplashWindow hostOf(ImagePanel2 panel) {
		return panel.host;
	}

	/**
	 * @param dragOrigin the dragOrigin to set
	 */
	static void setDragOriginOf(ImagePanel2 panel,Point dragOrigin) {
		panel.dragOrigin = dragOrigin;
	}

	/**
	 * @return the dragOrigin
	 */
	static Point dragOriginOf(ImagePanel2 panel) {
		return panel.dragOrigin;
	}
	
	static int widthOf(ImagePanel2 panel){
		return panel.width;
	}
	
	static int heightOf(ImagePanel2 panel){
		return panel.height;
	}
}
