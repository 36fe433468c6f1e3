/*
 * Builds a CATGraphViewer inside a dialog named "Frame", points a CATXMLRenderer at an in-memory
 * buffer, and records in order every notification the viewer hands to the application. render and
 * request drive the host and then call messages. messages parses each non-empty output line as one
 * XML message and empties the buffer, so each call returns only what that step sent. TestModel
 * serves roots, added roots and children from public Vectors that a test fills in, keyed by UID.
 * RichModel adds relation types and a contextual menu, and TestMenu derives every item trait from
 * the item's id.
 */
package com.lanvebex.PPRNUIPsn.widget;

import com.lanvebex.PPRNBbase.interfaces.PPRGraphNodeContainerIF;
import com.lanvebex.PPRNBbase.interfaces.PPRGraphNodeExtIF;
import com.lanvebex.PPRNBbase.interfaces.PPRGraphNodeIF;
import com.lanvebex.PPRNBbase.query.PPRCriteria;
import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNUIPsn.model.CATGraphContextualMenu;
import com.lanvebex.PPRNUIPsn.model.CATGraphModelBase;
import com.lanvebex.PPRNUIPsn.model.CATGraphModelLinkKey;
import com.lanvebex.PPRNUIPsn.model.MultiRelTypeModelIF;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATMenuModel;
import com.lanvebex.catjdialog.CATMenuModelDisabledEx;
import com.lanvebex.catjdialog.CATNotification;
import com.lanvebex.catjdialog.catjdgxml.CATXMLRenderer;
import com.lanvebex.catjsystem.CATSession;
import com.lanvebex.catjsystem.CATXMLNode;
import com.lanvebex.catjsystem.catjsyxmlapp.CATXmlDefaultNode;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A viewer in a dialog, rendered through the host, with the application's model and callbacks.
 */
public class GraphFixture
{
	/**
	 * Requests carry this Source so the host reaches the viewer; "Frame/Viewer" joins the dialog
	 * and viewer names given below, and answers carry the same Source, as the tests show.
	 */
	public static final String SRC = "Source=\"Frame/Viewer\" ";

	private ByteArrayOutputStream _out = new ByteArrayOutputStream();
	/**
	 * Every message the host writes lands in _out rather than on standard output, and messages()
	 * is its only reader.
	 */
	public CATXMLRenderer host = new CATXMLRenderer(new PrintStream(_out, true));
	public CATGraphViewer viewer = new CATGraphViewer(new CATDialog(null, "Frame"), "Viewer");

	// Notifications that reached the application, in order.
	public Vector received = new Vector();

	/**
	 * The model is set before the callbacks. All three notifications go to the same
	 * onNotification, so received interleaves selection, menu and refresh-view notifications in
	 * the order they arrived.
	 */
	public GraphFixture(CATGraphModelLinkKey model)
	{
		viewer.setGraphModel(model);
		viewer.addCallback(viewer.getElementSelectNotification(), this, "onNotification", null);
		viewer.addCallback(viewer.getMenuNotification(), this, "onNotification", null);
		viewer.addCallback(viewer.getRefreshViewNotification(), this, "onNotification", null);
	}

	public void onNotification(CATDialog dialog, CATNotification notification, Object data)
	{
		received.addElement(notification);
	}

	/**
	 * Renders the viewer; returns the messages sent.
	 */
	public Vector render() throws Exception
	{
		host.render(viewer);
		return messages();
	}

	/**
	 * Hands a client request to the host; returns the messages sent.
	 */
	public Vector request(String xml) throws Exception
	{
		host.process(CATXMLNode.parse(xml));
		return messages();
	}

	/**
	 * The messages sent to the client since the last call.
	 */
	public Vector messages() throws Exception
	{
		Vector result = new Vector();
		// Each message is expected on its own line; because empty lines are skipped, a trailing
		// newline or a blank line yields no message.
		String[] lines = _out.toString("UTF-8").split("\n");
		for (int i = 0; i < lines.length; i++)
			if (lines[i].length() > 0)
				result.addElement(CATXMLNode.parse(lines[i]));
		// Resetting after parsing makes the next render, request or messages call see only output
		// written after this one.
		_out.reset();
		return result;
	}

