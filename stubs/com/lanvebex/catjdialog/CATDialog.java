// Stand-in for the dialog framework's dialog: a named component in a tree of dialogs of one session.
package com.lanvebex.catjdialog;

import com.lanvebex.catjsystem.CATSession;

/**
 * A dialog component, child of a parent dialog.
 */
public class CATDialog extends CATCallbackSource
{
	private CATDialog _parent = null;
	private String _name = null;

	/**
	 * Creates a dialog with no parent and no name.
	 */
	public CATDialog()
	{
	}

	/**
	 * Creates a dialog.
	 * @param parent
	 *          the parent dialog, or null for a top-level one.
	 * @param name
	 *          the dialog's name among its siblings.
	 */
	public CATDialog(CATDialog parent, String name)
	{
		_parent = parent;
		_name = name;
	}

	/**
	 * Retrieves the dialog's name.
	 */
	public String getName()
	{
		return _name;
	}

	/**
	 * Retrieves the names from the top-level dialog to this one, separated by "/"; the client
	 * names the dialog with it.
	 */
	public String getPath()
	{
		return _parent == null ? _name : _parent.getPath() + "/" + _name;
	}

	/**
	 * Retrieves the parent's session, or the current session for a top-level dialog.
	 */
	public CATSession getSession()
	{
		return _parent != null ? _parent.getSession() : CATSession.getCurrentSession();
	}

	/**
	 * Retrieves a message from the catalog named after the dialog's class, or the default.
	 */
	public String getNLS(String key, String defaultValue)
	{
		String value = getSession().getMessageCatalog().get(getClass().getSimpleName(), key);
		return value != null ? value : defaultValue;
	}

	/**
	 * Retrieves the class that renders this dialog on an architecture, by default
	 * <code>package.archstr.Class_archstr</code> beside the dialog's class.
	 * @param identstr
	 *          the dialog's name.
	 * @param archstr
	 *          the architecture, such as "xml".
	 */
	protected String getExtensionClass(String identstr, String archstr)
	{
		return getClass().getPackage().getName() + "." + archstr + "." + getClass().getSimpleName() + "_" + archstr;
	}

	/**
	 * Creates the renderer of this dialog that the host uses on an architecture.
	 * @see #getExtensionClass
	 */
	public Object createExtension(String archstr) throws ReflectiveOperationException
	{
		return Class.forName(getExtensionClass(getName(), archstr)).getDeclaredConstructor().newInstance();
	}
}
