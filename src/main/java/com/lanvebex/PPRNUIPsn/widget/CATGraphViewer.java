package com.lanvebex.PPRNUIPsn.widget;

import com.lanvebex.PPRNBbase.interfaces.PPRGraphNodeIF;
import com.lanvebex.PPRNBbase.query.PPRCriteria;
import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNBbase.uid.PortalUIDServices;
import com.lanvebex.PPRNBregistry.dialog.interfaces.CATGraphMenuProvider;
import com.lanvebex.PPRNUIPsn.event.CATGraphAddRootNotification;
import com.lanvebex.PPRNUIPsn.event.CATGraphRefreshAddRootNotification;
import com.lanvebex.PPRNUIPsn.event.CATGraphRefreshBranchNotification;
import com.lanvebex.PPRNUIPsn.event.CATGraphRefreshFilterNotification;
import com.lanvebex.PPRNUIPsn.event.CATGraphRefreshRootNotification;
import com.lanvebex.PPRNUIPsn.event.CATGraphRefreshSelectNotification;
import com.lanvebex.PPRNUIPsn.event.CATGraphRefreshTreeNotification;
import com.lanvebex.PPRNUIPsn.event.CATGraphRefreshViewNotification;
import com.lanvebex.PPRNUIPsn.model.CATGraphModelBase;
import com.lanvebex.PPRNUIPsn.model.CATGraphModelLinkKey;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATMenuNotification;
import com.lanvebex.catjdialog.CATNotification;
import com.lanvebex.catjdialog.CATNotificationList;
import com.lanvebex.catjdialog.CATPrivate;
import com.lanvebex.catjsystem.CATSession;
import com.lanvebex.catjsystem.CATSortServices;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * CATGraphViewer is used to display a Graph model.
 * @see             #CATGraphViewer(CATDialog dlg, String name)
 **/
public class CATGraphViewer extends CATDialog implements CATGraphMenuProvider
{
	public final static int ALIGNMENT_CENTER = 0;
	public final static int ALIGNMENT_EAST = 6;

	public static final int LAYOUT_MODE_LEVEL = 1;
	public static final int LAYOUT_MODE_FREE = 0;


	public static final int LAYOUT_FLOW_LEFT = 1;
	public static final int LAYOUT_FLOW_RIGHT = 2;

	public static final int LINK_STYLE_ORTHOGONAL = 2;


	public static final int LINK_STYLE_STRAIGHT = 1;

	public static final java.lang.String GRAPH_NODE_WIDTH = "GraphNodeWidth";

	public static final java.lang.String GRAPH_NODE_HEIGHT = "GraphNodeHeight";

	CATGraphModelLinkKey _graphModel;

	//List of strings containing associated UIDs.
	private Vector _selectedElements = null;
	private int layoutMode = LAYOUT_MODE_LEVEL;

	private int globalAlignment = ALIGNMENT_EAST;

	private int globalLinkStyle = LINK_STYLE_ORTHOGONAL;

	private int flowDirection = LAYOUT_FLOW_RIGHT;

	private int siblingOffset = 10;

	private int parentChildOffset = 30;

	private int branchOffset = 20;

	private int nodeWidth = 180;

	private int nodeHeight = 30;

	//The commands to be handled for the graph node's context menu (command, (key,value)+)
	private java.util.Hashtable graphCmd = null;

	//List of strings containing libraries for implementation of rendered UI.
	private java.util.Vector libraries = null;

	//class for Graph UI Render.
	private java.lang.String uiRepBuilder = null;

	// filter content
	private PPRCriteria _filter = null;

	//Graph element selection notification
	private CATNotification _eltSelect = new CATNotification("Graph Element Selected");

	/**
	 * Constructs a CATGraphViewer component.
	 *
	 * The component can be used to display an iPPR Graph (back model),
	 * selection is sent through <b>getElementSelectNotification()</b>.
	 * To get the selected elements use <b>getSelectedElements()</b> method.
	 * @param parentdlg
	 *          the Dialog parent pointer.
	 * @param identstr
	 *          the string identifier.
	 */
	public CATGraphViewer(CATDialog parentdlg, String identstr)
	{
		super(parentdlg, identstr);
	}

	/**
	 * default constructor.
	 */
	public CATGraphViewer()
	{
		super();
	}

