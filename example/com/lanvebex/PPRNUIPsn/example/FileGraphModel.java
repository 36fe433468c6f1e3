package com.lanvebex.PPRNUIPsn.example;

import com.lanvebex.PPRNBbase.interfaces.PPRGraphNodeIF;
import com.lanvebex.PPRNBbase.query.PPRCriteria;
import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNUIPsn.event.PPRGraphNodeXmlRep;
import com.lanvebex.PPRNUIPsn.model.CATGraphModelBase;
import com.lanvebex.PPRNUIPsn.model.CATGraphModelLinkKey;
import com.lanvebex.catjsystem.CATSession;
import com.lanvebex.catjsystem.CATXMLNode;
import com.lanvebex.catjsystem.catjsyxmlapp.CATXmlDefaultNode;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A graph model read from an XML file: the top-level Node elements are the roots, nested Node
 * elements their children, each node read by PPRGraphNodeXmlRep.
 */
public class FileGraphModel extends CATGraphModelBase implements CATGraphModelLinkKey
{
	private PPRGraphNodeIF[] _roots;

	// UID -> node, and UID -> PPRGraphNodeIF[] children.
	private Hashtable _nodes = new Hashtable();
	private Hashtable _children = new Hashtable();

	/**
	 * Reads the graph file.
	 * @param path
	 *          the file's path.
	 */
	public FileGraphModel(String path) throws Exception
	{
		_roots = readNodes(CATXMLNode.parse(new String(Files.readAllBytes(Paths.get(path)), "UTF-8")));
	}

	private PPRGraphNodeIF[] readNodes(CATXmlDefaultNode parent)
	{
		Vector nodes = new Vector();
		for (Enumeration e = parent.getChildren(); e.hasMoreElements();)
		{
			CATXmlDefaultNode element = (CATXmlDefaultNode) e.nextElement();
			if (element.getTag().equals(PPRGraphNodeXmlRep.NODE_TAG))
			{
				PPRGraphNodeXmlRep node = new PPRGraphNodeXmlRep(element);
				_nodes.put(node.getUID(), node);
				_children.put(node.getUID(), readNodes(element));
				nodes.addElement(node);
			}
		}
		PPRGraphNodeIF[] result = new PPRGraphNodeIF[nodes.size()];
		nodes.copyInto(result);
		return result;
	}

	public PPRGraphNodeIF getNode(CATSession session, PortalUID uid)
	{
		return (PPRGraphNodeIF) _nodes.get(uid);
	}

	public boolean isMultiRootSupported()
	{
		return true;
	}

	public PPRGraphNodeIF getRoot()
	{
		return _roots.length > 0 ? _roots[0] : null;
	}

	public PPRGraphNodeIF[] getRoots()
	{
		return _roots;
	}

	public PPRGraphNodeIF[] getAddedRoots()
	{
		// The file is read once, so no root is ever added.
		return new PPRGraphNodeIF[0];
	}

	public PPRGraphNodeIF[] getChildren(PortalUID uid, PPRCriteria filter)
	{
		return (PPRGraphNodeIF[]) _children.get(uid);
	}
}
