/*
 * A modal dialog that shows a brush preset's two colours as button swatches and two numeric
 * spinners, with apply and close buttons and a preview panel, all built in the constructor at
 * fixed pixel positions. Captions come from the shared Properties, looked up by keys held in the
 * static strings table, which class initialisation fills before any constructor runs. Each
 * listener is given the dialog itself and reads its state through the getters or through the
 * package-level static accessors at the end. The static mirrored flag and Settings.colorMode
 * decide the order of the apply and close buttons and whether the preview panel is added.
 */
import java.awt.Color;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class ColorSettingsDialog extends JDialog
{
	private static final long serialVersionUID = 3894907948933253958L;
	/**
	 * Taken from the PropertyLoader singleton when the dialog is created; listeners reach it only
	 * through propertiesOf.
	 */
	private Properties properties = PropertyLoader.getInstance().getProperties();
	private BrushPreset settings;
	private PreviewPanel previewPanel;
	private JButton firstColorButton, secondColorButton;
	private ButtonGroup buttonGroup;
	private NumberSpinner firstSlider, secondSlider;
	private ToolPalette handler;
	/**
	 * A copy of the preset's brush size taken in the constructor; setStyle changes only this copy,
	 * never the preset.
	 */
	private byte style;
	/**
	 * Read only in the constructor, so it must be set before a dialog is built; changing it later
	 * does not move the buttons of a dialog that already exists.
	 */
	public static boolean mirrored;
	
	public ColorSettingsDialog(JFrame frame, BrushPreset settings, ButtonGroup buttonGroup)
	{
		// The dialog is modal. The raw table entry passed as the title here is replaced at once by
		// setTitle, which uses the property that a different entry names.
		super(frame,strings[1],true);
		
		setTitle(properties.getProperty(strings[2]));
		this.settings = settings;
		this.buttonGroup = buttonGroup;
		style = settings.getBrushSize();
		
		// With a null layout every component must be given its own bounds. The fixed 400 by 550
		// size and the resizing lock keep those hard-coded positions inside the window.
		setLayout(null);
		setSize(400,550);
		setLocationRelativeTo(null);
		setResizable(false);
		
		JLabel primaryLabel = new JLabel(properties.getProperty(strings[4]),SwingConstants.RIGHT);
		JLabel primarySliderLabel = new JLabel(properties.getProperty(strings[0]),SwingConstants.RIGHT);
		JLabel opacitySliderLabel = new JLabel(properties.getProperty(strings[8]),SwingConstants.RIGHT);
		JLabel size = new JLabel(properties.getProperty(strings[5]),SwingConstants.RIGHT);
		JLabel gap = new JLabel(properties.getProperty(strings[7]),SwingConstants.RIGHT);
		
		// The labels form rows 30 px apart from y=320, right-aligned in the columns from x=30 to
		// 170; the controls for each row start at x=180.
		primaryLabel.setBounds(30,320,140,30);
		primarySliderLabel.setBounds(30,350,140,30);
		opacitySliderLabel.setBounds(30,380,140,30);
		size.setBounds(30,410,140,30);
		gap.setBounds(30,440,140,30);
			
		add(primaryLabel);
		add(primarySliderLabel);
		add(opacitySliderLabel);
		add(size);
		add(gap);
		
		firstColorButton = new JButton();
		secondColorButton = new JButton();
		
		
		// Opaque is needed so the background colour set below actually fills the button as a
		// colour swatch.
		firstColorButton.setOpaque(true);
		firstColorButton.setBorder(BorderFactory.createLineBorder(Color.GRAY,1));
		secondColorButton.setOpaque(true);
		secondColorButton.setBorder(BorderFactory.createLineBorder(Color.GRAY,1));
		
		firstColorButton.setBounds(180,325,50,20);
		secondColorButton.setBounds(180,355,50,20);
		
		
		firstColorButton.setBackground(settings.getForegroundColor());
		secondColorButton.setBackground(settings.getBackgroundColor());
		
		
		add(firstColorButton);
		add(secondColorButton);
		
		firstColorButton.addActionListener(new ColorChooserListener3(this));
		secondColorButton.addActionListener(new ColorChooseListener(this));	
		
		JButton apply = new JButton(properties.getProperty(strings[6]));
		apply.addActionListener(new ApplyChangesListener(this));
		JButton close = new JButton(properties.getProperty(strings[3]));
		
		close.addActionListener(new DisposeListener5(this));
		// When not mirrored and in SINGLE mode, apply sits at x=195 and close at x=290; in any
		// other mode the two swap places. When mirrored, only close is positioned and apply keeps
		// the default empty bounds of a null layout.
		if(!mirrored)
		{
			if(Settings.colorMode == ColorMode.SINGLE)
			{
				apply.setBounds(195, 480, 85, 30);
				close.setBounds(290, 480, 85, 30);
				
				if(ColorSettingsDialog.mirrored)
				{
					PopupMenuBase.counter++;
					apply.setBounds(290, 480, 85, 30);
					close.setBounds(195, 480, 85, 30);
				}
			}
			else
			{
				apply.setBounds(290, 480, 85, 30);
				close.setBounds(195, 480, 85, 30);
			}
		}
		else
			close.setBounds(195, 480, 85, 30);
		
		add(apply);
		add(close);
		
		// The opacity is doubled and truncated: for example, an opacity of 2.5 gives a starting
		// value of 5.
		firstSlider = new NumberSpinner((int) (settings.getOpacity()*2),1,10,1);
		firstSlider.setBounds(180, 385, 50, 20);
		add(firstSlider);
		firstSlider.addChangeListener(new ChartChangeListener(this));
	
		// Integer division by 50, so a spacing of 120 starts the spinner at 2 and a spacing of 49
		// starts it at 0.
		secondSlider = new NumberSpinner(settings.getSpacing()/50,1,5,1);
		secondSlider.setBounds(180, 415, 50, 20);
		add(secondSlider);
		secondSlider.addChangeListener(new ChartChangeListener(this));
		
		handler = new ToolPalette(this);
		
		previewPanel = new PreviewPanel(this);
		previewPanel.setVisible(true);
		// The preview panel is added only when not mirrored. VisibilityResizeListener is attached
		// when mirrored, or when not mirrored and in TRIPLE mode.
		if(!ColorSettingsDialog.mirrored)	
		{
			add(previewPanel);
			if(Settings.colorMode == ColorMode.TRIPLE)
				addComponentListener(new VisibilityResizeListener(this));
		}
		else
			addComponentListener(new VisibilityResizeListener(this));
		
		
	}
	public JButton getFirstColorButton()
	{
		return firstColorButton;
	}
	public JButton getSecondColorButton()
	{
		return secondColorButton;
	}
	public NumberSpinner getFirstSlider()
	{
		return firstSlider;
	}
	public NumberSpinner getSecondSlider()
	{
		return secondSlider;
	}
	public ToolPalette getHandler()
	{
		return handler;
	}
	public byte getStyle()
	{
		return style;
	}
	public void setStyle(byte style)
	{
		this.style = style;
	}
	public BrushPreset getSettings()
	{
		return settings;
	}
	/**
	 * Replaces the reference only; the swatches and spinners keep the values they read from the
	 * old preset in the constructor.
	 */
	public void setSettings(BrushPreset settings)
	{
		this.settings = settings;
	}
	public PreviewPanel getPreviewPanel()
	{	
		return previewPanel;
	}
	public void setPreviewPanel(PreviewPanel previewPanel)
	{
		this.previewPanel = previewPanel;
	}
	
	
	// encoded string table, decoded once at class load
	private static final String[] strings;
	/**
	 * Each pass of l1 turns chunk into str and stores it at index. A state of -1 matches no case
	 * and fills slot 0; cases 0 to 6 fill slots 1 to 7; case 7 fills slot 8, assigns the finished
	 * array to strings and leaves the loop.
	 */
	static
	{
	String[] decoded = new String[9];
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
	// The mask is chosen by pos mod 5, so masks repeat every five characters: position 7 uses the
	// same value as position 2.
	switch(pos % 5) {
	case 0: mask = 57; break;
	case 1: mask = 52; break;
	case 2: mask = 29; break;
	case 3: mask = 98; break;
	default: mask = 39;
	}
	// XOR with the same mask is its own inverse, so applying it again restores the character.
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
	// Interning makes equal results share one String instance.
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
		target = decoded;
		index = 7;
		chunk = "";
		state = 6;
		continue l1;
	case 6:
		target[index] = str;
		target = decoded;
		index = 8;
		chunk = "";
		state = 7;
		continue l1;
	case 7:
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
}

	/**
	 * These give other classes in the package direct access to the private fields; buttonGroup and
	 * properties have no other accessor.
	 */
	static Properties propertiesOf(ColorSettingsDialog dialog){return dialog.properties;}
	static JButton firstButtonOf(ColorSettingsDialog dialog){return dialog.firstColorButton;}
	static PreviewPanel previewPanelOf(ColorSettingsDialog dialog){return dialog.previewPanel;}
	static JButton secondButtonOf(ColorSettingsDialog dialog){return dialog.secondColorButton;}
	static byte styleOf(ColorSettingsDialog dialog){return dialog.style;}
	static NumberSpinner firstSliderOf(ColorSettingsDialog dialog){return dialog.firstSlider;}
	static NumberSpinner secondSliderOf(ColorSettingsDialog dialog){return dialog.secondSlider;}
	static ToolPalette handlerOf(ColorSettingsDialog dialog){return dialog.handler;}
	static BrushPreset settingsOf(ColorSettingsDialog dialog){return dialog.settings;}
	static ButtonGroup buttonGroupOf(ColorSettingsDialog dialog){return dialog.buttonGroup;}
}
