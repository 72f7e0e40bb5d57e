/*
 * Checked exception that wraps a lower-level cause, such as an SQLException, together with its
 * message.
 */
package it.ixvonex.business.exceptions;

public class BusinessException extends Exception {

	public BusinessException(String message, Throwable cause) {
		super(message, cause);
	}
}
