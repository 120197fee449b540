package net.quaritor.mobicontrol.signature;

/**
 * Exception in case of unable to find signature of android package.
 * 
 */
public class SignatureNotFoundException extends Exception {

	/**
	 * Instantiates a new signature not found exception.
	 *
	 * @param msg
	 *            the msg
	 * @param e
	 *            the e
	 */
	public SignatureNotFoundException(String msg, Throwable e) {
		super(msg, e);
	}
}
