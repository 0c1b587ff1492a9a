/*
 * Checks the name lookups in SOAPN: a known federation name, a known protocol URI and a known
 * binding URI each map to their constant, and an unknown value gives null.
 */
package com.briritro.tools.xml.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SOAPNTest {

	@Test
	public void looksUpNames() {
		assertEquals(SOAPN.PROTOCOLS.GZIP, SOAPN.PROTOCOLS.getProtocolFromFederation("soap+gzip"));
		assertNull(SOAPN.PROTOCOLS.getProtocolFromFederation("soap+zip"));

		assertEquals(SOAPN.PROTOCOLS.RAW, SOAPN.PROTOCOLS.getProtocolFromUri(SOAPN.PROTOCOLS.RAW.getUri()));
		assertNull(SOAPN.PROTOCOLS.getProtocolFromUri("urn:unknown"));

		assertEquals(SOAPN.MESSAGEBINDING.SOAP, SOAPN.MESSAGEBINDING.getBinding("http://www.w3.org/2006/01/wsdl/soap"));
		assertNull(SOAPN.MESSAGEBINDING.getBinding("urn:unknown"));
	}
}
