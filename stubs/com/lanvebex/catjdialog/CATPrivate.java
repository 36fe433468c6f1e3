// Stand-in for the dialog framework's private notifications.
package com.lanvebex.catjdialog;

/**
 * Notifications that the framework's widgets send to the framework itself.
 */
public class CATPrivate
{
	/**
	 * Sent when a widget's state changed and its view may need refreshing.
	 */
	public static final CATNotification _refreshState = new CATNotification("Refresh State");
}
