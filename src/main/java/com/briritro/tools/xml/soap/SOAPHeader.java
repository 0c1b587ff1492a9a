/*
 * Marker type for a message header; adds nothing to SOAPElement.
 */
package com.briritro.tools.xml.soap;

public interface SOAPHeader extends SOAPElement {

}
