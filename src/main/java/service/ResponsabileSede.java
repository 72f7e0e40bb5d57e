/*
 * Fetches a DirettoreSede; the class name ResponsabileSede is the profile requested.
 */
package service;

import it.ixvonex.inail.prestazioni.beans.DirettoreSede;

public class ResponsabileSede extends ServiziProfilazione {

	public ResponsabileSede() {
		super(DirettoreSede.class);
	}
}
