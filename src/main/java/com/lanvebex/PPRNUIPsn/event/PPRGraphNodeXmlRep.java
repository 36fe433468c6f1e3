package com.lanvebex.PPRNUIPsn.event;

import com.lanvebex.PPRNBbase.interfaces.PPRGraphNodeExtIF;
import com.lanvebex.PPRNBbase.interfaces.PPRGraphNodeIF;
import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.catjsystem.catjsyxmlapp.CATXmlDefaultNode;

import java.util.Vector;

/**
 * PPRGraphNodeXmlRep constructs a Node node with children nodes for representation of the graph node.
 * @see             #PPRGraphNodeXmlRep(CATXmlDefaultNode node)
 **/
public class PPRGraphNodeXmlRep extends CATXmlDefaultNode implements PPRGraphNodeExtIF
{
	/**
	 * Tag that his class represents.
	 */
	public static final java.lang.String NODE_TAG = "Node";

	/**
	 * List of strings containing Property names
	 */
	private java.util.Vector _propertyNames = new Vector();

	/**
	 * List of strings containing Property values
	 */
	private java.util.Vector _propertyValues = new Vector();

	/**
	 * Portal UID for this node
	 */
	private com.lanvebex.PPRNBbase.uid.PortalUID _puid = null;

	/**
	 * Portal UID of the father link element
	 */

	// May not be required
	private com.lanvebex.PPRNBbase.uid.PortalUID _linkid = null;

	/**
	 * Alias (label) of this node
	 */
	private java.lang.String _alias = null;

	/**
	 * Icon name
	 */
	private java.lang.String _icon = null;

	/**
	 * creates a XmlRep node on the input Node.
	 **/
	public PPRGraphNodeXmlRep(PPRGraphNodeExtIF pprgneif)
	{
		// properties are added by the PPRGraphNodeIF constructor
		this((PPRGraphNodeIF) pprgneif);
	}

	/**
	 * creates a XmlRep node on the input Node.
	 **/
	public PPRGraphNodeXmlRep(PPRGraphNodeIF pprgnif)
	{
		// getUID must not return null, since its toString is stored as the UID attribute.
		super(NODE_TAG);
		_puid = pprgnif.getUID();
		this.setAttributeValue("UID", _puid.toString());
		_alias = pprgnif.getLabel();
		this.setAttributeValue("Alias", _alias);
		_icon = pprgnif.getIcon();
		this.setAttributeValue("Icon", _icon);
		// Properties are copied only for extended nodes. Each one becomes a Property child and is
		// also kept in the two parallel vectors, so index i in _propertyNames always pairs with
		// index i in _propertyValues.
		if (pprgnif instanceof PPRGraphNodeExtIF)
		{
			PPRGraphNodeExtIF pprgneif = (PPRGraphNodeExtIF) pprgnif;

			//Add properties of the nodes
			for (int i = 0; i < pprgneif.getPropertiesSize(); i++)
			{
				CATXmlDefaultNode domnode = new CATXmlDefaultNode("Property");
				domnode.setAttributeValue("Name", pprgneif.getPropertyName(i));
				domnode.setAttributeValue("Value", pprgneif.getPropertyValue(i));
				// The node's getters are called a second time here, so the vectors hold whatever
				// the node returns on these later calls.
				_propertyNames.addElement(pprgneif.getPropertyName(i));
				_propertyValues.addElement(pprgneif.getPropertyValue(i));
				this.addChild(domnode);
			}
		}
	}

	/**
	 * creates a XmlRep node on the input Node.
	 **/
	public PPRGraphNodeXmlRep(CATXmlDefaultNode domnode)
	{
		// Rebuilds the fields from an existing Node element. A missing attribute leaves the
		// matching field null, and the UID is parsed back through PortalUID.getPortalUID.
		super(domnode);
		_puid = PortalUID.getPortalUID(domnode.getAttributeValue("UID"));
		_alias = domnode.getAttributeValue("Alias");
		_icon = domnode.getAttributeValue("Icon");
		for (java.util.Enumeration enumchild = domnode.getChildren(); enumchild.hasMoreElements();)
		{
			// Every child must be a CATXmlDefaultNode, or this cast throws ClassCastException.
			CATXmlDefaultNode propertydomnode = (CATXmlDefaultNode) enumchild.nextElement();
			// Only Property children fill the vectors and other tags are skipped. Each child must
			// have a non-null tag.
			if (propertydomnode.getTag().equals("Property"))
			{
				_propertyNames.addElement(propertydomnode.getAttributeValue("Name"));
				_propertyValues.addElement(propertydomnode.getAttributeValue("Value"));
			}
		}
	}

	/**
	 * Retrieves the number of properties on the node.
	 * Properties of the node are effectively the properties of the PPR object
	 * that the node represents.
	 *
	 * @return int
	 *           the number of properties.
	 * @see	     #getPropertyName(int nPos)
	 * @see	     #getPropertyValue(int nPos)
	 */
	public int getPropertiesSize()
	{
		// Both vectors grow together, so either size gives the property count.
		return _propertyNames.size();
	}

	/**
	 * Retrieves the name of the property at the the specified index.
	 *
	 * @return String
	 *           Property name.
	 * @see	     #getPropertyValue(int nPos)
	 */
	public java.lang.String getPropertyName(int nPos)
	{
		// An index outside 0..getPropertiesSize()-1 throws ArrayIndexOutOfBoundsException from
		// Vector.elementAt.
		return (java.lang.String) _propertyNames.elementAt(nPos);
	}

	/**
	 * Retrieves the value for the property at the specified index.
	 *
	 * @return String
	 *           Property value.
	 * @see	     #getPropertyName(int nPos)
	 */
	public java.lang.String getPropertyValue(int nPos)
	{
		return (java.lang.String) _propertyValues.elementAt(nPos);
	}

	/**
	 * Retrieves the PPR UID of the link element father of
	 *  the node.
	 *
	 * Call this method to retrieve the father link element id of the current node.
	 *
	 * @return PortalUID
	 *           UID of the father link element
	 */
	public com.lanvebex.PPRNBbase.uid.PortalUID getFatherLinkUID()
	{
		// No code in this class assigns _linkid, so this returns null.
		return _linkid;
	}

	/**
	 * Retrieves the icon for the node.
	 * Call this method to get the icon name associated to the node.
	 *
	 * @return String
	 *           Icon name
	 * @see	     #getPropertyName(int nPos)
	 */
	public java.lang.String getIcon()
	{
		return _icon;
	}

	/**
	 * Retrieves the name for the node
	 * Call this method to get the node name
	 *
	 * @return String
	 *           The name of the node.
	 * @see	     #getLabel()
	 */
	public java.lang.String getLabel()
	{
		return _alias;
	}

	/**
	 * Retrieves the PPR UID for the node
	 * Call this method to get the node UID
	 *
	 * @return PortalUID
	 *           The PPR UID of the node.
	 * @see	     #getUID()
	 */
	public com.lanvebex.PPRNBbase.uid.PortalUID getUID()
	{
		return _puid;
	}

	/**
	 * Has the node children specifying a hierarchy.
	 * This representation always answers false.
	 *
	 * @return boolean
	 *           always false.
	 */
	public boolean hasChildren()
	{
		return false;
	}
}
