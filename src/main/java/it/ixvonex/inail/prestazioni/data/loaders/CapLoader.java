/*
 * Loader for the cap statement that can also run the separate capSedi statement, either unfiltered
 * or with a filter map.
 */
package it.ixvonex.inail.prestazioni.data.loaders;

import it.ixvonex.business.exceptions.BusinessException;
import it.ixvonex.business.sql.maps.SqlClientLoader;

import java.util.List;
import java.util.Map;

public class CapLoader extends Loader {

	public CapLoader() {
		super("cap");
	}

	/**
	 * A null parameter map runs capSedi with no filter.
	 */
	public List selectCapSedi() throws BusinessException {
		return selectCapSedi(null);
	}

	public List selectCapSedi(Map params) throws BusinessException {
		return SqlClientLoader.list("capSedi", params);
	}
}
