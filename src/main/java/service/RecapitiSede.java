/*
 * Fetches a RecapitoSede; the class name RecapitiSede is the profile requested.
 */
package service;

import it.ixvonex.inail.prestazioni.beans.RecapitoSede;

public class RecapitiSede extends ServiziProfilazione {

	public RecapitiSede() {
		super(RecapitoSede.class);
	}
}
