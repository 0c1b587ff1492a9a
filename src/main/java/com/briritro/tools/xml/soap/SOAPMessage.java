package com.briritro.tools.xml.soap;

import org.w3c.dom.Document;

/**
 * Interface describing a loaded SOAP Message that can be sent through a protocol After creation, it is empty.
 * 
 */
public interface SOAPMessage extends Document {

	// Soap versions
	public static final String SOAP_11 = "http://schemas.xmlsoap.org/soap/envelope/";

	/**
	 * Envelope namespace for SOAP 1.2; SOAP_11 is the 1.1 one. The parser compares element URIs
	 * against one of these exactly.
	 */
	public static final String SOAP_12 = "http://www.w3.org/2003/05/soap-envelope";

	/**
	 * Creates a SOAP Element
	 * 
	 * @param name
	 * @return
	 */
	public SOAPElement createSOAPelement(String name);

	/**
	 * Create a SOAP Element with prefix bound to the right id
	 * 
	 * @param name
	 * @param prefix
	 * @return
	 */
	public SOAPElement createSOAPelement(String name, String prefix);

	/**
	 * 
	 * @param name
	 * @param prefix
	 * @param namespace
	 * @return
	 */
	public SOAPElement createSOAPelement(String name, String prefix, String namespace);

	/**
	 * Return The soap body of the message
	 * 
	 * @return
	 */
	public SOAPBody getBody();

	/**
	 * The header of the SOAP Message
	 * 
	 * @return
	 */
	public SOAPHeader getHeader();

}
