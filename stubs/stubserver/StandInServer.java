// The stand-in for the app's servers (no real server is reachable here): one small HTTP/HTTPS
// server on loopback that answers the app's four network layers, started in-process by the start
// command and by the tests.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import selnovio.com.mylibrary.nativeinterface.AESEncryption;
import selnovio.com.mylibrary.nativeinterface.ServerSettings;
import selnovio.com.mylibrary.nativeinterface.UrlIntrface;

/**
 * Listens on overseas.server.bindAddress (127.0.0.1), port overseas.server.httpPort (80) for
 * http and overseas.server.httpsPort (443) for https, and answers by host and path (the app's
 * *.example hosts reach it through stubs/hosts):
 * <ul>
 * <li>SOAP 1.1 (a POST with a SOAPAction header or an XML body): method = the body's first
 * element, parameters = its children in order; answer
 * &lt;MResponse xmlns="ns"&gt;&lt;MResult&gt;…; the result is AES-encrypted with the decryption
 * password when the URL is the SOAP service of UrlIntrface (overseas.wsdlUrl); an unknown method
 * or a failing one gives a SOAP Fault with HTTP 500.</li>
 * <li>Web methods by URL (form POST or GET to …/X.asmx/&lt;method&gt;, as SharedWebServerData,
 * HttpUtil(s) and both Retrofit stacks send them): parameters = query and form fields in order;
 * answer &lt;string xmlns="ns"&gt;result&lt;/string&gt;, AES-encrypted where the app's
 * ResponseDecryptInterceptor decrypts (the URL starts with one of its prefixes); an unknown
 * method gives HTTP 404 and a failing one HTTP 500.</li>
 * <li>Any other GET: a plain-colour PNG for an image path, else an HTML page naming the path.</li>
 * </ul>
 * Methods come from {@link Registry}; data is kept in {@link Store}.
 */
public final class StandInServer {

    /** Key of the running server's stop action in the system properties (shared by class loaders). */
    private static final String RUNNING_KEY = "overseas.server.running";

    private static HttpServer http;
    private static HttpsServer https;
    private static ExecutorService executor;
    private static Runnable stopper;
    private static final List<String> LOG = Collections.synchronizedList(new ArrayList<String>());

    private StandInServer() {
    }

    /**
     * Starts the server once per JVM; later calls do nothing. A copy of this class in another class
     * loader (another Robolectric sandbox) takes over the ports, so that the calls reach the data
     * of the loader that asked last.
     */
    public static synchronized void start() {
        Registry.loadAreas();
        Object running = System.getProperties().get(RUNNING_KEY);
        if (running != null && running == stopper) {
            return;
        }
        if (running instanceof Runnable) {
            ((Runnable) running).run();
        }
        final Exception[] failure = new Exception[1];
        // Servers started from a daemon thread get daemon dispatcher threads, so that a JVM that
        // has finished its work can exit without stop().
        Thread starter = new Thread(() -> {
            try {
                listen();
            } catch (Exception e) {
                failure[0] = e;
            }
        }, "stand-in-server-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (failure[0] != null) {
            stopServers();
            throw new IllegalStateException("stand-in server could not start: " + failure[0], failure[0]);
        }
        stopper = StandInServer::stop;
        System.getProperties().put(RUNNING_KEY, stopper);
    }

    /** Stops the server (if this class loader's copy runs it). */
    public static synchronized void stop() {
        stopServers();
        if (System.getProperties().get(RUNNING_KEY) == stopper) {
            System.getProperties().remove(RUNNING_KEY);
        }
        stopper = null;
    }

    /** One line per request answered: "VERB url -> status layer[:method] ?query". */
    public static List<String> log() {
        synchronized (LOG) {
            return new ArrayList<>(LOG);
        }
    }

    private static void listen() throws Exception {
        InetAddress bind = InetAddress.getByName(ServerSettings.get("server.bindAddress", "127.0.0.1"));
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        int httpPort = Integer.parseInt(ServerSettings.get("server.httpPort", "80"));
        http = HttpServer.create(new InetSocketAddress(bind, httpPort), 64);
        http.createContext("/", ex -> handle(ex, "http"));
        http.setExecutor(executor);
        http.start();

        SSLContext ssl = sslContext();
        if (ssl != null) {
            int httpsPort = Integer.parseInt(ServerSettings.get("server.httpsPort", "443"));
            https = HttpsServer.create(new InetSocketAddress(bind, httpsPort), 64);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            https.createContext("/", ex -> handle(ex, "https"));
            https.setExecutor(executor);
            https.start();
        }
    }

