// Stand-in for the dialog framework's base of the XML renderers of widgets.
package com.lanvebex.catjdialog.catjdgxml;

import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATNotificationList;
import com.lanvebex.catjsystem.CATXMLNode;

/**
 * Renders a widget as XML for the web client and processes the client's requests to it.
 */
public class CATXMLWidgetRenderer
{
	/**
	 * Builds the component node: tagged with the dialog's class name, with its Name.
	 */
	public CATXMLNode get(CATDialog p_comp, CATXMLRenderer p_renderer)
	{
		CATXMLNode node = new CATXMLNode(p_comp.getClass().getName());
		node.setAttr("Name", p_comp.getName());
		return node;
	}

	/**
	 * Processes a client request to the widget; the base widget has none.
	 * @param p_notify
	 *          the notifications the host sends once the request is processed.
	 */
	public void process(CATNotificationList p_notify, CATDialog p_dialog, CATXMLNode p_node, CATXMLRenderer p_renderer)
	{
	}
}
