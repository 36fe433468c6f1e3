package com.lanvebex.PPRNUIPsn.event;

import com.lanvebex.catjdialog.CATNotification;

/**
 * Sent by CATGraphViewer when the application changed the selection; its renderer sends the selection.
 */
public class CATGraphRefreshSelectNotification extends CATNotification
{
	/**
	 * Constructs the notification; every instance matches the others.
	 */
	public CATGraphRefreshSelectNotification()
	{
		super("Graph Refresh Select");
	}
}