	/**
	 * The children of an element, each written as one line.
	 */
	public static String children(CATXmlDefaultNode node)
	{
		// Every child's toString is followed by '\n', so two children give "x\ny\n" and a
		// childless element gives ""; the tests' expected strings end with that newline.
		StringBuffer text = new StringBuffer();
		for (Enumeration e = node.getChildren(); e.hasMoreElements();)
			text.append(e.nextElement()).append('\n');
		return text.toString();
	}

	/**
	 * The first child with the tag, or null.
	 */
	public static CATXmlDefaultNode child(CATXmlDefaultNode node, String tag)
	{
		// Only the first child with a matching tag is returned, so later elements with the same
		// tag are not reached.
		for (Enumeration e = node.getChildren(); e.hasMoreElements();)
		{
			CATXmlDefaultNode c = (CATXmlDefaultNode) e.nextElement();
			if (c.getTag().equals(tag))
				return c;
		}
		return null;
	}

	public static PortalUID uid(String id)
	{
		// Prefixing "PUID:" makes uid("a") the same UID that the viewer writes as UID="PUID:a".
		return PortalUID.getPortalUID("PUID:" + id);
	}

	/**
	 * A node with properties given as name, value pairs, and child nodes.
	 */
	public static class TestNode implements PPRGraphNodeExtIF, PPRGraphNodeContainerIF
	{
		private String _id;
		/**
		 * Names sit at even indexes and each value at the index after its name, so {"Color",
		 * "red"} is one property.
		 */
		private String[] _props;
		/**
		 * Tests append to this directly; getChildren returns this same Vector, while
		 * TestModel.getChildren copies it.
		 */
		public Vector children = new Vector();

		public TestNode(String id, String[] props)
		{
			_id = id;
			_props = props;
		}

		public PortalUID getUID()
		{
			return uid(_id);
		}

		public String getLabel()
		{
			return "Label " + _id;
		}

		public String getIcon()
		{
			return "I_" + _id;
		}

		public int getPropertiesSize()
		{
			// Integer division counts pairs, so an odd trailing entry is ignored.
			return _props.length / 2;
		}

		public String getPropertyName(int nPos)
		{
			return _props[2 * nPos];
		}

		public String getPropertyValue(int nPos)
		{
			return _props[2 * nPos + 1];
		}

		public Vector getChildren()
		{
			return children;
		}
	}

	/**
	 * The application's model: roots and the children each node holds.
	 */
	public static class TestModel extends CATGraphModelBase implements CATGraphModelLinkKey
	{
		/**
		 * Chooses whether the viewer is told to use getRoots (true) or getRoot's single node.
		 */
		public boolean multi = true;
		public Vector roots = new Vector();
		public Vector added = new Vector();
		private Hashtable _nodes = new Hashtable();

		/**
		 * Only nodes created here are registered in _nodes, so only they are found by getNode and
		 * getChildren; a TestNode built with new is unknown to the model.
		 */
		public TestNode node(String id, String[] props)
		{
			TestNode node = new TestNode(id, props);
			_nodes.put(node.getUID(), node);
			return node;
		}

		public PPRGraphNodeIF getNode(CATSession session, PortalUID uid)
		{
			return (PPRGraphNodeIF) _nodes.get(uid);
		}

		public boolean isMultiRootSupported()
		{
			return multi;
		}

		public PPRGraphNodeIF getRoot()
		{
			return roots.isEmpty() ? null : (PPRGraphNodeIF) roots.firstElement();
		}

		public PPRGraphNodeIF[] getRoots()
		{
			return array(roots);
		}

		public PPRGraphNodeIF[] getAddedRoots()
		{
			return array(added);
		}

