/*
 * Converts a caller's list of Param objects into the name-to-value map that mapped statements
 * receive.
 */
package it.ixvonex.business.sql.params;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class ParamFactory {

	/**
	 * The loaders' filter map: each Param's name to its value.
	 */
	public static HashMap buildMap(ArrayList params) throws ParamException {
		HashMap map = new HashMap();
		for (Iterator iterator = params.iterator(); iterator.hasNext();) {
			Object object = iterator.next();
			// A non-Param element, a null element or an unnamed Param rejects the whole list, so
			// no partial map is returned; a later duplicate name overwrites the earlier value.
			if (!(object instanceof Param) || ((Param) object).getName() == null)
				throw new ParamException("Not a named Param");
			map.put(((Param) object).getName(), ((Param) object).getParam());
		}
		return map;
	}
}
