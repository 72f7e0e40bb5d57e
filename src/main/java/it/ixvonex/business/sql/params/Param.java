/*
 * Pairs a filter name with its value; ParamFactory turns a list of these into the map that
 * statements receive.
 */
package it.ixvonex.business.sql.params;

import java.io.Serializable;

/**
 * A named filter value.
 */
public class Param implements Serializable {

	private String name;
	private Object param;

	public Param(String name, Object param) {
		this.name = name;
		this.param = param;
	}

	public String getName() {
		return name;
	}

	public Object getParam() {
		return param;
	}
}
