/*
 * Loader for ufficiZonali whose inherited selects return full rows, while selectSmall runs the
 * separate ufficiZonaliSmall statement; the test expects only two columns in those rows.
 */
package it.ixvonex.inail.prestazioni.data.loaders;

import it.ixvonex.business.exceptions.BusinessException;
import it.ixvonex.business.sql.maps.SqlClientLoader;

import java.util.List;
import java.util.Map;

public class UfficiZonaliLoader extends Loader {

	public UfficiZonaliLoader() {
		super("ufficiZonali");
	}

	public List selectSmall() throws BusinessException {
		return selectSmall(null);
	}

	public List selectSmall(Map params) throws BusinessException {
		return SqlClientLoader.list("ufficiZonaliSmall", params);
	}
}
