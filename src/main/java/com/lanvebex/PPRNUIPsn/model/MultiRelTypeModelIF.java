package com.lanvebex.PPRNUIPsn.model;

import com.lanvebex.PPRNBbase.interfaces.PPRGraphNodeIF;
import com.lanvebex.PPRNBbase.query.PPRCriteria;
import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.catjsystem.CATSession;

import java.util.Vector;

/**
 * A graph model whose nodes are linked by several relation types.
 * A relation type is a String[]: {name, alias} with an optional third entry "primary".
 */
public interface MultiRelTypeModelIF extends CATGraphModelLinkKey
{
	/**
	 * Retrieves the relation types a node is expanded with by default.
	 */
	public Vector getPrimaryRelTypes(CATSession session, PortalUID uid);

	/**
	 * Retrieves all the relation types of a node.
	 */
	public Vector getAvailableRelTypes(CATSession session, PortalUID uid);

	/**
	 * Retrieves the children of a node through one relation type.
	 */
	public PPRGraphNodeIF[] getChildren(CATSession session, String relType, PortalUID uid, PPRCriteria filter);
}