	/**
	 * Adds a command in the graph viewer content menu handler.
	 * @param cmd
	 *          Command id to find a Menu Entry.
	 * @param enabler
	 *          Class name of the Enabler.
	 * @param isCheckable
	 *          Indicates whether the command is a Checkable Menu Entry or not.
	 * @param image
	 *          Name of the Icon.
	 * @param title
	 *          Title of the command, this method calls the getNLS method on it
	 *          to get the corresponding label.
	 * @see #setUIRenderer
	 * @see #addLibrary
	 */
	public boolean addCommand(String cmd, String enabler, boolean isCheckable, String image, String title)
	{
		boolean cmdadded = false;
		if (cmd != null)
		{
			if (graphCmd == null)
				graphCmd = new Hashtable();
			// The first registration of a command id wins. A repeated id returns false and keeps
			// the earlier entry.
			if (!graphCmd.containsKey(cmd))
			{
				// Example: addCommand("Open", "E", true, "I", "Open") stores
				// "Class=E&Toggle=true&Icon=I&Alias=" followed by getNLS("Open.Title", "Open"). A
				// null enabler or image is appended as the text "null".
				StringBuffer args = new StringBuffer();
				args.append("Class=").append(enabler);
				args.append("&Toggle=").append(isCheckable);
				args.append("&Icon=").append(image);
				args.append("&Alias=").append(getNLS(title + ".Title", title));

				graphCmd.put(cmd, args.toString());
				cmdadded = true;
			}
		}
		return cmdadded;
	}

	/**
	 * Sets the UIRepBuilder service class and adds the library containing it.
	 *
	 * @param serviceClass
	 *            Service class name.
	 * @param serviceLibrary
	 *            Service library name.
	 */
	public void setUIRenderer(String serviceClass, String serviceLibrary)
	{
		uiRepBuilder = serviceClass;
		// A null library still sets the renderer class but adds no library.
		addLibrary(serviceLibrary);
	}

	/**
	 * Retrieves the UIRepBuilder service class name.
	 *
	 * @return UIRepBuilder service class name.
	 */
	public String getUIRenderer()
	{
		return uiRepBuilder;
	}

	/**
	 * Adds a library containing UIRenderer implementations.
	 *
	 * @param library
	 *            Library name.
	 */
	public void addLibrary(String library)
	{
		if (library != null)
		{
			if (libraries == null)
				libraries = new java.util.Vector();
			// Libraries keep insertion order without duplicates.
			if (!libraries.contains(library))
				libraries.addElement(library);
		}
	}

	/**
	 * Retrieves the list of associated libraries.
	 *
	 * @return Enumeration containing libraries.
	 */
	public java.util.Enumeration getLibraries()
	{
		// Returns null, not an empty enumeration, until a library has been added.
		return libraries != null ? libraries.elements() : null;
	}

	/**
	 * Retrieves the commands for the graph node's context menu.
	 * @return Hashtable including command identifier as key and (Key,Value)
	 *         data arguments as value.
	 * @see #addCommand
	 */
	public java.util.Hashtable getCommands()
	{
		// Returns the live table, or null before any addCommand call.
		return this.graphCmd;
	}

	public int getLayoutMode()
	{
		return layoutMode;
	}

	public void setLayoutMode(int layoutMode)
	{
		// Values are stored as given and are not checked against the LAYOUT_MODE constants.
		this.layoutMode = layoutMode;
	}

	public int getGlobalLinkStyle()
	{
		return globalLinkStyle;
	}

	public void setGlobalLinkStyle(int globalLinkStyle)
	{
		this.globalLinkStyle = globalLinkStyle;
	}

	public void setFlowDirection(int direction)
	{
		flowDirection = direction;
	}

	public int getFlowDirection()
	{
		return flowDirection;
	}

	public void setSiblingOffset(int offset)
	{
		siblingOffset = offset;
	}

	public int getSiblingOffset()
	{
		return siblingOffset;
	}

	public void setParentChildOffset(int offset)
	{
		parentChildOffset = offset;
	}

	public int getParentChildOffset()
	{
		return parentChildOffset;
	}

	public void setBranchOffset(int offset)
	{
		branchOffset = offset;
	}

	public int getBranchOffset()
	{
		return branchOffset;
	}

	public void setGraphNodeWidth(int width)
	{
		// The width has a floor of 80, so 50 becomes 80.
		nodeWidth = width < 80 ? 80 : width;
	}

