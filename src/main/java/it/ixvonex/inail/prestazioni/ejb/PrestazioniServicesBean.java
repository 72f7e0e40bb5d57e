/*
 * Stateless EJB that serves read-only lookups of reference data: ASL, CAP, comuni, località,
 * nazioni, patronati, province, regioni, ripartizioni, sedi and uffici zonali. Each lookup creates
 * a loader and calls it either unfiltered or with a map built from a list of Param objects by
 * ParamFactory.buildMap. Construction first configures Log4j from a classpath XML file and then
 * loads the SQL maps, before any lookup is served. Every public method runs with NOT_SUPPORTED, so
 * no container transaction is active, and most of them rethrow loader failures as a plain
 * Exception that keeps the message and cause. getSediInternetFull and getSedeFull add recapiti and
 * a director to each sede, using the RecapitiSede and ResponsabileSede services and falling back
 * to the loader when no director comes back.
 */
package it.ixvonex.inail.prestazioni.ejb;

import it.ixvonex.business.exceptions.BusinessException;
import it.ixvonex.business.sql.maps.SqlClientLoader;
import it.ixvonex.business.sql.params.Param;
import it.ixvonex.business.sql.params.ParamException;
import it.ixvonex.business.sql.params.ParamFactory;
import it.ixvonex.inail.prestazioni.beans.DirettoreSede;
import it.ixvonex.inail.prestazioni.beans.Nazione;
import it.ixvonex.inail.prestazioni.beans.Provincia;
import it.ixvonex.inail.prestazioni.beans.RecapitoSede;
import it.ixvonex.inail.prestazioni.beans.Ripartizione;
import it.ixvonex.inail.prestazioni.beans.SedeInail;
import it.ixvonex.inail.prestazioni.beans.SedeInailFull;
import it.ixvonex.inail.prestazioni.data.loaders.AslLoader;
import it.ixvonex.inail.prestazioni.data.loaders.CapLoader;
import it.ixvonex.inail.prestazioni.data.loaders.ComuniLoader;
import it.ixvonex.inail.prestazioni.data.loaders.LocalitaLoader;
import it.ixvonex.inail.prestazioni.data.loaders.NazioniLoader;
import it.ixvonex.inail.prestazioni.data.loaders.PatronatiLoader;
import it.ixvonex.inail.prestazioni.data.loaders.ProvincieLoader;
import it.ixvonex.inail.prestazioni.data.loaders.RegioniLoader;
import it.ixvonex.inail.prestazioni.data.loaders.RipartizioniLoader;
import it.ixvonex.inail.prestazioni.data.loaders.SediInailLoader;
import it.ixvonex.inail.prestazioni.data.loaders.UfficiZonaliLoader;
import it.ixvonex.utils.CollectionUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.logging.impl.Log4JLogger;
import org.apache.log4j.xml.DOMConfigurator;
import org.w3c.dom.Document;

import service.RecapitiSede;
import service.ResponsabileSede;
import service.ServiziProfilazione;

@Stateless(mappedName = "inail.PrestazioniUtils")
@TransactionManagement(TransactionManagementType.CONTAINER)
public class PrestazioniServicesBean implements PrestazioniServices {

	/**
	 * Loads the SQL maps through SqlClientLoader.load, the only startup step after logging setup.
	 * A failure is logged under this class's logger and rethrown so that the constructor decides
	 * what happens next.
	 */
	private void init() throws Exception {
		try {
			SqlClientLoader.load();
		} catch (Exception e) {
			Log4JLogger log = new Log4JLogger("it.ixvonex.inail.prestazioni.ejb.PrestazioniServicesBean");
			log.error(e);
			throw e;
		}
	}

