// Stand-in for the dialog framework's notification sent through a session's hookup.
package com.lanvebex.catjdialog;

/**
 * A notification sent through the session hookup, see CATHookup.
 */
public class CATHookupNotification extends CATNotification
{
	/**
	 * Creates a notification.
	 * @param name
	 *          the notification name.
	 */
	public CATHookupNotification(String name)
	{
		super(name);
	}
}
