import java.awt.Color;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Die Einstellungen des Programms (Singleton). Fuer jedes Werkzeug (Kennung wie
 * 72, 75..79, 95, 107, 111, 113, 114) werden Farbe, Groesse, Stufe und ein Wert
 * gemerkt. setIndex(id) macht id zum Werkzeug der Seite und legt dessen Werte
 * in die oeffentlichen Felder, load(id) legt nur die Werte in die Felder,
 * setTool(id) waehlt nur den Eintrag, in den setValue, setLevel und setSize
 * schreiben; setModified(true) uebernimmt geaenderte Felder wieder in den
 * Eintrag des Werkzeugs. getEntries() liefert die Werte fuer
 * XmlConfigStore.save (Shutdown).
 */
public class Preferences {

	/** Werkzeug, das beim Start gewaehlt ist (Stift, Knopf 72). */
	public static int defaultTool = 72;

	/**
	 * Must stay below defaultTool: static fields are set in textual order, so the constructor sees
	 * 72 and not 0.
	 */
	public static final Preferences instance = new Preferences();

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
	/**
	 * Three ids: currentTool takes setValue, setLevel and setSize; fieldsTool is the tool whose
	 * values the public fields hold; pageTool is the toolbar tool.
	 */
	private int currentTool = defaultTool;
	private int fieldsTool = defaultTool;
	private int pageTool = defaultTool;

	// Werte des gewaehlten Werkzeugs: Farbe, Strichbreite, Transparenz (Prozent) und ein Wert
	public Color color;
	public byte size;
	public byte level;
	public int value;
	public int primaryValue, secondaryValue;

	// allgemeine Einstellungen
	public ArrayList colors = new ArrayList();
	public byte lineStyle, lineWidth, lineMode;
	public Border2 border = new Border2();
	public byte style, selection, colorIndex, selectedValue, selectedOption, toolOption, mode;

	// Vorgaben fuer neue Formen, die die Werkzeuge (AbstractController.view) lesen
	public Color fillColor = Color.white;
	public byte fillMode, pattern, strokeStyle, tool;
	public float opacity = 1f;
	public int gridX = 3, gridY = 3;
	public float cellWidth = 40f, cellHeight = 40f;
	public int defaultWidth = 320, defaultHeight = 240;
	public int arcWidth = 20, arcHeight = 20;
	public int toolMode;
	public short penSize, shapeSize, textSize;
	public boolean modified, autoSave, darkTheme, toggleSelected;
	public boolean resetEnabled, joinShapes;
	public String filePath;
	public String name;
	public float x, y;
	private Color pageColor = Color.white;
	private String pageTitle = "";

	private Preferences() {
		setIndex(defaultTool);
	}

	private ToolEntry entry(int id) {
		// Created on first use, so any id has defaults: black, size 2, level 0.
		ToolEntry e = tools.get(id);
		if (e == null) {
			e = new ToolEntry();
			tools.put(id, e);
		}
		return e;
	}

	/** Macht id zum Werkzeug der Seite (Knopf der Werkzeugleiste) und legt seine Werte in die Felder. */
	public void setIndex(int id) {
		pageTool = id;
		// die Formknoepfe 76, 75, 77, 78, 79 zeichnen mit ShapeDrawTool2 Strich, Ellipse, -, Rechteck, Marker
		toolMode = id >= 75 && id <= 79 ? new int[] { 2, 1, 3, 4, 5 }[id - 75] : 0;
		// load also moves currentTool and fieldsTool to id.
		load(id);
	}

	/** Waehlt den Eintrag des Werkzeugs id fuer setValue, setLevel, setSize; Felder und Werkzeug der Seite bleiben. */
	public void setTool(int id) {
		currentTool = id;
	}

	/** Legt die Werte des Werkzeugs id in die Felder; das Werkzeug der Seite bleibt. */
	public void load(int id) {
		currentTool = id;
		fieldsTool = id;
		ToolEntry e = entry(id);
		color = e.color;
		size = e.size;
		level = e.level;
		value = e.value;
		primaryValue = e.primaryValue;
		secondaryValue = e.secondaryValue;
	}

