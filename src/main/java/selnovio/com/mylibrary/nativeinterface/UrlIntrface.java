/*
 * Gives the network code its endpoints and secrets, with each getter passing one setting name to
 * ServerSettings. Nothing is cached here, so every call reflects the current system properties.
 * Only GetCallUrl2 has a fallback; the other getters return null for an unset setting.
 */
package selnovio.com.mylibrary.nativeinterface;

/**
 * The service addresses, namespace, key and passwords of the app's SOAP and upload services. Each
 * getter returns a setting (see {@link ServerSettings}): a system property overseas.&lt;name&gt; or
 * its default in overseas-server.properties.
 */
public class UrlIntrface {

    /** Address of the SOAP service (the transport's URL). */
    public static String GetWSDLUrl2() {
        return ServerSettings.get("wsdlUrl");
    }

    /** Namespace of the SOAP service's methods. */
    public static String GetNameSpace2() {
        return ServerSettings.get("nameSpace");
    }

    /** SOAPAction of a method: the call-URL base (by default the namespace) followed by the method name. */
    public static String GetCallUrl2(String method) {
        // The namespace is looked up even when callUrl is set, because it is the fallback
        // argument. With callUrl unset, namespace "urn:x/" and method "Login", the result is
        // "urn:x/Login".
        return ServerSettings.get("callUrl", GetNameSpace2()) + method;
    }

    /** Address of a form/upload method: the service base followed by the method name. */
    public static String GetUrl2(String method) {
        // If url2 is unset, string concatenation makes this the text "null" followed by the method
        // name.
        return ServerSettings.get("url2") + method;
    }

    /** Base address that image paths from the server are appended to. */
    public static String GetImgeUrl() {
        return ServerSettings.get("imageUrl");
    }

    /** The key sent in plain text with each SOAP call. */
    public static String GetKey() {
        return ServerSettings.get("key");
    }

    /** AES password that request values are encrypted with. */
    public static String GetMasterPassword() {
        return ServerSettings.get("masterPassword");
    }

    /** AES password that response text is decrypted with. */
    public static String GetDecryptionPassword() {
        return ServerSettings.get("decryptionPassword");
    }
}
