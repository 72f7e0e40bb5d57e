package it.ixvonex.inail.prestazioni.data.loaders;

import it.ixvonex.business.exceptions.BusinessException;
import it.ixvonex.business.sql.maps.SqlClientLoader;

import java.util.List;
import java.util.Map;

/**
 * The rows of one SQL map statement: all of them, or those of a filter map.
 */
abstract class Loader {

	protected String id;

	Loader(String id) {
		this.id = id;
	}

	public List select() throws BusinessException {
		return SqlClientLoader.list(id, null);
	}

	public Object select(Map params) throws BusinessException {
		return SqlClientLoader.list(id, params);
	}
}
