import java.awt.Color;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.util.Properties;

import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

/**
 * Kontextmenue des Textfensters (TextOverlayFrame) und Besitzer seiner
 * Listener: Farbe, Deckkraft, Text, Bild und Ausblendzeit werden an das
 * Fenster weitergegeben. Dazu die statischen Schalter der Overlay-Fenster.
 */
public class Flags extends JPopupMenu {

	private static final long serialVersionUID = 1L;

	/**
	 * Public and static: one value for all overlay windows, which any class may change.
	 */
	public static boolean ready, readOnly, guard, B, sharedFlag, enabled, active, DEBUG, skipChecks, toggled;
	public static int counterSwitch;

	/** Das Fenster, zu dem das Menue gehoert. */
	final TextOverlayFrame window;
	/**
	 * Always the same window as window; listeners use either name.
	 */
	final TextOverlayFrame target;

	/** Empfaenger der Listener: das Menue gibt alles an sein Fenster weiter. */
	final Flags palette, colorPanel, panel, linkedView, view, handler, textTarget, durationTarget;

	/** Eingabefeld fuer den Text des Fensters. */
	final JFormattedTextField input = new JFormattedTextField();

	/** Dialog fuer die Deckkraft, beim ersten Gebrauch erzeugt. */
	private LevelDialog levelDialog;

	/** Dialog fuer die Ausblendzeit; TimeDurationDialog traegt sich hier ein. */
	Window durationDialog;

	public Flags(TextOverlayFrame frame) {
		this.window = frame;
		this.target = frame;
		// Every receiver is this menu, so each listener ends in the same window.
		this.palette = this;
		this.colorPanel = this;
		this.panel = this;
		this.linkedView = this;
		this.view = this;
		this.handler = this;
		this.textTarget = this;
		this.durationTarget = this;

		// Eintraege des Menues: Hintergrund, Textfarbe, Deckkraft, Bild, Text, Zuruecksetzen, Schliessen
		addItem(new BlackColorAction(this));
		addItem(new GrayColorAction(this));
		addItem(new PaletteColorAction(this));
		addSeparator();
		addItem(new ZoomInListener(this));
		addItem(new OpacityActionListener(this));
		addItem(new ZoomInAction(this));
		addItem(new DialogOpenListener(this));
		addItem(new DurationDialogListener(this));
		addSeparator();
		addItem(new OpenImageListener(this));
		// The field fires on Enter and hands its text to the window.
		input.addActionListener(new FieldSubmitListener(this));
		add(input);
		addSeparator();
		addItem(new OwnerActionListener(this));
		addItem(new CloseDialogListener3(this));
	}

	private void addItem(ActionListener listener) {
		JMenuItem item = new JMenuItem();
		item.addActionListener(listener);
		add(item);
	}

	static JDialog getDialog(Flags owner) {
		// Made once and kept; later calls reuse the same dialog.
		if (owner.levelDialog == null)
			owner.levelDialog = new LevelDialog(owner, null, null, true);
		return owner.levelDialog;
	}

	static Window getChildWindow(Flags owner) {
		// Null until getDialog has run once.
		return owner.levelDialog;
	}

	static Properties getProperties(Flags owner) {
		// The owner is not used; all menus share the loaded properties.
		return PropertyLoader.getInstance().getProperties();
	}

	static JTextField textFieldOf(Flags owner) {
		return owner.input;
	}

	static JTextField getTextField(Flags owner) {
		// Same field as textFieldOf.
		return owner.input;
	}

	static Window getWindow(Flags owner) {
		// Null until a dialog has set durationDialog.
		return owner.durationDialog;
	}

	static Window getOptionsDialog(Flags owner) {
		return owner.durationDialog;
	}

	/** Hintergrundfarbe des Fensters. */
	void setSelectedColor(Color c) {
		window.applyBackground(c);
	}

	void applyColor(Color c) {
		// Same effect as setSelectedColor.
		window.applyBackground(c);
	}

	/** Textfarbe des Fensters. */
	void setColor(Color c) {
		window.applyTextColor(c);
	}

	/** Deckkraft des Fensters. */
	void applyOpacity(float opacity) {
		window.applyOpacity(opacity);
	}

	/**
	 * setAlpha, setZoom and apply all do what applyOpacity does.
	 */
	void setAlpha(float opacity) {
		window.applyOpacity(opacity);
	}

	void setZoom(float opacity) {
		window.applyOpacity(opacity);
	}

	void apply(float opacity) {
		window.applyOpacity(opacity);
	}

	/** Zeigt den eingegebenen Text im Fenster. */
	void submit(String text) {
		window.showText(text);
	}

	/** Setzt das Fenster auf den Anfang zurueck. */
	void execute() {
		window.reset();
	}

	/** Blendet das Fenster nach der Zeit aus. */
	void setDuration(long millis) {
		window.hideAfter(millis);
	}
}
