package com.lanvebex.PPRNUIPsn.model;

import com.lanvebex.PPRNBbase.interfaces.PPRGraphNodeIF;
import com.lanvebex.PPRNBbase.query.PPRCriteria;
import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.catjsystem.CATSession;

/**
 * The graph model the application hands to a CATGraphViewer.
 * A model that extends CATGraphModelBase also tells the viewer when its roots change.
 */
public interface CATGraphModelLinkKey
{
	/**
	 * Retrieves the node of a UID, or null.
	 */
	public PPRGraphNodeIF getNode(CATSession session, PortalUID uid);

	/**
	 * Tells whether the model has several roots, given by getRoots, rather than getRoot's one.
	 */
	public boolean isMultiRootSupported();

	/**
	 * Retrieves the root of a single-root model, or null.
	 */
	public PPRGraphNodeIF getRoot();

	/**
	 * Retrieves the roots of a multi-root model.
	 */
	public PPRGraphNodeIF[] getRoots();

	/**
	 * Retrieves the roots added since the last add-root notification.
	 */
	public PPRGraphNodeIF[] getAddedRoots();

	/**
	 * Retrieves the children of a node.
	 * @param filter
	 *          the filter of the content, or null.
	 */
	public PPRGraphNodeIF[] getChildren(PortalUID uid, PPRCriteria filter);
}
