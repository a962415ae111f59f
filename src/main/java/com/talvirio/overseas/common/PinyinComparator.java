/*
 * Orders PhoneSortModel entries by their sort-letter string: "@" sorts before everything, "#"
 * sorts after everything, and other letters follow String.compareTo.
 */
package com.talvirio.overseas.common;

import com.talvirio.overseas.ben.PhoneSortModel;

import java.util.Comparator;

public class PinyinComparator implements Comparator<PhoneSortModel> {

    /**
     * Equal letters return 0 first, so two "@" or two "#" entries tie. For example, "@" against
     * "B" gives -1, "#" against "B" gives 1, and "A" against "C" gives -2. Sort letters must not
     * be null.
     */
    public int compare(PhoneSortModel o1, PhoneSortModel o2) {
        // 这里主要是用来对ListView里面的数据根据ABCDEFG...来排序
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        } else if (o1.getSortLetters().equals("@")
                || o2.getSortLetters().equals("#")) {
            return -1;
        } else if (o1.getSortLetters().equals("#")
                || o2.getSortLetters().equals("@")) {
            return 1;
        } else {
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }

    @Override
    public Comparator<PhoneSortModel> reversed() {
        return null;
    }

}
