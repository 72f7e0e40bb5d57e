/*
 * Serializable bean for one sede row: codice, descrizione, tipo, regione and cap. getSediInail and
 * getSediInternet return lists of these, and getDirezioniRegionali returns one for a filter.
 * SedeInailFull extends it and copies all five values from an existing instance.
 */
package it.ixvonex.inail.prestazioni.beans;

import java.io.Serializable;

public class SedeInail implements Serializable {

	private String codice;
	private String descrizione;
	private String tipo;
	private String regione;
	private String cap;

	public String getCodice() {
		return codice;
	}

	public void setCodice(String codice) {
		this.codice = codice;
	}

	public String getDescrizione() {
		return descrizione;
	}

	public void setDescrizione(String descrizione) {
		this.descrizione = descrizione;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public String getRegione() {
		return regione;
	}

	public void setRegione(String regione) {
		this.regione = regione;
	}

	public String getCap() {
		return cap;
	}

	public void setCap(String cap) {
		this.cap = cap;
	}
}
