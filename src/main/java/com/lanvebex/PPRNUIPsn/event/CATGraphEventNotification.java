package com.lanvebex.PPRNUIPsn.event;

import com.lanvebex.catjdialog.CATCallbackSource;
import com.lanvebex.catjdialog.CATHookup;
import com.lanvebex.catjdialog.CATHookupNotification;
import com.lanvebex.catjsystem.CATSession;
import com.lanvebex.catjsystem.CATXMLNode;

/**
 * Base class for graph notifications that carry an XML "Event" node; every instance starts with an
 * Event root whose Type is "Unknown".
 */
public class CATGraphEventNotification extends CATHookupNotification
{
	// member is for the XML doc
	CATXMLNode _event;

	public CATGraphEventNotification()
	{
		super("Graph Event Notification");
		try
		{
			// _thisclass is static and is assigned on every construction; hashCode depends on it
			// being set.
			_thisclass = Class.forName("com.lanvebex.PPRNUIPsn.event.CATGraphEventNotification");
		} catch (ClassNotFoundException cnfex)
		{
			// debug
			cnfex.printStackTrace();

		}
		// Subclasses can replace this default root through setXML.
		_event = getXMLRoot("Unknown");
	}

	public CATXMLNode getXML()
	{
		return _event;
	}

	protected void setXML(CATXMLNode node)
	{
		_event = node;
	}

	/**
	 * creates and returns the XML root (because it is always an Event)
	 * @param type
	 * 		the type of the Event
	 */
	protected CATXMLNode getXMLRoot(String type)
	{
		CATXMLNode root = new CATXMLNode("Event");
		// A null type leaves the Type attribute off the Event node.
		if (type != null)
			root.setAttributeValue("Type", type);
		return root;
	}

	/**
	 * instructs the default hookup to send this notification to the callback sources
	 */
	public void notifyGraph(CATSession session)
	{
		// Sending notification events

		// standard way to get g_Hookup
		// The session hookup must be a CATCallbackSource, or this cast throws ClassCastException.
		((CATCallbackSource) CATHookup.getHookup(session)).sendNotification(this);
	}

	/**
	 * tests the equality of another CATGraphEventNotification object with this one
	 */
	public boolean equals(Object obj)
	{
		// Any two CATGraphEventNotification instances, subclasses included, compare equal whatever
		// their XML content.
		if (obj instanceof CATGraphEventNotification)
			return true;
		return false;
	}
	public int hashCode()
	{
		// All instances share the class hash, which keeps hashCode consistent with equals.
		return _thisclass.hashCode();
	}

	private static Class _thisclass;

}
