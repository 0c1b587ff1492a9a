package com.briritro.tools.xml.soap;

import org.w3c.dom.Element;

/**
 * Extended Definition of an Element
 * 
 * 
 */
public interface SOAPElement extends Element {

}