	/**
	 * Log4j is configured from the classpath file before init() so that a failed SQL-map load is
	 * logged under that configuration. Every exception is logged and swallowed, so the bean is
	 * still created; a failed log setup does not stop init().
	 */
	public PrestazioniServicesBean() {
		try {
			// Resource name is resolved through the bean's class loader, so the file must be on
			// the deployment's classpath root.
			String configPath = "prestazioniBE4j.xml";
			// If the resource is absent this stream is null and the parse below throws, which
			// lands in the catch and leaves Log4j unconfigured.
			InputStream log4JConfig = this.getClass().getClassLoader().getResourceAsStream(configPath);
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document doc = builder.parse(log4JConfig);
			log4JConfig.close();
			// Applies the parsed XML's root element as the Log4j configuration, which must happen
			// before init so its errors use these appenders.
			DOMConfigurator.configure(doc.getDocumentElement());
		} catch (Exception e) {
			new Log4JLogger("it.ixvonex.inail.prestazioni.ejb.PrestazioniServicesBean").error(e);
		}
		try {
			// Runs even when logging setup failed; an exception from init is logged and not
			// rethrown, so the bean instance is still created.
			init();
		} catch (Exception e) {
			Log4JLogger log = new Log4JLogger("it.ixvonex.inail.prestazioni.ejb.PrestazioniServicesBean");
			log.error(e);
		}
	}

	@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
	public ArrayList getAsl() throws Exception

	{
		try {
			// The unchecked cast requires the loader to return an ArrayList; any other type raises
			// ClassCastException, which is not caught here and reaches the caller unwrapped.
			return (ArrayList) new AslLoader().select();
		} catch (BusinessException e) {
			throw new Exception(e.getMessage(), e);
		}
	}

	/**
	 * Filtered variant shared by most lookups: the caller's Param list becomes a filter map
	 * through ParamFactory.buildMap, and a ParamException from building it is wrapped in an
	 * Exception just like a BusinessException from the query.
	 */
	@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
	public ArrayList getAsl(ArrayList params) throws Exception {
		try {
			return (ArrayList) new AslLoader().select(ParamFactory.buildMap(params));
		} catch (ParamException e) {
			throw new Exception(e.getMessage(), e);
		} catch (BusinessException e) {
			throw new Exception(e.getMessage(), e);
		}
	}

	@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
	public ArrayList getCap() throws Exception {
		try {
			return (ArrayList) new CapLoader().select();
		} catch (BusinessException e) {
			throw new Exception(e.getMessage(), e);
		}
	}

	@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
	public ArrayList getCap(ArrayList params) throws Exception {
		try {
			return (ArrayList) new CapLoader().select(ParamFactory.buildMap(params));
		} catch (ParamException e) {
			throw new Exception(e.getMessage(), e);
		} catch (BusinessException e) {
			throw new Exception(e.getMessage(), e);
		}
	}

	@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
	public ArrayList getCapSedi() throws Exception {
		try {
			// selectCapSedi is a different query from select on the same loader, so getCapSedi and
			// getCap return different result sets.
			return (ArrayList) new CapLoader().selectCapSedi();
		} catch (BusinessException e) {
			throw new Exception(e.getMessage(), e);
		}
	}

	@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
	public ArrayList getCapSedi(ArrayList params) throws Exception {
		try {
			return (ArrayList) new CapLoader().selectCapSedi(ParamFactory.buildMap(params));
		} catch (ParamException e) {
			throw new Exception(e.getMessage(), e);
		} catch (BusinessException e) {
			throw new Exception(e.getMessage(), e);
		}
	}

	@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
	public ArrayList getComuni() throws Exception {
		try {
			return (ArrayList) new ComuniLoader().select();
		} catch (BusinessException e) {
			throw new Exception(e.getMessage(), e);
		}
	}

	@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
	public ArrayList getComuni(ArrayList params) throws Exception {
		try {
			return (ArrayList) new ComuniLoader().select(ParamFactory.buildMap(params));
		} catch (ParamException e) {
			throw new Exception(e.getMessage(), e);
		} catch (BusinessException e) {
			throw new Exception(e.getMessage(), e);
		}
	}

	@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
	public ArrayList getLocalita() throws Exception {
		try {
			return (ArrayList) new LocalitaLoader().select();
		} catch (BusinessException e) {
			throw new Exception(e.getMessage(), e);
		}
	}

	@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
	public ArrayList getLocalita(ArrayList params) throws Exception {
		try {
			return (ArrayList) new LocalitaLoader().select(ParamFactory.buildMap(params));
		} catch (ParamException e) {
			throw new Exception(e.getMessage(), e);
		} catch (BusinessException e) {
			throw new Exception(e.getMessage(), e);
		}
	}

