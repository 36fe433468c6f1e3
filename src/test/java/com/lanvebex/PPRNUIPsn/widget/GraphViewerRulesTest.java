/*
 * Checks one rule per test, covering the branches that the feature tests in GraphViewerTest rely
 * on. The rules are the node size's floors and its environment overrides, command registration,
 * the selection methods that report whether anything changed, the menu helper's XML, OpenNode with
 * keys that are not UIDs, and a single-root model's add-root notification. Each test builds its
 * own fixture, so nothing carries between tests except system properties, which the size test
 * clears.
 */
package com.lanvebex.PPRNUIPsn.widget;

import static com.lanvebex.PPRNUIPsn.widget.GraphFixture.SRC;
import static com.lanvebex.PPRNUIPsn.widget.GraphFixture.uid;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNUIPsn.helper.PSNViewerCtxtMenuHelper;
import com.lanvebex.PPRNUIPsn.widget.GraphFixture.DisablingMenu;
import com.lanvebex.PPRNUIPsn.widget.GraphFixture.TestMenu;
import com.lanvebex.PPRNUIPsn.widget.GraphFixture.TestModel;
import com.lanvebex.catjdialog.CATNotificationList;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/**
 * The rules and branches the features of GraphViewerTest rest on.
 */
public class GraphViewerRulesTest
{
	@Test
	public void nodeSizeHasFloorsThatTheEnvironmentOverrides()
	{
		CATGraphViewer viewer = new GraphFixture(new TestModel()).viewer;
		// Values under 80 wide or 20 high read back as those floors, while 81 and 21 are kept as
		// set.
		viewer.setGraphNodeWidth(50);
		viewer.setGraphNodeHeight(12);
		assertEquals(80, viewer.getGraphNodeWidth());
		assertEquals(20, viewer.getGraphNodeHeight());
		viewer.setGraphNodeWidth(81);
		viewer.setGraphNodeHeight(21);
		assertEquals(81, viewer.getGraphNodeWidth());
		assertEquals(21, viewer.getGraphNodeHeight());

		// The system properties win even below the floors, 40 against 80. Clearing them in finally
		// keeps this JVM-wide setting from reaching other tests.
		System.setProperty(CATGraphViewer.GRAPH_NODE_WIDTH, "40");
		System.setProperty(CATGraphViewer.GRAPH_NODE_HEIGHT, "10");
		try
		{
			assertEquals(40, viewer.getGraphNodeWidth());
			assertEquals(10, viewer.getGraphNodeHeight());
		}
		finally
		{
			System.clearProperty(CATGraphViewer.GRAPH_NODE_WIDTH);
			System.clearProperty(CATGraphViewer.GRAPH_NODE_HEIGHT);
		}
	}

	@Test
	public void firstCommandRegistrationWins()
	{
		CATGraphViewer viewer = new GraphFixture(new TestModel()).viewer;
		// A viewer with no commands reads them as null, not as an empty table.
		assertNull(viewer.getCommands());
		// A null name is refused. A second "Open" returns false and leaves the first entry, so the
		// table holds one value, built as Class=E&Toggle=false&Icon=I&Alias=First.
		assertFalse(viewer.addCommand(null, "E", false, "I", "None"));
		assertTrue(viewer.addCommand("Open", "E", false, "I", "First"));
		assertFalse(viewer.addCommand("Open", "F", true, "J", "Second"));
		assertEquals("Class=E&Toggle=false&Icon=I&Alias=First", viewer.getCommands().get("Open"));
		assertEquals(1, viewer.getCommands().size());
	}

