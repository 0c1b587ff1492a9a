package com.briritro.tools.xml.soap;

import org.apache.xerces.dom.CoreDocumentImpl;

/**
 * DOM implementation of the body element of a message
 */
class SOAPBodyImpl extends SOAPElementImpl implements SOAPBody {

	private static final long serialVersionUID = 1L;

	/**
	 * Differs from SOAPElementImpl only by type; SOAPMessageImpl creates one per message.
	 */
	SOAPBodyImpl(CoreDocumentImpl owner, String namespace, String qualifiedName) {
		super(owner, namespace, qualifiedName);
	}

}
