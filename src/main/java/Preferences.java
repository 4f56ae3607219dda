import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Die Einstellungen des Programms (Singleton). Fuer jedes Werkzeug (Kennung wie
 * 72, 75..79, 95, 107, 111, 113, 114) werden Farbe, Groesse, Stufe und ein Wert
 * gemerkt. Ein Aufruf wie load(id) waehlt das Werkzeug und legt dessen Werte in
 * die oeffentlichen Felder; setModified(true) uebernimmt geaenderte Felder
 * wieder in den Eintrag des Werkzeugs. getEntries() liefert die Werte fuer
 * XmlConfigStore.save (Shutdown).
 */
public class Preferences {

	/** Werkzeug, das beim Start gewaehlt ist (Stift, Knopf 72). */
	public static int defaultTool = 72;

	public static final Preferences instance = new Preferences();
	public static final Preferences INSTANCE = instance;
	public static final Preferences current = instance;
	public static final Preferences store = instance;
	public static final Preferences optionsMenu = instance;
	public static final Preferences tileGeometry = instance;

	/** Gespeicherte Werte eines Werkzeugs. */
	private static final class ToolEntry {
		Color color = Color.black;
		byte size = 2;
		byte level = 0;
		int value;
		int primaryValue;
		int secondaryValue;
	}

	private final Map<Integer, ToolEntry> tools = new HashMap<Integer, ToolEntry>();
	private int currentTool = defaultTool;

	// Werte des gewaehlten Werkzeugs (dieselbe Farbe, Groesse, Stufe unter den Namen ihrer Leser)
	public Color color, currentColor, colorValue, defaultColor, savedColor;
	public byte size, width, currentSize, depth;
	public byte level, step, rawLevel, percent, speed, sizeStep, currentLevel, sizeValue;
	public byte value, styleValue;
	public int primaryValue, secondaryValue;

	// allgemeine Einstellungen
	public ArrayList colors = new ArrayList();
	public byte lineStyle, lineWidth, lineMode;
	public Border2 border = new Border2();
	public byte strokeWidth, style, selection, colorIndex, selectedValue, selectedOption, toolOption, mode;
	public byte red, green, blue;

	// Vorgaben fuer neue Formen, die die Werkzeuge (AbstractController.view) lesen
	public Color lineColor = Color.black, fillColor = Color.white;
	public Color foreground = Color.black, background = Color.white;
	public byte fillMode, startArrow, endArrow, pattern, strokeStyle, markerWidth, tool;
	public float opacity = 1f;
	public int gridX = 3, gridY = 3;
	public float cellWidth = 40f, cellHeight = 40f;
	public int defaultWidth = 320, defaultHeight = 240;
	public int arcWidth = 20, arcHeight = 20;
	public int toolMode, pageIndex;
	public short penSize, shapeSize, textSize;
	public boolean modified, autoSave, busy, darkTheme, useSecondary, toggleSelected;
	public boolean toggleState, resetEnabled, joinShapes, dialogClicked;
	public String filePath;
	public String name;
	public float x, y;
	private Color pageColor = Color.white;
	private String pageTitle = "";

	private Preferences() {
		setTool(defaultTool);
	}

	private ToolEntry entry(int id) {
		ToolEntry e = tools.get(id);
		if (e == null) {
			e = new ToolEntry();
			tools.put(id, e);
		}
		return e;
	}

	/** Waehlt das Werkzeug id und legt seine Werte in die Felder. */
	public void setTool(int id) {
		currentTool = id;
		ToolEntry e = entry(id);
		color = currentColor = colorValue = defaultColor = savedColor = e.color;
		size = width = currentSize = depth = e.size;
		level = step = rawLevel = percent = speed = sizeStep = currentLevel = sizeValue = e.level;
		value = styleValue = (byte) e.value;
		primaryValue = e.primaryValue;
		secondaryValue = e.secondaryValue;
	}

	/** Uebernimmt die geaenderten Felder in den Eintrag des gewaehlten Werkzeugs. */
	private void storeFields() {
		ToolEntry e = entry(currentTool);
		for (Color c : new Color[] { color, currentColor, colorValue, defaultColor, savedColor }) {
			if (c != null && !c.equals(e.color)) {
				e.color = c;
				break;
			}
		}
		for (byte b : new byte[] { size, width, currentSize, depth }) {
			if (b != e.size) {
				e.size = b;
				break;
			}
		}
		for (byte b : new byte[] { level, step, rawLevel, percent, speed, sizeStep, currentLevel, sizeValue }) {
			if (b != e.level) {
				e.level = b;
				break;
			}
		}
		for (byte b : new byte[] { value, styleValue }) {
			if (b != (byte) e.value) {
				e.value = b;
				break;
			}
		}
		e.primaryValue = primaryValue;
		e.secondaryValue = secondaryValue;
		setTool(currentTool);
	}


	/** Kennung des gewaehlten Werkzeugs. */
	public int getTool() { return currentTool; }

	/** Linienfarbe fuer neue Formen der Werkzeuge (Zahlenstrahl, Gitter, Koordinatensystem). */
	public Color getColorScheme() { return lineColor; }


	/** Setzt die Werte des Werkzeugs id zurueck. */
	public void clearFlag(int id) {
		tools.remove(id);
		modified = true;
		if (id == currentTool)
			setTool(currentTool);
	}


	public void setValue(int v) {
		entry(currentTool).value = v;
		modified = true;
		setTool(currentTool);
	}


	public void setLevel(int v) {
		entry(currentTool).level = (byte) v;
		modified = true;
		setTool(currentTool);
	}

	public void setSize(int v) {
		entry(currentTool).size = (byte) v;
		modified = true;
		setTool(currentTool);
	}


	public void setModified(boolean b) {
		if (b)
			storeFields();
		modified = b;
	}


	public boolean isModified() {
		return modified;
	}

	/** Hintergrundfarbe einer neuen Seite. */
	public Color getNewItemName() {
		return pageColor;
	}

	/** Titel einer neuen Seite. */
	public String getNewItemType() {
		return pageTitle;
	}

	/** Titel und Hintergrundfarbe neuer Seiten (zweite Seite des Optionen-Fensters). */
	public void setNewItem(String title, Color color) {
		pageTitle = title;
		pageColor = color;
	}

	/** Die Werte aller Werkzeuge fuer XmlConfigStore.save, je Werkzeug eine Gruppe. */
	public Map<String, Map<String, String>> getEntries() {
		Map<String, Map<String, String>> groups = new LinkedHashMap<String, Map<String, String>>();
		for (Map.Entry<Integer, ToolEntry> t : tools.entrySet()) {
			String key = "t" + t.getKey();
			ToolEntry e = t.getValue();
			Map<String, String> values = new LinkedHashMap<String, String>();
			values.put(key + "c", Integer.toString(e.color.getRGB()));
			values.put(key + "s", Byte.toString(e.size));
			values.put(key + "l", Byte.toString(e.level));
			values.put(key + "v", Integer.toString(e.value));
			values.put(key + "p", Integer.toString(e.primaryValue));
			values.put(key + "q", Integer.toString(e.secondaryValue));
			groups.put(key, values);
		}
		return groups;
	}
}
