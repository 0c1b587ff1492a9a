package com.briritro.tools.xml.soap;

import org.apache.xerces.dom.DocumentImpl;

/**
 * DOM implementation of a SOAP message; its document element is the Envelope
 * 
 * 
 */
class SOAPMessageImpl extends DocumentImpl implements SOAPMessage {

	private static final long serialVersionUID = 1L;

	/**
	 * Prefix of the SOAP elements
	 */
	static final String PREFIX = "env";

	/**
	 * The envelope namespace of the message
	 */
	private String version = null;

	private SOAPHeader header = null;

	private SOAPBody body = null;

	/**
	 * @param version
	 *            the envelope namespace
	 */
	SOAPMessageImpl(String version) {
		super();
		this.version = version;

		// The one-argument overload gives the Envelope the "env" prefix and this message's version
		// as namespace.
		SOAPElement envelope = createSOAPelement("Envelope");
		header = new SOAPHeaderImpl(this, version, PREFIX + ":Header");
		body = new SOAPBodyImpl(this, version, PREFIX + ":Body");

		// Header goes in before Body, so it is always the Envelope's first child; the Envelope
		// then becomes the document element.
		envelope.appendChild(header);
		envelope.appendChild(body);
		appendChild(envelope);
	}

	public SOAPElement createSOAPelement(String name) {
		return createSOAPelement(name, PREFIX);
	}

	public SOAPElement createSOAPelement(String name, String prefix) {
		return createSOAPelement(name, prefix, version);
	}

	public SOAPElement createSOAPelement(String name, String prefix, String namespace) {
		// A null prefix gives an unprefixed name, which still keeps the given namespace.
		return new SOAPElementImpl(this, namespace, prefix == null ? name : prefix + ":" + name);
	}

	public SOAPBody getBody() {
		return body;
	}

	public SOAPHeader getHeader() {
		return header;
	}

}
