/*
 * Serializable bean of sigla, descrizione and regione, returned by getProvince for a filter list;
 * in the test data regione holds a code such as "03", not a name.
 */
package it.ixvonex.inail.prestazioni.beans;

import java.io.Serializable;

public class Provincia implements Serializable {

	private String sigla;
	private String descrizione;
	private String regione;

	public String getSigla() {
		return sigla;
	}

	public void setSigla(String sigla) {
		this.sigla = sigla;
	}

	public String getDescrizione() {
		return descrizione;
	}

	public void setDescrizione(String descrizione) {
		this.descrizione = descrizione;
	}

	public String getRegione() {
		return regione;
	}

	public void setRegione(String regione) {
		this.regione = regione;
	}
}
