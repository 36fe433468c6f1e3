// Stand-in for the dialog framework's notification: what a callback source sends to its callbacks.
package com.lanvebex.catjdialog;

/**
 * A named notification. A callback registered with one notification is called for every equal
 * notification sent, so new instances of one notification class with one name match each other.
 */
public class CATNotification
{
	private String _name;

	/**
	 * Creates a notification.
	 * @param name
	 *          the notification name.
	 */
	public CATNotification(String name)
	{
		_name = name;
	}

	/**
	 * Equal to a notification of the same class and name.
	 */
	public boolean equals(Object obj)
	{
		return obj != null && obj.getClass() == getClass() && _name.equals(((CATNotification) obj)._name);
	}

	public int hashCode()
	{
		return _name.hashCode();
	}
}
