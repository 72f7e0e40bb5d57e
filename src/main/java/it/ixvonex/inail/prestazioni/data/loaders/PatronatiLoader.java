/*
 * Loader bound to the patronati statement that uses only the inherited select methods.
 */
package it.ixvonex.inail.prestazioni.data.loaders;

public class PatronatiLoader extends Loader {

	public PatronatiLoader() {
		super("patronati");
	}
}
