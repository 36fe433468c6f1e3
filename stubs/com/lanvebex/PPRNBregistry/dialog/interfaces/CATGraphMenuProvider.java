// Stand-in for the registry's interface of the graph viewers that give their notifications to a UI.
package com.lanvebex.PPRNBregistry.dialog.interfaces;

import com.lanvebex.catjdialog.CATMenuNotification;
import com.lanvebex.catjdialog.CATNotification;

/**
 * The notifications a graph viewer sends to the implementation of its UI.
 */
public interface CATGraphMenuProvider
{
	/**
	 * Sent when the tree was created or deleted.
	 */
	public CATNotification getRefreshTreePrivateNotification();

	/**
	 * Sent to refresh the view.
	 */
	public CATNotification getRefreshViewNotification();

	/**
	 * Sent when roots were added.
	 */
	public CATNotification getAddRootPrivateNotification();

	/**
	 * Sent when a command is fired.
	 */
	public CATMenuNotification getMenuNotification();

	/**
	 * Sent when the content is filtered.
	 */
	public CATNotification getFilterPrivateNotification();

	/**
	 * Sent when elements are selected.
	 */
	public CATNotification getSelectPrivateNotification();

	/**
	 * Sent when a branch is added.
	 */
	public CATNotification getBranchNotification();
}
