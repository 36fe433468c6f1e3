/*
 * Drives the viewer end to end as a host would. setUp builds a RichModel with roots a and b and
 * a's child c, adds a UI renderer with its library and one command, and wraps the model in a
 * GraphFixture. Each test renders first, then sends a client request as XML or calls the viewer or
 * model directly, and compares the messages that step sent; the fixture empties its buffer on
 * every read. Two tests also use plainFixture, whose model has neither relation types nor a menu,
 * to reach the NoPopup answers.
 */
package com.lanvebex.PPRNUIPsn.widget;

import static com.lanvebex.PPRNUIPsn.widget.GraphFixture.SRC;
import static com.lanvebex.PPRNUIPsn.widget.GraphFixture.child;
import static com.lanvebex.PPRNUIPsn.widget.GraphFixture.children;
import static com.lanvebex.PPRNUIPsn.widget.GraphFixture.uid;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanvebex.PPRNBbase.query.PPRCriteria;
import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNUIPsn.event.CATGraphEventNotification;
import com.lanvebex.PPRNUIPsn.event.PPRGraphNodeXmlRep;
import com.lanvebex.PPRNUIPsn.widget.GraphFixture.RichModel;
import com.lanvebex.PPRNUIPsn.widget.GraphFixture.TestMenu;
import com.lanvebex.PPRNUIPsn.widget.GraphFixture.TestModel;
import com.lanvebex.PPRNUIPsn.widget.GraphFixture.TestNode;
import com.lanvebex.catjdialog.CATMenuNotification;
import com.lanvebex.catjsystem.CATSession;
import com.lanvebex.catjsystem.CATXMLNode;
import com.lanvebex.catjsystem.catjsyxmlapp.CATXmlDefaultNode;

import java.util.Enumeration;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

/**
 * One test per feature: the viewer hosted and rendered as the framework does, driven by client
 * requests and by the application.
 */
public class GraphViewerTest
{
	/**
	 * Expected root lines: a carries its Color property as a nested element and b has none. Each
	 * line ends in the newline that children() adds, and a single-root answer matches only the
	 * first line.
	 */
	private static final String ROOTS = "<Root UID=\"PUID:a\" Alias=\"Label a\" Icon=\"I_a\"><Property Name=\"Color\" Value=\"red\"/></Root>\n"
		+ "<Root UID=\"PUID:b\" Alias=\"Label b\" Icon=\"I_b\"/>\n";

	private RichModel model = new RichModel();
	private TestNode a, b, c;
	private GraphFixture f;

	@Before
	public void setUp() throws Exception
	{
		a = model.node("a", new String[] {"Color", "red"});
		b = model.node("b", new String[0]);
		c = model.node("c", new String[] {"Size", "2"});
		a.children.addElement(c);
		model.roots.addElement(a);
		model.roots.addElement(b);
		f = new GraphFixture(model);
		// "graphlib" comes first from getLibraries, before any library added later with
		// addLibrary.
		f.viewer.setUIRenderer("GraphUI", "graphlib");
		f.viewer.addCommand("Open", "E", true, "I", "Open");
	}

	private static CATXMLNode only(Vector sent)
	{
		// Fails unless the step sent exactly one message.
		assertEquals(1, sent.size());
		return (CATXMLNode) sent.firstElement();
	}

	private GraphFixture plainFixture() throws Exception
	{
		// TestModel is neither a MultiRelTypeModelIF nor a CATGraphContextualMenu, so requests to
		// this fixture take the NoPopup branches.
		GraphFixture g = new GraphFixture(new TestModel());
		g.render();
		return g;
	}

	@Test
	public void rendersTheViewer() throws Exception
	{
		f.viewer.addLibrary("extra");
		// 40 is above the height floor of 20, so it is sent as set.
		f.viewer.setGraphNodeHeight(40);
		CATXMLNode create = only(f.render());
		assertEquals("CreateComponent", create.getTag());
		assertEquals("Frame/Viewer", create.getAttr("Source", null));
		CATXmlDefaultNode comp = child(create, CATGraphViewer.class.getName());
		assertEquals("Viewer", comp.getAttributeValue("Name"));
		assertEquals("GraphUI", child(comp, "UIRenderer").getAttributeValue("value"));
		CATXmlDefaultNode props = child(comp, "Properties");
		// Properties holds 9 entries, the height among them, and the roots come embedded as a
		// SetRoot event.
		assertEquals(9, props.countChildren());
		assertEquals("40", child(props, "GraphNodeHeight").getAttributeValue("value"));
		assertEquals("Class=E&Toggle=true&Icon=I&Alias=Open",
			child(child(comp, "Commands"), "Open").getAttributeValue("value"));
		CATXmlDefaultNode roots = child(comp, "Event");
		assertEquals("SetRoot", roots.getAttributeValue("Type"));
		assertEquals(ROOTS, children(roots));

		Enumeration libs = f.viewer.getLibraries();
		assertEquals("graphlib", libs.nextElement());
		assertEquals("extra", libs.nextElement());
		assertFalse(libs.hasMoreElements());
	}