	@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
	public ArrayList getNazioni() throws Exception {
		try {
			return (ArrayList) new NazioniLoader().select();
		} catch (BusinessException e) {
			throw new Exception(e.getMessage(), e);
		}
	}

	@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
	public Nazione getNazioni(ArrayList params) throws Exception {
		try {
			return (Nazione) new NazioniLoader().select(ParamFactory.buildMap(params));
		} catch (ParamException e) {
			throw new Exception(e.getMessage(), e);
		} catch (BusinessException e) {
			throw new Exception(e.getMessage(), e);
		}
	}

	@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
	public ArrayList getPatronati() throws Exception {
		try {
			return (ArrayList) new PatronatiLoader().select();
		} catch (BusinessException e) {
			throw new Exception(e.getMessage(), e);
		}
	}

	@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
	public ArrayList getPatronati(ArrayList params) throws Exception {
		try {
			return (ArrayList) new PatronatiLoader().select(ParamFactory.buildMap(params));
		} catch (ParamException e) {
			throw new Exception(e.getMessage(), e);
		} catch (BusinessException e) {
			throw new Exception(e.getMessage(), e);
		}
	}

	@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
	public ArrayList getProvince() throws Exception {
		try {
			return (ArrayList) new ProvincieLoader().select();
		} catch (BusinessException e) {
			throw new Exception(e.getMessage(), e);
		}
	}

	@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
	public Provincia getProvince(ArrayList params) throws Exception {
		try {
			return (Provincia) new ProvincieLoader().select(ParamFactory.buildMap(params));
		} catch (ParamException e) {
			throw new Exception(e.getMessage(), e);
		} catch (BusinessException e) {
			throw new Exception(e.getMessage(), e);
		}
	}

	@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
	public ArrayList getRegioni() throws Exception {
		try {
			// Catches every Exception, so a ClassCastException from the cast is also wrapped here,
			// unlike the lookups that catch only BusinessException.
			return (ArrayList) new RegioniLoader().select();
		} catch (Exception e) {
			throw new Exception(e.getMessage(), e);
		}
	}

	@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
	public ArrayList getRegioni(ArrayList params) throws Exception {
		try {
			return (ArrayList) new RegioniLoader().select(ParamFactory.buildMap(params));
		} catch (Exception e) {
			throw new Exception(e.getMessage(), e);
		}
	}

	@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
	public ArrayList getRipartizioni() throws Exception {
		try {
			return (ArrayList) new RipartizioniLoader().select();
		} catch (Exception e) {
			throw new Exception(e.getMessage(), e);
		}
	}

	@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
	public Ripartizione getRipartizioni(ArrayList params) throws Exception {
		try {
			return (Ripartizione) new RipartizioniLoader().select(ParamFactory.buildMap(params));
		} catch (Exception e) {
			throw new Exception(e.getMessage(), e);
		}
	}

	@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
	public ArrayList getSediInail() throws Exception {
		try {
			// selectSediInail and selectSediInternet are separate queries on SediInailLoader;
			// getSediInail and getSediInternet do not share results.
			return (ArrayList) new SediInailLoader().selectSediInail();
		} catch (BusinessException e) {
			throw new Exception(e.getMessage(), e);
		}
	}

	@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
	public ArrayList getSediInail(ArrayList params) throws Exception {
		try {
			return (ArrayList) new SediInailLoader().selectSediInail(ParamFactory.buildMap(params));
		} catch (ParamException e) {
			throw new Exception(e.getMessage(), e);
		} catch (BusinessException e) {
			throw new Exception(e.getMessage(), e);
		}
	}

	@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
	public ArrayList getSediInternet() throws Exception {
		try {
			return (ArrayList) new SediInailLoader().selectSediInternet();
		} catch (BusinessException e) {
			throw new Exception(e.getMessage(), e);
		}
	}

