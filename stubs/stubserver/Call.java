// Part of the stand-in for the app's servers (no real server is reachable here): one request to a
// web method, as a handler sees it.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

import selnovio.com.mylibrary.nativeinterface.AESEncryption;
import selnovio.com.mylibrary.nativeinterface.ServerSettings;
import selnovio.com.mylibrary.nativeinterface.UrlIntrface;

/**
 * A web-method call: which layer it came through, its URL, and its parameters in the order sent.
 * {@link #params} holds the values as the app meant them: a value the app AES-encrypted with the
 * master password is decrypted (the app encrypts every value except "key" and "token" on most
 * paths); other values are as sent.
 */
public final class Call {

    /** SOAP 1.1 through ksoap2. */
    public static final String SOAP = "soap";
    /** Form POST or GET to …/Service.asmx/&lt;method&gt; (Apache HttpClient or Retrofit). */
    public static final String HTTP = "http";

    public final String layer;
    public final String method;
    /** scheme://host/path of the request, without the query. */
    public final String url;
    public final String host;
    public final String path;
    /** The parameters as received. */
    public final Map<String, String> raw;
    /** The parameters with encrypted values decrypted. */
    public final Map<String, String> params;
    /** Whether the answer is AES-encrypted (the caller decrypts it). */
    public final boolean encryptedAnswer;
    /** Uploaded files of a multipart request: field name -> content. */
    public final Map<String, byte[]> files;
    /** The request body as sent. */
    public final byte[] body;
    public final String contentType;

    private static final Pattern BASE64 = Pattern.compile("[A-Za-z0-9+/= \\r\\n]+");

    Call(String layer, String method, String url, String host, String path, Map<String, String> raw,
         Map<String, byte[]> files, boolean encryptedAnswer, byte[] body, String contentType) {
        this.layer = layer;
        this.method = method;
        this.url = url;
        this.host = host;
        this.path = path;
        this.raw = Collections.unmodifiableMap(new LinkedHashMap<>(raw));
        LinkedHashMap<String, String> plain = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : raw.entrySet()) {
            plain.put(e.getKey(), decryptParam(e.getValue()));
        }
        this.params = Collections.unmodifiableMap(plain);
        this.files = Collections.unmodifiableMap(new LinkedHashMap<>(files));
        this.encryptedAnswer = encryptedAnswer;
        this.body = body == null ? new byte[0] : body;
        this.contentType = contentType;
    }

    /** The (decrypted) parameter, or null. */
    public String get(String name) {
        return params.get(name);
    }

    /** The (decrypted) parameter, or {@code fallback} when it is missing or empty. */
    public String get(String name, String fallback) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? fallback : v;
    }

    /** The parameter as a whole number, or {@code fallback} when missing or not a number. */
    public int getInt(String name, int fallback) {
        try {
            return Integer.parseInt(get(name, "").trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The parameter, or a {@link Registry.ServiceError} naming it when it is missing or empty. */
    public String require(String name) {
        String v = get(name);
        if (v == null || v.isEmpty()) {
            throw new Registry.ServiceError(method + ": parameter " + name + " is missing");
        }
        return v;
    }

    /** Address of an image the stand-in serves, e.g. imageUrl("ad/opening-3.png"). */
    public static String imageUrl(String path) {
        return join(UrlIntrface.GetImgeUrl(), path);
    }

    /** Address of a web page the stand-in serves, e.g. pageUrl("member/logoff.html"). */
    public static String pageUrl(String path) {
        return join(ServerSettings.get("server.pageUrl"), path);
    }

    private static String join(String base, String path) {
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        if (!base.endsWith("/") && !path.startsWith("/")) {
            return base + "/" + path;
        }
        return base + path;
    }

    /**
     * Decrypts a value that is AES cipher text of the master password (checked by its form:
     * Base64 of whole 16-byte blocks that decrypts to clean text), repeatedly for a value
     * encrypted twice; any other value is returned as it is.
     */
    static String decryptParam(String value) {
        String current = value;
        for (int round = 0; round < 3 && current != null; round++) {
            String plain = tryDecrypt(current);
            if (plain == null) {
                break;
            }
            current = plain;
        }
        return current;
    }

    private static String tryDecrypt(String value) {
        String v = value.trim();
        if (v.length() < 16 || !BASE64.matcher(v).matches()) {
            return null;
        }
        byte[] bytes;
        try {
            bytes = java.util.Base64.getMimeDecoder().decode(v.replace(' ', '+'));
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (bytes.length == 0 || bytes.length % 16 != 0) {
            return null;
        }
        String plain = AESEncryption.desEncrypt(v, UrlIntrface.GetMasterPassword());
        if (plain == null || !isCleanText(plain)) {
            return null;
        }
        return plain;
    }

    private static boolean isCleanText(String s) {
        // Undecodable bytes became U+FFFD; a wrong key gives those or control characters.
        if (s.indexOf('\uFFFD') >= 0) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < 0x20 && c != '\n' && c != '\r' && c != '\t') {
                return false;
            }
        }
        // Text that re-encodes to other bytes was not UTF-8 to begin with.
        return new String(s.getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8).equals(s);
    }
}
