/*
 * Answers the profiling SOAP call by running the "profilazione" SQL map query filtered by name and
 * parameter, then returning each result row as an XML element named by its "campo" column and
 * holding its "valore" text.
 */
package service;

import it.ixvonex.business.sql.maps.SqlClientLoader;
import it.ixvonex.utils.CollectionUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.axis.message.MessageElement;

public class InfoProfilazioneSoap_BindingImpl implements service.InfoProfilazioneSoap_PortType{
    @Override
    public service.GetInfoProfilazioneResponseGetInfoProfilazioneResult getInfoProfilazione(java.lang.String appGuid, java.lang.String nome, java.lang.String parameter) throws java.rmi.RemoteException {
    	try {
    		SqlClientLoader.load();
    		HashMap params = CollectionUtil.createHashMap("nome", nome);
    		params.put("parametro", parameter);
    		List rows = SqlClientLoader.list("profilazione", params);
    		// Each row becomes one element, in query order; no rows gives an empty array.
    		MessageElement[] elements = new MessageElement[rows.size()];
    		for (int i = 0; i < elements.length; i++) {
    			Map row = (Map) rows.get(i);
    			// The element takes an empty namespace, and its local name comes from the row's
    			// "campo" value.
    			elements[i] = new MessageElement("", (String) row.get("campo"));
    			elements[i].addTextNode((String) row.get("valore"));
    		}
    		return new GetInfoProfilazioneResponseGetInfoProfilazioneResult(elements);
    	} catch (Exception e) {
    		// Any failure is rethrown as a RemoteException that keeps the original message and
    		// cause. This includes a failed load or query, or a column value that is not a String.
    		throw new java.rmi.RemoteException(e.getMessage(), e);
    	}
    }

}