	@Test
	public void getRootSendsTheRootsOrNothing() throws Exception
	{
		// With multi false the answer holds only getRoot's node a. With no roots the request gets
		// no message at all.
		model.multi = false;
		f.render();
		CATXMLNode answer = only(f.request("<Event " + SRC + "Type=\"GetRoot\"/>"));
		assertEquals("SetRoot", answer.getAttr("Type", null));
		assertEquals(ROOTS.substring(0, ROOTS.indexOf('\n') + 1), children(answer));

		model.roots.clear();
		assertEquals(0, f.request("<Event " + SRC + "Type=\"GetRoot\"/>").size());
	}

	@Test
	public void initFromCacheSendsRendererPropertiesAndCommands() throws Exception
	{
		f.render();
		Vector sent = f.request("<Event " + SRC + "Type=\"InitFromCache\"/>");
		// Three messages arrive, in the order renderer, properties, commands.
		assertEquals(3, sent.size());
		assertEquals("GraphUI", ((CATXMLNode) sent.get(0)).getAttr("value", null));
		assertEquals(9, ((CATXMLNode) sent.get(1)).countChildren());
		assertEquals("Commands", ((CATXMLNode) sent.get(2)).getTag());
	}

	@Test
	public void needRefreshRebuildsOnlyAnInactiveGraph() throws Exception
	{
		f.render();
		// Only ActiveGraph="NO" rebuilds the component with its roots; without it the answer is
		// the bare Source event.
		CATXMLNode create = only(f.request("<Event " + SRC + "Type=\"needRefresh\" ActiveGraph=\"NO\"/>"));
		assertEquals("CreateComponent", create.getTag());
		CATXmlDefaultNode comp = child(create, CATGraphViewer.class.getName());
		assertEquals(ROOTS, children(child(comp, "Event")));

		assertEquals("<Event Source=\"Frame/Viewer\"/>",
			only(f.request("<Event " + SRC + "Type=\"needRefresh\"/>")).toString());
	}

	@Test
	public void openNodeSendsChildrenAndRelationTypes() throws Exception
	{
		Vector owned = new Vector();
		owned.addElement(b);
		model.related.put("Owns PUID:a", owned);
		f.render();
		// One Father is sent per Node, in request order. The plain Node gives a's own child c and
		// lists the primary type Uses as expanded. The Node with RelType="Owns" reads the "Owns
		// PUID:a" entry, giving b, and lists no expanded types.
		CATXMLNode answer = only(f.request("<Event " + SRC + "Type=\"OpenNode\"><Node UID=\"PUID:a\"/>"
			+ "<Node UID=\"PUID:a\" RelType=\"Owns\"/></Event>"));
		assertEquals("SetChildren", answer.getAttr("Type", null));
		assertEquals("<Father UID=\"PUID:a\"><ExpandedRelTypes><RelType>Uses</RelType></ExpandedRelTypes>"
			+ "<Child UID=\"PUID:c\" Alias=\"Label c\" Icon=\"I_c\"><Property Name=\"Size\" Value=\"2\"/></Child></Father>\n"
			+ "<Father UID=\"PUID:a\"><Child UID=\"PUID:b\" Alias=\"Label b\" Icon=\"I_b\"/></Father>\n", children(answer));
	}

	@Test
	public void secondaryRelTypesGiveAPopupOnlyForMultiRelationModels() throws Exception
	{
		f.render();
		CATXMLNode answer = only(f.request("<Event " + SRC + "Type=\"GetSecondaryRelTypes\" UID=\"PUID:a\"/>"));
		assertEquals("SetPopup", answer.getAttr("Type", null));
		// Primary is "true" for a "primary" third entry and "false" for any other third entry; it
		// is left out when the type has only two entries.
		assertEquals("<RelType Alias=\"Uses alias\" Primary=\"true\">Uses</RelType>\n"
			+ "<RelType Alias=\"Owns alias\" Primary=\"false\">Owns</RelType>\n"
			+ "<RelType Alias=\"Refs alias\">Refs</RelType>\n", children(answer));

		answer = only(plainFixture().request("<Event " + SRC + "Type=\"GetSecondaryRelTypes\" UID=\"PUID:a\"/>"));
		assertEquals("NoPopup", answer.getAttr("Type", null));
	}

