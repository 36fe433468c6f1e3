/*
 * Renders a graph viewer widget as XML for a client and answers the XML events the client sends
 * back. get() hooks five of the viewer's private notifications to the refresh callbacks and adds
 * one session-wide listener, then builds the first description: renderer, layout properties,
 * commands and roots. Each callback builds an "Event" element whose Source is the viewer path and
 * hands it to the renderer's logMessage. process() switches on the incoming Type attribute and in
 * most cases logs one answer element. The _renderer and _psn fields are shared state:
 * fireEventToApplet reads them, so get() must have run before a session event arrives.
 */
package com.lanvebex.PPRNUIPsn.widget.xml;

import com.lanvebex.PPRNBbase.interfaces.PPRGraphNodeContainerIF;
import com.lanvebex.PPRNBbase.interfaces.PPRGraphNodeExtIF;
import com.lanvebex.PPRNBbase.interfaces.PPRGraphNodeIF;
import com.lanvebex.PPRNBbase.query.PPRCriteria;
import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNBbase.uid.PortalUIDServices;
import com.lanvebex.PPRNBregistry.services.query.PPRQueryServices;
import com.lanvebex.PPRNUIPsn.event.CATGraphEventNotification;
import com.lanvebex.PPRNUIPsn.event.CATGraphRefreshBranchNotification;
import com.lanvebex.PPRNUIPsn.event.PPRGraphNodeXmlRep;
import com.lanvebex.PPRNUIPsn.helper.PSNViewerCtxtMenuHelper;
import com.lanvebex.PPRNUIPsn.model.CATGraphContextualMenu;
import com.lanvebex.PPRNUIPsn.model.CATGraphModelLinkKey;
import com.lanvebex.PPRNUIPsn.model.MultiRelTypeModelIF;
import com.lanvebex.PPRNUIPsn.widget.CATGraphViewer;
import com.lanvebex.catjdialog.CATCallbackSource;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATHookup;
import com.lanvebex.catjdialog.CATMenuModel;
import com.lanvebex.catjdialog.CATNotification;
import com.lanvebex.catjdialog.CATNotificationList;
import com.lanvebex.catjdialog.catjdgxml.CATXMLRenderer;
import com.lanvebex.catjdialog.catjdgxml.CATXMLWidgetRenderer;
import com.lanvebex.catjsystem.CATSession;
import com.lanvebex.catjsystem.CATXMLNode;
import com.lanvebex.catjsystem.catjsyxmlapp.CATXmlDefaultNode;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Callbacks are found by method name in addCallback, so the public callback methods must keep
 * their names and their (CATDialog, CATNotification, Object) parameters.
 */
public class CATGraphViewer_xml extends CATXMLWidgetRenderer 
{
  /**
   * Set by get() and set again by every process() call, so fireEventToApplet logs to the renderer
   * of the most recent call.
   */
  private CATXMLRenderer _renderer =     null;
  /**
   * The viewer from the last get() call; fireEventToApplet asks it to refresh after it logs.
   */
  private CATGraphViewer _psn =          null;

	/**
	 * The renderer is passed as callback data for every hook, which is why each callback casts
	 * p_data back to CATXMLRenderer instead of reading the _renderer field.
	 */
	public CATXMLNode get(CATDialog p_comp,
											  CATXMLRenderer p_renderer)
	{
    _renderer = p_renderer;

		_psn = (CATGraphViewer) p_comp;
		
		// Add callbacks
		_psn.addCallback(_psn.getRefreshTreePrivateNotification(), 
					                         this, "refreshGraphViewer", p_renderer);
		
    _psn.addCallback(_psn.getAddRootPrivateNotification(), 
					                         this, "addRootInGraphViewer", p_renderer);

    // Add callbacks
    _psn.addCallback(_psn.getFilterPrivateNotification(), 
					                         this, "refreshFilterViewer", p_renderer);

    // Add callbacks
    _psn.addCallback(_psn.getSelectPrivateNotification(), 
					                         this, "refreshSelectionInViewer", p_renderer);

    // Add callbacks
    _psn.addCallback(_psn.getBranchNotification(), 
					                         this, "refreshBranchInViewer", p_renderer);

		// Register listener
		registerEventListener(CATSession.getCurrentSession());	
		
		// The base node from the superclass is built only after the callbacks are registered;
		// setAllProperties then adds children to that same node and returns it.
		CATXMLNode xmlnode = super.get(p_comp, p_renderer);

    // layout, edges, commands
    xmlnode = setAllProperties(xmlnode, _psn);

    // roots
    CATXMLNode xmlRoots = getXMLRoots(p_comp.getSession(), _psn);
    // When the model has no roots getXMLRoots returns null, and the description goes out with no
    // SetRoot event inside it.
    if(xmlRoots != null)
    {
      xmlnode.addNode(xmlRoots);
    }

	  return xmlnode;
	}

