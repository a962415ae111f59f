/*
 * Orders EightWord rows by the first character of their sort letters, upper-cased, using
 * String.compareTo. A null row, or a row with empty sort letters, compares equal to anything.
 */
package com.talvirio.overseas.ui.newbazilibrary;

import com.blankj.utilcode.util.StringUtils;

import java.util.Comparator;
import me.goldze.mvvmhabit.db.EightWord;

public class LetterComparator implements Comparator<EightWord> {
    @Override
    public int compare(EightWord o1, EightWord o2) {
        if (null != o1 && null != o2) {
            if (StringUtils.isEmpty(o1.getSortLetters()) || o1.getSortLetters().length() < 1) {
                return 0;
            }
            if (StringUtils.isEmpty(o2.getSortLetters()) || o2.getSortLetters().length() < 1) {
                return 0;
            }
            //比较前都转为大写
            String lLetter = o1.getSortLetters().substring(0, 1).toUpperCase();
            String rLetter = o2.getSortLetters().substring(0, 1).toUpperCase();
            if (lLetter != null && rLetter != null) {
                return lLetter.compareTo(rLetter);
            }
        }
        return 0;
    }
}
