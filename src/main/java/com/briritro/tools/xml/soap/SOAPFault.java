package com.briritro.tools.xml.soap;

/**
 * Extended definition of a Fault Element
 * 
 * 
 */
public interface SOAPFault extends SOAPElement {

}