		public PPRGraphNodeIF[] getChildren(PortalUID uid, PPRCriteria filter)
		{
			// The filter is ignored. An unregistered UID gives null, while a registered childless
			// node gives an empty array.
			TestNode node = (TestNode) _nodes.get(uid);
			return node == null ? null : array(node.children);
		}

		static PPRGraphNodeIF[] array(Vector nodes)
		{
			// A fresh array is built on each call, filled in Vector order, so the viewer gets a
			// copy separate from the Vectors.
			PPRGraphNodeIF[] result = new PPRGraphNodeIF[nodes.size()];
			nodes.copyInto(result);
			return result;
		}
	}

	/**
	 * A model with relation types "Uses" (primary) and "Owns", and a contextual menu.
	 */
	public static class RichModel extends TestModel implements MultiRelTypeModelIF, CATGraphContextualMenu
	{
		// "relType uid" -> Vector of nodes.
		public Hashtable related = new Hashtable();
		public CATMenuModel menu;
		public PortalUID[] menuAskedFor;

		public Vector getPrimaryRelTypes(CATSession session, PortalUID uid)
		{
			// A new Vector on each call lets getAvailableRelTypes append to it without changing
			// later primary results.
			Vector types = new Vector();
			types.addElement(new String[] {"Uses", "Uses alias", "primary"});
			return types;
		}

		public Vector getAvailableRelTypes(CATSession session, PortalUID uid)
		{
			Vector types = getPrimaryRelTypes(session, uid);
			// Together the three entries cover each form of a relation type: a third entry
			// "primary", another third entry, and no third entry.
			types.addElement(new String[] {"Owns", "Owns alias", "secondary"});
			types.addElement(new String[] {"Refs", "Refs alias"});
			return types;
		}

		public PPRGraphNodeIF[] getChildren(CATSession session, String relType, PortalUID uid, PPRCriteria filter)
		{
			// The key joins the relation type and the UID's text, e.g. "Owns PUID:a"; with no
			// entry the result is null.
			Vector nodes = (Vector) related.get(relType + " " + uid);
			return nodes == null ? null : array(nodes);
		}

		public CATMenuModel getContextualMenu(PortalUID[] elements)
		{
			// Recording the elements lets tests check which selection the viewer asked about; a
			// null menu means no menu.
			menuAskedFor = elements;
			return menu;
		}
	}

	/**
	 * A menu: id -> item ids; an id with items is a submenu, an id starting with "c" a check box,
	 * checked when it ends with "+", disabled when it ends with "-".
	 */
	public static class TestMenu implements CATMenuModel
	{
		/**
		 * Maps a menu id to a Vector of item ids; the top menu is stored under "".
		 */
		public Hashtable items = new Hashtable();

		public Enumeration getItems(String id, Object context)
		{
			// A null id stands for the top menu. An id without an entry gives null, not an empty
			// enumeration.
			Vector v = (Vector) items.get(id == null ? "" : id);
			return v == null ? null : v.elements();
		}

		public boolean isSubMenu(String id, Object context)
		{
			// Any id with an entry counts as a submenu, even one whose Vector is empty.
			return items.containsKey(id);
		}

		public String getItemLabel(String id, Object context)
		{
			return "Label " + id;
		}

		public String getItemIcon(String id, Object context)
		{
			// Only ids beginning with "i" get an icon.
			return id.startsWith("i") ? "I_" + id : null;
		}

		public boolean isCheckBox(String id, Object context)
		{
			return id.startsWith("c");
		}

		public boolean isChecked(String id, Object context)
		{
			return id.endsWith("+");
		}

		public boolean isDisabled(String id, Object context)
		{
			return id.endsWith("-");
		}
	}

	/**
	 * Adds only the CATMenuModelDisabledEx marker. With it, the rendered menu marks disabled items
	 * with IsDisabled="true", which a plain TestMenu does not get.
	 */
	public static class DisablingMenu extends TestMenu implements CATMenuModelDisabledEx
	{
	}
}
