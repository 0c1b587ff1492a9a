package com.briritro.tools.xml.soap;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.ElementNSImpl;

/**
 * DOM implementation of a SOAP element
 * 
 * 
 */
class SOAPElementImpl extends ElementNSImpl implements SOAPElement {

	private static final long serialVersionUID = 1L;

	/**
	 * @param owner
	 * @param namespace
	 * @param qualifiedName
	 */
	SOAPElementImpl(CoreDocumentImpl owner, String namespace, String qualifiedName) {
		// qualifiedName is either a bare name or "prefix:name"; ElementNSImpl splits it into
		// prefix and local name.
		super(owner, namespace, qualifiedName);
	}

}
