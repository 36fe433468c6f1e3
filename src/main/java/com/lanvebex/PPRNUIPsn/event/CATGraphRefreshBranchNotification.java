package com.lanvebex.PPRNUIPsn.event;

import com.lanvebex.catjdialog.CATNotification;

import java.util.Vector;

/**
 * Sent by CATGraphViewer when a branch is attached; its renderer sends the branch's nodes.
 * Every instance matches the others, whatever branch it carries.
 */
public class CATGraphRefreshBranchNotification extends CATNotification
{
	private Vector _branch;

	/**
	 * Constructs the notification.
	 * @param branch
	 *          the nodes of the branch, PPRGraphNodeIF elements.
	 */
	public CATGraphRefreshBranchNotification(Vector branch)
	{
		super("Graph Refresh Branch");
		_branch = branch;
	}

	/**
	 * Retrieves the nodes of the branch.
	 */
	public Vector getBranch()
	{
		return _branch;
	}
}
