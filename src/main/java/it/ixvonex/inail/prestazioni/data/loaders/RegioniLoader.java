/*
 * Loader bound to the regioni statement that uses only the inherited select methods.
 */
package it.ixvonex.inail.prestazioni.data.loaders;

public class RegioniLoader extends Loader {

	public RegioniLoader() {
		super("regioni");
	}
}
