/*
 * Loader bound to the province statement; its filtered select uses queryForObject instead of the
 * list query, so the filter must pick one row.
 */
package it.ixvonex.inail.prestazioni.data.loaders;

import it.ixvonex.business.exceptions.BusinessException;
import it.ixvonex.business.sql.maps.SqlClientLoader;

import java.util.Map;

public class ProvincieLoader extends Loader {

	public ProvincieLoader() {
		super("province");
	}

	public Object select(Map params) throws BusinessException {
		return SqlClientLoader.object(id, params);
	}
}
