// Stand-in for the dialog framework's callback source: it calls back the methods registered by name.
package com.lanvebex.catjdialog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Sends notifications to the callbacks registered for them. A callback is a public method
 * <code>name(CATDialog, CATNotification, Object)</code> of the target.
 */
public class CATCallbackSource
{
	// One Object[] {notification, target, method name, data} a callback, in registration order.
	private Vector _callbacks = new Vector();

	/**
	 * Registers a callback.
	 * @param notification
	 *          the callback is called for every notification equal to this one.
	 * @param target
	 *          the object called.
	 * @param methodName
	 *          the name of the target's method.
	 * @param data
	 *          passed to the method as its last argument.
	 */
	public void addCallback(CATNotification notification, Object target, String methodName, Object data)
	{
		_callbacks.addElement(new Object[] {notification, target, methodName, data});
	}

	/**
	 * Removes the callback registered with an equal notification, the same target, method name and
	 * an equal data.
	 */
	public void removeCallback(CATNotification notification, Object target, String methodName, Object data)
	{
		for (Enumeration e = _callbacks.elements(); e.hasMoreElements();)
		{
			Object[] cb = (Object[]) e.nextElement();
			if (cb[0].equals(notification) && cb[1] == target && cb[2].equals(methodName)
				&& (cb[3] == null ? data == null : cb[3].equals(data)))
			{
				_callbacks.removeElement(cb);
				return;
			}
		}
	}

	/**
	 * Calls, in registration order, each callback whose notification equals the one sent, with this
	 * source when it is a dialog, the notification sent and the callback's data.
	 */
	public void sendNotification(CATNotification notification)
	{
		CATDialog source = this instanceof CATDialog ? (CATDialog) this : null;
		// A callback may add or remove callbacks, so the list is walked on a copy.
		for (Enumeration e = ((Vector) _callbacks.clone()).elements(); e.hasMoreElements();)
		{
			Object[] cb = (Object[]) e.nextElement();
			if (!cb[0].equals(notification))
				continue;
			try
			{
				Method m = cb[1].getClass().getMethod((String) cb[2], CATDialog.class, CATNotification.class, Object.class);
				m.invoke(cb[1], source, notification, cb[3]);
			}
			catch (InvocationTargetException itex)
			{
				if (itex.getCause() instanceof RuntimeException)
					throw (RuntimeException) itex.getCause();
				throw new RuntimeException(itex.getCause());
			}
			catch (ReflectiveOperationException roex)
			{
				throw new RuntimeException("callback " + cb[2] + " cannot be called", roex);
			}
		}
	}
}
