/*
 * Reads and writes a flat key-value configuration as XML through DOM. load parses the file and
 * gathers the leaf values under a first element. Then, by a boolean value found there, it gathers
 * the values under one of two group elements. save builds a root with those two groups plus
 * further entries and writes it indented. Element names and the charset come from the decoded
 * string table, and the parser, document and streams live in fields that each call replaces.
 */
import com.sun.org.apache.xml.internal.serialize.Method;
import com.sun.org.apache.xml.internal.serialize.OutputFormat;
import com.sun.org.apache.xml.internal.serialize.XMLSerializer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlConfigStore 
{
	/**
	 * out and bout hold the streams of the current save so that its finally block can close them.
	 */
	private FileOutputStream out = null;
	private BufferedOutputStream bout = null;
	/**
	 * doc is shared with writeElements, which creates every new element in it.
	 */
	private org.w3c.dom.Document doc = null;
	private DocumentBuilder db = null;
	/**
	 * charset is the output encoding for save; the static block fills a blank entry with UTF-8.
	 */
	private String charset = strings[0];

	public Map<String, String> load(String configFileName, boolean option)
	{
		// LinkedHashMap keeps keys in document order; a name seen again overwrites the value but
		// keeps its first position.
		Map<String, String> properties = new LinkedHashMap<String, String>();
		File f = new File(configFileName);

		//得到一个DOM解析器工厂
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

		try 
		{
			// external entities and DTDs are not resolved
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			db = dbf.newDocumentBuilder();
			doc = db.parse(f);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			// a missing or unreadable file gives no values, as Options has none without a file
			return properties;
		}

		//得到一个元素的所有子节点
		NodeList childNodes = doc.getElementsByTagName(strings[2]);
		// The first element's values go in before the chosen group's, so a key present in both
		// ends up with the group's value.
		collectValues(childNodes.item(0), properties);
		// parseBoolean is true only for the text true, in any letter case; a missing key gives
		// null and so false, which selects the entries[3] group.
		if(Boolean.parseBoolean(properties.get(strings[1])))
			childNodes=doc.getElementsByTagName(strings[4]);
		else
			childNodes=doc.getElementsByTagName(strings[3]);
		Node childNode = childNodes.item(0);
		collectValues(childNode, properties);
		return properties;
	}

	/**
	 * Walks the subtree depth first and records each leaf under its element name, flattening any
	 * nesting. For example, <a><b>1</b><c/></a> gives b=1 and c with an empty value. Attributes
	 * are never read, only child nodes.
	 */
	private void collectValues(Node parentNode, Map<String, String> properties)
	{
		if(parentNode.hasChildNodes())
		{
			NodeList childNodes = parentNode.getChildNodes();
			for(int i = 0; i < childNodes.getLength(); i++)
			{
				Node childNode = childNodes.item(i);
				collectValues(childNode, properties);
			}
		}
		// an empty element holds an empty value
		else if(parentNode.getNodeType() == Node.ELEMENT_NODE)
			properties.put(parentNode.getNodeName(), "");
		// a text alone in its element is its value; a text beside elements is the indentation that save writes
		else if(parentNode.getPreviousSibling() == null && parentNode.getNextSibling() == null)
		{
			Node parent = parentNode.getParentNode();
			properties.put(parent.getNodeName(), parentNode.getNodeValue());
		}
	}

	public void save(String configFileName, Map<String, Map<String, String>> firstGroup, 
			Map<String, Map<String, String>> secondGroup, Map<String, Map<String, String>> nodesAttributes, boolean option)
	{
		//目的地文件
		File file = new File(configFileName);

		//在内存中构建一个DOM树
		//得到DOM解析器工厂
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		//然后从解析器工厂获取一个解析器
		try 
		{
			db = dbf.newDocumentBuilder();
		} 
		catch (ParserConfigurationException e) 
		{
			e.printStackTrace();
		}
		//创建一个代表内部xml文件（内存中）的doc对象
		doc = db.newDocument();

		//创建根节点
		Element config = doc.createElement(strings[5]);
		doc.appendChild(config);

		Element firstElement = doc.createElement(strings[3]);
		config.appendChild(firstElement);
		writeElements(firstGroup, firstElement);

		Element secondElement = doc.createElement(strings[4]);
		config.appendChild(secondElement);
		writeElements(secondGroup, secondElement);

		writeElements(nodesAttributes, config);

			//创建一个序列化工具
		OutputFormat format = new OutputFormat(Method.XML, charset, true);

		//连接器:连接内存中树到输出目的地
		//这个输出流将输出目的指向文本文件
		try 
		{
			// FileOutputStream creates the file, or truncates an existing one, before anything is
			// serialized.
			out = new FileOutputStream(file);
			bout = new BufferedOutputStream(out);
			//那么序列化工具同时会将内存中树输出到一个文件
			XMLSerializer ser = new XMLSerializer(bout, format);
			//进行序列化
			ser.serialize(doc);
		} 
		catch (FileNotFoundException e1) 
		{
			e1.printStackTrace();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		} 
		finally
		{
			//关闭输出流
			try 
			{
				// bout is closed first so that its buffer is flushed into out; closing out again
				// afterwards has no further effect.
				if(bout != null)
					bout.close();
				if(out != null)
					out.close();
			} 
			catch (IOException e) 
			{
				e.printStackTrace();
			}
		}
	}

    /**
     * Turns each map entry into a child element of parent, named by its key, in the map's
     * iteration order. A map value recurses into the new element, and any other value is cast to
     * String and becomes its text. Each key must be a valid XML element name for createElement.
     */
    private void writeElements(Map<String, Map<String, String>> values, Element parent)
	{
		for(Iterator<Map.Entry<String, Map<String, String>>> iter = values.entrySet().iterator(); iter.hasNext(); )
		{
			Map.Entry e = (Map.Entry)iter.next();
			String key = (String)e.getKey();
			Element childUrl = doc.createElement(key);
			Object v = e.getValue();
			if(v instanceof Map)
			{
				parent.appendChild(childUrl);
				v = e.getValue();
				// Nested maps must be LinkedHashMap instances for this cast to succeed.
				writeElements((LinkedHashMap<String, Map<String, String>>)v, childUrl);
			}
			else
			{
				Element text =  doc.createElement(key);
				text.appendChild(doc.createTextNode((String)e.getValue()));
				parent.appendChild(text);
			}
		}
	}
	/**
	 * By its uses, entry 0 is the charset, 1 the key of the group flag, 2 the element read first
	 * by load, 3 and 4 the two group elements, and 5 the root element.
	 */
	static final String[] strings;
	// the string table is stored XOR-encoded
	static
	{
   		String[] s = new String[6];
   		String[] encoded = {"", "", "", "", "", ""};
   		for(int n = 0; n < encoded.length; n++)
   		{
      		char[] c = encoded[n].toCharArray();
      		// Each char is XORed with a key that cycles through five values by position, so
      		// position 5 reuses the key of position 0.
      		for(int i = 0, l = c.length; i<l; i++)
      		{
      			char d = c[i];
				char f;
      			switch(i%5)
      			{
      				case 0:f=(char)55;break;
      				case 1:f=(char)106;break;
					case 2:f=(char)104;break;
      				case 3:f=(char)15;break;
      				default:f=(char)48;
      			}
      			c[i] = (char)(d^f);
      		}
      		// a blank name is no XML name: it gets a technical one, a blank charset the default one
      		s[n] = c.length > 0 ? new String(c).intern() : n == 0 ? StandardCharsets.UTF_8.name() : "e" + n;
      	}
   		strings=s;
   	}
}
