// Stand-in for the dialog framework's XML node, the element type of the client's requests and answers.
package com.lanvebex.catjsystem;

import com.lanvebex.catjsystem.catjsyxmlapp.CATXmlDefaultNode;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * An XML element with the short accessors the widgets use, and the reader of XML text.
 */
public class CATXMLNode extends CATXmlDefaultNode
{
	/**
	 * Creates an empty element.
	 * @param tag
	 *          the element name.
	 */
	public CATXMLNode(String tag)
	{
		super(tag);
	}

	/**
	 * Sets an attribute.
	 */
	public void setAttr(String name, String value)
	{
		setAttributeValue(name, value);
	}

	/**
	 * Retrieves an attribute, or the default when it is not set.
	 */
	public String getAttr(String name, String defaultValue)
	{
		String value = getAttributeValue(name);
		return value != null ? value : defaultValue;
	}

	/**
	 * Appends a child element.
	 */
	public void addNode(CATXMLNode child)
	{
		addChild(child);
	}

	/**
	 * Reads XML text into a tree of CATXMLNode; whitespace between elements is ignored.
	 * @param text
	 *          one XML element and its content.
	 * @return the root element.
	 */
	public static CATXMLNode parse(String text) throws Exception
	{
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
			.parse(new InputSource(new StringReader(text))).getDocumentElement();
		return read(root);
	}

	private static CATXMLNode read(Element element)
	{
		CATXMLNode node = new CATXMLNode(element.getTagName());
		for (int i = 0; i < element.getAttributes().getLength(); i++)
		{
			Node attr = element.getAttributes().item(i);
			node.setAttr(attr.getNodeName(), attr.getNodeValue());
		}
		StringBuffer text = new StringBuffer();
		NodeList children = element.getChildNodes();
		for (int i = 0; i < children.getLength(); i++)
		{
			Node child = children.item(i);
			if (child instanceof Element)
				node.addNode(read((Element) child));
			else if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE)
				text.append(child.getNodeValue());
		}
		if (text.toString().trim().length() > 0)
			node.setContent(text.toString());
		return node;
	}
}
