// Stand-in for the framework's sort services.
package com.lanvebex.catjsystem;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

/**
 * Sorting of object arrays.
 */
public class CATSortServices
{
	/**
	 * Retrieves a comparator of strings that puts null first.
	 * @param caseSensitive
	 *          false compares the strings ignoring case.
	 */
	public static Comparator getStringComparator(boolean caseSensitive)
	{
		Comparator order = caseSensitive ? Comparator.naturalOrder() : String.CASE_INSENSITIVE_ORDER;
		return Comparator.nullsFirst(order);
	}

	/**
	 * Sorts the array in place.
	 * @param reverse
	 *          true sorts in descending order.
	 */
	public static void sort(Object[] array, Comparator comparator, boolean reverse)
	{
		Arrays.sort(array, reverse ? Collections.reverseOrder(comparator) : comparator);
	}
}
