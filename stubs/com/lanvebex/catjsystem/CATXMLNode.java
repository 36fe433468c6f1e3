// Stand-in for the dialog framework's XML node, the element type of the client's requests and answers.
package com.lanvebex.catjsystem;

import com.lanvebex.catjsystem.catjsyxmlapp.CATXmlDefaultNode;

import java.io.StringReader;

import java.util.Stack;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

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
	 * Reads XML text into a tree of CATXMLNode, attributes in their order; whitespace between
	 * elements is ignored.
	 * @param text
	 *          one XML element and its content.
	 * @return the root element.
	 */
	public static CATXMLNode parse(String text) throws Exception
	{
		final Stack open = new Stack();
		final Stack texts = new Stack();
		final CATXMLNode[] root = new CATXMLNode[1];
		SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader(text)), new DefaultHandler()
		{
			public void startElement(String uri, String localName, String qName, Attributes attrs)
			{
				CATXMLNode node = new CATXMLNode(qName);
				for (int i = 0; i < attrs.getLength(); i++)
					node.setAttr(attrs.getQName(i), attrs.getValue(i));
				if (open.isEmpty())
					root[0] = node;
				else
					((CATXMLNode) open.peek()).addNode(node);
				open.push(node);
				texts.push(new StringBuffer());
			}

			public void characters(char[] ch, int start, int length)
			{
				((StringBuffer) texts.peek()).append(ch, start, length);
			}

			public void endElement(String uri, String localName, String qName)
			{
				String content = texts.pop().toString();
				CATXMLNode node = (CATXMLNode) open.pop();
				if (content.trim().length() > 0)
					node.setContent(content);
			}
		});
		return root[0];
	}
}
