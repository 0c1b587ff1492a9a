import java.io.File;

import javax.xml.parsers.SAXParserFactory;

import org.w3c.dom.Node;

import com.briritro.tools.xml.soap.SOAPElement;
import com.briritro.tools.xml.soap.SOAPEngine;
import com.briritro.tools.xml.soap.SOAPMessage;
import com.briritro.tools.xml.soap.parser.SOAPHandler;
import com.briritro.tools.xml.utils.XMLUtils;

/**
 * Example: parses a SOAP file, prints its Body and a reply that names the Body's entries.
 * 
 * Usage: SoapExample FILE [1.1]
 */
public class SoapExample {

	public static void main(String[] args) throws Exception {

		// Any second argument other than exactly "1.1" selects SOAP 1.2, so a missing or mistyped
		// one never fails here.
		String version = args.length > 1 && args[1].equals("1.1") ? SOAPMessage.SOAP_11 : SOAPMessage.SOAP_12;

		// The parser reports namespaces only when its factory is namespace-aware
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		SOAPHandler handler = new SOAPHandler(version);
		factory.newSAXParser().parse(new File(args[0]), handler);
		SOAPMessage request = handler.getMessage();

		System.out.println(XMLUtils.renderAsIndentedStringNoDecl(request.getBody()));

		// The reply holds the local names of the request's Body entries
		StringBuilder names = new StringBuilder();
		for (Node nd = request.getBody().getFirstChild(); nd != null; nd = nd.getNextSibling()) {
			// Only element children are named; text nodes such as whitespace between entries are
			// skipped.
			if (nd.getNodeType() == Node.ELEMENT_NODE)
				names.append(names.length() == 0 ? "" : " ").append(nd.getLocalName());
		}

		// The version is always one of the two accepted constants, so createMessage does not throw
		// here.
		SOAPMessage reply = SOAPEngine.getInstance().createMessage(version);
		SOAPElement received = reply.createSOAPelement("received", "ex", "urn:example");
		received.appendChild(reply.createTextNode(names.toString()));
		reply.getBody().appendChild(received);

		System.out.println(XMLUtils.renderAsIndentedString(reply));
	}
}
