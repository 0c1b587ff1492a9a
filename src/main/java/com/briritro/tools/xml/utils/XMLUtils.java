package com.briritro.tools.xml.utils;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Utilities to be used by Tools
 * 
 * 
 * 
 */
public class XMLUtils {

	/**
	 * 
	 * @param nd
	 * @param trans
	 * @return
	 * @throws TransformerException
	 * @throws UnsupportedEncodingException
	 */
	public static String renderNode(Node nd, Transformer trans) throws TransformerException,
			UnsupportedEncodingException {
		DOMSource src = new DOMSource(nd);

		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		// Writes as UTF-8 and decodes as UTF-8, so the returned text matches the declared
		// encoding. The transformer flushes the buffered writer at the end of the transform.
		StreamResult res = new StreamResult(new BufferedWriter(new OutputStreamWriter(bout, "UTF-8")));

		trans.transform(src, res);

		return new String(bout.toByteArray(), "UTF-8");
	}

	public static void renderNodeOnFile(Node nd, Transformer trans, String path) throws TransformerException,
			IOException {
		DOMSource src = new DOMSource(nd);

		File fout = new File(path);
		// An existing file is deleted and a missing one is created, so the target ends up absent
		// or empty. StreamResult then writes the file from scratch.
		if (!fout.exists())
			fout.createNewFile();
		else
			fout.delete();

		StreamResult res = new StreamResult(fout);

		trans.transform(src, res);

	}

	/**
	 * Renders an XML representation of the node
	 * 
	 * @param nd
	 * @return an XML representation
	 * @throws TransformerException
	 * @throws UnsupportedEncodingException
	 */
	public static String renderAsString(Node nd) throws TransformerException, UnsupportedEncodingException {

		TransformerFactory fact = TransformerFactory.newInstance();

		Transformer trans = fact.newTransformer();

		return renderNode(nd, trans);
	}

	/**
	 * Renders an XML representation of the node
	 * 
	 * @param nd
	 * @return an XML representation
	 * @throws TransformerException
	 * @throws UnsupportedEncodingException
	 */
	public static String renderAsIndentedString(Node nd) throws TransformerException, UnsupportedEncodingException {

		TransformerFactory fact = TransformerFactory.newInstance();

		// "indent-number" is an attribute of the JDK's built-in transformer; another
		// TransformerFactory may reject it with IllegalArgumentException.
		fact.setAttribute("indent-number", new Integer(4));

		Transformer trans = fact.newTransformer();

		trans.setOutputProperty(OutputKeys.INDENT, "yes");

		return renderNode(nd, trans);
	}

	/**
	 * Renders an XML representation of the node
	 * 
	 * @param nd
	 * @return an XML representation
	 * @throws TransformerException
	 * @throws UnsupportedEncodingException
	 */
	public static String renderAsStringNoDecl(Node nd) throws TransformerException, UnsupportedEncodingException {

		TransformerFactory fact = TransformerFactory.newInstance();

		Transformer trans = fact.newTransformer();

		trans.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");

		return renderNode(nd, trans);
	}

	/**
	 * Renders an XML representation of the node
	 * 
	 * @param nd
	 * @return an XML representation
	 * @throws TransformerException
	 * @throws UnsupportedEncodingException
	 */
	public static String renderAsIndentedStringNoDecl(Node nd) throws TransformerException,
			UnsupportedEncodingException {

		TransformerFactory fact = TransformerFactory.newInstance();

		Transformer trans = fact.newTransformer();

		// Indentation is requested but no indent width is set, so the width is the transformer's
		// default.
		trans.setOutputProperty(OutputKeys.INDENT, "yes");
		trans.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");

		return renderNode(nd, trans);
	}

	/**
	 * Renders into the path
	 * 
	 * @param nd
	 * @param path
	 * @throws TransformerException
	 * @throws IOException
	 */
	public static void renderOnFile(Node nd, String path) throws TransformerException, IOException {

		TransformerFactory fact = TransformerFactory.newInstance();

		Transformer trans = fact.newTransformer();

		Properties props = new Properties();
		props.put(OutputKeys.METHOD, "xml");
		props.put(OutputKeys.INDENT, "yes");
		props.put(OutputKeys.MEDIA_TYPE, "text/xml");
		// Writes standalone="yes" into the declaration; method, media type and indent go into the
		// same Properties object.
		props.put(OutputKeys.STANDALONE, "yes");

		trans.setOutputProperties(props);

		renderNodeOnFile(nd, trans, path);
	}