  /**
   * Registered on the session hookup, not on a single viewer. It casts the notification to
   * CATGraphEventNotification and relies on _renderer and _psn from an earlier get().
   */
  public void fireEventToApplet(CATDialog p_dialog,
								 		            CATNotification p_notify,
								  	 	          Object p_udata)
	{
    CATXMLNode xml = ((CATGraphEventNotification) p_notify).getXML();

		System.out.println("\nfireEventToApplet:\n" + xml.toString(true, "| " )+"\n");
    _renderer.logMessage(xml);
    _psn.refreshView();
  }
	
	/**
	 * A new notification instance names the event type to listen for. The hookup returned for the
	 * session is used through its CATCallbackSource view.
	 */
	private void registerEventListener(CATSession session)
	{
		((CATCallbackSource)CATHookup.getHookup(session)).
			addCallback(new CATGraphEventNotification(),this, "fireEventToApplet",null);		
	}

  /**
   * Removes the listener that registerEventListener added, using the same notification type,
   * target object and method name.
   */
  private void unregisterEventListener(CATSession session)
	{
		((CATCallbackSource)CATHookup.getHookup(session)).
			removeCallback(new CATGraphEventNotification(),this, "fireEventToApplet",null);		
	}

  /**
   * Sends a setFilter event whose content is the viewer's current filter converted to XML by the
   * criteria XML application.
   */
  public void refreshFilterViewer(CATDialog                p_dialog,
                                  CATNotification          p_notif,
                                  Object                   p_data ) 
  {
    CATXMLRenderer renderer = (CATXMLRenderer)p_data;
    CATGraphViewer viewer   = (CATGraphViewer)p_dialog;

    CATXMLNode response = new CATXMLNode("Event");
    response.setAttr("Source",viewer.getPath());
    response.setAttr("Type","setFilter");

    response.setContent(
                  PPRCriteria.getXmlApplication().getXml(viewer.getGraphFilter(),false));

    renderer.logMessage(response);
  }
  

  /**
   * A null or empty selection still logs a setSelectedElements event, just with no Elt children.
   * Otherwise there is one Elt per selected UID, in array order.
   */
  public void refreshSelectionInViewer(CATDialog                p_dialog,
                                       CATNotification          p_notif,
                                       Object                   p_data ) 
  {
    CATXMLRenderer renderer = (CATXMLRenderer)p_data;
    CATGraphViewer viewer   = (CATGraphViewer)p_dialog;

    CATXMLNode response = new CATXMLNode("Event");
    response.setAttr("Source",viewer.getPath());
    response.setAttr("Type","setSelectedElements");

    PortalUID[] selectedElts = viewer.getSelectedElements();
    if(   selectedElts!=null && selectedElts.length>0)
    {
      CATXMLNode selectedElt = null;
      for (int i = 0; i < selectedElts.length; i++) 
      {
        selectedElt = new CATXMLNode("Elt");
        selectedElt.setAttr("UID",selectedElts[i].toString());
        response.addChild(selectedElt);
      }
    }

    renderer.logMessage(response);
  }

