/*
 * Holds the namespace and URI constants used by the SOAP tooling. Node, binding, intermediary and
 * WSDL namespaces are plain static strings. SOAP versions, WSDL 2.0 exchange patterns, transport
 * protocols and message bindings are enums whose private constructor stores the URI. PROTOCOLS and
 * MESSAGEBINDING add reverse lookups that scan values() in declaration order and return null when
 * nothing matches.
 */
package com.briritro.tools.xml.utils;

/**
 * Some constants Values
 * 
 * 
 */
public class SOAPN {

	// NAMESPACES OF SOAP NODE
	// ////////////////////////////////////////////////////////////////

	public static String NSURI = "http://webservices.briritro.com/addsa/soapnode";

	// //////////////////// BINDINGS

	public static String BINDING = "http://webservices.briritro.com/addsa/soapnode/binding";

	/**
	 * Processor binding URIs, each a path under the BINDING namespace above.
	 */
	public static class BINDINGS {

		public static String EJB3 = "http://webservices.briritro.com/addsa/soapnode/binding/processor/ejb3";
	}

	// //////////////////// INTERMEDIARIES

	public static String INTERMEDIARY = "http://webservices.briritro.com/addsa/soapnode/intermediary";

	public static class INTERMEDIARY {

		public static String ACTIVE = "http://webservices.briritro.com/addsa/soapnode/intermediary/active";

		public static String PASSIVE = "http://webservices.briritro.com/addsa/soapnode/intermediary/passive";
	}

	// //////////////////// OOXOO

	public static String OOXOO = "http://xml.briritro.com/ooxoo";

	// ENUMS
	// //////////////////////////////////////////////////////////////

	/**
	 * SOAP Versions
	 * 
	 * 
	 */
	public static enum SOAP {

		/**
		 * These URIs equal SOAPMessage.SOAP_12 and SOAP_11, so getURI() can be passed wherever
		 * those constants are expected, such as the SOAPHandler constructor.
		 */
		SOAP12("http://www.w3.org/2003/05/soap-envelope"), SOAP11("http://schemas.xmlsoap.org/soap/envelope/");

		private String uri = null;

		private SOAP(String uri) {
			this.uri = uri;
		}

		public String getURI() {
			return this.uri;
		}

		/**
		 * Yields the namespace URI rather than the constant name, so string concatenation produces
		 * the URI; name() still gives "SOAP12".
		 */
		public String toString() {
			return this.uri;
		}
	}

	/**
	 * Definition of WSDL 2.0 Message Exchange Patterns
	 * 
	 * 
	 */
	public static enum MEPS {

		/**
		 * Holds the same eight URIs as the WSDL.MEPS string constants below, in typed form.
		 */
		IN_ONLY("http://www.w3.org/2006/01/wsdl/in-only"), IN_ROBUST_ONLY("http://www.w3.org/2006/01/wsdl/robust-in-only"), IN_OUT("http://www.w3.org/2006/01/wsdl/in-out"), IN_OPTIONAL_OUT("http://www.w3.org/2006/01/wsdl/in-opt-out"), OUT_ONLY("http://www.w3.org/2006/01/wsdl/out-only"), OUT_ROBUST_ONLY(
				"http://www.w3.org/2006/01/wsdl/robust-out-only"), OUT_IN("http://www.w3.org/2006/01/wsdl/out-in"), OUT_OPTIONAL_IN("http://www.w3.org/2006/01/wsdl/out-opt-in");

		private String uri = null;

		private MEPS(String uri) {
			this.uri = uri;
		}

		public String getURI() {
			return uri;
		}

		@Override
		public String toString() {

			return uri;
		}
	}

	// Definition of WSDL 2.0 Style of Exchange
	public static class WSDL {

		/**
		 * The MEPS and STYLES URIs below all extend this namespace with a path.
		 */
		public static String NSURI = "http://www.w3.org/2006/01/wsdl";

