import java.awt.Color;
import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <h2>Einstellungen des Optionen-Fensters.</h2>
 * <p>
 * Haelt die Werte aller Seiten des {@link OptionsDialog}: je Formkarte der
 * {@link ThemeSettingsPanel} eine Datenzeichenkette (Name, Farbe, Breite,
 * Transparenz, ...), die OptionsDialog wieder zerlegt, dazu die Werte der
 * zweiten Seite ({@link ColorSettingsPanel3}). Gelesen und geschrieben wird
 * ueber {@link XmlConfigStore}.
 * </p>
 */
public class Options {

	/**
	 * Trennzeichen der Felder einer Datenzeichenkette, wie OptionsDialog sie
	 * zerlegt: ein Steuerzeichen, das kein Wert enthaelt und das die XML-Datei
	 * unveraendert haelt.
	 */
	static final String SEPARATOR = "\u009F";

	/** Elementname der Gruppe und Praefixe der Eintraege in der XML-Datei. */
	private static final String GROUP = "o", MODE_GROUP = "m";

	public boolean modeEnabled;

	public String settingsData, namedData, flagData, namedData2, colorData, toolData, privacyData,
			componentData, toggleData, colorDialogData, fontData, rgbData, defaultData, namedData3;

	public String text;
	public Color firstColor, secondColor, thirdColor;
	public boolean firstFlag, secondFlag, thirdFlag, fourthFlag;

	/**
	 * Die zuletzt gespeicherten Einstellungen (Settings.getConfigPath()).
	 */
	public Options() {
		this(Settings.getConfigPath(), false);
	}

	/**
	 * Liest die Einstellungen aus einer XML-Datei; fehlt sie, bleiben die
	 * Werte leer.
	 *
	 * @param settings Pfad der XML-Datei
	 * @param initSettings an {@link XmlConfigStore#load} weitergegebener Wert
	 */
	public Options(String settings, boolean initSettings) {
		// A missing path or a path that is not a file leaves every field null or false, without an
		// exception.
		if (settings == null || !new File(settings).isFile())
			return;
		Map<String, String> values = new XmlConfigStore().load(settings, initSettings);
		// Keys o0 to o13 fill the data strings in this order, then o14 is the text, o15 to o17 the
		// colours and o18 to o21 the flags. getEntries writes the same indices, so both orders
		// must match.
		String[] data = new String[14];
		for (int i = 0; i < data.length; i++)
			data[i] = values.get(GROUP + i);
		settingsData = data[0];
		namedData = data[1];
		flagData = data[2];
		namedData2 = data[3];
		colorData = data[4];
		toolData = data[5];
		privacyData = data[6];
		componentData = data[7];
		toggleData = data[8];
		colorDialogData = data[9];
		fontData = data[10];
		rgbData = data[11];
		defaultData = data[12];
		namedData3 = data[13];
		text = values.get(GROUP + 14);
		firstColor = toColor(values.get(GROUP + 15));
		secondColor = toColor(values.get(GROUP + 16));
		thirdColor = toColor(values.get(GROUP + 17));
		// parseBoolean gives false for a missing key and for any text other than "true", ignoring
		// case.
		firstFlag = Boolean.parseBoolean(values.get(GROUP + 18));
		secondFlag = Boolean.parseBoolean(values.get(GROUP + 19));
		thirdFlag = Boolean.parseBoolean(values.get(GROUP + 20));
		fourthFlag = Boolean.parseBoolean(values.get(GROUP + 21));
		// Key m0 comes from the group getProperties writes, not from getEntries.
		modeEnabled = Boolean.parseBoolean(values.get(MODE_GROUP + 0));
	}

	private static Color toColor(String value) {
		// new Color(int) drops the alpha bits, so colours read back are opaque. Text that is not a
		// number throws NumberFormatException.
		return value == null ? null : new Color(Integer.parseInt(value));
	}

