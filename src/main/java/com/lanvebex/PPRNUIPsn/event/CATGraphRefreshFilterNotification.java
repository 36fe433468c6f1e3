package com.lanvebex.PPRNUIPsn.event;

import com.lanvebex.catjdialog.CATNotification;

/**
 * Sent by CATGraphViewer when its filter changed; its renderer sends the filter.
 */
public class CATGraphRefreshFilterNotification extends CATNotification
{
	/**
	 * Constructs the notification; every instance matches the others.
	 */
	public CATGraphRefreshFilterNotification()
	{
		super("Graph Refresh Filter");
	}
}