	@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
	public ArrayList getSediInternetFull() throws Exception {
		try {
			SediInailLoader sediInailLoader = new SediInailLoader();
			// Base list whose order drives the caching below: only adjacent sedi with equal codice
			// reuse the fetched contacts and director.
			List internetList = sediInailLoader.selectSediInternet();
			// Sized to the input list, since each input sede yields exactly one SedeInailFull.
			List newList = new ArrayList(internetList.size());

			// Both services are reached through ServiziProfilazione.execute, which takes a sede
			// code and returns an Object cast to the expected bean.
			ServiziProfilazione serviceRecapitiSede = new RecapitiSede();
			ServiziProfilazione serviceResponsabileSede = new ResponsabileSede();

			SedeInail sedeInail;
			SedeInailFull sedeInailFull;
			// Cache carried across iterations: the last code seen and the recapiti and director
			// fetched for it.
			DirettoreSede direttoreSede = null;
			RecapitoSede recapiti = null;
			String codiceSede = null;
			boolean first = true;

			// recapiti and direttore are reused while consecutive sedi share the same codice
			for (Iterator iterator = internetList.iterator(); iterator.hasNext(); newList.add(sedeInailFull)) {
				// The for header adds sedeInailFull to newList after every pass, including passes
				// ended by continue, so every input sede appears once, in input order. An empty
				// input list returns an empty list without calling either service.
				sedeInail = (SedeInail) iterator.next();
				sedeInailFull = new SedeInailFull(sedeInail);

				// The first sede has no previous code to compare, so it always fetches. For codes
				// A, A, B each service is called twice: for A, then for B. For A, B, A it is
				// called three times, because only the previous code is remembered.
				if (first) {
					codiceSede = sedeInailFull.getCodice();
					first = false;

					recapiti = (RecapitoSede) serviceRecapitiSede.execute(sedeInailFull.getCodice());
					sedeInailFull.setRecapiti(recapiti);

					direttoreSede = (DirettoreSede) serviceResponsabileSede.execute(sedeInailFull.getCodice());
					// The ResponsabileSede service yielding null triggers the loader's
					// getDirettoreSede; if that also returns null, the sede keeps a null director.
					if (direttoreSede == null) {
						direttoreSede = (DirettoreSede) sediInailLoader.getDirettoreSede(sedeInailFull
								.getCodice());
					}
					sedeInailFull.setDirettore(direttoreSede);
					continue;
				} else if (codiceSede.equals(sedeInailFull.getCodice())) {
					// Same code as the previous sede: the RecapitoSede and DirettoreSede instances
					// already fetched are set on this entry as well, so neighbouring entries hold
					// the same objects.
					sedeInailFull.setRecapiti(recapiti);
					sedeInailFull.setDirettore(direttoreSede);
					continue;
				} else {
					// A new code replaces the cached one, then the fetch steps repeat exactly as
					// for the first sede.
					codiceSede = sedeInailFull.getCodice();

					recapiti = (RecapitoSede) serviceRecapitiSede.execute(sedeInailFull.getCodice());
					sedeInailFull.setRecapiti(recapiti);

					direttoreSede = (DirettoreSede) serviceResponsabileSede.execute(sedeInailFull.getCodice());
					if (direttoreSede == null) {
						direttoreSede = (DirettoreSede) sediInailLoader.getDirettoreSede(sedeInailFull
								.getCodice());
					}
					sedeInailFull.setDirettore(direttoreSede);
				}
			}

			// The cast holds because newList was created as an ArrayList.
			return (ArrayList) newList;

		} catch (BusinessException e) {
			throw new Exception(e.getMessage(), e);
		}
	}

	@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
	public SedeInailFull getSedeFull(String codiceSede) throws Exception {
		// Looks up one sede with a map whose single key is codiceSede. There is no try/catch, so
		// loader and service exceptions reach the caller as thrown, not wrapped.
		SedeInail sedeInail = (SedeInail) new SediInailLoader().selectSedeCompetenteFull(CollectionUtil.createHashMap(
				"codiceSede", codiceSede));

		SedeInailFull sedeInailFull = null;

		// When no sede matches, the method returns null and neither service is called.
		if (sedeInail != null) {
			sedeInailFull = new SedeInailFull(sedeInail);
			// Recapiti and director are looked up with the codiceSede argument, not with a code
			// read from the loaded sede.
			sedeInailFull.setRecapiti((RecapitoSede) new RecapitiSede().execute(codiceSede));
			DirettoreSede direttoreSede = (DirettoreSede) new ResponsabileSede().execute(codiceSede);

			if (direttoreSede == null) {
				// Same fallback as in getSediInternetFull: the loader supplies the director only
				// when the responsabile service returns null.
				direttoreSede = (DirettoreSede) new SediInailLoader().getDirettoreSede(codiceSede);
			}
			sedeInailFull.setDirettore(direttoreSede);
		}

		return sedeInailFull;
	}

