/*
 * Looks up string settings in two layers: a system property wins, and otherwise the bundled
 * properties file on the class path is used. System properties are read again on every call, so
 * one set later still takes effect. The file is read lazily, only on the first lookup that no
 * system property answers. The loaded Properties are then cached in a static field for the life of
 * the class.
 */
package selnovio.com.mylibrary.nativeinterface;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The service settings the network classes read: addresses, namespace, key and passwords. A setting
 * named "x" is the Java system property "overseas.x" when it is set, otherwise the "overseas.x"
 * entry of overseas-server.properties on the class path. Uses java.* only, so it works on a plain
 * JVM as well as on Android.
 */
public final class ServerSettings {

    public static final String PREFIX = "overseas.";
    private static final String FILE = "overseas-server.properties";
    private static Properties defaults;

    private ServerSettings() {
    }

    /** The value of setting {@code name} (without the "overseas." prefix), or null when unset. */
    public static String get(String name) {
        String value = System.getProperty(PREFIX + name);
        if (value != null) {
            return value;
        }
        return defaults().getProperty(PREFIX + name);
    }

    /** Like {@link #get(String)}, with a fallback for an unset setting. */
    public static String get(String name, String fallback) {
        String value = get(name);
        return value != null ? value : fallback;
    }

    /**
     * Synchronized, so concurrent first lookups load the file only once. A missing or unreadable
     * file caches an empty Properties, and the file is never retried.
     */
    private static synchronized Properties defaults() {
        if (defaults == null) {
            Properties p = new Properties();
            ClassLoader loader = ServerSettings.class.getClassLoader();
            // getClassLoader gives null for classes on the bootstrap loader, so the system loader
            // is asked instead.
            InputStream in = loader != null ? loader.getResourceAsStream(FILE)
                    : ClassLoader.getSystemResourceAsStream(FILE);
            if (in != null) {
                try {
                    p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
                } catch (IOException ignored) {
                } finally {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            defaults = p;
        }
        return defaults;
    }
}
