package service;

import it.ixvonex.business.exceptions.BusinessException;

import java.beans.PropertyDescriptor;
import java.net.URL;
import java.util.Properties;

import org.apache.axis.message.MessageElement;

import com.ibatis.common.resources.Resources;

/**
 * Asks the InfoProfilazione service for the profile named as the subclass, and sets each element of
 * the answer onto a new bean of the given type by its local name; null when it holds none.
 */
public abstract class ServiziProfilazione {

	private Class type;

	protected ServiziProfilazione(Class type) {
		this.type = type;
	}

	public Object execute(String codiceSede) throws BusinessException {
		try {
			Properties properties = Resources.getResourceAsProperties("prestazioni.properties");
			MessageElement[] elements = new InfoProfilazioneSoap_ServiceLocator()
					.getInfoProfilazioneSoap(new URL(properties.getProperty("profilazione.url")))
					.getInfoProfilazione(properties.getProperty("profilazione.appGuid"), getClass().getSimpleName(), codiceSede)
					.get_any();
			if (elements == null || elements.length == 0)
				return null;
			Object bean = type.newInstance();
			for (int i = 0; i < elements.length; i++)
				new PropertyDescriptor(elements[i].getLocalName(), type).getWriteMethod().invoke(bean, elements[i].getValue());
			return bean;
		} catch (Exception e) {
			throw new BusinessException(e.getMessage(), e);
		}
	}
}
