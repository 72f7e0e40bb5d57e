/*
 * Remote EJB contract for the reference lookups. Most lookups come in two forms: one with no
 * argument that returns every row, and one taking an ArrayList of Param filters. Forms backed by
 * single-row queries return one bean instead of a list. The test expects an unnamed filter to fail
 * with the "Not a named Param" message.
 */
package it.ixvonex.inail.prestazioni.ejb;

import it.ixvonex.inail.prestazioni.beans.Nazione;
import it.ixvonex.inail.prestazioni.beans.Provincia;
import it.ixvonex.inail.prestazioni.beans.Ripartizione;
import it.ixvonex.inail.prestazioni.beans.SedeInail;
import it.ixvonex.inail.prestazioni.beans.SedeInailFull;

import java.util.ArrayList;
import java.util.HashMap;

import javax.ejb.Remote;

@Remote
public interface PrestazioniServices {

	ArrayList getAsl() throws Exception;

	ArrayList getAsl(ArrayList params) throws Exception;

	ArrayList getCap() throws Exception;

	ArrayList getCap(ArrayList params) throws Exception;

	ArrayList getCapSedi() throws Exception;

	ArrayList getCapSedi(ArrayList params) throws Exception;

	ArrayList getComuni() throws Exception;

	ArrayList getComuni(ArrayList params) throws Exception;

	ArrayList getLocalita() throws Exception;

	ArrayList getLocalita(ArrayList params) throws Exception;

	ArrayList getNazioni() throws Exception;

	/**
	 * Returns one Nazione; the test expects a filter matching two rows to make the call fail.
	 */
	Nazione getNazioni(ArrayList params) throws Exception;

	ArrayList getPatronati() throws Exception;

	ArrayList getPatronati(ArrayList params) throws Exception;

	ArrayList getProvince() throws Exception;

	Provincia getProvince(ArrayList params) throws Exception;

	ArrayList getRegioni() throws Exception;

	ArrayList getRegioni(ArrayList params) throws Exception;

	ArrayList getRipartizioni() throws Exception;

	Ripartizione getRipartizioni(ArrayList params) throws Exception;

	ArrayList getSediInail() throws Exception;

	ArrayList getSediInail(ArrayList params) throws Exception;

	ArrayList getSediInternet() throws Exception;

	/**
	 * The test expects the same sedi as getSediInternet, each one a SedeInailFull carrying
	 * recapiti and direttore.
	 */
	ArrayList getSediInternetFull() throws Exception;

	/**
	 * The test expects null for an unknown code, and a null recapiti or direttore when the profile
	 * has none.
	 */
	SedeInailFull getSedeFull(String codiceSede) throws Exception;

	ArrayList getSediInternet(ArrayList params) throws Exception;

	/**
	 * Keyed by codice; each value is the row map that holds codicenuovo.
	 */
	HashMap getSediAccorpate() throws Exception;

	/**
	 * For a codice filter, the test gets back the codicenuovo value alone, or null when that code
	 * has no entry.
	 */
	Object getSediAccorpate(ArrayList params) throws Exception;

	ArrayList getDirezioniRegionali() throws Exception;

	SedeInail getDirezioniRegionali(ArrayList params) throws Exception;

	ArrayList getListaUfficiZonali() throws Exception;

	ArrayList getListaUfficiZonali(ArrayList params) throws Exception;

	/**
	 * Uses a separate statement from getListaUfficiZonali, whose rows carry only two columns.
	 */
	ArrayList getUfficiZonaliSmall(ArrayList params) throws Exception;

	ArrayList getUfficiZonaliSmall() throws Exception;
}
