/*
 * Feeds SOAP text through a namespace-aware SAX parser into SOAPHandler and checks the message it
 * builds: the Envelope as the sole top-level node, the Header and Body in place, and entries
 * keeping their namespaces, attributes and text, for both SOAP versions.
 */
package com.briritro.tools.xml.soap.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.w3c.dom.Element;

import com.briritro.tools.xml.soap.SOAPMessage;

public class SOAPHandlerTest {

	/**
	 * Parses one string as UTF-8 bytes; the factory must be namespace-aware or the handler would
	 * get no namespace URIs or local names.
	 */
	private static SOAPMessage parse(String xml, String version) throws Exception {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		SOAPHandler handler = new SOAPHandler(version);
		factory.newSAXParser().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), handler);
		return handler.getMessage();
	}

	@Test
	public void parsesSoap12Message() throws Exception {
		SOAPMessage msg = parse("<env:Envelope xmlns:env=\"" + SOAPMessage.SOAP_12 + "\" xmlns:m=\"urn:shop\">"
				+ "<env:Header><m:trace>t1</m:trace></env:Header>"
				+ "<env:Body><m:order id=\"7\">pen</m:order><m:note>fast</m:note></env:Body></env:Envelope>",
				SOAPMessage.SOAP_12);

		Element envelope = msg.getDocumentElement();
		// One child means the Envelope is the only top-level node, with no stray nodes beside it.
		assertEquals(1, msg.getChildNodes().getLength());
		assertEquals("Envelope", envelope.getLocalName());
		assertSame(envelope, msg.getBody().getParentNode());

		Element trace = (Element) msg.getHeader().getFirstChild();
		assertEquals("urn:shop", trace.getNamespaceURI());
		assertEquals("t1", trace.getTextContent());

		// The input has no whitespace between elements, so the Body should hold exactly the two
		// entries and no text nodes.
		assertEquals(2, msg.getBody().getChildNodes().getLength());
		Element order = (Element) msg.getBody().getFirstChild();
		assertEquals("order", order.getLocalName());
		assertEquals("7", order.getAttribute("id"));
		assertEquals("pen", order.getTextContent());
		assertEquals("note", order.getNextSibling().getLocalName());
	}

	@Test
	public void parsesSoap11MessageInItsOwnVersion() throws Exception {
		// A Fault in the 1.1 namespace sits after an ordinary entry, to show that the Body keeps
		// both in order as plain children.
		SOAPMessage msg = parse("<env:Envelope xmlns:env=\"" + SOAPMessage.SOAP_11 + "\"><env:Body>"
				+ "<m:order xmlns:m=\"urn:shop\"/><env:Fault><faultcode>env:Server</faultcode></env:Fault>"
				+ "</env:Body></env:Envelope>", SOAPMessage.SOAP_11);

		// The Envelope, Body and Fault all report the 1.1 namespace, so the tree follows the
		// version that the handler was given.
		assertEquals(SOAPMessage.SOAP_11, msg.getDocumentElement().getNamespaceURI());
		assertEquals(SOAPMessage.SOAP_11, msg.getBody().getNamespaceURI());
		Element order = (Element) msg.getBody().getFirstChild();
		assertEquals("order", order.getLocalName());
		Element fault = (Element) order.getNextSibling();
		assertEquals("Fault", fault.getLocalName());
		assertEquals(SOAPMessage.SOAP_11, fault.getNamespaceURI());
	}
}