  /**
   * Sends only the roots reported as newly added, under Type AddNewRoot. With two added roots the
   * event has two Root children.
   */
  public void addRootInGraphViewer(CATDialog                p_dialog,
                                   CATNotification          p_notif,
                                   Object                   p_data ) 
  {
    CATXMLRenderer renderer = (CATXMLRenderer)p_data;
    CATGraphViewer viewer   = (CATGraphViewer)p_dialog;

    CATXMLNode response = new CATXMLNode("Event");
    response.setAttr("Source",viewer.getPath());
    response.setAttr("Type","AddNewRoot");

    CATGraphModelLinkKey model = viewer.getGraphModel();
    PPRGraphNodeIF[] roots = null;
    
    // Added roots are only asked for in multi-root mode. In single-root mode roots stays null and
    // the check below sends nothing.
    if(model.isMultiRootSupported())
    {
      roots = model.getAddedRoots();
    }
    else
    {
      System.err.println("You have to activate the MultiRoot mode see the isMultiRootSupportedmethod");
    }

    // Nothing is logged when there are no roots, so the client gets no empty AddNewRoot event.
    if(roots != null && roots.length>0)
    {
      CATXMLNode root_node;

      for (int i = 0; i < roots.length; i++) 
      {
        root_node =new CATXMLNode("Root");
        root_node.setAttr("UID",roots[i].getUID().toString());
        root_node.setAttr("Alias",roots[i].getLabel());
        root_node.setAttr("Icon",roots[i].getIcon());

        // Properties are read by index from 0 to getPropertiesSize()-1. Each index becomes one
        // Property child holding a name and value pair, in index order.
        if(roots[i] instanceof PPRGraphNodeExtIF)
        {
          PPRGraphNodeExtIF node = (PPRGraphNodeExtIF)roots[i];
          int size = node.getPropertiesSize();
          for (int j = 0; j < size; j++) 
          {
            CATXMLNode propertyTag = new CATXMLNode("Property");
            propertyTag.setAttr("Name",   node.getPropertyName(j));
            propertyTag.setAttr("Value",  node.getPropertyValue(j));

            root_node.addChild(propertyTag);
          }
        }
        response.addChild(root_node);
      }
      renderer.logMessage(response);
    }
  }
   

  /**
   * Builds the same Root list as getXMLRoots, but under Type NewRoot, and logs it itself instead
   * of returning it.
   */
  public void refreshGraphViewer(CATDialog                p_dialog,
                            CATNotification          p_notif,
                            Object                   p_data ) 
  {
    CATXMLRenderer renderer = (CATXMLRenderer)p_data;
    CATGraphViewer viewer   = (CATGraphViewer)p_dialog;

    CATXMLNode response = new CATXMLNode("Event");
    response.setAttr("Source",viewer.getPath());
    response.setAttr("Type","NewRoot");

    CATGraphModelLinkKey model = viewer.getGraphModel();
    PPRGraphNodeIF[] roots = null;
    
    // In multi-root mode every root is sent. Otherwise a non-null single root is wrapped in a
    // one-element array so both modes share the loop below.
    if(model.isMultiRootSupported())
    {
      roots = model.getRoots();
    }
    else if (model.getRoot()!=null)
    {
      roots = new PPRGraphNodeIF[1];
      roots[0] = model.getRoot();
    }

    if(roots != null && roots.length>0)
    {
      CATXMLNode root_node;

      for (int i = 0; i < roots.length; i++) 
      {
        root_node =new CATXMLNode("Root");
        root_node.setAttr("UID",roots[i].getUID().toString());
        root_node.setAttr("Alias",roots[i].getLabel());
        root_node.setAttr("Icon",roots[i].getIcon());

        if(roots[i] instanceof PPRGraphNodeExtIF)
        {
          PPRGraphNodeExtIF node = (PPRGraphNodeExtIF)roots[i];
          int size = node.getPropertiesSize();
          for (int j = 0; j < size; j++) 
          {
            CATXMLNode propertyTag = new CATXMLNode("Property");
            propertyTag.setAttr("Name",   node.getPropertyName(j));
            propertyTag.setAttr("Value",  node.getPropertyValue(j));

            root_node.addChild(propertyTag);
          }
        }
        response.addChild(root_node);
      }
      renderer.logMessage(response);
    }
  }
   
  /**
   * The notification is cast to CATGraphRefreshBranchNotification, so this hook must only be fired
   * with that type. A null or empty branch returns before any event is built.
   */
  public void refreshBranchInViewer(CATDialog                p_dialog,
                          CATNotification          p_notif,
                          Object                   p_data ) 
  {
    CATXMLRenderer renderer = (CATXMLRenderer)p_data;
    CATGraphViewer viewer   = (CATGraphViewer)p_dialog;

    CATGraphRefreshBranchNotification notif = (CATGraphRefreshBranchNotification)p_notif;
    Vector branch = notif.getBranch();
    if(branch == null || branch.size()<1)return;

    CATXMLNode response = new CATXMLNode("Event");
    response.setAttr("Source",viewer.getPath());
    response.setAttr("Type","SetChildrenBranch");

    // Passing true makes only the top-level branch entries Father elements; every deeper level is
    // written as Child.
    attachBranchRecursively(response, branch, true);

    renderer.logMessage(response);
  }

