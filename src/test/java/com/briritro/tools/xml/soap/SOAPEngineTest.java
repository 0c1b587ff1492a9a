/*
 * Checks that the engine builds a SOAP 1.2 message whose Envelope holds a Header and a Body that
 * take added elements, by comparing the rendered text with the exact expected markup, and that any
 * other envelope namespace is refused.
 */
package com.briritro.tools.xml.soap;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.w3c.dom.Element;

import com.briritro.tools.xml.utils.XMLUtils;

public class SOAPEngineTest {

	@Test
	public void createsAndFillsMessage() throws Exception {
		SOAPMessage msg = SOAPEngine.getInstance().createMessage(SOAPMessage.SOAP_12);

		Element order = msg.createSOAPelement("order", "m", "urn:shop");
		order.setAttribute("id", "7");
		order.appendChild(msg.createTextNode("pen"));
		msg.getBody().appendChild(order);
		// With only a name, createSOAPelement uses the env prefix and the message's own namespace,
		// so this renders as env:trace with no extra declaration.
		msg.getHeader().appendChild(msg.createSOAPelement("trace"));

		assertEquals("<env:Envelope xmlns:env=\"" + SOAPMessage.SOAP_12 + "\"><env:Header><env:trace/></env:Header>"
				+ "<env:Body><m:order id=\"7\" xmlns:m=\"urn:shop\">pen</m:order></env:Body></env:Envelope>",
				XMLUtils.renderAsStringNoDecl(msg));
	}

	@Test(expected = SOAPException.class)
	public void rejectsUnknownVersion() throws Exception {
		SOAPEngine.getInstance().createMessage("urn:not-soap");
	}
}
