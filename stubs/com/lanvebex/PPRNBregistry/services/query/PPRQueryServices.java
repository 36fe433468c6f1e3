// Stand-in for the portal's query services, whose object check asks the database.
package com.lanvebex.PPRNBregistry.services.query;

import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.catjsystem.CATSession;

/**
 * Queries on the portal's objects.
 */
public class PPRQueryServices
{
	/**
	 * Tells whether the object still exists. With no database here, every UID given is valid.
	 */
	public static boolean isObjectValid(CATSession session, PortalUID uid)
	{
		return uid != null;
	}
}