	public int getGraphNodeWidth()
	{
		// When the session environment defines GraphNodeWidth, its value overwrites the stored
		// width on every read and bypasses the 80 floor. A non-numeric value throws
		// NumberFormatException.
		String widthstring = getSession().getEnv().getValue(GRAPH_NODE_WIDTH, null);
		if (widthstring != null)
		{
			nodeWidth = Integer.parseInt(widthstring);
			System.out.println("CATGraphViewer: GRAPH_NODE_WIDTH = " + nodeWidth);
		}

		return nodeWidth;
	}

	public void setGraphNodeHeight(int height)
	{
		// The height has a floor of 20, so 12 becomes 20.
		nodeHeight = height < 20 ? 20 : height;
	}

	public int getGraphNodeHeight()
	{
		// Same as the width: an environment GraphNodeHeight overrides the setter and bypasses the
		// 20 floor. A non-numeric value throws NumberFormatException.
		String heightstring = getSession().getEnv().getValue(GRAPH_NODE_HEIGHT, null);
		if (heightstring != null)
		{
			nodeHeight = Integer.parseInt(heightstring);
			System.out.println("CATGraphViewer: GRAPH_NODE_HEIGHT = " + nodeHeight);
		}

		return nodeHeight;
	}

	public int getGlobalAlignment()
	{
		return globalAlignment;
	}

	public void setGlobalAlignment(int alignment)
	{
		globalAlignment = alignment;
	}

	/**
	 * Retrieves the notification sent when the current nodes are selected
	 *
	 * Call this method to get the notification object that you can hook up
	 * to receive the event of a selection modification.
	 *
	 * @return CATNotification
	 *           notification object
	 */
	public CATNotification getElementSelectNotification()
	{
		return _eltSelect;
	}

	/**
	 * Sets a filter the content of the Graph.
	 * Call this method to set a PPRCriteria as the filter for the content of the Graph.
	 * This filter shall be the result from a query building that is PPRCriteria.
	 * @param filterCriteria		see queryservices package
	 */
	public void setGraphFilter(PPRCriteria filterCriteria)
	{
		_filter = filterCriteria;
		// The filter-specific notification goes first, then the generic state refresh.
		sendNotification(_refreshFilterNotification);
		sendNotification(CATPrivate._refreshState);
	}

	/**
	 * Retrieves the filter of the content of the Graph.
	 * Call this method to get the PPRCriteria used as the filter.
	 * @return  PPRCriteria
	 */
	public PPRCriteria getGraphFilter()
	{
		return _filter;
	}

	/**
	 * Appends a new branch in the current Graph.
	 * @param branch_start_node
	 *          Vector made at first level link of Node with only
	 *          two values inside are:
	 *          bran_start_node[0] related node (from root)
	 *          bran_start_node[1] source (for specific relation).
	 */
	public void attachGraphBranch(Vector branch_start_node)
	{
		// Each call sends a new branch notification that carries the vector. The shared static
		// branch notification is not used here.
		sendNotification(new CATGraphRefreshBranchNotification(branch_start_node));
		sendNotification(CATPrivate._refreshState);
	}

	/**
	 * Retrieves the node defined by the input UID from the graph model.
	 *
	 * @param session
	 *          Idealy a CATDialog.getSession().
	 * @param uid
	 *          UID of the node.
	 * @see	#CATGraphViewer(CATDialog dlg, String name)
	 */
	public PPRGraphNodeIF retrieveNode(CATSession session, PortalUID uid)
	{
		// Requires setGraphModel to have been called, otherwise _graphModel is null.
		return _graphModel.getNode(session, uid);
	}

	/**
	 * sets the global graph model.
	 * Use this method to define the Hook-up from the GUI to the Model.
	 *
	 * Also shall be used to listen notifications on the graphModel.
	 * i.e. node changes.
	 *
	 * @params model
	 *          the model to setup.
	 */
	public void setGraphModel(CATGraphModelLinkKey model)
	{
		// Unsubscribe from the old model before replacing it, so that it stops calling this
		// viewer. The method names passed here must match the _internalOn... methods, because
		// callbacks are bound by name.
		if (_graphModel != null)
		{
			if (_graphModel instanceof CATGraphModelBase)
			{
				((CATGraphModelBase) _graphModel).removeCallback(
					new CATGraphRefreshRootNotification(),
					this,
					"_internalOnRootRefreshed",
					null);
				((CATGraphModelBase) _graphModel).removeCallback(
					new CATGraphAddRootNotification(),
					this,
					"_internalOnAddRootRefreshed",
					null);
			}
		}

		_graphModel = model;

		if (_graphModel != null)
		{
			// Only CATGraphModelBase models are subscribed. Other models are stored but send no
			// refresh callbacks.
			if (_graphModel instanceof CATGraphModelBase)
			{
				((CATGraphModelBase) _graphModel).addCallback(
					new CATGraphRefreshRootNotification(),
					this,
					"_internalOnRootRefreshed",
					null);
				((CATGraphModelBase) _graphModel).addCallback(
					new CATGraphAddRootNotification(),
					this,
					"_internalOnAddRootRefreshed",
					null);
			}
		}
	}

