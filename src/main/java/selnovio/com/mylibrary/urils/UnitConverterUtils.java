package selnovio.com.mylibrary.urils;

/**
 * The library module's name for the unit conversions; the app's
 * {@link com.talvirio.overseas.utils.UnitConverterUtils} holds them, and both names serve callers.
 */
public class UnitConverterUtils extends com.talvirio.overseas.utils.UnitConverterUtils {
}
