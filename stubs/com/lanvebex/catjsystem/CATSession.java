// Stand-in for the dialog framework's user session: its environment and its message catalogs.
package com.lanvebex.catjsystem;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The session of the user the dialogs are shown to.
 */
public class CATSession
{
	private static CATSession _current = new CATSession();

	private Environment _env = new Environment();
	private MessageCatalog _catalog = new MessageCatalog();

	/**
	 * Retrieves the session the current request runs in.
	 */
	public static CATSession getCurrentSession()
	{
		return _current;
	}

	/**
	 * Retrieves the session's environment.
	 */
	public Environment getEnv()
	{
		return _env;
	}

	/**
	 * Retrieves the session's message catalogs.
	 */
	public MessageCatalog getMessageCatalog()
	{
		return _catalog;
	}

	/**
	 * The session's environment variables, read from the Java system properties.
	 */
	public static class Environment
	{
		/**
		 * Retrieves a variable, or the default when it is not set.
		 */
		public String getValue(String name, String defaultValue)
		{
			return System.getProperty(name, defaultValue);
		}
	}

	/**
	 * The translated messages, one catalog a <code>&lt;catalog&gt;.properties</code> file on the class path.
	 */
	public static class MessageCatalog
	{
		/**
		 * Retrieves a message, or null when the catalog or the key is missing.
		 */
		public String get(String catalog, String key)
		{
			try
			{
				return ResourceBundle.getBundle(catalog).getString(key);
			}
			catch (MissingResourceException mrex)
			{
				return null;
			}
		}
	}
}
