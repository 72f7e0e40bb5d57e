/*
 * Builds a new mutable HashMap holding a single key and value.
 */
package it.ixvonex.utils;

import java.util.HashMap;

public class CollectionUtil {

	public static HashMap createHashMap(String key, Object value) {
		HashMap map = new HashMap();
		map.put(key, value);
		return map;
	}
}
