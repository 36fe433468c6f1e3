// Stand-in for the dialog framework's menu notification, which carries the command fired.
package com.lanvebex.catjdialog;

/**
 * The notification sent when a menu command is fired.
 */
public class CATMenuNotification extends CATNotification
{
	private String _command = null;

	/**
	 * Creates a notification.
	 * @param name
	 *          the notification name.
	 */
	public CATMenuNotification(String name)
	{
		super(name);
	}

	/**
	 * Sets the command the notification carries.
	 * @param menu
	 *          the menu the command comes from; the graph viewer has none.
	 * @param command
	 *          the command id.
	 */
	public void set(Object menu, String command)
	{
		_command = command;
	}

	/**
	 * Retrieves the command id.
	 */
	public String getCommand()
	{
		return _command;
	}
}