	@Test
	public void selectionAppendsReplacesUnselectsAndClears()
	{
		CATGraphViewer viewer = new GraphFixture(new TestModel()).viewer;
		CATNotificationList list = new CATNotificationList();
		// Each call returns whether the selection changed, so clearing an empty selection,
		// selecting no keys and unselecting a key that is not selected all return false.
		assertFalse(viewer._internalSetUnSelectedAll(list));
		assertFalse(viewer._internalSetSelectedKeys(list, new String[0]));
		assertFalse(viewer._internalSetUnSelectedKeys(list, new String[] {"PUID:a"}));

		assertTrue(viewer._internalSetSelectedKeys(list, new String[] {"PUID:b"}));
		// Appending keeps earlier keys: b and then a read back as {b, a}.
		assertTrue(viewer._internalSetSelectedKeys(list, new String[] {"PUID:a", "x"}));
		// Keys that are not UIDs are selected but are no selected elements.
		assertTrue(viewer.isElementSelected("x"));
		assertArrayEquals(new PortalUID[] {uid("b"), uid("a")}, viewer.getSelectedElements());

		// The false argument replaces the selection rather than appending to it, leaving only c.
		assertTrue(viewer._internalSetSelectedKeys(list, new String[] {"PUID:c"}, false));
		assertArrayEquals(new PortalUID[] {uid("c")}, viewer.getSelectedElements());
		// Unselecting no keys changes nothing, so the call returns false.
		assertFalse(viewer._internalSetUnSelectedKeys(list, new String[0]));
		assertTrue(viewer._internalSetUnSelectedKeys(list, new String[] {"PUID:c"}));
		assertEquals(0, viewer.getSelectedElements().length);

		viewer._internalSetSelectedKeys(list, new String[] {"PUID:a"});
		assertTrue(viewer._internalSetUnSelectedAll(list));
		assertFalse(viewer.isElementSelected("PUID:a"));
	}

	private static Vector items(String[] ids)
	{
		return new Vector(Arrays.asList(ids));
	}

	@Test
	public void menuRendersSeparatorsSubmenusChecksAndDisabledItems()
	{
		TestMenu menu = new TestMenu();
		// A menu with no top-level items renders as null.
		assertNull(PSNViewerCtxtMenuHelper.renderMenu(menu, null, null));
		menu.items.put("", items(new String[] {"iopen", "$$$separator$$$", "sub", "empty", "c1+", "c2-"}));
		menu.items.put("sub", items(new String[] {"nested"}));
		menu.items.put("nested", items(new String[] {"leaf"}));
		menu.items.put("empty", new Vector());
		// "$$$separator$$$" becomes a Separator, and "sub" nests "nested" as a Menu inside a Menu.
		// "empty", a submenu with no items, is left out. c1+ and c2- get Check="true" and
		// Check="false", and only "iopen" has an Img.
		String items = "<Item ID=\"iopen\" Label=\"Label iopen\" Img=\"I_iopen\"/><Separator b=\"b\"/>"
			+ "<Menu ID=\"sub\" Label=\"Label sub\"><Menu ID=\"nested\" Label=\"Label nested\"><Item ID=\"leaf\" Label=\"Label leaf\"/></Menu></Menu>"
			+ "<Item ID=\"c1+\" Label=\"Label c1+\" Check=\"true\"/><Item ID=\"c2-\" Label=\"Label c2-\" Check=\"false\"";
		assertEquals("<Menu>" + items + "/></Menu>", PSNViewerCtxtMenuHelper.renderMenu(menu, null, null).toString());

		DisablingMenu disabling = new DisablingMenu();
		disabling.items = menu.items;
		// With the marker interface the only change is IsDisabled="true" on c2-, the one id ending
		// in "-"; because it is the last item, the attribute sits just before the closing "/>".
		assertEquals("<Menu>" + items + " IsDisabled=\"true\"/></Menu>",
			PSNViewerCtxtMenuHelper.renderMenu(disabling, null, null).toString());
	}

	@Test
	public void openNodeSkipsUidsThatDoNotConvert() throws Exception
	{
		TestModel model = new TestModel();
		model.node("b", new String[0]);
		GraphFixture f = new GraphFixture(model);
		f.render();
		// "b" lacks the "PUID:" prefix and is skipped, so only PUID:b yields a Father, which is
		// empty because b has no children.
		assertEquals("<Event Source=\"Frame/Viewer\" Type=\"SetChildren\"><Father UID=\"PUID:b\"/></Event>",
			f.request("<Event " + SRC + "Type=\"OpenNode\"><Node UID=\"b\"/><Node UID=\"PUID:b\"/></Event>").firstElement().toString());
	}

	@Test
	public void singleRootModelSendsNoAddedRoot() throws Exception
	{
		TestModel model = new TestModel();
		model.multi = false;
		model.added.addElement(model.node("a", new String[0]));
		GraphFixture f = new GraphFixture(model);
		f.render();
		// With multi false the added root is not sent and messages() is empty, yet the application
		// still gets the refresh-view notification.
		model.sendAddRootNotification();
		assertEquals(0, f.messages().size());
		assertEquals(f.viewer.getRefreshViewNotification(), f.received.lastElement());
	}
}
