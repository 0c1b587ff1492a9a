package com.briritro.tools.xml.soap;

import org.apache.xerces.dom.CoreDocumentImpl;

/**
 * DOM implementation of the header element of a message
 */
class SOAPHeaderImpl extends SOAPElementImpl implements SOAPHeader {

	private static final long serialVersionUID = 1L;

	/**
	 * Differs from SOAPElementImpl only by type; SOAPMessageImpl creates one per message.
	 */
	SOAPHeaderImpl(CoreDocumentImpl owner, String namespace, String qualifiedName) {
		super(owner, namespace, qualifiedName);
	}

}
