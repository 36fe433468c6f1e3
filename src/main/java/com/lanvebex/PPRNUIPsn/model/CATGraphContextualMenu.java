package com.lanvebex.PPRNUIPsn.model;

import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.catjdialog.CATMenuModel;

/**
 * A graph model that gives the contextual menu of the selected nodes.
 */
public interface CATGraphContextualMenu extends CATGraphModelLinkKey
{
	/**
	 * Retrieves the menu of the selected elements, or null for none.
	 */
	public CATMenuModel getContextualMenu(PortalUID[] elements);
}
