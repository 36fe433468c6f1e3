// Stand-in for the dialog framework's menu model whose items can be disabled.
package com.lanvebex.catjdialog;

/**
 * A menu model that can disable items.
 */
public interface CATMenuModelDisabledEx extends CATMenuModel
{
	/**
	 * Tells whether the item is disabled.
	 */
	public boolean isDisabled(String id, Object context);
}