  // Recursive method
  private void attachBranchRecursively(CATXMLNode parent, Vector branch, boolean first)
  {
    // Loop on children
    Enumeration childrenEnum = branch.elements();

    // Called with first=true only from refreshBranchInViewer, and every recursive call passes
    // false. Example: a branch [A] where A holds children [B, C] gives Father A containing Child B
    // and Child C.
    while (childrenEnum.hasMoreElements()) 
    {
      Object nextChild = childrenEnum.nextElement();
      // Entries that are not graph nodes are skipped, so the output can have fewer elements than
      // the vector has entries.
      if(!(nextChild instanceof PPRGraphNodeIF))continue;

      PPRGraphNodeIF node = (PPRGraphNodeIF)nextChild;
      CATXMLNode childNode =new CATXMLNode(    first?"Father":"Child");
      childNode.setAttr("UID",   node.getUID().toString());
      childNode.setAttr("Alias", node.getLabel());
      childNode.setAttr("Icon",  node.getIcon());

      // property tags
      if(node instanceof PPRGraphNodeExtIF)
      {
        PPRGraphNodeExtIF tmp = (PPRGraphNodeExtIF)node;
        int size = tmp.getPropertiesSize();
        for (int i = 0; i < size; i++) 
        {
          CATXMLNode propertyTag = new CATXMLNode("Property");
          propertyTag.setAttr("Name",   tmp.getPropertyName(i));
          propertyTag.setAttr("Value",  tmp.getPropertyValue(i));

          childNode.addChild(propertyTag);
        }
      }
      // do we manage possible children
      if(node instanceof PPRGraphNodeContainerIF)
      {
        // Children are expanded only for container nodes with a non-empty child vector, so
        // recursion ends at leaves.
        Vector innerChildren = ((PPRGraphNodeContainerIF)node).getChildren();
        if(innerChildren != null && innerChildren.size()>0)
        {
          attachBranchRecursively(childNode, innerChildren, false);
        }
      }
      // The child element is attached after its own subtree is built, so each element holds all of
      // its descendants once it is added.
      parent.addChild(childNode);
    }
  }