	/** ***************************
	 *          PRIVATE
	 * **************************
	 */

	/**
	 * called to fire a command.
	 * @param cmd
	 * 		the cmd to fire.
	 */
	public void _internalFireCommand(String cmd)
	{
		// _menuCmdNotification is static, so this set changes the notification that every viewer
		// sends.
		_menuCmdNotification.set(null, cmd);
		sendNotification(_menuCmdNotification);
	}

	/**
	 * called when new root content is added.
	 */
	public void _internalOnAddRootRefreshed(CATDialog dialog, CATNotification notification, Object data)
	{

		// The private add-root notification goes to the UI before the view refresh.
		sendNotification(_refreshAddRootNotification);
		// use helper
		refreshView();
	}

	/**
	 * called when new root content has been refreshed
	 */
	public void _internalOnRootRefreshed(CATDialog dialog, CATNotification notification, Object data)
	{

		sendNotification(_refreshTreeNotification);
		sendNotification(CATPrivate._refreshState);
	}

	/**
	 * Called to internally set the current selected key.
	 * @params lst
	 *         the CATNotification list to use
	 * @params keys
	 *         the key list id to set.
	 */
	public boolean _internalSetSelectedKeys(CATNotificationList lst, String[] keys)
	{
		return _internalSetSelectedKeys(lst, keys, true);
	}

	/**
	 * Called to internally set the current selected keys.
	 * @params lst
	 *         the CATNotification list to use
	 * @params keys
	 *         the key list id to set.
	 * @params bAppend
	 *         append or not. True, append the keys no the priorly selected list.
	 */
	public boolean _internalSetSelectedKeys(CATNotificationList lst, String[] keys, boolean bAppend)
	{
		// An empty array is treated like null, so with bAppend false it clears the selection.
		if (keys != null && keys.length == 0)
		{
			keys = null;
		}

		if (keys != null)
		{
			// Keys are sorted before being stored.
			CATSortServices.sort(
				keys,
				CATSortServices.getStringComparator(true),
				false);
		}

		// When nothing is selected and no keys are given, nothing changes, no notification is
		// sent, and false is returned.
		if (!((_selectedElements == null || _selectedElements.size() == 0)
			&& (keys == null || keys.length == 0)))
		{
			// Replace mode. Null keys leave _selectedElements null.
			if (!bAppend)
			{
				_selectedElements = null;
				if (keys != null)
				{
					_selectedElements = new Vector(keys.length);
					for (int i = 0; i < keys.length; i++)
					{
						_selectedElements.addElement(keys[i]);
					}
				}
			}
			// it sups append.
			else
			{
				// Append does not check for keys already selected, so a repeated key is stored
				// twice.
				if (_selectedElements == null)
				{
					_selectedElements = new Vector();
				}

				if (keys != null)
				{
					for (int i = 0; i < keys.length; i++)
					{
						_selectedElements.addElement(keys[i]);
					}
				}
			}
			// With a list, only the public element-select notification is queued on it. Without a
			// list, the private select and state refresh notifications are sent at once.
			if (lst != null)
			{
				lst.add(this, getElementSelectNotification());
			}
			else
			{
				sendNotification(_refreshSelectNotification);
				sendNotification(CATPrivate._refreshState);
			}
			return true;
		}

		return false;
	}

	/**
	 * Called to internally un-set the current selected all of them.
	 * @params lst
	 *         the CATNotification list to use
	 */
	public boolean _internalSetUnSelectedAll(CATNotificationList lst)
	{
		// Clears the selection. Returns false if it was already empty.
		return _internalSetSelectedKeys(lst, null, false);
	}

	/**
	 * Called to internally un-set the current selected keys.
	 * @params lst
	 *         the CATNotification list to use
	 * @params keys
	 *         the key list id to unset.
	 */

