/*
 * Marker type for a message body; adds nothing to SOAPElement.
 */
package com.briritro.tools.xml.soap;

public interface SOAPBody extends SOAPElement{

}