	/**
	 * Fields are separated by SEPARATOR with none trailing. join("a", 1) gives "a", SEPARATOR,
	 * "1". A null field appends "null".
	 */
	private static String join(Object... fields) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < fields.length; i++) {
			if (i > 0)
				sb.append(SEPARATOR);
			sb.append(fields[i]);
		}
		return sb.toString();
	}

	private static String rgb(Color color) {
		// A null colour throws here, so every colour passed in must be non-null.
		return String.valueOf(color.getRGB());
	}

	/**
	 * Formkarte ohne Linienwerte: Name, Farbe, Breite, Transparenz; bei einem
	 * Farbfeld stehen statt der Farbe dessen Laenge und ab Index 4 die Farben.
	 */
	public String createEntry(String name, Color color, int stroke, int fill, Color[] colors) {
		// With colours, field 1 holds their count and color is ignored. Three colours give name,
		// 3, stroke, fill, then three RGB values: 7 fields.
		if (colors == null)
			return join(name, rgb(color), stroke, fill);
		Object[] fields = new Object[4 + colors.length];
		fields[0] = name;
		fields[1] = colors.length;
		fields[2] = stroke;
		fields[3] = fill;
		for (int i = 0; i < colors.length; i++)
			fields[4 + i] = rgb(colors[i]);
		return join(fields);
	}

	/** Formkarte mit Linienwerten: dazu Stil (Index und Name) und zwei weitere Zahlen. */
	public String createEntry(String name, Color color, int stroke, int fill, int styleIndex, String styleName,
			int secondary, int extra) {
		return join(name, rgb(color), stroke, fill, styleIndex, styleName, secondary, extra);
	}

	/** Formkarte mit Linienwerten und einem weiteren Wert an Index 6. */
	public String createEntry(String name, Color color, int stroke, int fill, int styleIndex, String styleName,
			String secondary) {
		return join(name, rgb(color), stroke, fill, styleIndex, styleName, secondary);
	}

	/** Tabellenkarte: Muster und Deckkraft an Index 4 und 5. */
	public String createEntry(String name, Color color, int stroke, int fill, int pattern, int opacity) {
		return join(name, rgb(color), stroke, fill, pattern, opacity);
	}

	/** Schriftkarte: in der Reihenfolge, in der OptionsDialog.applyTextSettings liest. */
	public String createEntry(String name, String fontName, Color color, boolean optionOne, boolean optionTwo,
			int fontSize, int style, boolean optionThree, boolean optionFour, boolean optionFive) {
		// The field order differs from the parameter order: fontSize comes before color, and style
		// comes after optionFour.
		return join(name, fontName, fontSize, rgb(color), optionOne, optionTwo, optionThree, optionFour, style,
				optionFive);
	}

	/**
	 * @return die Werte aller Seiten als eine Gruppe fuer {@link XmlConfigStore#save}
	 */
	public Map<String, Map<String, String>> getEntries() {
		String[] data = { settingsData, namedData, flagData, namedData2, colorData, toolData, privacyData,
				componentData, toggleData, colorDialogData, fontData, rgbData, defaultData, namedData3, text,
				firstColor == null ? null : rgb(firstColor), secondColor == null ? null : rgb(secondColor),
				thirdColor == null ? null : rgb(thirdColor), String.valueOf(firstFlag), String.valueOf(secondFlag),
				String.valueOf(thirdFlag), String.valueOf(fourthFlag) };
		Map<String, String> values = new LinkedHashMap<String, String>();
		for (int i = 0; i < data.length; i++) {
			// Null values are left out, so they read back as null. Index i becomes key o plus i.
			if (data[i] != null)
				values.put(GROUP + i, data[i]);
		}
		Map<String, Map<String, String>> groups = new LinkedHashMap<String, Map<String, String>>();
		groups.put(GROUP, values);
		return groups;
	}

	/**
	 * @return die Gruppe, die XmlConfigStore.load zuerst liest: ob statt der
	 *         ersten die zweite Gruppe gilt (nein, die Optionen stehen in der
	 *         ersten) und die Umschaltung der ersten Seite
	 */
	public Map<String, Map<String, String>> getProperties() {
		Map<String, String> values = new LinkedHashMap<String, String>();
		values.put(XmlConfigStore.strings[1], String.valueOf(false));
		values.put(MODE_GROUP + 0, String.valueOf(modeEnabled));
		Map<String, Map<String, String>> groups = new LinkedHashMap<String, Map<String, String>>();
		groups.put(XmlConfigStore.strings[2], values);
		return groups;
	}
}
