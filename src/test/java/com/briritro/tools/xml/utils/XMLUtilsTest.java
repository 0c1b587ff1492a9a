/*
 * Checks XMLUtils in both directions: rendering a document as text with or without the XML
 * declaration and indentation, writing it to a file, and building documents from strings, files
 * and streams, with or without a schema, including which failures throw and which return null.
 */
package com.briritro.tools.xml.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class XMLUtilsTest {

	/**
	 * The accented character checks that non-ASCII text survives rendering and parsing as UTF-8.
	 */
	private static final String XML = "<a><b>caf\u00e9</b></a>";

	/**
	 * The declaration is left open at the end, so a prefix check passes whatever follows the
	 * encoding attribute.
	 */
	private static final String DECL = "<?xml version=\"1.0\" encoding=\"UTF-8\"";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void rendersAsString() throws Exception {
		Document doc = XMLUtils.buildDocument(XML);

		assertEquals(XML, XMLUtils.renderAsStringNoDecl(doc));
		String plain = XMLUtils.renderAsString(doc);
		assertTrue(plain, plain.startsWith(DECL) && plain.endsWith(XML));
		String indented = XMLUtils.renderAsIndentedString(doc);
		assertTrue(indented, indented.startsWith(DECL) && indented.contains("\n    <b>caf\u00e9</b>\n"));
		// Indented output uses four spaces per level and ends with a newline.
		assertEquals("<a>\n    <b>caf\u00e9</b>\n</a>\n", XMLUtils.renderAsIndentedStringNoDecl(doc));
	}

	@Test
	public void rendersOnFile() throws Exception {
		File file = tmp.newFile("out.xml");
		// The file starts out longer than the new output, so a check that the text ends with the
		// new root after trimming shows that the old content was replaced rather than partly left
		// behind.
		Files.writeString(file.toPath(), "<old>much longer text than the new content has</old>");

		XMLUtils.renderOnFile(XMLUtils.buildDocument("<a/>"), file.getPath());

		String text = Files.readString(file.toPath());
		assertTrue(text, text.startsWith(DECL) && text.trim().endsWith("<a/>"));
	}

	@Test
	public void buildsDocuments() throws Exception {
		File schema = tmp.newFile("a.xsd");
		Files.writeString(schema.toPath(), "<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\">"
				+ "<xs:element name=\"a\"><xs:complexType><xs:attribute name=\"kind\" default=\"plain\"/>"
				+ "</xs:complexType></xs:element></xs:schema>");
		URL schemaUrl = schema.toURI().toURL();
		// The schema's default attribute value shows up only when the document is built against
		// that schema; without one the attribute is empty.
		assertEquals("plain", XMLUtils.buildDocument("<a/>", schemaUrl).getDocumentElement().getAttribute("kind"));
		assertEquals("", XMLUtils.buildDocument("<a/>").getDocumentElement().getAttribute("kind"));

		File file = tmp.newFile("in.xml");
		Files.writeString(file.toPath(), XML);
		assertEquals("caf\u00e9", XMLUtils.buildDocument(file).getDocumentElement().getTextContent());

		Document fromStream = XMLUtils.buildDocument(new ByteArrayInputStream(XML.getBytes(StandardCharsets.UTF_8)),
				null);
		assertEquals("a", fromStream.getDocumentElement().getNodeName());
		// With no arguments the result is an empty document with no root element.
		assertNull(XMLUtils.buildDocument().getDocumentElement());

		// an external DTD is not loaded, so a missing one does not stop the parse
		String dtd = "<!DOCTYPE a SYSTEM \"" + new File(tmp.getRoot(), "missing.dtd").toURI() + "\"><a/>";
		assertEquals("a", XMLUtils.buildDocument(dtd).getDocumentElement().getNodeName());
		Document dtdStream = XMLUtils.buildDocument(new ByteArrayInputStream(dtd.getBytes(StandardCharsets.UTF_8)),
				null);
		assertEquals("a", dtdStream.getDocumentElement().getNodeName());
	}

	@Test
	public void reportsErrors() throws Exception {
		try {
			XMLUtils.buildDocument(new File(tmp.getRoot(), "missing.xml"));
			// The AssertionError is not caught by the catch below, so the test fails if no
			// FileNotFoundException is thrown.
			throw new AssertionError("no FileNotFoundException");
		} catch (FileNotFoundException expected) {
		}
		try {
			XMLUtils.buildDocument("<a>");
			throw new AssertionError("no SAXException");
		} catch (SAXException expected) {
		}

		File bad = tmp.newFile("bad.xsd");
		Files.writeString(bad.toPath(), "not a schema");
		URL badUrl = bad.toURI().toURL();
		// A schema that cannot be read gives null rather than an exception.
		assertNull(XMLUtils.buildSchema(badUrl));
		// With the same unreadable schema, building from a string still parses, while building
		// from a stream throws, and the test keeps that difference.
		assertEquals("a", XMLUtils.buildDocument("<a/>", badUrl).getDocumentElement().getNodeName());
		try {
			XMLUtils.buildDocument(new ByteArrayInputStream("<a/>".getBytes(StandardCharsets.UTF_8)), badUrl);
			throw new AssertionError("no SAXException");
		} catch (SAXException expected) {
		}
	}
}