  public void process(CATNotificationList p_notify, 
                      CATDialog           p_dialog, 
                      CATXMLNode          p_node,
                      CATXMLRenderer      p_renderer)
  {
    // Stores the renderer so that later session events reach this caller through
    // fireEventToApplet.
    _renderer = p_renderer;

    // WIDGET ACCESS
    // -------------------------------
    CATGraphViewer viewer = (CATGraphViewer)p_dialog;
    CATXMLNode childTag = null;
    // When Type is absent no branch below runs, and an answer carrying only Source is logged.
    String event_type = p_node.getAttributeValue("Type");

    // XML OUT TREE
    // -------------------------------
    CATXMLNode answer = new CATXMLNode("Event");
    answer.setAttr("Source",viewer.getPath());

    // PROCESS
    // -------------------------------
    if(event_type != null )
    {
      System.out.println(">>>>>>>>>>>>>>>> " + event_type + " <<<<<<<<<<<<<<<<<<<<<<");

      // The SetRoot event is logged on its own and the method returns, so no separate answer is
      // sent. If there are no roots nothing is sent at all.
      if(event_type.equals("GetRoot"))
      {
        CATXMLNode xml = getXMLRoots(p_dialog.getSession(), viewer);
        if(xml != null)
          p_renderer.logMessage(xml);

        return;
      }
      else if(event_type.equals("OpenNode"))
      {
        // XML OUT TREE
        // -------------------------------
        answer.setAttr("Type","SetChildren");

        // Get user info of this elements
        String   uid = null;
        Vector   relTypes         = null;

        Enumeration children = p_node.getChildren();

        // Each incoming child tag yields one Father element, and all Fathers go into a single
        // SetChildren answer. A tag whose UID does not convert to a PortalUID is skipped.
        while(children.hasMoreElements())
        {
          childTag = (CATXMLNode)children.nextElement();
          uid = childTag.getAttr("UID", "");
          // The primary relation types of an earlier child must not go with this one.
          relTypes = null;

          // Optional relation type to expand
          String relType = childTag.getAttributeValue("RelType");
          
          PortalUID puid = PortalUIDServices.convertToUID(uid);
          System.out.println("p_uid => "+puid);
          if(puid == null)
            continue;
          PPRGraphNodeIF[] nodes = null;       
          
          CATGraphModelLinkKey model = viewer.getGraphModel();
          // There are three cases. A plain model returns its default children. A multi-relation
          // model with no RelType also reports its primary relation types. A RelType asks for
          // children of that relation only, and then no ExpandedRelTypes element is added.
          if(!(model instanceof MultiRelTypeModelIF))
          {
            nodes = model.getChildren(puid, null);
          }
          else
          {
            if(relType==null)
            {
              nodes = model.getChildren(puid, null);
              relTypes = ((MultiRelTypeModelIF)model).getPrimaryRelTypes(p_dialog.getSession(), puid);
            }
            else
            {
              nodes = ((MultiRelTypeModelIF)model).getChildren(p_dialog.getSession(),relType,puid, null);
            }
          }
          
          // XML OUT TREE
          // -------------------------------
          CATXMLNode fatherNode = new CATXMLNode("Father");
          fatherNode.setAttr("UID",uid);
          // Each relation type entry is a String array. Only its first entry is written here, as
          // the content of a RelType element.
          if(relTypes!=null)
          {
            CATXMLNode expandedRelTypes = new CATXMLNode("ExpandedRelTypes");
            
            for (int i = 0; i < relTypes.size(); i++) 
            {
              String[] elem = (String[])relTypes.elementAt(i);
              CATXMLNode relTypeNode = new CATXMLNode("RelType");
              relTypeNode.setContent(elem[0]);

              expandedRelTypes.addChild(relTypeNode);
            }
            fatherNode.addChild(expandedRelTypes);
          }

          // A null child array still leaves a Father element with no Child elements in the answer.
          if(nodes != null)
          {
            int size = nodes.length;

            // Loop on children
            for (int i = 0; i < size; i++) 
            {
              CATXMLNode childNode =new CATXMLNode("Child");
              childNode.setAttr("UID",   nodes[i].getUID().toString());
              childNode.setAttr("Alias", nodes[i].getLabel());
              childNode.setAttr("Icon",  nodes[i].getIcon());

              // property tags
              if(nodes[i] instanceof PPRGraphNodeExtIF)
              {
                PPRGraphNodeExtIF node1 = (PPRGraphNodeExtIF)nodes[i];
                int size1 = node1.getPropertiesSize();
                for (int j = 0; j < size1; j++) 
                {
                  CATXMLNode propertyTag = new CATXMLNode("Property");
                  propertyTag.setAttr("Name",   node1.getPropertyName(j));
                  propertyTag.setAttr("Value",  node1.getPropertyValue(j));

                  childNode.addChild(propertyTag);
                }
              }
              fatherNode.addChild(childNode);
            }
          }
          answer.addChild(fatherNode);
        } // end of while   
      }// end of OpenNode EventType
      else if(event_type.equals("GetContextualMenu"))
      {
        CATGraphModelLinkKey model = viewer.getGraphModel();
        // Models without a contextual menu answer NoPopup, and the answer then carries no labels
        // or menu.
        if(!(model instanceof CATGraphContextualMenu))
        {
          // XML OUT TREE
          // -------------------------------
          answer.setAttr("Type","NoPopup"); 
		    }
        else
        {
          // XML OUT TREE
          // -------------------------------
          answer.setAttr("Type","SetPopup"); 

          PortalUID[] elements = viewer.getSelectedElements();
          CATSession session = p_dialog.getSession();

          // Both labels come from the message catalog and fall back to the English defaults when
          // the lookup fails or returns null.
          String removeLabel = getNLS(session, "CtxMenuItem_RemoveFromGraph", "Remove from Graph");
          String reloadLabel = getNLS(session, "CtxMenuItem_ReloadNode",      "Reload Node"       );

          answer.setAttr("RemoveFromGraphAlias", removeLabel);
          answer.setAttr("ReloadNodeAlias",      reloadLabel);
          // The value is "false" only when exactly one element is selected and the query service
          // says it is not valid. For two selected elements it is "true" with no query made.
          answer.setAttr("ReloadNodeEnabled",       ""+
                  (elements.length != 1 ||
                   PPRQueryServices.isObjectValid(session,elements[0])));

          CATMenuModel menu = 
              ((CATGraphContextualMenu)model).getContextualMenu(elements);
        
          // A null menu still answers SetPopup with the two labels, but with no menu child.
          if(menu != null)
          {
            answer.addChild(PSNViewerCtxtMenuHelper.renderMenu(menu,null,null));
          }
        }
      }
      else if(event_type.equals("GetSecondaryRelTypes"))
      {
        CATGraphModelLinkKey model = viewer.getGraphModel();
        // Only multi-relation models can list secondary relation types. Any other model answers
        // NoPopup.
        if(!(model instanceof MultiRelTypeModelIF))
        {
          // XML OUT TREE
          // -------------------------------
          answer.setAttr("Type","NoPopup"); 
        }
        else
        {
          getSecondaryRelTypes(p_dialog.getSession(), (MultiRelTypeModelIF)model, p_node, answer);
        }
      }
      else if(event_type.equals("SelectElements"))
      {
        // The array is sized from countChildren and filled in enumeration order. A child without a
        // UID attribute gives an empty string at its slot.
        String[] selections = new String[p_node.countChildren()];
        int i = 0;
        Enumeration elements = p_node.getChildren();
        while(elements.hasMoreElements())       
        {
          selections[i] = ((CATXMLNode)elements.nextElement()).getAttr("UID","");
          System.out.println(">>>>>>>>>>>>>>>> selections["+i+"]="
             +selections[i]+"");
          i++;
        } 

        // Selection goes through the viewer's internal setter together with the incoming
        // notification list, not through the public selection API.
        viewer._internalSetSelectedKeys(p_notify, selections);
      }
      else if(event_type.equals("UnselectAll"))
      {
        System.out.println("unselect all elements");
        viewer._internalSetUnSelectedAll(p_notify);
      }
      else if(event_type.equals("UnselectElements"))
      {
        // Built the same way as SelectElements. The post-increment fills the slots 0, 1, 2 and so
        // on, in order.
        String[] selections = new String[p_node.countChildren()];
        int i = 0;
        Enumeration elements = p_node.getChildren();
        while(elements.hasMoreElements())       
          selections[i++] = ((CATXMLNode)elements.nextElement()).getAttr("UID","");

        viewer._internalSetUnSelectedKeys(p_notify, selections);
      }
      else if(event_type.equals("Command"))
      {
        // The ID attribute, or an empty string when it is missing, is passed straight to the
        // viewer's command handler.
        String id = p_node.getAttr("ID","");
        viewer._internalFireCommand(id);
      }
      else if(event_type.equals("needRefresh"))
      {
        // ActiveGraph defaults to YES. Only "NO" rebuilds the full component; any other value
        // falls through and logs the plain answer, which has no Type.
        String active = p_node.getAttr("ActiveGraph","YES");
        if(active.equals("NO"))
        {
          // XML OUT TREE
          // -------------------------------
          answer = new CATXMLNode("CreateComponent");
          answer.setAttr("Source",viewer.getPath());

          // The element is named after the viewer's runtime class name and filled the same way as
          // in get(): renderer, properties, commands, then the SetRoot event.
          CATXMLNode props = new CATXMLNode(viewer.getClass().getName());
          props.setAttr("Name",p_dialog.getName());

          props = setAllProperties(props, viewer);

          // roots
          CATXMLNode xmlRoots = getXMLRoots(p_dialog.getSession(), viewer);
          if(xmlRoots != null)
          {
            props.addNode(xmlRoots);
          }

          answer.addNode(props);

          p_renderer.logMessage(answer);
          return;
        }
      }
      else if(event_type.equals("RetrieveNodeProperties"))
      {
        // Every child is cast to CATXmlDefaultNode and checked for the UID tag. When several UID
        // tags appear, the last one wins.
        Enumeration children = p_node.getChildren();

        PortalUID uid = null;
        while(children.hasMoreElements())
        {
          CATXmlDefaultNode child = 
                      (CATXmlDefaultNode)children.nextElement();
          if  (child.getTag().equals("UID"))
          {
            uid = PortalUID.getPortalUID(child.getContent()); 
          }
        }
        // Without a UID tag the answer is logged with no Type and no node data.
        if(uid != null)
        {
          // The node is looked up with the current session rather than the dialog's session, and
          // the result is wrapped as a PPRGraphNodeXmlRep child.
          PPRGraphNodeIF node = viewer.retrieveNode( CATSession.getCurrentSession(), uid);

          // XML OUT TREE
          // -------------------------------
          answer.setAttributeValue("Type","UpdateNodeProperties"); 
          answer.addChild(new PPRGraphNodeXmlRep(node));
        }
      }
      else if(event_type.equals("InitFromCache"))
      {
        // The renderer, properties and commands are sent as separate messages, not nested in a
        // component, and no answer follows.
        if(viewer.getUIRenderer() != null)
        {
          CATXMLNode renderer_tag = new CATXMLNode("UIRenderer");
          renderer_tag.setAttr("value", viewer.getUIRenderer());

          p_renderer.logMessage(renderer_tag);
        }

        // Layout, edges
        CATXMLNode prop_tag = getGraphProperties(viewer);
        p_renderer.logMessage(prop_tag);

        // Commands
        CATXMLNode command_tag = getCommands(viewer);
        if(command_tag != null)
        {
          p_renderer.logMessage(command_tag);
        }

        return; // No need to send an answer
      }
      else
      {
          // An unknown type is only reported on the error stream. The answer with just Source is
          // still logged below.
          System.err.println("!!! Unexpected event_type !!!");
      }
    }
    // AWT TO HTML BINDING
    // -------------------------------
    p_renderer.logMessage(answer);
  }
  /**
   * Looks up an id in the PPRRelNavLaunch catalog. Any exception counts as a missing entry, so the
   * default label is returned.
   */
  private String getNLS(CATSession p_Session, String p_Id, String p_DefaultLabel)
  {
    String label = null;

    try
    {
      label = p_Session.getMessageCatalog().get("PPRRelNavLaunch", p_Id);
    }
    catch(Exception exc)
    {
      label = null;
    }
    return (label != null)? label: p_DefaultLabel;
  }

