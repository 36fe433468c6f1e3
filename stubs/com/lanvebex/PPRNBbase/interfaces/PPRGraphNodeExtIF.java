// Stand-in for the portal's graph node with properties.
package com.lanvebex.PPRNBbase.interfaces;

/**
 * A graph node with indexed name and value properties.
 */
public interface PPRGraphNodeExtIF extends PPRGraphNodeIF
{
	/**
	 * Retrieves the number of properties.
	 */
	public int getPropertiesSize();

	/**
	 * Retrieves the name of the property at an index.
	 */
	public String getPropertyName(int nPos);

	/**
	 * Retrieves the value of the property at an index.
	 */
	public String getPropertyValue(int nPos);
}
