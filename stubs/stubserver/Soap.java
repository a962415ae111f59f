// Part of the stand-in for the app's servers (no real server is reachable here): reading SOAP 1.1
// requests and writing SOAP 1.1 answers in the form a .NET service gives them.
package stubserver;

import java.io.ByteArrayInputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** SOAP 1.1 envelopes: request parsing, result and fault writing. */
public final class Soap {

    public static final String ENV_NS = "http://schemas.xmlsoap.org/soap/envelope/";

    /** A result written into &lt;MethodResult&gt; as given (already XML). */
    public static final class Xml {
        final String fragment;

        public Xml(String fragment) {
            this.fragment = fragment;
        }
    }

    /** The method element of a request: its name, namespace and child values in order. */
    static final class Request {
        String method;
        String namespace;
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    }

    private Soap() {
    }

    static Request parse(byte[] body) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        f.setExpandEntityReferences(false);
        f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        DocumentBuilder b = f.newDocumentBuilder();
        Document doc = b.parse(new ByteArrayInputStream(body));
        Element envelope = doc.getDocumentElement();
        Element soapBody = firstChild(envelope, "Body");
        if (soapBody == null) {
            throw new IllegalArgumentException("no soap Body");
        }
        Element call = firstChild(soapBody, null);
        if (call == null) {
            throw new IllegalArgumentException("empty soap Body");
        }
        Request r = new Request();
        r.method = call.getLocalName() != null ? call.getLocalName() : call.getNodeName();
        r.namespace = call.getNamespaceURI();
        for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                Element e = (Element) n;
                String name = e.getLocalName() != null ? e.getLocalName() : e.getNodeName();
                r.params.put(name, e.getTextContent());
            }
        }
        return r;
    }

    private static Element firstChild(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                String name = n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
                if (localName == null || localName.equals(name)) {
                    return (Element) n;
                }
            }
        }
        return null;
    }

    /** The answer envelope for {@code method}: &lt;methodResponse&gt;&lt;methodResult&gt;… */
    static String response(String method, String namespace, Object result) {
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        sb.append("<soap:Envelope xmlns:soap=\"").append(ENV_NS)
                .append("\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"")
                .append(" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">");
        sb.append("<soap:Body>");
        sb.append('<').append(method).append("Response xmlns=\"").append(escape(namespace)).append("\">");
        sb.append('<').append(method).append("Result>");
        content(result, sb);
        sb.append("</").append(method).append("Result>");
        sb.append("</").append(method).append("Response>");
        sb.append("</soap:Body></soap:Envelope>");
        return sb.toString();
    }

    static String fault(String code, String message) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"" + ENV_NS + "\"><soap:Body><soap:Fault>"
                + "<faultcode>soap:" + code + "</faultcode>"
                + "<faultstring>" + escape(message) + "</faultstring>"
                + "<detail /></soap:Fault></soap:Body></soap:Envelope>";
    }

    /** Text is escaped; a Map becomes one element per entry (nested for Map / List values). */
    private static void content(Object value, StringBuilder sb) {
        if (value == null) {
            return;
        }
        if (value instanceof Xml) {
            sb.append(((Xml) value).fragment);
        } else if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                String name = String.valueOf(e.getKey());
                sb.append('<').append(name).append('>');
                content(e.getValue(), sb);
                sb.append("</").append(name).append('>');
            }
        } else if (value instanceof Iterable) {
            for (Object item : (Iterable<?>) value) {
                String name = item instanceof Map ? "Item" : "string";
                sb.append('<').append(name).append('>');
                content(item, sb);
                sb.append("</").append(name).append('>');
            }
        } else {
            sb.append(escape(String.valueOf(value)));
        }
    }

    static String escape(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
