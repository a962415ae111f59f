/*
 * Converts text to joined lower-case pinyin through one shared ICU Transliterator, held by a
 * lazily created singleton. getSelling passes ASCII through unchanged and transliterates each run
 * of other characters in one call, so a name's characters are read together.
 */
package com.talvirio.overseas.common;

import android.icu.text.Transliterator;

/**
 * Turns Chinese text into toneless lower-case pinyin for sorting and searching by letter:
 * "李" gives "li", "王小明" gives "wangxiaoming", "Tom李" gives "Tomli". ASCII characters stay as
 * they are. Surnames take their name readings ("单" gives "shan").
 */
public class CharacterParser {

    private static CharacterParser instance;

    private final Transliterator transliterator;

    private CharacterParser() {
        // Han-Latin/Names reads Han characters with their name readings, Latin-ASCII strips the
        // tone marks, and Lower lower-cases the result.
        transliterator = Transliterator.getInstance("Han-Latin/Names; Latin-ASCII; Lower");
    }

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    /** Pinyin of one character, or the character itself when it has none. */
    public String convert(String chs) {
        return getSelling(chs);
    }

    /**
     * Pinyin of a text. Runs of non-ASCII characters are converted together (so that words take
     * their reading in context) and the syllables are joined without spaces. A null text gives "".
     */
    public synchronized String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < chs.length()) {
            char c = chs.charAt(i);
            if (c < 128) {
                out.append(c);
                i++;
                continue;
            }
            int j = i;
            while (j < chs.length() && chs.charAt(j) >= 128) {
                j++;
            }
            // This runs under the method's lock, which serialises all use of the shared
            // transliterator. The spaces the transliterator puts between syllables are removed
            // next, so "王小明" becomes "wangxiaoming".
            String run = transliterator.transliterate(chs.substring(i, j));
            out.append(run.replaceAll("\\s+", ""));
            i = j;
        }
        return out.toString();
    }
}
