// Part of the stand-in for the app's servers (no real server is reachable here): the table of web
// methods the stand-in answers, filled by one file of handlers per area.
package stubserver;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Method name -> handler. The name is the web method's name as it arrives: the SOAP body's first
 * element, or the last path segment of a form POST / Retrofit call (for a Retrofit interface that
 * is the path in its @GET/@POST annotation, e.g. "Openning_ForOverseas").
 *
 * <p>Each area has its own class in package stubserver with a {@code public static void
 * register()} that calls {@link #register} for its methods and seeds its {@link Store} tables.
 * The server loads {@link #AREAS} in order, plus the classes named in the system property
 * overseas.server.areas (comma separated).
 */
public final class Registry {

    /** A web method: takes the request (parameters in order, decrypted) and gives the result. */
    public interface Handler {
        /**
         * Returns the result: a String is sent as it is; a Map / List / Number / Boolean is sent
         * as JSON text, except as the result of a plain (not encrypted) SOAP call, where a Map
         * becomes child elements of the &lt;MethodResult&gt; element (see {@link Soap}). Throw
         * {@link ServiceError} to answer with an error.
         */
        Object handle(Call call) throws Exception;
    }

    /** An error answer: a SOAP Fault, or HTTP 500 with the message, which the caller handles. */
    public static class ServiceError extends RuntimeException {
        public ServiceError(String message) {
            super(message);
        }
    }

    /** Areas that are always loaded, in this order. */
    static final String[] AREAS = {"stubserver.StartMethods", "stubserver.MainScreenMethods",
            "stubserver.BaziChartMethods", "stubserver.BaziLibraryMethods", "stubserver.LiuYaoMethods",
            "stubserver.DiaryMethods", "stubserver.YunShiMethods", "stubserver.FortuneTabsMethods",
            "stubserver.TaoistAltarMethods", "stubserver.BuddhistAltarLuckyBagMethods", "stubserver.AccountMethods",
            "stubserver.OrdersArticlesMethods", "stubserver.ReadingsMethods", "stubserver.NamesAndRelationsMethods"};

    private static final Map<String, Handler> METHODS = new ConcurrentHashMap<>();
    private static boolean loaded;

    private Registry() {
    }

    public static void register(String method, Handler handler) {
        METHODS.put(method, handler);
    }

    public static Handler find(String method) {
        return method == null ? null : METHODS.get(method);
    }

    public static Set<String> names() {
        return new TreeSet<>(METHODS.keySet());
    }

    /** Loads every area once (registers methods and seeds their tables). */
    static synchronized void loadAreas() {
        if (loaded) {
            return;
        }
        loaded = true;
        for (String name : areaClassNames()) {
            try {
                Class<?> area = Class.forName(name, true, Registry.class.getClassLoader());
                Method register = area.getMethod("register");
                register.invoke(null);
            } catch (ClassNotFoundException absent) {
                // no such area
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot load stand-in area " + name, e);
            }
        }
    }

    /** Empties the store and loads every area's seeds again (for tests that need fresh data). */
    public static synchronized void reset() {
        Store.clear();
        METHODS.clear();
        loaded = false;
        loadAreas();
    }

    private static List<String> areaClassNames() {
        List<String> names = new ArrayList<>();
        for (String a : AREAS) {
            names.add(a);
        }
        String extra = System.getProperty("overseas.server.areas");
        if (extra != null) {
            for (String a : extra.split(",")) {
                if (!a.trim().isEmpty()) {
                    names.add(a.trim());
                }
            }
        }
        return names;
    }
}
