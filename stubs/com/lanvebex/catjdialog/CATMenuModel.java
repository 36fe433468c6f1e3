// Stand-in for the dialog framework's menu model, which an application implements.
package com.lanvebex.catjdialog;

import java.util.Enumeration;

/**
 * A menu: items by id, the items of a submenu, labels, icons and check boxes.
 */
public interface CATMenuModel
{
	/**
	 * Retrieves the ids of the items of a menu; a null id asks for the top-level menu. The id
	 * "$$$separator$$$" stands for a separator.
	 */
	public Enumeration getItems(String id, Object context);

	/**
	 * Tells whether the item is a submenu.
	 */
	public boolean isSubMenu(String id, Object context);

	/**
	 * Retrieves the label of an item.
	 */
	public String getItemLabel(String id, Object context);

	/**
	 * Retrieves the icon of an item, or null.
	 */
	public String getItemIcon(String id, Object context);

	/**
	 * Tells whether the item is a check box.
	 */
	public boolean isCheckBox(String id, Object context);

	/**
	 * Tells whether the check box item is checked.
	 */
	public boolean isChecked(String id, Object context);
}
