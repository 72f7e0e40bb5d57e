/*
 * Checked exception raised when a filter list holds something other than a named Param.
 */
package it.ixvonex.business.sql.params;

public class ParamException extends Exception {

	public ParamException(String message) {
		super(message);
	}
}
