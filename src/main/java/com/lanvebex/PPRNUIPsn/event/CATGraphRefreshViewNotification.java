package com.lanvebex.PPRNUIPsn.event;

import com.lanvebex.catjdialog.CATNotification;

/**
 * Sent by CATGraphViewer to refresh its view.
 */
public class CATGraphRefreshViewNotification extends CATNotification
{
	/**
	 * Constructs the notification; every instance matches the others.
	 */
	public CATGraphRefreshViewNotification()
	{
		super("Graph Refresh View");
	}
}
