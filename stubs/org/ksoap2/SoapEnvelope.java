// Stand-in for ksoap2 (org.ksoap2): a SOAP envelope: the version constant (SOAP 1.0/1.1/1.2), the
// request body (bodyOut) and the parsed response body (bodyIn).
package org.ksoap2;

public class SoapEnvelope {

    public static final int VER10 = 100;
    public static final int VER11 = 110;
    public static final int VER12 = 120;

    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String ENV2003 = "http://www.w3.org/2003/05/soap-envelope";
    public static final String XSD = "http://www.w3.org/2001/XMLSchema";
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    /** The parsed response body: a SoapObject for the response element (or a SoapFault). */
    public Object bodyIn;
    /** The request body: normally the SoapObject naming the method and its parameters. */
    public Object bodyOut;
    public int version;
    public String env;

    public SoapEnvelope(int version) {
        this.version = version;
        // Only env is set here; ksoap2's constructor also sets the xsi, xsd and enc namespaces
        // from the version.
        this.env = version == VER12 ? ENV2003 : ENV;
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }
}
