/*
 * Integration tests that start a loopback SimpleAxisServer and an embedded EJB container once for
 * the class, then inject the remote bean before each test. Unfiltered calls are checked by row
 * count. Filtered calls are checked by one column of the single matching row, or by the bean that
 * the single-object forms return. The Axis server answers the profiling calls behind the full-sede
 * tests.
 */
package it.ixvonex.inail.prestazioni;

import static org.junit.Assert.*;
import it.ixvonex.business.sql.params.Param;
import it.ixvonex.inail.prestazioni.beans.SedeInail;
import it.ixvonex.inail.prestazioni.beans.SedeInailFull;
import it.ixvonex.inail.prestazioni.ejb.PrestazioniServices;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Map;

import javax.ejb.EJB;
import javax.ejb.embeddable.EJBContainer;

import org.apache.axis.transport.http.SimpleAxisServer;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The bean in OpenEJB on data.sql, with the profiling service on SimpleAxisServer.
 */
public class PrestazioniServicesTest {

	/**
	 * Created once in start and shared by every test in the class.
	 */
	private static EJBContainer container;

	@EJB
	private PrestazioniServices bean;

	@BeforeClass
	public static void start() throws Exception {
		SimpleAxisServer axis = new SimpleAxisServer();
		axis.setServerSocket(new ServerSocket(18080, 50, InetAddress.getLoopbackAddress()));
		// start(true) runs the server on a daemon thread, so it does not keep the JVM alive after
		// the tests.
		axis.start(true);
		container = EJBContainer.createEJBContainer();
	}

	@Before
	public void inject() throws Exception {
		// JUnit creates a new instance for each test method, so the binding is redone each time to
		// fill that instance's empty @EJB field.
		container.getContext().bind("inject", this);
	}

	/**
	 * Builds a one-element filter list; a null name is allowed here so paramWithoutName can check
	 * that it is rejected.
	 */
	private static ArrayList params(String name, Object value) {
		ArrayList params = new ArrayList();
		params.add(new Param(name, value));
		return params;
	}

	/**
	 * Rows come back as maps keyed by column name. Example: asl expects 2 rows in all and, for
	 * provincia MI, exactly one row whose codice is A2.
	 */
	private static void assertRows(ArrayList all, int size, ArrayList filtered, String column, String value) {
		assertEquals(size, all.size());
		assertEquals(1, filtered.size());
		assertEquals(value, ((Map) filtered.get(0)).get(column));
	}

	@Test
	public void asl() throws Exception {
		assertRows(bean.getAsl(), 2, bean.getAsl(params("provincia", "MI")), "codice", "A2");
	}

	@Test
	public void cap() throws Exception {
		assertRows(bean.getCap(), 2, bean.getCap(params("comune", "L219")), "cap", "10100");
	}

	@Test
	public void capSedi() throws Exception {
		assertRows(bean.getCapSedi(), 3, bean.getCapSedi(params("cap", "20100")), "sede", "002");
	}

	@Test
	public void comuni() throws Exception {
		assertRows(bean.getComuni(), 2, bean.getComuni(params("provincia", "TO")), "codice", "L219");
	}

	@Test
	public void localita() throws Exception {
		assertRows(bean.getLocalita(), 2, bean.getLocalita(params("comune", "F205")), "descrizione", "Brera");
	}

	@Test
	public void patronati() throws Exception {
		assertRows(bean.getPatronati(), 2, bean.getPatronati(params("provincia", "MI")), "codice", "P2");
	}

	@Test
	public void regioni() throws Exception {
		assertRows(bean.getRegioni(), 2, bean.getRegioni(params("codice", "03")), "descrizione", "Lombardia");
	}

	@Test
	public void ufficiZonali() throws Exception {
		assertRows(bean.getListaUfficiZonali(), 2, bean.getListaUfficiZonali(params("sede", "002")), "indirizzo", "Via Po");
	}

