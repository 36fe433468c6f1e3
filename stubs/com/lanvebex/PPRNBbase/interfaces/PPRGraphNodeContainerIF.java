// Stand-in for the portal's graph node that holds its children.
package com.lanvebex.PPRNBbase.interfaces;

import java.util.Vector;

/**
 * A graph node that holds its child nodes.
 */
public interface PPRGraphNodeContainerIF extends PPRGraphNodeIF
{
	/**
	 * Retrieves the child nodes, PPRGraphNodeIF elements.
	 */
	public Vector getChildren();
}
