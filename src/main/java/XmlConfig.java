/*
 * Loads a flat key-to-text map from an XML resource on the class path into a shared static map,
 * and lookup reads it with a fallback default. The constructor fixes a mode and loads at once.
 * load picks one of two encoded resource paths by mode, parse resolves and parses the file, and
 * collectNodes walks the first element that matches an encoded tag name.
 */
import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlConfig {
    private String resourcePath;
    private URL resourceUrl;
    private URI resourceUri;
    private File resourceFile;
    private DocumentBuilder builder;
    private Document document;
    private Map<String, String> values;
    /**
     * Must be set by a load in mode 1 or 3 before lookup is called.
     */
    public static Map<String, String> settings;
    private byte mode;
    private static final String[] strings;

    public XmlConfig(byte m) {
        this.resourceUrl = null;
        this.resourceUri = null;
        this.resourceFile = null;
        this.document = null;
        this.builder = null;
        this.mode = 1;
        // Reads PropertyLoader.mode before loading; if it was non-zero, the popup counter is
        // incremented after the load.
        final boolean b = PropertyLoader.mode != 0;
        this.mode = m;
        this.load();
        if (b) {
            final int popupCount = PopupMenuBase.popupCount;
            PopupMenuBase.popupCount = popupCount + 1;
        }
    }

    public void load() {
        // mode 2 leaves the current settings untouched
        switch (this.mode) {
            case 1: {
                this.resourcePath = XmlConfig.strings[3];
                XmlConfig.settings = this.parse(this.resourcePath);
                break;
            }
            case 3: {
                this.resourcePath = XmlConfig.strings[2];
                XmlConfig.settings = this.parse(this.resourcePath);
                break;
            }
        }
    }

    public static String lookup(final String key) {
        // A missing key and a key mapped to null both yield strings[0].
        final Object value = XmlConfig.settings.get(key);
        if (value == null) {
            return XmlConfig.strings[0];
        }
        return XmlConfig.settings.get(key);
    }

    public Map<String, String> parse(final String path) {
        this.values = new LinkedHashMap<>();
        // Resolved relative to this class's package unless the path starts with a slash; a missing
        // resource returns an empty map, which load then stores as settings.
        this.resourceUrl = XmlConfig.class.getResource(path);
        if (this.resourceUrl == null) {
            return this.values;
        }
        try {
            this.resourceUri = this.resourceUrl.toURI();
        }
        catch (URISyntaxException e) {
            e.printStackTrace();
        }
        // File(URI) accepts only file: URIs, so the resource must lie on the file system, not
        // inside an archive.
        this.resourceFile = new File(this.resourceUri);
        final DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        try {
            // Turns off external general entities, external parameter entities and external DTD
            // loading, so parsing reads only the resource itself.
            f.setFeature("http://xml.org/sax/features/external-general-entities", false);
            f.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            this.builder = f.newDocumentBuilder();
            this.document = this.builder.parse(this.resourceFile);
        }
        catch (Exception e2) {
            e2.printStackTrace();
        }
        // Only the first element with the encoded tag name is walked.
        this.collectNodes(this.document.getElementsByTagName(XmlConfig.strings[1]).item(0));
        return this.values;
    }

    // leaf nodes are stored under the name of their parent element
    private void collectNodes(final Node node) {
        // For <a><b>x</b><c/></a>, x is stored as b=x, and the childless c as a=null. Whitespace
        // between elements is stored under the enclosing element's name. A repeated key keeps its
        // first position but takes the last value.
        if (node.hasChildNodes()) {
            final NodeList list = node.getChildNodes();
            for (int i = 0; i < list.getLength(); ++i) {
                this.collectNodes(list.item(i));
            }
            return;
        }
        final Node parentNode = node.getParentNode();
        final String key = parentNode.getNodeName();
        final String value = node.getNodeValue();
        this.values.put(key, value);
    }

    // the lookup strings are stored XOR-encoded
    static {
        final String[] encoded = { "", "", "", "" };
        final String[] s = new String[4];
        for (int n = 0; n < encoded.length; n++) {
            // Each character is combined with one of five keys, picked by its index modulo 5.
            // Entries 0 to 3 serve as lookup's default, the root tag name, mode 3's path and mode
            // 1's path.
            final char[] chars = encoded[n].toCharArray();
            for (int i = 0; i < chars.length; i++) {
                final int key;
                switch (i % 5) {
                    case 0:
                        key = 50;
                        break;
                    case 1:
                        key = 89;
                        break;
                    case 2:
                        key = 112;
                        break;
                    case 3:
                        key = 86;
                        break;
                    default:
                        key = 27;
                        break;
                }
                chars[i] = (char) (chars[i] ^ key);
            }
            s[n] = new String(chars).intern();
        }
        strings = s;
    }
}
