package com.briritro.tools.xml.soap;

/**
 * Checked exception for SOAP processing. The code, subcode and detail fields have no setters here,
 * so only subclasses or this package can fill them.
 */
public class SOAPException extends Exception {

	private static final long serialVersionUID = -8935544056054668016L;

	/**
	 * Subcode in case of version mismatch
	 */
	public static final String CODE_VersionMismatch = "env:VersionMismatch";
	
	/**
	 * Subcode in case of must understand validation failure
	 */
	public static final String CODE_MustUnderstand = "env:MustUnderstand";
	
	/**
	 * Subcode used when the data encoding of a message is not recognised.
	 */
	public static final String CODE_DataEncodingUnknown = "env:DataEncodingUnknown";
	
	/**
	 * Fault of sender 
	 */
	public static final String CODE_Sender = "env:Sender";
	
	/**
	 * Fault of receiver
	 */
	public static final String CODE_Receiver = "env:Receiver";
	
	/**
	 * Held apart from the standard cause; setting it does not change getCause().
	 */
	protected Exception sourceException = null;
	
	protected String code = null;
	
	protected String subcode = null;
	
	protected Object detail = null;
	
	/**
	 * Leaves message, cause and every fault field null.
	 */
	public SOAPException() {
		super();
		
	}

	/**
	 * @param message
	 * @param cause
	 */
	public SOAPException(String message, Throwable cause)
	{
		super(message, cause);
		
		
	}

	/**
	 * @param message
	 */
	public SOAPException(String message)
	{
		super(message);
		
		
	}

	/**
	 * @param cause
	 */
	public SOAPException(Throwable cause)
	{
		super(cause);
	}

	/**
	 * @return the sourceException
	 */
	public Exception getSourceException()
	{
		return sourceException;
	}

	/**
	 * @param sourceException the sourceException to set
	 */
	public void setSourceException(Exception sourceException)
	{
		this.sourceException = sourceException;
		
	}
	
	
	
	
	
}