  /**
   * Modifies and returns the node it is given. Children are added in a fixed order: UIRenderer if
   * set, then Properties, then Commands if any exist.
   */
  private CATXMLNode setAllProperties(CATXMLNode node, CATGraphViewer viewer)
  {
    // renderer info
    if(viewer.getUIRenderer() != null)
    {
      CATXMLNode renderer_tag = new CATXMLNode("UIRenderer");
      renderer_tag.setAttr("value", viewer.getUIRenderer());
      node.addNode(renderer_tag);
    }

    // Layout, edges
    CATXMLNode prop_tag = getGraphProperties(viewer);
    node.addNode(prop_tag);

    // Commands
    CATXMLNode command_tag = getCommands(viewer);
    if(command_tag != null)
    {
      node.addNode(command_tag);
    }
    return node;
  }

  /**
   * Each table entry becomes an element named by its key, with the entry's value in a value
   * attribute. Keys and values must be Strings. A null or empty table returns null so callers skip
   * it, and element order follows the Hashtable enumeration.
   */
  private CATXMLNode getCommands(CATGraphViewer p_psn)
  {
    Hashtable commands = p_psn.getCommands();
    if(commands != null && commands.size()>0)
    {
      CATXMLNode result = new CATXMLNode("Commands");

      Enumeration keys = commands.keys();
      while(keys.hasMoreElements())
      {
        String nextKey = (String)keys.nextElement();
        CATXMLNode key = new CATXMLNode(nextKey);
        key.setAttr("value", 
          (String)commands.get(nextKey));
        result.addChild(key);
      } 
      return result;
    }
    return null;
  }

