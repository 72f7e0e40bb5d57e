/*
 * Loader bound to the asl statement that uses only the inherited select methods.
 */
package it.ixvonex.inail.prestazioni.data.loaders;

public class AslLoader extends Loader {

	public AslLoader() {
		super("asl");
	}
}
