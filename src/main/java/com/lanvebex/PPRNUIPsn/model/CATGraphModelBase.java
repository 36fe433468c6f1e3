package com.lanvebex.PPRNUIPsn.model;

import com.lanvebex.PPRNUIPsn.event.CATGraphAddRootNotification;
import com.lanvebex.PPRNUIPsn.event.CATGraphRefreshRootNotification;
import com.lanvebex.catjdialog.CATCallbackSource;

/**
 * Each call sends a new notification instance. CATGraphViewer.setGraphModel subscribes to both
 * notification types.
 */
public class CATGraphModelBase extends CATCallbackSource
{

	/* notifies the listeners that the root content has been refreshed
	 */
	public void refreshContent()
	{
		sendNotification(new CATGraphRefreshRootNotification());
	}

	/* notifies the listeners that root content has been added
	 */
	public void sendAddRootNotification()
	{
		sendNotification(new CATGraphAddRootNotification());
	}

}