  /**
   * Always returns nine children, each holding one getter result as text. For example, a node
   * width of 120 gives GraphNodeWidth value="120".
   */
  private CATXMLNode getGraphProperties(CATGraphViewer p_psn)
  {
    CATXMLNode result = new CATXMLNode("Properties");
    CATXMLNode key = null;    

    key = new CATXMLNode("LayoutMode");
    key.setAttr("value", p_psn.getLayoutMode()+"");
    result.addChild(key);

    key = new CATXMLNode("GlobalLinkStyle");
    key.setAttr("value", p_psn.getGlobalLinkStyle()+"");
    result.addChild(key);

    key = new CATXMLNode("FlowDirection");
    key.setAttr("value", p_psn.getFlowDirection()+"");
    result.addChild(key);

    key = new CATXMLNode("SiblingOffset");
    key.setAttr("value", p_psn.getSiblingOffset()+"");
    result.addChild(key);

    key = new CATXMLNode("GlobalAlignment");
    key.setAttr("value", p_psn.getGlobalAlignment()+"");
    result.addChild(key);

    key = new CATXMLNode("ParentChildOffset");
    key.setAttr("value", p_psn.getParentChildOffset()+"");
    result.addChild(key);

    key = new CATXMLNode("BranchOffset");
    key.setAttr("value", p_psn.getBranchOffset()+"");
    result.addChild(key);

    key = new CATXMLNode("GraphNodeWidth");
    key.setAttr("value", p_psn.getGraphNodeWidth()+"");
    result.addChild(key);

    key = new CATXMLNode("GraphNodeHeight");
    key.setAttr("value", p_psn.getGraphNodeHeight()+"");
    result.addChild(key);

    return result;
  }

