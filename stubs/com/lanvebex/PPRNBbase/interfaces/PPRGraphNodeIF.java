// Stand-in for the portal's graph node interface, which an application's nodes implement.
package com.lanvebex.PPRNBbase.interfaces;

import com.lanvebex.PPRNBbase.uid.PortalUID;

/**
 * A node of a graph model.
 */
public interface PPRGraphNodeIF
{
	/**
	 * Retrieves the UID of the object the node shows.
	 */
	public PortalUID getUID();

	/**
	 * Retrieves the node's label.
	 */
	public String getLabel();

	/**
	 * Retrieves the node's icon name.
	 */
	public String getIcon();
}