    private static void stopServers() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
        if (https != null) {
            https.stop(0);
            https = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    private static SSLContext sslContext() throws Exception {
        File file = new File(ServerSettings.get("server.keyStore", "stubs/stand-in-server.jks"));
        if (!file.isFile()) {
            System.err.println("[stand-in] no key store at " + file.getAbsolutePath() + ": https is not served");
            return null;
        }
        char[] password = ServerSettings.get("server.keyStorePassword", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(file)) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(ks, password);
        SSLContext ctx;
        try {
            ctx = SSLContext.getInstance("TLS", "SunJSSE");
        } catch (Exception e) {
            ctx = SSLContext.getInstance("TLS");
        }
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    // ---------------------------------------------------------------- dispatch

    private static void handle(HttpExchange ex, String scheme) throws IOException {
        String verb = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String host = hostOf(ex);
        String path = ex.getRequestURI().getRawPath();
        String query = ex.getRequestURI().getRawQuery();
        String url = scheme + "://" + host + path;
        String label = "";
        int status = 500;
        try {
            byte[] body = readAll(ex.getRequestBody());
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            String soapAction = ex.getRequestHeaders().getFirst("SOAPAction");
            String lowerType = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
            if ("POST".equals(verb) && (soapAction != null || lowerType.contains("xml"))) {
                label = "soap";
                status = soap(ex, url, host, path, body, contentType);
            } else {
                String method = lastSegment(path);
                boolean methodPath = path.toLowerCase(Locale.ROOT).contains(".asmx/") && !method.isEmpty();
                if (methodPath || Registry.find(method) != null) {
                    label = "http";
                    LinkedHashMap<String, String> params = new LinkedHashMap<>();
                    parseForm(query, params);
                    Map<String, byte[]> files = new LinkedHashMap<>();
                    if (lowerType.startsWith("application/x-www-form-urlencoded")) {
                        parseForm(new String(body, StandardCharsets.UTF_8), params);
                    } else if (lowerType.startsWith("multipart/")) {
                        Multipart.parse(body, contentType, params, files);
                    }
                    label = "http:" + method;
                    status = webMethod(ex, method, url, host, path, params, files, body, contentType);
                } else if ("GET".equals(verb) || "HEAD".equals(verb)) {
                    label = "media";
                    status = media(ex, host, path, query);
                } else {
                    status = send(ex, 404, "text/plain; charset=utf-8", "Not found: " + path);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = send(ex, 500, "text/plain; charset=utf-8", "Stand-in server error: " + e);
        } finally {
            String line = verb + " " + url + " -> " + status + " " + label;
            LOG.add(line + (query == null ? "" : " ?" + query));
            if (!"false".equals(ServerSettings.get("server.log"))) {
                System.out.println("[stand-in] " + line);
            }
            ex.close();
        }
    }

    private static int soap(HttpExchange ex, String url, String host, String path, byte[] body,
                            String contentType) throws IOException {
        Soap.Request request;
        try {
            request = Soap.parse(body);
        } catch (Exception e) {
            return send(ex, 500, "text/xml; charset=utf-8", Soap.fault("Client", "Unreadable SOAP request: " + e.getMessage()));
        }
        String namespace = request.namespace != null ? request.namespace : UrlIntrface.GetNameSpace2();
        Registry.Handler handler = Registry.find(request.method);
        if (handler == null) {
            return send(ex, 500, "text/xml; charset=utf-8",
                    Soap.fault("Client", "Server did not recognize the value of HTTP Header SOAPAction: "
                            + namespace + request.method + "."));
        }
        boolean encrypted = sameUrl(url, UrlIntrface.GetWSDLUrl2());
        Call call = new Call(Call.SOAP, request.method, url, host, path, request.params,
                Collections.<String, byte[]>emptyMap(), encrypted, body, contentType);
        Object result;
        try {
            result = handler.handle(call);
        } catch (Registry.ServiceError e) {
            return send(ex, 500, "text/xml; charset=utf-8", Soap.fault("Server", e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            return send(ex, 500, "text/xml; charset=utf-8", Soap.fault("Server", String.valueOf(e)));
        }
        Object content = result;
        if (encrypted) {
            content = AESEncryption.encrypt(text(result), UrlIntrface.GetDecryptionPassword());
        } else if (result != null && !(result instanceof String) && !(result instanceof Map)
                && !(result instanceof Soap.Xml)) {
            content = text(result);
        }
        return send(ex, 200, "text/xml; charset=utf-8", Soap.response(request.method, namespace, content));
    }

    private static int webMethod(HttpExchange ex, String method, String url, String host, String path,
                                 Map<String, String> params, Map<String, byte[]> files, byte[] body,
                                 String contentType) throws IOException {
        Registry.Handler handler = Registry.find(method);
        if (handler == null) {
            return send(ex, 404, "text/plain; charset=utf-8", "Unknown web method: " + method);
        }
        boolean encrypted = decryptedByApp(url);
        Call call = new Call(Call.HTTP, method, url, host, path, params, files, encrypted, body, contentType);
        Object result;
        try {
            result = handler.handle(call);
        } catch (Registry.ServiceError e) {
            return send(ex, 500, "text/plain; charset=utf-8", e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            return send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e));
        }
        String text = text(result);
        if (encrypted) {
            text = AESEncryption.encrypt(text, UrlIntrface.GetDecryptionPassword());
        }
        // The app cuts the text out of the wrapper without unescaping it, so it goes in as it is.
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<string xmlns=\""
                + UrlIntrface.GetNameSpace2() + "\">" + text + "</string>";
        // The text goes into the string element without XML escaping, unlike an ASMX service,
        // which escapes &, < and > in a string result.
        return send(ex, 200, "text/xml; charset=utf-8", xml);
    }

    private static int media(HttpExchange ex, String host, String path, String query) throws IOException {
        if (Media.isImagePath(path)) {
            byte[] png = Media.png(host + path, 96, 96);
            return send(ex, 200, "image/png", png);
        }
        return send(ex, 200, "text/html; charset=utf-8", Media.page(host, decode(path), query == null ? null : decode(query)));
    }

    /** The URL prefixes whose answers ResponseDecryptInterceptor decrypts. */
    static boolean decryptedByApp(String url) {
        String[] prefixes = {
                ServerSettings.get("habit.common.url"),
                ServerSettings.get("habit.androidWap.url"),
                ServerSettings.get("habit.androidSoft.url"),
                ServerSettings.get("habit.softHost.url") + "ContentService.asmx",
                ServerSettings.get("habit.androidWap2.url"),
        };
        String u = url.toLowerCase(Locale.ROOT);
        for (String p : prefixes) {
            if (p != null && !p.startsWith("null") && u.startsWith(p.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    private static boolean sameUrl(String a, String b) {
        if (b == null) {
            return false;
        }
        String x = a.toLowerCase(Locale.ROOT), y = b.toLowerCase(Locale.ROOT);
        if (x.endsWith("/")) {
            x = x.substring(0, x.length() - 1);
        }
        if (y.endsWith("/")) {
            y = y.substring(0, y.length() - 1);
        }
        return x.equals(y);
    }

    private static String text(Object result) {
        if (result == null) {
            return "";
        }
        if (result instanceof String) {
            return (String) result;
        }
        return Json.write(result);
    }

    // ---------------------------------------------------------------- helpers

    private static String hostOf(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) {
            return "127.0.0.1";
        }
        host = host.toLowerCase(Locale.ROOT);
        if (!host.startsWith("[")) {
            int colon = host.indexOf(':');
            if (colon >= 0) {
                host = host.substring(0, colon);
            }
        }
        return host;
    }

    private static String lastSegment(String rawPath) {
        String p = rawPath;
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return decode(p.substring(p.lastIndexOf('/') + 1));
    }

    static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (!into.containsKey(name)) {
                into.put(name, value);
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static int send(HttpExchange ex, int status, String type, String body) throws IOException {
        return send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static int send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        return status;
    }
}
