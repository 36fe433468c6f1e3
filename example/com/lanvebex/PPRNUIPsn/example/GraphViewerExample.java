package com.lanvebex.PPRNUIPsn.example;

import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNUIPsn.widget.CATGraphViewer;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATMenuNotification;
import com.lanvebex.catjdialog.CATNotification;
import com.lanvebex.catjdialog.catjdgxml.CATXMLRenderer;
import com.lanvebex.catjsystem.CATXMLNode;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Hosts a CATGraphViewer on a graph file: renders it on standard output, then hands it the
 * client's requests read from standard input, one XML element a line.
 */
public class GraphViewerExample
{
	/**
	 * @param args
	 *          the graph file's path.
	 */
	public static void main(String[] args) throws Exception
	{
		CATDialog frame = new CATDialog(null, "GraphFrame");
		CATGraphViewer viewer = new CATGraphViewer(frame, "Viewer");
		viewer.setGraphModel(new FileGraphModel(args[0]));
		viewer.addCommand("Expand", null, false, "I_Expand", "Expand");
		viewer.addCommand("Hide", null, true, "I_Hide", "Hide");

		GraphViewerExample application = new GraphViewerExample();
		viewer.addCallback(viewer.getElementSelectNotification(), application, "onSelect", null);
		viewer.addCallback(viewer.getMenuNotification(), application, "onCommand", null);

		CATXMLRenderer host = new CATXMLRenderer(System.out);
		host.render(viewer);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line = in.readLine(); line != null; line = in.readLine())
		{
			if (line.trim().length() > 0)
				host.process(CATXMLNode.parse(line));
		}
	}

	/**
	 * Called when the client changed the selection.
	 */
	public void onSelect(CATDialog dialog, CATNotification notification, Object data)
	{
		PortalUID[] selected = ((CATGraphViewer) dialog).getSelectedElements();
		StringBuffer uids = new StringBuffer();
		for (int i = 0; i < selected.length; i++)
			uids.append(' ').append(selected[i]);
		System.out.println("application: selected" + uids);
	}

	/**
	 * Called when the client fired a command.
	 */
	public void onCommand(CATDialog dialog, CATNotification notification, Object data)
	{
		System.out.println("application: command " + ((CATMenuNotification) notification).getCommand());
	}
}
