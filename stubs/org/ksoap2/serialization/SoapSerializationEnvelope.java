// Stand-in for ksoap2 (org.ksoap2.serialization): the envelope the app sends: writes bodyOut (a
// SoapObject) as the SOAP XML request (with dotNet, the parameters in the method's namespace, as
// ASP.NET services expect) and reads the response XML into bodyIn: a SoapObject for the
// <Method>Response element whose properties are its child elements (a text leaf becomes a
// SoapPrimitive, an element with children a nested SoapObject, an empty element an empty
// "anyType" SoapObject). A SOAP Fault body becomes a SoapFault.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

public class SoapSerializationEnvelope extends SoapEnvelope {

    /** Write the request the way .NET web services expect it (parameters in the method namespace). */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    /** The first property of the response body (the <Method>Result value), or null. */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        if (bodyIn instanceof SoapObject) {
            SoapObject body = (SoapObject) bodyIn;
            return body.getPropertyCount() == 0 ? null : body.getProperty(0);
        }
        return null;
    }

    // ---- writing ----

    /** The complete request document for bodyOut. */
    public String createRequestXml() {
        StringBuilder sb = new StringBuilder();
        String soapNs = version == VER12 ? ENV2003 : ENV;
        sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        sb.append("<soap:Envelope xmlns:xsi=\"").append(XSI).append("\" xmlns:xsd=\"").append(XSD)
                .append("\" xmlns:soap=\"").append(soapNs).append("\">");
        sb.append("<soap:Body>");
        if (bodyOut instanceof SoapObject) {
            writeObject(sb, (SoapObject) bodyOut, true);
        } else if (bodyOut != null) {
            sb.append(escape(bodyOut.toString()));
        }
        sb.append("</soap:Body></soap:Envelope>");
        return sb.toString();
    }

    private void writeObject(StringBuilder sb, SoapObject obj, boolean top) {
        String ns = obj.getNamespace();
        boolean hasNs = ns != null && ns.length() > 0;
        String tag;
        if (dotNet || !hasNs) {
            tag = obj.getName();
            sb.append('<').append(tag);
            if (hasNs && top) sb.append(" xmlns=\"").append(escape(ns)).append('"');
        } else {
            tag = "n0:" + obj.getName();
            sb.append('<').append(tag).append(" xmlns:n0=\"").append(escape(ns)).append('"');
        }
        for (int i = 0; i < obj.getAttributeCount(); i++) {
            PropertyInfo a = obj.getAttributeInfo(i);
            sb.append(' ').append(a.getName()).append("=\"")
                    .append(escape(String.valueOf(a.getValue()))).append('"');
        }
        sb.append('>');
        for (int i = 0; i < obj.getPropertyCount(); i++) {
            PropertyInfo p = obj.getPropertyInfo(i);
            writeProperty(sb, p.getName(), p.getValue());
        }
        sb.append("</").append(tag).append('>');
    }

    private void writeProperty(StringBuilder sb, String name, Object value) {
        if (value == null) {
            sb.append('<').append(name).append(" xsi:nil=\"true\" />");
        } else if (value instanceof SoapObject) {
            SoapObject o = (SoapObject) value;
            sb.append('<').append(name).append('>');
            for (int i = 0; i < o.getPropertyCount(); i++) {
                PropertyInfo p = o.getPropertyInfo(i);
                writeProperty(sb, p.getName(), p.getValue());
            }
            sb.append("</").append(name).append('>');
        } else {
            sb.append('<').append(name).append('>').append(escape(value.toString()))
                    .append("</").append(name).append('>');
        }
    }

    private static String escape(String s) {
        StringBuilder out = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '&': out.append("&amp;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&apos;"); break;
                case '\r': out.append("&#13;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    // ---- reading ----

    /** Parses a response document into bodyIn (a SoapObject, or a SoapFault). */
    public void parseResponse(byte[] xml) throws IOException, XmlPullParserException {
        Document doc;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            DocumentBuilder b = f.newDocumentBuilder();
            doc = b.parse(new ByteArrayInputStream(xml));
        } catch (ParserConfigurationException e) {
            throw new XmlPullParserException(e.toString());
        } catch (org.xml.sax.SAXException e) {
            throw new XmlPullParserException(e.getMessage());
        }
        Element envelope = doc.getDocumentElement();
        if (envelope == null || !"Envelope".equals(localName(envelope))) {
            throw new XmlPullParserException("expected SOAP Envelope, found "
                    + (envelope == null ? "nothing" : envelope.getNodeName()));
        }
        Element body = null;
        for (Element e : childElements(envelope)) {
            if ("Body".equals(localName(e))) body = e;
        }
        if (body == null) throw new XmlPullParserException("SOAP Body missing");
        List<Element> content = childElements(body);
        if (content.isEmpty()) {
            bodyIn = null;
            return;
        }
        Element first = content.get(0);
        if ("Fault".equals(localName(first))) {
            bodyIn = readFault(first);
            return;
        }
        SoapObject response = new SoapObject(first.getNamespaceURI(), localName(first));
        readChildren(first, response);
        bodyIn = response;
    }

    private SoapFault readFault(Element fault) {
        String code = null, string = null, actor = null, detail = null;
        for (Element e : childElements(fault)) {
            String n = localName(e);
            if ("faultcode".equals(n) || "Code".equals(n)) code = e.getTextContent().trim();
            else if ("faultstring".equals(n) || "Reason".equals(n)) string = e.getTextContent().trim();
            else if ("faultactor".equals(n)) actor = e.getTextContent().trim();
            else if ("detail".equals(n) || "Detail".equals(n)) detail = e.getTextContent().trim();
        }
        return new SoapFault(code, string, actor, detail);
    }

    private void readChildren(Element element, SoapObject into) {
        NamedNodeMap attrs = element.getAttributes();
        for (int i = 0; attrs != null && i < attrs.getLength(); i++) {
            Node a = attrs.item(i);
            String n = a.getNodeName();
            if (n.equals("xmlns") || n.startsWith("xmlns:")) continue;
            into.addAttribute(a.getLocalName() != null ? a.getLocalName() : n, a.getNodeValue());
        }
        for (Element child : childElements(element)) {
            into.addProperty(localName(child), readValue(child));
        }
    }

    private Object readValue(Element e) {
        if ("true".equals(e.getAttributeNS(XSI, "nil"))) {
            return null;
        }
        List<Element> children = childElements(e);
        if (!children.isEmpty()) {
            SoapObject o = new SoapObject(e.getNamespaceURI(), "anyType");
            readChildren(e, o);
            return o;
        }
        String text = e.getTextContent();
        if (text == null || text.length() == 0) {
            return new SoapObject(e.getNamespaceURI(), "anyType");
        }
        return new SoapPrimitive(e.getNamespaceURI(), localName(e), text);
    }

    private static String localName(Node n) {
        return n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
    }

    private static List<Element> childElements(Element parent) {
        List<Element> list = new ArrayList<>();
        NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE) list.add((Element) nodes.item(i));
        }
        return list;
    }
}
