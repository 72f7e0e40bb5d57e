/*
 * Loader bound to the comuni statement that uses only the inherited select methods.
 */
package it.ixvonex.inail.prestazioni.data.loaders;

public class ComuniLoader extends Loader {

	public ComuniLoader() {
		super("comuni");
	}
}
