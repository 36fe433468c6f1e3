package com.lanvebex.PPRNUIPsn.helper;

import com.lanvebex.catjdialog.CATMenuModel;
import com.lanvebex.catjdialog.CATMenuModelDisabledEx;
import com.lanvebex.catjsystem.CATXMLNode;

import java.util.Enumeration;

public class PSNViewerCtxtMenuHelper
{

	/**
	 * renders the provided menu model in a XML node.
	 * @param model
	 *          the model to render
	 * @param id
	 *          the menu id
	 * @param context
	 *          the context to evaluate the model with
	 * @return the menu node, or null if the menu has no items
	 */
	public static CATXMLNode renderMenu(CATMenuModel model, String id, Object context)
	{
		// The node is built before the items are known and is returned only if the model lists at
		// least one item.
		CATXMLNode me = new CATXMLNode("Menu");
		boolean do_enable_ex = (model instanceof CATMenuModelDisabledEx);

		// A null id renders the top-level menu, which gets no ID, Label or Img attributes. The
		// items are still looked up with a null id.
		if (id != null)
		{
			me.setAttr("ID", id);
			me.setAttr("Label", model.getItemLabel(id, context));
			String icontmp = model.getItemIcon(id, context);
			if (null != icontmp)
			{
				me.setAttr("Img", icontmp);
			}
		}

		// fill me.
		Enumeration ite = model.getItems(id, context);

		// A null or empty item list returns null. The recursive call below drops empty submenus
		// this way.
		if ((ite != null) && (ite.hasMoreElements()))
		{

			while (ite.hasMoreElements())
			{
				String fid = (String) ite.nextElement();
				// separator.
				if (fid.equals("$$$separator$$$"))
				{
					CATXMLNode sepleaf = new CATXMLNode("Separator");
					sepleaf.setAttr("b", "b");

					me.addNode(sepleaf);
				}
				// sub menu.
				else if (model.isSubMenu(fid, context))
				{
					// Recursion depth follows the submenu nesting returned by the model.
					CATXMLNode iMenuTmp = renderMenu(model, fid, context);
					if (null != iMenuTmp)
					{
						me.addNode(iMenuTmp);
					}
				}
				// simple item.
				else
				{
					CATXMLNode me2 = new CATXMLNode("Item");
					me2.setAttr("ID", fid);
					me2.setAttr("Label", model.getItemLabel(fid, context));
					String icon = model.getItemIcon(fid, context);
					if (icon != null)
					{
						me2.setAttr("Img", icon);
					}
					if (model.isCheckBox(fid, context))
					{
						// Check is written only for checkbox items, as "true" or "false".
						me2.setAttr("Check", model.isChecked(fid, context) ? "true" : "false");
					}
					// Only models implementing CATMenuModelDisabledEx can disable items; items
					// from other models are always rendered enabled.
					if (do_enable_ex && ((CATMenuModelDisabledEx) model).isDisabled(fid, context))
						me2.setAttr("IsDisabled", "true");

					me.addNode(me2);
				}
			}

			return me;
		}
		// end fill me.

		return null;
	}
}
