// Stand-in for the dialog framework's session hookup: one callback source a session.
package com.lanvebex.catjdialog;

import com.lanvebex.catjsystem.CATSession;

import java.util.Hashtable;

/**
 * The callback source shared by all the dialogs of a session.
 */
public class CATHookup extends CATCallbackSource
{
	private static Hashtable _hookups = new Hashtable();

	/**
	 * Retrieves the session's hookup, created on first use.
	 */
	public static synchronized CATHookup getHookup(CATSession session)
	{
		CATHookup hookup = (CATHookup) _hookups.get(session);
		if (hookup == null)
		{
			hookup = new CATHookup();
			_hookups.put(session, hookup);
		}
		return hookup;
	}
}
