/*
 * Runs the sede statements directly through SqlClientLoader instead of extending Loader, because
 * it works with several statement ids. The list methods accept a null map to mean no filter. The
 * single-object methods expect their filter or code to pick one row, and the accorpate methods
 * return a map keyed by codice.
 */
package it.ixvonex.inail.prestazioni.data.loaders;

import it.ixvonex.business.exceptions.BusinessException;
import it.ixvonex.business.sql.maps.SqlClientLoader;

import java.util.List;
import java.util.Map;

public class SediInailLoader {

	public List selectSediInail() throws BusinessException {
		return selectSediInail(null);
	}

	public List selectSediInail(Map params) throws BusinessException {
		return SqlClientLoader.list("sediInail", params);
	}

	public List selectSediInternet() throws BusinessException {
		return selectSediInternet(null);
	}

	public List selectSediInternet(Map params) throws BusinessException {
		return SqlClientLoader.list("sediInternet", params);
	}

	public Object selectSedeCompetenteFull(Map params) throws BusinessException {
		return SqlClientLoader.object("sedeCompetente", params);
	}

	/**
	 * The sede code itself is passed as the statement parameter, not inside a filter map.
	 */
	public Object getDirettoreSede(String codiceSede) throws BusinessException {
		return SqlClientLoader.object("direttoreSede", codiceSede);
	}

	public Map selectSediAccorpate() throws BusinessException {
		return selectSediAccorpate(null);
	}

	/**
	 * Map from each codice to its row (codice, codicenuovo).
	 */
	public Map selectSediAccorpate(Map params) throws BusinessException {
		return SqlClientLoader.map("sediAccorpate", params, "codice");
	}

	/**
	 * The unfiltered direzioniRegionali statement returns a list, while the filtered overload
	 * below runs the same statement for one row.
	 */
	public List selectDirezioniRegionali() throws BusinessException {
		return SqlClientLoader.list("direzioniRegionali", null);
	}

	public Object selectDirezioniRegionali(Map params) throws BusinessException {
		return SqlClientLoader.object("direzioniRegionali", params);
	}
}