	public boolean _internalSetUnSelectedKeys(CATNotificationList lst, String[] keys)
	{

		// Returns false without notifying when there are no keys or nothing is selected.
		if (!((keys == null || keys.length == 0)
			|| (_selectedElements == null || _selectedElements.isEmpty())))
		{
			// select clones.
			Vector finalSel = (Vector) _selectedElements.clone();

			String[] newSel;

			// revomes propiate elements.
			for (int i = 0; i < keys.length; i++)
			{
				if (keys[i] != null)
				{
					// removeElement drops only the first equal entry. A key appended twice stays
					// selected once after a single unselect.
					finalSel.removeElement(keys[i]);
				}
			}

			// return null or keys.
			newSel = new String[finalSel.size()];
			finalSel.copyInto(newSel);

			// If every key was removed, the empty array clears the selection through the replace
			// path.
			return _internalSetSelectedKeys(lst, newSel, false);
		}
		else
		{
			return false;
		}
	}

	/** ***************************
	 *       END PRIVATE
	 *   OTHERS SEE GRAPHMODEL
	 * **************************
	 */

	/**
	 * Retrieves the current list of selected graph elements  associated to the
	 * the hooked graph model (to the viewer).
	 *
	 * Call this method to get the list of elements that are currently selected in the Graph.
	 * Associated UIDs can then be used to unambigously find the corresponding objects in Model(s).
	 *
	 * @return array of UIDs for selected elements.
	 */
	public PortalUID[] getSelectedElements()
	{
		// Keys that are not in UID format or do not convert are left out. Example: keys {"x", u}
		// give [u].
		int nbSelKeys = _selectedElements == null ? 0 : _selectedElements.size();
		PortalUID[] selectedSet = new PortalUID[nbSelKeys];

		// try to find Ids that starts with PortalUID
		int i = 0;
		int j = 0;
		for (; i < nbSelKeys; i++)
		{
			String id = (String) _selectedElements.elementAt(i);
			if (PortalUID.isUIDFormat(id))
			{
				PortalUID puid = PortalUIDServices.convertToUID(id);
				if (puid != null)
				{
					selectedSet[j] = puid;
					j++;
				}
			}

		}
		if (j < nbSelKeys)
		{
			PortalUID[] uids = new PortalUID[j];
			System.arraycopy(selectedSet, 0, uids, 0, j);
			selectedSet = uids;
		}

		return selectedSet;
	}

