package com.lanvebex.PPRNUIPsn.event;

import com.lanvebex.catjdialog.CATNotification;

/**
 * Sent by CATGraphViewer when its tree changed; its renderer sends the roots again.
 */
public class CATGraphRefreshTreeNotification extends CATNotification
{
	/**
	 * Constructs the notification; every instance matches the others.
	 */
	public CATGraphRefreshTreeNotification()
	{
		super("Graph Refresh Tree");
	}
}
