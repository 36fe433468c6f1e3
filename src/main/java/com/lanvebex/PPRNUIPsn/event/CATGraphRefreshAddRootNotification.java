package com.lanvebex.PPRNUIPsn.event;

import com.lanvebex.catjdialog.CATNotification;

/**
 * Sent by CATGraphViewer when roots were added; its renderer sends the added roots.
 */
public class CATGraphRefreshAddRootNotification extends CATNotification
{
	/**
	 * Constructs the notification; every instance matches the others.
	 */
	public CATGraphRefreshAddRootNotification()
	{
		super("Graph Refresh Add Root");
	}
}