	@Test
	public void contextualMenuIsRenderedFromTheModel() throws Exception
	{
		TestMenu menu = new TestMenu();
		Vector items = new Vector();
		items.addElement("open");
		menu.items.put("", items);
		model.menu = menu;
		f.render();
		// The selection is made first, so the model receives {a} in getContextualMenu.
		f.request("<Event " + SRC + "Type=\"SelectElements\"><Elt UID=\"PUID:a\"/></Event>");
		CATXMLNode answer = only(f.request("<Event " + SRC + "Type=\"GetContextualMenu\"/>"));
		// The answer carries fixed aliases for removing and reloading, followed by the model's
		// menu rendered as XML.
		assertEquals("<Event Source=\"Frame/Viewer\" Type=\"SetPopup\" RemoveFromGraphAlias=\"Remove from Graph\" "
			+ "ReloadNodeAlias=\"Reload Node\" ReloadNodeEnabled=\"true\"><Menu><Item ID=\"open\" Label=\"Label open\"/></Menu></Event>",
			answer.toString());
		assertArrayEquals(new PortalUID[] {uid("a")}, model.menuAskedFor);

		answer = only(plainFixture().request("<Event " + SRC + "Type=\"GetContextualMenu\"/>"));
		assertEquals("NoPopup", answer.getAttr("Type", null));
	}

	@Test
	public void clientSelectionReachesTheApplication() throws Exception
	{
		f.render();
		f.request("<Event " + SRC + "Type=\"SelectElements\"><Elt UID=\"PUID:b\"/><Elt UID=\"PUID:a\"/></Event>");
		// Each client request gives one element-select notification, three in all by the end. b
		// and then a in one request read back as a, b.
		assertEquals(1, f.received.size());
		assertEquals(f.viewer.getElementSelectNotification(), f.received.lastElement());
		assertArrayEquals(new PortalUID[] {uid("a"), uid("b")}, f.viewer.getSelectedElements());
		// isElementSelected answers for a PortalUID here and for its key string below.
		assertTrue(f.viewer.isElementSelected(uid("a")));

		f.request("<Event " + SRC + "Type=\"UnselectElements\"><Elt UID=\"PUID:a\"/></Event>");
		assertArrayEquals(new PortalUID[] {uid("b")}, f.viewer.getSelectedElements());
		assertFalse(f.viewer.isElementSelected("PUID:a"));

		f.request("<Event " + SRC + "Type=\"UnselectAll\"/>");
		assertEquals(0, f.viewer.getSelectedElements().length);
		assertEquals(3, f.received.size());
	}

	@Test
	public void applicationSelectionIsSentToTheClient() throws Exception
	{
		f.render();
		f.viewer.setSelectedElements(new PortalUID[] {uid("b"), uid("a")});
		// The application's b, a is sent as a then b. An empty selection still sends the event,
		// but with no Elt children.
		assertEquals("<Event Source=\"Frame/Viewer\" Type=\"setSelectedElements\"><Elt UID=\"PUID:a\"/><Elt UID=\"PUID:b\"/></Event>",
			only(f.messages()).toString());

		f.viewer.setSelectedElements(new PortalUID[0]);
		assertEquals(0, only(f.messages()).countChildren());
	}

	@Test
	public void commandReachesTheApplication() throws Exception
	{
		f.render();
		f.request("<Event " + SRC + "Type=\"Command\" ID=\"Open\"/>");
		assertEquals(1, f.received.size());
		// The Command ID reaches the application as the CATMenuNotification's command.
		assertEquals("Open", ((CATMenuNotification) f.received.firstElement()).getCommand());
	}

	@Test
	public void nodePropertiesAreSentAndReadBack() throws Exception
	{
		f.render();
		// The UID arrives as element text, not as an attribute.
		CATXMLNode answer = only(f.request("<Event " + SRC + "Type=\"RetrieveNodeProperties\"><UID>PUID:a</UID></Event>"));
		assertEquals("UpdateNodeProperties", answer.getAttr("Type", null));
		CATXmlDefaultNode node = child(answer, PPRGraphNodeXmlRep.NODE_TAG);
		assertEquals("<Node UID=\"PUID:a\" Alias=\"Label a\" Icon=\"I_a\"><Property Name=\"Color\" Value=\"red\"/></Node>",
			node.toString());

		// Reading the sent Node back through PPRGraphNodeXmlRep gives the same UID, label, icon
		// and property; FileGraphModel reads its file the same way.
		PPRGraphNodeXmlRep read = new PPRGraphNodeXmlRep(node);
		assertEquals(uid("a"), read.getUID());
		assertEquals("Label a", read.getLabel());
		assertEquals("I_a", read.getIcon());
		assertEquals(1, read.getPropertiesSize());
		assertEquals("Color", read.getPropertyName(0));
		assertEquals("red", read.getPropertyValue(0));
	}