	/**
	 * Returns if an element with id is currently selected in this viewer.
	 * @param id
	 *          the id to test.
	 */
	public boolean isElementSelected(String id)
	{
		if (_selectedElements != null && id != null)
		{
			for (Enumeration ite = _selectedElements.elements(); ite.hasMoreElements();)
			{
				// Keys are compared as strings, so a PortalUID matches only through its toString
				// form.
				if (id.equals(ite.nextElement()))
				{
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Refresh the view, sending the view notification {@see #getRefreshViewNotification()}.
	 */
	public void refreshView()
	{
		sendNotification(getRefreshViewNotification());
	}

	/**
	 * Returns if an element defined by puid is currently selected in this viewer.
	 * @param puid
	 *          the node uid to test.
	 *          Equivalent to isElementSelected(puid==null?null:puid.toString())
	 */
	public boolean isElementSelected(PortalUID puid)
	{
		return isElementSelected((puid == null ? null : puid.toString()));
	}

	/**
	 * Sets the Graph selection. Replaces the previous selection.
	 * Specifies the list of selected/selectable nodes to the Graph.
	 * Use this method to refresh the Graph selection, to set the Graph
	 * selected node.
	 *
	 * @params list
	 *         list of nodes to select.
	 */
	public void setSelectedElements(PortalUID[] list)
	{
		String[] strlist = null;
		if (list != null)
		{
			strlist = new String[list.length];
			for (int i = 0; i < list.length; i++)
			{
				// A null entry becomes a null key in the selection.
				strlist[i] = (list[i] == null ? null : list[i].toString());
			}
		}
		// Replaces the selection and, with no list, sends the private select and refresh
		// notifications.
		_internalSetSelectedKeys(null, strlist, false);
	}

	/**
	 * Retrieves the Graph Model linked
	 *
	 * Use this method to retrieve the model of the Graph, to add the Model Link listener.
	 * @return CATGraphModelLinkKey the model of the Graph
	 **/
	public CATGraphModelLinkKey getGraphModel()
	{
		return _graphModel;
	}

	// overrides.
	protected String getExtensionClass(String identstr, String archstr)
	{
		// Example: an archstr of "X" gives
		// "com.lanvebex.PPRNUIPsn.widget.X.CATGraphViewer_X".
		return "com.lanvebex.PPRNUIPsn.widget." + archstr + ".CATGraphViewer_" + archstr;
	}

	/**
	 * Implementation of the inherit methods from the interface CATGraphMenuProvider.
	 *
	 * @See CATGraphMenuProvider
	 * Retrieves the notification to send, when the tree has changed 
	 * Use this method to return to the implementation of the Graph UI, the notification 
	 * sent by the Callbacksource.
	 * This method notifies for tree created or deleted.
	 */
	public CATGraphRefreshTreeNotification getRefreshTreePrivateNotification()
	{
		return _refreshTreeNotification;
	}

	/**
	 * Implementation of the inherit methods from the interface CATGraphMenuProvider.
	 *
	 * @See CATGraphMenuProvider
	 * Retrieves the notification to send, when refresh view
	 * Use this method to return to the implementation of the Graph UI, the notification 
	 * sent by the Callbacksource.
	 * This method notifies for refresh the view
	 */
	public CATGraphRefreshViewNotification getRefreshViewNotification()
	{
		return _refreshViewNotification;
	}

	/**
	 * Implementation of the inherit methods from the interface CATGraphMenuProvider.
	 *
	 * @See CATGraphMenuProvider
	 * Retrieves the notification to send, when adding a root
	 * Use this method to return to the implementation of the Graph UI, the notification 
	 * sent by the Callbacksource.
	 */
	public CATGraphRefreshAddRootNotification getAddRootPrivateNotification()
	{
		return _refreshAddRootNotification;
	}

	/**
	 * Implementation of the inherit methods from the interface CATGraphMenuProvider.
	 *
	 * @See CATGraphMenuProvider
	 * Retrieves the notification to send, when the command is fired.
	 * Use this method to return to the implementation of the Graph UI, the notification 
	 * sent by the Callbacksource.
	 */
	public CATMenuNotification getMenuNotification()
	{
		return _menuCmdNotification;
	}

	/**
	 * Implementation of the inherit methods from the interface CATGraphMenuProvider.
	 *
	 * @See CATGraphMenuProvider
	 * Retrieves the notification to send, when the content is filtered
	 * Use this method to return to the implementation of the Graph UI, the notification 
	 * sent by the Callbacksource.
	 */
	public CATGraphRefreshFilterNotification getFilterPrivateNotification()
	{
		return _refreshFilterNotification;
	}

	/**
	 * Implementation of the inherit methods from the interface CATGraphMenuProvider.
	 *
	 * @See CATGraphMenuProvider
	 * Retrieves the notification to send, when an element is selected
	 * Use this method to return to the implementation of the Graph UI, the notification 
	 * sent by the Callbacksource.
	 */
	public CATGraphRefreshSelectNotification getSelectPrivateNotification()
	{
		return _refreshSelectNotification;
	}

	/**
	 * Implementation of the inherit methods from the interface CATGraphMenuProvider.
	 *
	 * @See CATGraphMenuProvider
	 * Retrieves the notification to send, for adding branch to the Graph
	 * Use this method to return to the implementation of the Graph UI, the notification 
	 * sent by the Callbacksource.
	 */
	public CATGraphRefreshBranchNotification getBranchNotification()
	{
		return _refreshBranchNotification;
	}

	/** ***************************
	 *      STATICS MEMBERS
	 * **************************
	 */
	// Others
	private static CATGraphRefreshTreeNotification _refreshTreeNotification = new CATGraphRefreshTreeNotification();
	/**
	 * All these notification objects are static, so every CATGraphViewer returns and sends the
	 * same instances.
	 */
	private static CATGraphRefreshViewNotification _refreshViewNotification = new CATGraphRefreshViewNotification();
	private static CATGraphRefreshAddRootNotification _refreshAddRootNotification = new CATGraphRefreshAddRootNotification();
	private static CATGraphRefreshFilterNotification _refreshFilterNotification = new CATGraphRefreshFilterNotification();
	private static CATGraphRefreshSelectNotification _refreshSelectNotification = new CATGraphRefreshSelectNotification();
	private static CATMenuNotification _menuCmdNotification = new CATMenuNotification("Graph Command");
	/**
	 * This instance holds a null branch. attachGraphBranch sends its own instances with the real
	 * vector.
	 */
	private static CATGraphRefreshBranchNotification _refreshBranchNotification = new CATGraphRefreshBranchNotification(null);
}
