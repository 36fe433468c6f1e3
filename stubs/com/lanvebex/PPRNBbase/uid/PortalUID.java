// Stand-in for the portal's object identifier, kept as its text form.
package com.lanvebex.PPRNBbase.uid;

/**
 * The identifier of a portal object: a text starting with "PUID:".
 */
public class PortalUID
{
	private static final String PREFIX = "PUID:";

	private String _text;

	private PortalUID(String text)
	{
		_text = text;
	}

	/**
	 * Tells whether the text is the text form of a UID.
	 */
	public static boolean isUIDFormat(String text)
	{
		return text != null && text.startsWith(PREFIX) && text.length() > PREFIX.length();
	}

	/**
	 * Retrieves the UID of a text form, or null when the text is not one.
	 */
	public static PortalUID getPortalUID(String text)
	{
		return isUIDFormat(text) ? new PortalUID(text) : null;
	}

	/**
	 * Retrieves the text form.
	 */
	public String toString()
	{
		return _text;
	}

	/**
	 * Equal to a UID of the same text.
	 */
	public boolean equals(Object obj)
	{
		return obj instanceof PortalUID && _text.equals(((PortalUID) obj)._text);
	}

	public int hashCode()
	{
		return _text.hashCode();
	}
}
