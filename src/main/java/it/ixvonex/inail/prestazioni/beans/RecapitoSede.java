/*
 * Serializable bean with indirizzo and telefono, filled by RecapitiSede from the profiling answer
 * by element name and attached to SedeInailFull.
 */
package it.ixvonex.inail.prestazioni.beans;

import java.io.Serializable;

public class RecapitoSede implements Serializable {

	private String indirizzo;
	private String telefono;

	public String getIndirizzo() {
		return indirizzo;
	}

	public void setIndirizzo(String indirizzo) {
		this.indirizzo = indirizzo;
	}

	public String getTelefono() {
		return telefono;
	}

	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}
}
