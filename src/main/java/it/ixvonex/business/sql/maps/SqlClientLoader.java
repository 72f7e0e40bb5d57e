/*
 * Holds one process-wide iBATIS SqlMapClient built from SqlMapConfig.xml and runs named mapped
 * statements through it. Each query returns a list, a single object or a keyed map, and turns
 * SQLException into BusinessException with the same message. load must have run before any query,
 * because the query methods use the static client without checking it.
 */
package it.ixvonex.business.sql.maps;

import it.ixvonex.business.exceptions.BusinessException;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import com.ibatis.common.resources.Resources;
import com.ibatis.sqlmap.client.SqlMapClient;
import com.ibatis.sqlmap.client.SqlMapClientBuilder;

/**
 * The SqlMapClient of SqlMapConfig.xml, queried by the loaders; SQLException becomes BusinessException.
 */
public class SqlClientLoader {

	/**
	 * Shared by every caller; load sets it once and never replaces it.
	 */
	private static SqlMapClient client;

	/**
	 * Synchronized together with the null check, so concurrent first calls build only one client;
	 * any later call does nothing.
	 */
	public static synchronized void load() throws IOException {
		if (client == null)
			client = SqlMapClientBuilder.buildSqlMapClient(Resources.getResourceAsReader("SqlMapConfig.xml"));
	}

	public static List list(String id, Object params) throws BusinessException {
		try {
			return client.queryForList(id, params);
		} catch (SQLException e) {
			throw new BusinessException(e.getMessage(), e);
		}
	}

	public static Object object(String id, Object params) throws BusinessException {
		try {
			return client.queryForObject(id, params);
		} catch (SQLException e) {
			throw new BusinessException(e.getMessage(), e);
		}
	}

	/**
	 * key names the result property whose value becomes each entry's key in the returned map.
	 */
	public static Map map(String id, Object params, String key) throws BusinessException {
		try {
			return client.queryForMap(id, params, key);
		} catch (SQLException e) {
			throw new BusinessException(e.getMessage(), e);
		}
	}
}
