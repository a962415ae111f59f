package selnovio.com.mylibrary.urils;

/**
 * The library module's name for the bitmap helpers; the app's
 * {@link com.talvirio.overseas.utils.BitmapUtil} holds them, and both names serve callers.
 */
public class BitmapUtil extends com.talvirio.overseas.utils.BitmapUtil {
}
