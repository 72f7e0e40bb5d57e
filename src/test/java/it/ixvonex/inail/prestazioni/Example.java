/*
 * Command-line runner that starts an embedded EJB container, injects the remote bean into itself,
 * calls one service method and prints its result as XML on standard output.
 */
package it.ixvonex.inail.prestazioni;

import it.ixvonex.business.sql.params.Param;
import it.ixvonex.inail.prestazioni.ejb.PrestazioniServices;

import java.beans.XMLEncoder;
import java.util.ArrayList;

import javax.ejb.EJB;
import javax.ejb.embeddable.EJBContainer;

/**
 * Prints as XML what the bean's method args[0] answers for the name=value filters after it.
 */
public class Example {

	@EJB
	private PrestazioniServices bean;

	public static void main(String[] args) throws Exception {
		EJBContainer container = EJBContainer.createEJBContainer();
		Example example = new Example();
		// Binding this instance under inject makes the container fill its @EJB field.
		container.getContext().bind("inject", example);
		ArrayList params = new ArrayList();
		for (int i = 1; i < args.length; i++) {
			// A limit of 2 keeps any later = inside the value, so code=A=B gives the value A=B; an
			// argument with no = fails on pair[1].
			String[] pair = args[i].split("=", 2);
			params.add(new Param(pair[0], pair[1]));
		}
		XMLEncoder encoder = new XMLEncoder(System.out);
		// With no filters the no-argument overload is called, and with any filters the ArrayList
		// overload, so getSedeFull cannot be reached this way.
		encoder.writeObject(args.length == 1 ? PrestazioniServices.class.getMethod(args[0]).invoke(example.bean)
				: PrestazioniServices.class.getMethod(args[0], ArrayList.class).invoke(example.bean, params));
		encoder.close();
		container.close();
	}
}