		/**
		 * Shares its simple name with the SOAPN.MEPS enum; inside WSDL this nested class shadows
		 * it.
		 */
		public static class MEPS {

			public static String IN_ONLY = "http://www.w3.org/2006/01/wsdl/in-only";

			public static String IN_ROBUST_ONLY = "http://www.w3.org/2006/01/wsdl/robust-in-only";

			public static String IN_OUT = "http://www.w3.org/2006/01/wsdl/in-out";

			public static String IN_OPTIONAL_OUT = "http://www.w3.org/2006/01/wsdl/in-opt-out";

			public static String OUT_ONLY = "http://www.w3.org/2006/01/wsdl/out-only";

			public static String OUT_ROBUST_ONLY = "http://www.w3.org/2006/01/wsdl/robust-out-only";

			public static String OUT_IN = "http://www.w3.org/2006/01/wsdl/out-in";

			public static String OUT_OPTIONAL_IN = "http://www.w3.org/2006/01/wsdl/out-opt-in";

		}

		public static class STYLES {

			public static String RPC = "http://www.w3.org/2006/01/wsdl/style/rpc";

			public static String IRI = "http://www.w3.org/2006/01/wsdl/style/iri";

			public static String MULTIPART = "http://www.w3.org/2006/01/wsdl/style/multipart";
		}
	}

	/**
	 * Definition of the Supported Protocols by the engine
	 * 
	 * 
	 */
	public enum PROTOCOLS {

		/**
		 * Each constant pairs a namespace URI with a short federation name, e.g. GZIP pairs
		 * ".../protocols/gzip" with "soap+gzip".
		 */
		RAW("http://webservices.briritro.com/addsa/soapnode/protocols/raw", "soap"), GZIP("http://webservices.briritro.com/addsa/soapnode/protocols/gzip", "soap+gzip");

		private String uri = null;

		private String urlFederation = null;

		private PROTOCOLS(String nsurl, String federationUrl) {

			this.uri = nsurl;

			this.urlFederation = federationUrl;
		}

		public String getUrlFederation() {
			return urlFederation;
		}

		public String getUri() {
			return uri;
		}

		/**
		 * Iterates on Values to find the match, null in case of no match
		 * 
		 * @param federation
		 * @return
		 */
		public static PROTOCOLS getProtocolFromFederation(String federation) {

			for (PROTOCOLS prot : PROTOCOLS.values()) {

				// The argument sits inside equals, so a null federation matches nothing and
				// returns null; "soap+gzip" skips RAW and returns GZIP.
				if (prot.getUrlFederation().equals(federation))
					return prot;
			}
			return null;
		}

		public static PROTOCOLS getProtocolFromUri(String uri) {

			for (PROTOCOLS prot : PROTOCOLS.values()) {

				// Exact, case-sensitive comparison of the whole URI; a trailing slash or a
				// different case returns null.
				if (prot.uri.equals(uri))
					return prot;
			}
			return null;
		}

		/**
		 * Returns the federation name, unlike SOAP and MEPS, which print their URI:
		 * GZIP.toString() is "soap+gzip".
		 */
		public String toString() {
			return this.urlFederation;
		}
	}

	/**
	 * Definition of the Message Bindings Supported by the engine
	 * 
	 * 
	 */
	public enum MESSAGEBINDING {

		SOAP("http://www.w3.org/2006/01/wsdl/soap");

		private String uri = null;

		private MESSAGEBINDING(String uri) {

			this.uri = uri;
		}

		public String getUri() {

			return this.uri;
		}

		/**
		 * Iterates on Values to find the match, null in case of no match
		 * 
		 * @param uri
		 * @return
		 */
		public static MESSAGEBINDING getBinding(String uri) {

			for (MESSAGEBINDING bind : MESSAGEBINDING.values()) {

				if (bind.getUri().equals(uri))
					return bind;
			}
			return null;
		}
	}
}