	@Test
	public void ufficiZonaliSmall() throws Exception {
		assertRows(bean.getUfficiZonaliSmall(), 2, bean.getUfficiZonaliSmall(params("sede", "001")), "codice", "U1");
		// The small variant's rows hold only two columns.
		assertEquals(2, ((Map) bean.getUfficiZonaliSmall().get(0)).size());
	}

	@Test
	public void nazioni() throws Exception {
		assertEquals(4, bean.getNazioni().size());
		assertEquals("Francia", bean.getNazioni(params("codice", "FR")).getDescrizione());
	}

	/**
	 * Filter XX matches two nazioni, so the single-object query must fail; any Exception passes.
	 */
	@Test(expected = Exception.class)
	public void filterMatchingTwoNazioni() throws Exception {
		bean.getNazioni(params("codice", "XX"));
	}

	@Test
	public void province() throws Exception {
		assertEquals(2, bean.getProvince().size());
		assertEquals("03", bean.getProvince(params("sigla", "MI")).getRegione());
	}

	@Test
	public void ripartizioni() throws Exception {
		assertEquals(2, bean.getRipartizioni().size());
		assertEquals("Sud", bean.getRipartizioni(params("codice", "2")).getDescrizione());
	}

	@Test
	public void sediInail() throws Exception {
		assertEquals(3, bean.getSediInail().size());
		// Index 1 depends on the order of the rows the statement returns for regione 01.
		assertEquals("003", ((SedeInail) bean.getSediInail(params("regione", "01")).get(1)).getCodice());
	}

	@Test
	public void sediInternet() throws Exception {
		assertEquals(3, bean.getSediInternet().size());
		SedeInail sede = (SedeInail) bean.getSediInternet(params("cap", "10200")).get(0);
		assertEquals("001", sede.getCodice());
		// Filtering on cap 10200 returns sede 001, and its own cap matches the filter.
		assertEquals("10200", sede.getCap());
	}

	@Test
	public void direzioniRegionali() throws Exception {
		assertEquals(2, bean.getDirezioniRegionali().size());
		assertEquals("Milano", bean.getDirezioniRegionali(params("regione", "03")).getDescrizione());
	}

	@Test
	public void sediAccorpate() throws Exception {
		// The unfiltered map is keyed by codice, so 004 maps to its row, whose codicenuovo is 003.
		assertEquals("003", ((Map) bean.getSediAccorpate().get("004")).get("codicenuovo"));
		// The filtered form returns the codicenuovo value alone; 003 has no entry of its own, so
		// it gives null.
		assertEquals("003", bean.getSediAccorpate(params("codice", "004")));
		assertNull(bean.getSediAccorpate(params("codice", "003")));
	}

	@Test
	public void paramWithoutName() throws Exception {
		try {
			// A Param with a null name must be rejected, and ParamFactory's message must reach the
			// caller as written.
			bean.getAsl(params(null, "MI"));
			fail();
		} catch (Exception e) {
			assertEquals("Not a named Param", e.getMessage());
		}
	}

	@Test
	public void sediInternetFull() throws Exception {
		// Expects the same three sedi as getSediInternet, in the same order, each extended with
		// profiling data.
		ArrayList sedi = bean.getSediInternetFull();
		assertEquals(3, sedi.size());
		SedeInailFull first = (SedeInailFull) sedi.get(0);
		assertEquals("Via Nizza", first.getRecapiti().getIndirizzo());
		assertEquals("011", first.getRecapiti().getTelefono());
		assertEquals("Rossi", first.getDirettore().getNominativo());
		// The first two sedi must share one RecapitoSede instance, not just equal copies.
		assertSame(first.getRecapiti(), ((SedeInailFull) sedi.get(1)).getRecapiti());
		assertEquals("Bianchi", ((SedeInailFull) sedi.get(2)).getDirettore().getNominativo());
	}

	@Test
	public void sedeFull() throws Exception {
		assertEquals("Rossi", bean.getSedeFull("001").getDirettore().getNominativo());
		// Sede 003 exists but has no recapiti profile, so that part stays null, while the unknown
		// code 999 yields no bean at all.
		assertNull(bean.getSedeFull("003").getRecapiti());
		assertNull(bean.getSedeFull("999"));
	}
}