	@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
	public ArrayList getSediInternet(ArrayList params) throws Exception {
		try {
			return (ArrayList) new SediInailLoader().selectSediInternet(ParamFactory.buildMap(params));
		} catch (ParamException e) {
			throw new Exception(e.getMessage(), e);
		} catch (BusinessException e) {
			throw new Exception(e.getMessage(), e);
		}
	}

	@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
	public HashMap getSediAccorpate() throws Exception {
		try {
			// Returns the loader's whole map of accorpate sedi, cast to HashMap.
			return (HashMap) new SediInailLoader().selectSediAccorpate();
		} catch (BusinessException e) {
			throw new Exception(e.getMessage(), e);
		}
	}

	@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
	public Object getSediAccorpate(ArrayList params) throws Exception {
		try {
			// Filtered lookup; the query result is a map keyed by sede value, and an empty map
			// means no match, giving null.
			Map result = new SediInailLoader().selectSediAccorpate(ParamFactory.buildMap(params));
			if (result.size() == 0)
				return null;
			else {
				// Expects at least one Param: the first one's value is the key. For first param
				// "X" and result {"X": {"codicenuovo": "Y"}} the method returns "Y"; if "X" is not
				// a key, it returns null.
				result = (Map) result.get((((Param) params.get(0)).getParam()));
				return result != null ? result.get("codicenuovo") : null;
			}
		} catch (ParamException e) {
			throw new Exception(e.getMessage(), e);
		} catch (BusinessException e) {
			throw new Exception(e.getMessage(), e);
		}
	}

	@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
	public ArrayList getDirezioniRegionali() throws Exception {
		try {
			// Returns every direzione regionale as a list, while the filtered overload below
			// returns one SedeInail.
			return (ArrayList) new SediInailLoader().selectDirezioniRegionali();
		} catch (BusinessException e) {
			throw new Exception(e.getMessage(), e);
		}
	}

	@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
	public SedeInail getDirezioniRegionali(ArrayList params) throws Exception {
		try {
			// The filter must resolve to a single SedeInail; the result is cast directly to that
			// type.
			return (SedeInail) new SediInailLoader().selectDirezioniRegionali(ParamFactory.buildMap(params));
		} catch (ParamException e) {
			throw new Exception(e.getMessage(), e);
		} catch (BusinessException e) {
			throw new Exception(e.getMessage(), e);
		}
	}

	@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
	public ArrayList getListaUfficiZonali() throws Exception {
		try {
			// Full uffici zonali records; the Small variants below call selectSmall, a separate
			// query on the same loader.
			return (ArrayList) new UfficiZonaliLoader().select();
		} catch (BusinessException e) {
			throw new Exception(e.getMessage(), e);
		}
	}

	@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
	public ArrayList getListaUfficiZonali(ArrayList params) throws Exception {
		try {
			return (ArrayList) new UfficiZonaliLoader().select(ParamFactory.buildMap(params));
		} catch (ParamException e) {
			throw new Exception(e.getMessage(), e);
		} catch (BusinessException e) {
			throw new Exception(e.getMessage(), e);
		}
	}

	@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
	public ArrayList getUfficiZonaliSmall(ArrayList params) throws Exception {
		try {
			// Filtered selectSmall, with buildMap and query failures wrapped the same way as the
			// other filtered lookups.
			return (ArrayList) new UfficiZonaliLoader().selectSmall(ParamFactory.buildMap(params));
		} catch (ParamException e) {
			throw new Exception(e.getMessage(), e);
		} catch (BusinessException e) {
			throw new Exception(e.getMessage(), e);
		}
	}

	@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
	public ArrayList getUfficiZonaliSmall() throws Exception {
		try {
			// Unfiltered selectSmall; only a BusinessException is wrapped here.
			return (ArrayList) new UfficiZonaliLoader().selectSmall();
		} catch (BusinessException e) {
			throw new Exception(e.getMessage(), e);
		}
	}

}
