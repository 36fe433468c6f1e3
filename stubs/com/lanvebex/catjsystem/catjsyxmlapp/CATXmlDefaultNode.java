// Stand-in for the dialog framework's XML element class: tag, attributes, text and children.
package com.lanvebex.catjsystem.catjsyxmlapp;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * An XML element with ordered attributes, text content and child elements.
 */
public class CATXmlDefaultNode
{
	private String _tag;

	// Attribute names in the order they were first set, and their values.
	private Vector _names = new Vector();
	private Hashtable _values = new Hashtable();

	private String _content = null;

	private Vector _children = new Vector();

	/**
	 * Creates an empty element.
	 * @param tag
	 *          the element name.
	 */
	public CATXmlDefaultNode(String tag)
	{
		_tag = tag;
	}

	/**
	 * Creates an element with the tag, attributes, content and children of another one.
	 * @param node
	 *          the element to copy.
	 */
	public CATXmlDefaultNode(CATXmlDefaultNode node)
	{
		_tag = node._tag;
		_names = (Vector) node._names.clone();
		_values = (Hashtable) node._values.clone();
		_content = node._content;
		_children = (Vector) node._children.clone();
	}

	/**
	 * Retrieves the element name.
	 */
	public String getTag()
	{
		return _tag;
	}

	/**
	 * Sets an attribute; a null value removes it.
	 */
	public void setAttributeValue(String name, String value)
	{
		if (value == null)
		{
			_names.removeElement(name);
			_values.remove(name);
			return;
		}
		if (!_values.containsKey(name))
			_names.addElement(name);
		_values.put(name, value);
	}

	/**
	 * Retrieves an attribute, or null when it is not set.
	 */
	public String getAttributeValue(String name)
	{
		return (String) _values.get(name);
	}

	/**
	 * Appends a child element.
	 */
	public void addChild(CATXmlDefaultNode child)
	{
		_children.addElement(child);
	}

	/**
	 * Retrieves the child elements in order.
	 */
	public Enumeration getChildren()
	{
		return _children.elements();
	}

	/**
	 * Retrieves the number of child elements.
	 */
	public int countChildren()
	{
		return _children.size();
	}

	/**
	 * Retrieves the text content, or null.
	 */
	public String getContent()
	{
		return _content;
	}

	/**
	 * Sets the text content.
	 */
	public void setContent(String content)
	{
		_content = content;
	}

	/**
	 * Writes the element as one line of XML.
	 */
	public String toString()
	{
		StringBuffer out = new StringBuffer();
		write(out, false, "", "");
		return out.toString();
	}

	/**
	 * Writes the element as XML.
	 * @param indent
	 *          true puts one element a line, each level prefixed once more.
	 * @param prefix
	 *          the text put before each line for each level.
	 */
	public String toString(boolean indent, String prefix)
	{
		StringBuffer out = new StringBuffer();
		write(out, indent, prefix, "");
		return out.toString();
	}

	private void write(StringBuffer out, boolean indent, String prefix, String margin)
	{
		String eol = indent ? "\n" : "";
		out.append(margin).append('<').append(_tag);
		for (Enumeration e = _names.elements(); e.hasMoreElements();)
		{
			String name = (String) e.nextElement();
			out.append(' ').append(name).append("=\"").append(escape((String) _values.get(name))).append('"');
		}
		if (_content == null && _children.isEmpty())
		{
			out.append("/>").append(eol);
			return;
		}
		out.append('>');
		if (_content != null)
			out.append(escape(_content));
		if (!_children.isEmpty())
		{
			out.append(eol);
			for (Enumeration e = _children.elements(); e.hasMoreElements();)
				((CATXmlDefaultNode) e.nextElement()).write(out, indent, prefix, indent ? margin + prefix : "");
			out.append(margin);
		}
		out.append("</").append(_tag).append('>').append(eol);
	}

	private static String escape(String text)
	{
		StringBuffer out = new StringBuffer();
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			switch (c)
			{
				case '<': out.append("&lt;"); break;
				case '>': out.append("&gt;"); break;
				case '&': out.append("&amp;"); break;
				case '"': out.append("&quot;"); break;
				default: out.append(c);
			}
		}
		return out.toString();
	}
}
