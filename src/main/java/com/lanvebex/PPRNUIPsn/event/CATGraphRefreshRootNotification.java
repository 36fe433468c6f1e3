package com.lanvebex.PPRNUIPsn.event;

import com.lanvebex.catjdialog.CATNotification;

/**
 * Sent by a CATGraphModelBase when its root content was refreshed; the viewer of the model passes it on.
 */
public class CATGraphRefreshRootNotification extends CATNotification
{
	/**
	 * Constructs the notification; every instance matches the others.
	 */
	public CATGraphRefreshRootNotification()
	{
		super("Graph Refresh Root");
	}
}
