package com.lanvebex.PPRNUIPsn.event;

import com.lanvebex.catjdialog.CATNotification;

/**
 * Sent by a CATGraphModelBase when roots were added; the viewer of the model passes it on.
 */
public class CATGraphAddRootNotification extends CATNotification
{
	/**
	 * Constructs the notification; every instance matches the others.
	 */
	public CATGraphAddRootNotification()
	{
		super("Graph Add Root");
	}
}
