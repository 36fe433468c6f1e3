// Stand-in for the portal's UID services.
package com.lanvebex.PPRNBbase.uid;

/**
 * Conversions to UIDs.
 */
public class PortalUIDServices
{
	/**
	 * Retrieves the UID of a text form, or null when the text is not one.
	 */
	public static PortalUID convertToUID(String text)
	{
		return PortalUID.getPortalUID(text);
	}
}
