// Stand-in for the portal's query criteria: one filter condition and its XML form.
package com.lanvebex.PPRNBbase.query;

import com.lanvebex.catjsystem.catjsyxmlapp.CATXmlDefaultNode;

/**
 * A filter condition: an attribute, an operator and a value.
 */
public class PPRCriteria
{
	private static XmlApplication _xml = new XmlApplication();

	private String _attribute;
	private String _operator;
	private String _value;

	/**
	 * Creates a condition, such as ("Type", "=", "Part").
	 */
	public PPRCriteria(String attribute, String operator, String value)
	{
		_attribute = attribute;
		_operator = operator;
		_value = value;
	}

	/**
	 * Retrieves the writer of criteria as XML.
	 */
	public static XmlApplication getXmlApplication()
	{
		return _xml;
	}

	/**
	 * Writes criteria as XML text.
	 */
	public static class XmlApplication
	{
		/**
		 * Writes a Criteria element, or null for no criteria.
		 * @param header
		 *          true puts the XML declaration first.
		 */
		public String getXml(PPRCriteria criteria, boolean header)
		{
			if (criteria == null)
				return null;
			CATXmlDefaultNode node = new CATXmlDefaultNode("Criteria");
			node.setAttributeValue("Attribute", criteria._attribute);
			node.setAttributeValue("Operator", criteria._operator);
			node.setAttributeValue("Value", criteria._value);
			return (header ? "<?xml version=\"1.0\"?>" : "") + node.toString();
		}
	}
}
