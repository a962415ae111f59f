/*
 * Orders Friends by their sort-letter string, placing "@" first, "#" last, and other letters in
 * String.compareTo order.
 */
package com.talvirio.overseas.common;

import com.talvirio.overseas.ben.Friends;

import java.util.Comparator;

public class PinyinComparatorByFriends implements Comparator<Friends> {

    /**
     * Matching letters give 0 before the special cases are tested. For example, "B" against "#"
     * gives -1, "@" as o2 gives 1, and "D" against "A" gives 3.
     */
    public int compare(Friends o1, Friends o2) {
        // 这里主要是用来对ListView里面的数据根据ABCDEFG...来排序
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        }
        if (o1.getSortLetters().equals("@")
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
    public Comparator<Friends> reversed() {
        return null;
    }

}