	/** Uebernimmt die geaenderten Felder in den Eintrag des Werkzeugs, dessen Werte sie halten. */
	private void storeFields() {
		ToolEntry e = entry(fieldsTool);
		if (color != null)
			e.color = color;
		e.size = size;
		e.level = level;
		e.value = value;
		e.primaryValue = primaryValue;
		e.secondaryValue = secondaryValue;
		// die Felder halten nun die Werte des Eintrags; eine leere Farbe nimmt die des Eintrags
		color = e.color;
	}


	/** Kennung des Werkzeugs der Seite. */
	public int getTool() { return pageTool; }


	/** Setzt die Werte des Werkzeugs id zurueck. */
	public void clearFlag(int id) {
		tools.remove(id);
		modified = true;
		// If the removed tool is the setter target, reloading puts fresh defaults into the fields.
		if (id == currentTool)
			load(currentTool);
	}


	public void setValue(int v) {
		entry(currentTool).value = v;
		// The fields follow only while they hold this tool's values; otherwise only the entry
		// changes.
		if (currentTool == fieldsTool)
			value = v;
		modified = true;
	}


	public void setLevel(int v) {
		// Cast to byte, so 200 is stored as -56; setSize does the same.
		entry(currentTool).level = (byte) v;
		if (currentTool == fieldsTool)
			level = (byte) v;
		modified = true;
	}

	public void setSize(int v) {
		entry(currentTool).size = (byte) v;
		if (currentTool == fieldsTool)
			size = (byte) v;
		modified = true;
	}


	public void setModified(boolean b) {
		// true first writes the fields back into fieldsTool's entry; false only clears the flag.
		if (b)
			storeFields();
		modified = b;
	}


	public boolean isModified() {
		return modified;
	}

	/** Hintergrundfarbe einer neuen Seite. */
	public Color getNewItemColor() {
		return pageColor;
	}

	/** Titel einer neuen Seite. */
	public String getNewItemTitle() {
		return pageTitle;
	}

	/** Titel und Hintergrundfarbe neuer Seiten (zweite Seite des Optionen-Fensters). */
	public void setNewItem(String title, Color color) {
		pageTitle = title;
		pageColor = color;
	}

	/** Die Werte aller Werkzeuge fuer XmlConfigStore.save, je Werkzeug eine Gruppe. */
	public Map<String, Map<String, String>> getEntries() {
		// Values keep their order within a group; the order of the groups follows the HashMap and
		// is not fixed.
		Map<String, Map<String, String>> groups = new LinkedHashMap<String, Map<String, String>>();
		for (Map.Entry<Integer, ToolEntry> t : tools.entrySet()) {
			// Keys look like t72 with values t72c, t72s and so on; readEntries parses the same
			// names.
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

	/**
	 * Liest die Werte der Werkzeuge zurueck, die getEntries() in die zweite
	 * Gruppe der Einstellungsdatei geschrieben hat (Shutdown); fehlt die Datei,
	 * bleiben die Werte, wie sie sind.
	 */
	public void readEntries(String path) {
		if (!new File(path).isFile())
			return;
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(path));
			// Only the first element with this tag is read; its children named t plus digits are
			// tools.
			NodeList groups = doc.getElementsByTagName(XmlConfigStore.strings[4]).item(0).getChildNodes();
			for (int i = 0; i < groups.getLength(); i++) {
				String key = groups.item(i).getNodeName();
				// Whitespace text nodes and other children fail this pattern and are skipped.
				if (!key.matches("t\\d+"))
					continue;
				ToolEntry e = entry(Integer.parseInt(key.substring(1)));
				// true keeps the alpha stored by getRGB.
				e.color = new Color(Integer.parseInt(text(doc, key + "c")), true);
				e.size = Byte.parseByte(text(doc, key + "s"));
				e.level = Byte.parseByte(text(doc, key + "l"));
				e.value = Integer.parseInt(text(doc, key + "v"));
				e.primaryValue = Integer.parseInt(text(doc, key + "p"));
				e.secondaryValue = Integer.parseInt(text(doc, key + "q"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Also reached after a failed parse, so the fields match currentTool's entry once reading
		// ends.
		load(currentTool);
	}

	private static String text(Document doc, String key) {
		// A missing key gives a null item, which throws and ends reading in the caller's catch.
		return doc.getElementsByTagName(key).item(0).getTextContent();
	}
}
