/*
 * Serializable bean with a single nominativo property, which ResponsabileSede sets through its
 * setter by element name.
 */
package it.ixvonex.inail.prestazioni.beans;

import java.io.Serializable;

public class DirettoreSede implements Serializable {

	private String nominativo;

	public String getNominativo() {
		return nominativo;
	}

	public void setNominativo(String nominativo) {
		this.nominativo = nominativo;
	}
}
