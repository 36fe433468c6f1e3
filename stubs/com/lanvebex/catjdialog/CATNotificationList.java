// Stand-in for the dialog framework's list of notifications the host sends after a request.
package com.lanvebex.catjdialog;

import java.util.Vector;

/**
 * Notifications queued while a client request is processed, sent once it is done.
 */
public class CATNotificationList
{
	private Vector _sources = new Vector();
	private Vector _notifications = new Vector();

	/**
	 * Queues a notification.
	 * @param source
	 *          the callback source that sends it.
	 */
	public void add(CATCallbackSource source, CATNotification notification)
	{
		_sources.addElement(source);
		_notifications.addElement(notification);
	}

	/**
	 * Sends the queued notifications in order and empties the list.
	 */
	public void send()
	{
		while (!_sources.isEmpty())
		{
			CATCallbackSource source = (CATCallbackSource) _sources.remove(0);
			source.sendNotification((CATNotification) _notifications.remove(0));
		}
	}
}