  /**
   * Returns a SetRoot event or null. It is shared by get(), GetRoot and needRefresh, so those
   * three send the same root list.
   */
  private CATXMLNode getXMLRoots(CATSession session, CATGraphViewer viewer)
  {
    CATGraphModelLinkKey model = viewer.getGraphModel();
    PPRGraphNodeIF[] roots = null;
    
    if(model.isMultiRootSupported())
    {
      roots = model.getRoots();
    }
    else if (model.getRoot()!=null)
    {
      roots = new PPRGraphNodeIF[1];
      roots[0] = model.getRoot();
    }
    CATXMLNode answer = null;
    if(roots != null && roots.length>0)
    {
      CATXMLNode root_node;

      answer = new CATXMLNode("Event");
      answer.setAttr("Source", viewer.getPath());
      answer.setAttr("Type","SetRoot");

      for (int i = 0; i < roots.length; i++) 
      {
        root_node =new CATXMLNode("Root");
        root_node.setAttr("UID",roots[i].getUID().toString());
        root_node.setAttr("Alias",roots[i].getLabel());
        root_node.setAttr("Icon",roots[i].getIcon());

        if(roots[i] instanceof PPRGraphNodeExtIF)
        {
          PPRGraphNodeExtIF node = (PPRGraphNodeExtIF)roots[i];
          int size = node.getPropertiesSize();
          for (int j = 0; j < size; j++) 
          {
            CATXMLNode propertyTag = new CATXMLNode("Property");
            propertyTag.setAttr("Name",   node.getPropertyName(j));
            propertyTag.setAttr("Value",  node.getPropertyValue(j));

            root_node.addChild(propertyTag);
          }
        }
        answer.addChild(root_node);
      }          
    }
    return answer;
  }

  /**
   * Each entry is a String array: entry 0 is the content and entry 1 the Alias. An optional entry
   * 2 sets Primary to "true" only when it equals "primary" ignoring case. A two-entry array gives
   * no Primary attribute.
   */
  private void getSecondaryRelTypes(CATSession session, MultiRelTypeModelIF model, 
                                    CATXMLNode p_node, CATXMLNode p_answer)
  {
    // XML OUT TREE
    // -------------------------------
    p_answer.setAttr("Type","SetPopup");
    
    String uid = p_node.getAttributeValue("UID");
    Vector relTypes =  model.getAvailableRelTypes(session, PortalUIDServices.convertToUID(uid));

    // The answer Type is already SetPopup, so an empty vector gives a SetPopup with no RelType
    // children.
    for (int i = 0; i < relTypes.size(); i++) 
    {
      CATXmlDefaultNode fils = new CATXMLNode("RelType");

      String[] elem = (String[])relTypes.elementAt(i);
      
      fils.setContent(elem[0]);
      fils.setAttributeValue("Alias", elem[1]);
      if(elem.length>2)
        fils.setAttributeValue("Primary", ""+elem[2].equalsIgnoreCase("primary"));
      p_answer.addChild(fils);
    }
  }
}
