/*
 * Loader bound to the localita statement that uses only the inherited select methods.
 */
package it.ixvonex.inail.prestazioni.data.loaders;

public class LocalitaLoader extends Loader {

	public LocalitaLoader() {
		super("localita");
	}
}