	/**
	 * This method creates a document from the string without validating
	 * 
	 * @param xml
	 * @return
	 * @throws UnsupportedEncodingException
	 * @throws SAXException
	 * @throws IOException
	 * @throws ParserConfigurationException
	 */
	public static Document buildDocument(String xml) throws UnsupportedEncodingException, SAXException, IOException,
			ParserConfigurationException {
		return buildDocument(xml, null);
	}

	/**
	 * This method creates a document from the string, validated against the schema if one is provided
	 * 
	 * @param xml
	 * @param validationSchema
	 *            Provided as Resource
	 * @return
	 * @throws IOException
	 * @throws SAXException
	 * @throws ParserConfigurationException
	 */
	public static Document buildDocument(String xml, URL validationSchema) throws IOException, SAXException,
			ParserConfigurationException {

		// initialize the schema if provided
		Schema schema = buildSchema(validationSchema);

		// Load Builders

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// Namespace awareness is needed so that element URIs and local names can be compared.
		dbf.setNamespaceAware(true);

		dbf.setValidating(false);

		dbf.setXIncludeAware(false);
		// Do not resolve external entities
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		// Do not load an external DTD
		dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		// Validation uses the schema set on the factory, not DTD validation, which stays off.
		if (schema != null)
			dbf.setSchema(schema);

		DocumentBuilder db = dbf.newDocumentBuilder();

		// Parse the document
		Document doc = db.parse(new InputSource(new StringReader(xml)));

		return doc;

	}

	/**
	 * This method creates a document from the file without validating
	 * 
	 * @param file
	 * @return
	 * @throws IOException
	 * @throws SAXException
	 * @throws ParserConfigurationException
	 */
	public static Document buildDocument(File file) throws IOException, SAXException, ParserConfigurationException {
		return buildDocument(file, null);
	}

	/**
	 * This method creates a document from the file, validated against the schema if one is provided
	 * 
	 * @param file
	 * @param validationSchema
	 *            Provided as Resource
	 * @return
	 * @throws IOException
	 * @throws SAXException
	 * @throws ParserConfigurationException
	 */
	public static Document buildDocument(File file, URL validationSchema) throws IOException, SAXException,
			ParserConfigurationException {

		// Rejects directories as well as missing paths before any stream is opened.
		if (!file.isFile())
			throw new FileNotFoundException("Provided File doesn't exist: " + file.getAbsolutePath());

		try (FileInputStream stream = new FileInputStream(file)) {
			return buildDocument(stream, validationSchema);
		}
	}

	/**
	 * This method creates a document from the stream, validated against the schema if one is provided
	 * 
	 * @param stream
	 * @param validationSchema
	 *            Provided as Resource
	 * @return
	 * @throws IOException
	 * @throws SAXException
	 * @throws ParserConfigurationException
	 */
	public static Document buildDocument(InputStream stream, URL validationSchema) throws IOException, SAXException,
			ParserConfigurationException {

		// Load Builders

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);

		dbf.setXIncludeAware(false);
		// Do not resolve external entities
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		// Do not load an external DTD
		dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

		// Unlike the String overload, a bad schema here throws SAXException instead of being
		// logged and skipped.
		if (validationSchema != null) {
			SchemaFactory sf = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");

			Schema schema = sf.newSchema(validationSchema);

			dbf.setSchema(schema);

		} else {
			dbf.setValidating(false);
		}

		DocumentBuilder db = dbf.newDocumentBuilder();

		// Parse the document
		Document doc = db.parse(stream);

		return doc;

	}

	public static Document buildDocument() throws UnsupportedEncodingException, SAXException, IOException,
			ParserConfigurationException {

		// Load Builders

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// An empty namespace-aware document with no root element. It is built without the entity
		// hardening used by the parse methods, because nothing is parsed.
		dbf.setNamespaceAware(true);

		DocumentBuilder db = dbf.newDocumentBuilder();

		// Create an empty document
		Document doc = db.newDocument();

		return doc;

	}

	/**
	 * Returns null both when no URL is given and when the schema fails to load; the error is only
	 * printed. Callers then parse without validation.
	 */
	public static Schema buildSchema(URL schemaResource) {

		if (schemaResource != null) {
			// Load the schema
			Schema schema = null;
			try {
				SchemaFactory sf = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");

				schema = sf.newSchema(schemaResource);

			} catch (SAXException e) {
				e.printStackTrace();
			}
			return schema;

		}
		return null;
	}
}
