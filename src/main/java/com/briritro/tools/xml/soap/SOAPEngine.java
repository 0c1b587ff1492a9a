package com.briritro.tools.xml.soap;

/**
 * Entry point of the SOAP model: creates empty messages
 * 
 * 
 */
public class SOAPEngine {

	/**
	 * The shared instance
	 */
	private static final SOAPEngine instance = new SOAPEngine();

	/**
	 * Private, so getInstance is the only way to get an engine; the engine holds no state.
	 */
	private SOAPEngine() {
	}

	/**
	 * @return the shared instance
	 */
	public static SOAPEngine getInstance() {
		return instance;
	}

	/**
	 * Creates an empty message: an Envelope holding a Header and a Body
	 * 
	 * @param version
	 *            the envelope namespace, SOAPMessage.SOAP_12 or SOAPMessage.SOAP_11
	 * @return the new message
	 * @throws SOAPException
	 *             for any other version
	 */
	public SOAPMessage createMessage(String version) throws SOAPException {

		// Only the two envelope namespaces pass; null fails too, since equals on a constant is
		// false for it.
		if (!SOAPMessage.SOAP_12.equals(version) && !SOAPMessage.SOAP_11.equals(version))
			throw new SOAPException("Unknown SOAP version: " + version);

		return new SOAPMessageImpl(version);
	}
}