	@Test
	public void modelNotificationsReachTheClientUntilTheModelIsReplaced() throws Exception
	{
		f.render();
		// refreshContent sends NewRoot with all roots. sendAddRootNotification then sends
		// AddNewRoot with only the added roots, here c, and also passes the refresh-view
		// notification to the application.
		model.refreshContent();
		CATXMLNode sent = only(f.messages());
		assertEquals("NewRoot", sent.getAttr("Type", null));
		assertEquals(ROOTS, children(sent));

		model.added.addElement(c);
		model.sendAddRootNotification();
		sent = only(f.messages());
		assertEquals("AddNewRoot", sent.getAttr("Type", null));
		assertEquals("<Root UID=\"PUID:c\" Alias=\"Label c\" Icon=\"I_c\"><Property Name=\"Size\" Value=\"2\"/></Root>\n", children(sent));
		assertEquals(f.viewer.getRefreshViewNotification(), f.received.lastElement());

		// After the model is replaced, the old model's notifications send nothing.
		f.viewer.setGraphModel(new TestModel());
		model.refreshContent();
		model.sendAddRootNotification();
		assertEquals(0, f.messages().size());
	}

	@Test
	public void filterIsSentAsTheCriteriaXml() throws Exception
	{
		f.render();
		PPRCriteria criteria = new PPRCriteria("Type", "=", "Part");
		f.viewer.setGraphFilter(criteria);
		CATXMLNode sent = only(f.messages());
		assertEquals("setFilter", sent.getAttr("Type", null));
		// The message content is the criteria's XML from PPRCriteria's XML application, with false
		// as the second argument.
		assertEquals(PPRCriteria.getXmlApplication().getXml(criteria, false), sent.getContent());
	}

	@Test
	public void branchIsSentWithNestedChildren() throws Exception
	{
		f.render();
		Vector branch = new Vector();
		branch.addElement(a);
		branch.addElement(b);
		f.viewer.attachGraphBranch(branch);
		CATXMLNode sent = only(f.messages());
		assertEquals("SetChildrenBranch", sent.getAttr("Type", null));
		// Each branch node becomes a Father carrying its own properties, with its children nested
		// as Child, so c appears under a. An empty branch sends nothing.
		assertEquals("<Father UID=\"PUID:a\" Alias=\"Label a\" Icon=\"I_a\"><Property Name=\"Color\" Value=\"red\"/>"
			+ "<Child UID=\"PUID:c\" Alias=\"Label c\" Icon=\"I_c\"><Property Name=\"Size\" Value=\"2\"/></Child></Father>\n"
			+ "<Father UID=\"PUID:b\" Alias=\"Label b\" Icon=\"I_b\"/>\n", children(sent));

		f.viewer.attachGraphBranch(new Vector());
		assertEquals(0, f.messages().size());
	}

	/**
	 * A graph event of the application's own.
	 */
	public static class ZoomEvent extends CATGraphEventNotification
	{
		public ZoomEvent()
		{
			// The event's XML is built from getXMLRoot("Zoom") plus a Level attribute and set as
			// the notification's content.
			CATXMLNode event = getXMLRoot("Zoom");
			event.setAttr("Level", "2");
			setXML(event);
		}
	}

	@Test
	public void graphEventsReachTheClient() throws Exception
	{
		f.render();
		new ZoomEvent().notifyGraph(CATSession.getCurrentSession());
		// Sent for the current session, the event reaches the client without a Source attribute,
		// and the application gets the refresh-view notification.
		assertEquals("<Event Type=\"Zoom\" Level=\"2\"/>", only(f.messages()).toString());
		assertEquals(f.viewer.getRefreshViewNotification(), f.received.lastElement());
	}

	@Test
	public void unknownRequestGetsTheBareAnswer() throws Exception
	{
		f.render();
		// An unknown Type and a missing Type both get the bare Source event; menuAskedFor staying
		// null shows that the model's menu was never queried.
		assertEquals("<Event Source=\"Frame/Viewer\"/>", only(f.request("<Event " + SRC + "Type=\"Zoom\"/>")).toString());
		assertEquals("<Event Source=\"Frame/Viewer\"/>", only(f.request("<Event " + SRC + "/>")).toString());
		assertNull(model.menuAskedFor);
	}
}
