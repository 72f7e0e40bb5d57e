/*
 * Extends a sede with recapiti and direttore beans that are attached after construction.
 */
package it.ixvonex.inail.prestazioni.beans;

public class SedeInailFull extends SedeInail {

	private RecapitoSede recapiti;
	private DirettoreSede direttore;

	/**
	 * Copies the five base values through the setters, so sede must be non-null; recapiti and
	 * direttore start null until set, and that is how a sede with no profile shows up.
	 */
	public SedeInailFull(SedeInail sede) {
		setCodice(sede.getCodice());
		setDescrizione(sede.getDescrizione());
		setTipo(sede.getTipo());
		setRegione(sede.getRegione());
		setCap(sede.getCap());
	}

	public RecapitoSede getRecapiti() {
		return recapiti;
	}

	public void setRecapiti(RecapitoSede recapiti) {
		this.recapiti = recapiti;
	}

	public DirettoreSede getDirettore() {
		return direttore;
	}

	public void setDirettore(DirettoreSede direttore) {
		this.direttore = direttore;
	}
}
