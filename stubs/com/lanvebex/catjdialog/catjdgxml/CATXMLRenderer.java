// Stand-in for the dialog framework's XML host: it renders dialogs to the web client and hands on its requests.
package com.lanvebex.catjdialog.catjdgxml;

import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATNotificationList;
import com.lanvebex.catjsystem.CATXMLNode;

import java.io.PrintStream;
import java.util.Hashtable;

/**
 * Renders dialogs and sends every message to the client as one line on a stream.
 */
public class CATXMLRenderer
{
	private PrintStream _out;

	// Dialog path -> Object[] {dialog, widget renderer}.
	private Hashtable _widgets = new Hashtable();

	/**
	 * Creates a host.
	 * @param out
	 *          where the messages to the client go.
	 */
	public CATXMLRenderer(PrintStream out)
	{
		_out = out;
	}

	/**
	 * Renders a dialog through its "xml" extension and sends it as a CreateComponent.
	 */
	public void render(CATDialog dialog) throws ReflectiveOperationException
	{
		CATXMLWidgetRenderer widget = (CATXMLWidgetRenderer) dialog.createExtension("xml");
		_widgets.put(dialog.getPath(), new Object[] {dialog, widget});
		CATXMLNode create = new CATXMLNode("CreateComponent");
		create.setAttr("Source", dialog.getPath());
		create.addNode(widget.get(dialog, this));
		logMessage(create);
	}

	/**
	 * Hands a client request to the widget its Source names, then sends the notifications the
	 * widget queued.
	 */
	public void process(CATXMLNode request)
	{
		Object[] widget = (Object[]) _widgets.get(request.getAttr("Source", ""));
		if (widget == null)
		{
			System.err.println("CATXMLRenderer: no rendered dialog " + request.getAttr("Source", ""));
			return;
		}
		CATNotificationList notifications = new CATNotificationList();
		((CATXMLWidgetRenderer) widget[1]).process(notifications, (CATDialog) widget[0], request, this);
		notifications.send();
	}

	/**
	 * Sends a message to the client.
	 */
	public void logMessage(CATXMLNode message)
	{
		_out.println(message.toString());
	}
}
