package com.briritro.tools.xml.soap.parser;

import com.briritro.tools.xml.soap.SOAPElement;
import com.briritro.tools.xml.soap.SOAPEngine;
import com.briritro.tools.xml.soap.SOAPException;
import com.briritro.tools.xml.soap.SOAPMessage;

import java.util.LinkedList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX PARSER for SOAP Messages
 * 
 * 
 */
public class SOAPHandler extends DefaultHandler {

	/**
	 * Logs every element and text chunk at INFO, so large messages produce large logs.
	 */
	Logger logger = Logger.getAnonymousLogger();

	/**
	 * The message being constructed
	 */
	private SOAPMessage message = null;

	/**
	 * The namespace of soap used tu distinguish between soap and other tags
	 */
	private String soapNS = SOAPMessage.SOAP_12;

	/**
	 * Stack of the parents of the current element
	 */
	LinkedList<SOAPElement> parents = new LinkedList<SOAPElement>();

	/**
	 * The current element
	 */
	SOAPElement current = null;

	/**
	 * @param version the SOAP envelope namespace
	 */
	public SOAPHandler(String version) {
		super();
		// Only elements in this namespace are mapped onto the message's Envelope, Header and Body,
		// and startDocument builds the message in this namespace.
		this.soapNS = version;

	}

	/**
	 * @param ch
	 * @param start
	 * @param length
	 * @throws SAXException
	 */
	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {

		// SAX may split one text run into several calls, so one text node is appended per call.
		// Text before the first element would meet a null current.
		logger.info("Parsing characters: " + new String(ch, start, length));

		current.appendChild(getMessage().createTextNode(new String(ch, start, length)));
	}

	/**
	 * @throws SAXException
	 */
	@Override
	public void endDocument() throws SAXException {

		super.endDocument();

	}

	/**
	 * @param uri
	 * @param localName
	 * @param qName
	 * @throws SAXException
	 */
	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {

		logger.info("End Parsing element: " + qName);

		// Pops the parent pushed in startElement, so start and end calls must pair up. An
		// unbalanced end empties the list and getLast throws.
		current = parents.getLast();

		parents.removeLast();

	}

	/**
	 * @param ch
	 * @param start
	 * @param length
	 * @throws SAXException
	 */
	@Override
	public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
		super.ignorableWhitespace(ch, start, length);

	}

	/**
	 * @param name
	 * @param publicId
	 * @param systemId
	 * @throws SAXException
	 */
	@Override
	public void notationDecl(String name, String publicId, String systemId) throws SAXException {
		super.notationDecl(name, publicId, systemId);
	}

	/**
	 * @param target
	 * @param data
	 * @throws SAXException
	 */
	@Override
	public void processingInstruction(String target, String data) throws SAXException {
		super.processingInstruction(target, data);
	}

	/**
	 * @throws SAXException
	 */
	@Override
	public void startDocument() throws SAXException {

		logger.log(Level.INFO, "Document Porcessing Started");

		// Create the SOAP Message
		SOAPEngine engine = SOAPEngine.getInstance();
		try {
			// Builds the message in the namespace passed in. On failure (an unknown version)
			// the parse stops with the cause.
			message = engine.createMessage(soapNS);
		} catch (SOAPException e) {

			logger.log(Level.SEVERE, "SOAPmessage creating failed : " + e.getMessage());
			throw new SAXException(e);
		}

	}

	/**
	 * @param uri
	 * @param localName
	 * @param qName
	 * @param attributes
	 * @throws SAXException
	 */
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {

		logger.info("Parsing element: " + qName);

		// Create the element
		SOAPElement elt = null;

		// Element belongs to SOAP document
		if (uri.equals(soapNS)) {

			// Body, Header and Envelope reuse the nodes the message already holds, so they are not
			// duplicated in the tree.
			if (localName.equals("Body")) {

				logger.info("Parsing Body");

				elt = message.getBody();
			}

			else if (localName.equals("Header")) {

				logger.info("Parsing Header");

				elt = message.getHeader();
			}

			// Reuse the existing Envelope
			else if (localName.equals("Envelope")) {

				logger.info("Parsing Envelope");
				// The first child of a new message is assumed to be the Envelope; the cast fails
				// if it is anything else.
				elt = (SOAPElement) message.getFirstChild();

			}
			// Create element from qname

			else {
				// The prefix argument is null and the qualified name keeps any prefix from the
				// source.
				elt = message.createSOAPelement(qName, null, uri);
			}

		} else {
			elt = message.createSOAPelement(qName, null, uri);
		}

		// Copy all attributes
		this.copyAttributes(elt, attributes);

		// If current is not null, appendChild elt to it
		if (current != null) {

			// The root element has no parent here; a reused Envelope is still appended to its
			// parent when it has one.
			current.appendChild(elt);

		}

		// Add current to parents and set elt as current
		parents.addLast(current);

		current = elt;

	}

	/**
	 * Copy all attributes of Attributes to the soap element in argument
	 * 
	 * @param destination
	 * @param source
	 */
	private void copyAttributes(SOAPElement destination, Attributes source) {

		for (int i = 0; i < source.getLength(); i++) {
			destination.setAttribute(source.getQName(i), source.getValue(i));
		}

	}

	/**
	 * @return the message
	 */
	public SOAPMessage getMessage() {
		return message;
	}

}
