// Stand-in for jcc (taobe.tec.jcc): converts Chinese text between Simplified and Traditional
// characters, handing the work to the ICU transliterators "Hans-Hant" and "Hant-Hans".
package taobe.tec.jcc;

import android.icu.text.Transliterator;

import java.io.IOException;

public class JChineseConvertor {

    private static JChineseConvertor sInstance;
    private final Transliterator mS2T;
    private final Transliterator mT2S;

    private JChineseConvertor() throws IOException {
        try {
            mS2T = Transliterator.getInstance("Hans-Hant");
            mT2S = Transliterator.getInstance("Hant-Hans");
        } catch (RuntimeException e) {
            throw new IOException("Chinese conversion tables unavailable", e);
        }
    }

    public static synchronized JChineseConvertor getInstance() throws IOException {
        if (sInstance == null) {
            sInstance = new JChineseConvertor();
        }
        return sInstance;
    }

    /** Simplified to Traditional. */
    public String s2t(String text) {
        if (text == null) return null;
        synchronized (mS2T) {
            return mS2T.transliterate(text);
        }
    }

    /** Traditional to Simplified. */
    public String t2s(String text) {
        if (text == null) return null;
        synchronized (mT2S) {
            return mT2S.transliterate(text);
        }
    }
}
