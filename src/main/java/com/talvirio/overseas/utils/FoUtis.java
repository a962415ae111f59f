/*
 * Maps Buddha and offering ids from the altar data to drawable resources, and builds the
 * confirmation dialog shown before an offering. Every id table is read at id - 1 through pick,
 * which falls back to the first picture for ids outside the table. The two dialog methods differ
 * only in which bean they read and in how they decide that an offering is paid. Both pass a title,
 * a message and the paid flag to show, which reports the user's choice through MyDialogInterface.
 * isUpTribute is a plain static flag that callers set and clear across screens.
 */
package com.talvirio.overseas.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.ShongXiang;
import com.talvirio.overseas.ben.Tribute;

/**
 * Pictures and the offering dialog of the prayer altars: the Buddha pictures by Buddha id, the
 * offering pictures by offering id (Buddhist and Taoist tables), and the dialog that asks whether
 * to make an offering.
 */
public class FoUtis {

    /** Set when the offerings changed elsewhere (for example after a level-up) and the Buddhist altar must reload them. */
    public static boolean isUpTribute;

    /** The answer of the offering dialog: 0 make the offering, 1 get more points. */
    public interface MyDialogInterface {
        /**
         * Called at most once per dialog, after the dialog is dismissed; the negative button never
         * calls it.
         */
        void determineButton(int result);
    }

    /** Buddha pictures by Buddha id - 1. */
    private static final int[] FO_ICONS = {
            R.mipmap.fo_01, R.mipmap.fo_02, R.mipmap.fo_03, R.mipmap.fo_04,
            R.mipmap.fo_05, R.mipmap.fo_06, R.mipmap.fo_07, R.mipmap.fo_08,
            R.mipmap.fo_09, R.mipmap.fo_10, R.mipmap.fo_11, R.mipmap.fo_12};
    /** The Buddha as shown on his altar page, by Buddha id - 1. */
    private static final int[] FO_PAGE_ICONS = {
            R.mipmap.fo_page_01, R.mipmap.fo_page_02, R.mipmap.fo_page_03,
            R.mipmap.fo_page_04, R.mipmap.fo_page_05, R.mipmap.fo_page_06,
            R.mipmap.fo_page_07, R.mipmap.fo_page_08, R.mipmap.fo_page_09,
            R.mipmap.fo_page_10, R.mipmap.fo_page_11, R.mipmap.fo_page_12};
    /** The Buddha as shown in the page switcher, by Buddha id - 1. */
    private static final int[] FO_PAGE_HOST_ICONS = {
            R.mipmap.fo_host_01, R.mipmap.fo_host_02, R.mipmap.fo_host_03,
            R.mipmap.fo_host_04, R.mipmap.fo_host_05, R.mipmap.fo_host_06,
            R.mipmap.fo_host_07, R.mipmap.fo_host_08, R.mipmap.fo_host_09,
            R.mipmap.fo_host_10, R.mipmap.fo_host_11, R.mipmap.fo_host_12};
    /** Buddhist offerings by id - 1. */
    private static final int[] TRIBUTE_ICONS = {
            R.mipmap.fo_tribute_01, R.mipmap.fo_tribute_02, R.mipmap.fo_tribute_03,
            R.mipmap.fo_tribute_04, R.mipmap.fo_tribute_05, R.mipmap.fo_tribute_06,
            R.mipmap.fo_tribute_07, R.mipmap.fo_tribute_08, R.mipmap.fo_tribute_09,
            R.mipmap.fo_tribute_10, R.mipmap.fo_tribute_11, R.mipmap.fo_tribute_12,
            R.mipmap.fo_tribute_13, R.mipmap.fo_tribute_14, R.mipmap.fo_tribute_15,
            R.mipmap.fo_tribute_16, R.mipmap.fo_tribute_17, R.mipmap.fo_tribute_18,
            R.mipmap.fo_tribute_19, R.mipmap.fo_tribute_20, R.mipmap.fo_tribute_21,
            R.mipmap.fo_tribute_22, R.mipmap.fo_tribute_23, R.mipmap.fo_tribute_24,
            R.mipmap.fo_tribute_25, R.mipmap.fo_tribute_26, R.mipmap.fo_tribute_27,
            R.mipmap.fo_tribute_28, R.mipmap.fo_tribute_29, R.mipmap.fo_tribute_30,
            R.mipmap.fo_tribute_31, R.mipmap.fo_tribute_32, R.mipmap.fo_tribute_33,
            R.mipmap.fo_tribute_34, R.mipmap.fo_tribute_35, R.mipmap.fo_tribute_36,
            R.mipmap.fo_tribute_37, R.mipmap.fo_tribute_38, R.mipmap.fo_tribute_39,
            R.mipmap.fo_tribute_40, R.mipmap.fo_tribute_41, R.mipmap.fo_tribute_42,
            R.mipmap.fo_tribute_43, R.mipmap.fo_tribute_44};
    /** Taoist offerings by id - 1 (1-19 incense, 20-27 flowers, 28-35 fruit, 36-43 pastry, 44 tea). */
    private static final int[] DAO_TRIBUTE_ICONS = {
            R.mipmap.dao_tribute_01, R.mipmap.dao_tribute_02, R.mipmap.dao_tribute_03,
            R.mipmap.dao_tribute_04, R.mipmap.dao_tribute_05, R.mipmap.dao_tribute_06,
            R.mipmap.dao_tribute_07, R.mipmap.dao_tribute_08, R.mipmap.dao_tribute_09,
            R.mipmap.dao_tribute_10, R.mipmap.dao_tribute_11, R.mipmap.dao_tribute_12,
            R.mipmap.dao_tribute_13, R.mipmap.dao_tribute_14, R.mipmap.dao_tribute_15,
            R.mipmap.dao_tribute_16, R.mipmap.dao_tribute_17, R.mipmap.dao_tribute_18,
            R.mipmap.dao_tribute_19, R.mipmap.dao_tribute_20, R.mipmap.dao_tribute_21,
            R.mipmap.dao_tribute_22, R.mipmap.dao_tribute_23, R.mipmap.dao_tribute_24,
            R.mipmap.dao_tribute_25, R.mipmap.dao_tribute_26, R.mipmap.dao_tribute_27,
            R.mipmap.dao_tribute_28, R.mipmap.dao_tribute_29, R.mipmap.dao_tribute_30,
            R.mipmap.dao_tribute_31, R.mipmap.dao_tribute_32, R.mipmap.dao_tribute_33,
            R.mipmap.dao_tribute_34, R.mipmap.dao_tribute_35, R.mipmap.dao_tribute_36,
            R.mipmap.dao_tribute_37, R.mipmap.dao_tribute_38, R.mipmap.dao_tribute_39,
            R.mipmap.dao_tribute_40, R.mipmap.dao_tribute_41, R.mipmap.dao_tribute_42,
            R.mipmap.dao_tribute_43, R.mipmap.dao_tribute_44};

    /**
     * Ids count from 1, so getFoIcon(1) gives fo_01. An id of 0, a negative id, or 13 in a
     * twelve-entry table falls back to the first picture instead of throwing.
     */
    private static int pick(int[] icons, int id) {
        return id >= 1 && id <= icons.length ? icons[id - 1] : icons[0];
    }

    public static int getFoIcon(int buddhaId) {
        return pick(FO_ICONS, buddhaId);
    }

    public static int getFoPageIcon(int buddhaId) {
        return pick(FO_PAGE_ICONS, buddhaId);
    }

    public static int getFoPageHostIcon(int buddhaId) {
        return pick(FO_PAGE_HOST_ICONS, buddhaId);
    }

    public static int getTributeIcon(int tributeId) {
        return pick(TRIBUTE_ICONS, tributeId);
    }

    public static int getTributeIconByDao(int tributeId) {
        return pick(DAO_TRIBUTE_ICONS, tributeId);
    }

    /** The number of days as text, e.g. 7 gives "7" and 21 gives "21". */
    public static String getIntToString(Context context, int days) {
        return String.valueOf(days);
    }

    /** Asks whether to offer a Buddhist offering: "Offer" answers 0, "Get points" (paid ones) 1. */
    public static void showGongFnDialog(Context context, Tribute tribute, MyDialogInterface answer) {
        // A Buddhist offering counts as paid only when getIsFree() is 0; any other value is
        // treated as free.
        boolean paid = tribute.getIsFree() == 0;
        StringBuilder message = new StringBuilder();
        // Each part ends with a newline so the next part starts on its own line; a null or empty
        // description is skipped.
        appendLine(message, tribute.getDescn());
        if (paid) {
            // The line shows the price in points, the amount that price buys, and how many the
            // user already holds.
            message.append(tribute.getCredit()).append(" points for ").append(tribute.getQuantity())
                    .append("; you hold ").append(tribute.getHasQuantity()).append('\n');
        }
        // A duration of 0 or less adds no line.
        if (tribute.getDuration() > 0) {
            message.append("Lasts ").append(tribute.getDuration()).append(" days");
        }
        // trim drops the newline left at the end when no duration line follows; getName2 supplies
        // the title.
        show(context, tribute.getName2(), message.toString().trim(), paid, answer);
    }

    /** Asks whether to offer a Taoist offering: "Offer" answers 0, "Get points" (paid ones) 1. */
    public static void showGongFnDialogByDao(Context context, ShongXiang offering, MyDialogInterface answer) {
        // A Taoist offering counts as paid only when getType() is 1, and its price comes from
        // getPrice instead of getCredit.
        boolean paid = offering.getType() == 1;
        StringBuilder message = new StringBuilder();
        appendLine(message, offering.getDescn());
        if (paid) {
            message.append(offering.getPrice()).append(" points for ").append(offering.getQuantity())
                    .append("; you hold ").append(offering.getHasQuantity()).append('\n');
        }
        if (offering.getDuration() > 0) {
            message.append("Lasts ").append(offering.getDuration()).append(" days");
        }
        show(context, offering.getName2(), message.toString().trim(), paid, answer);
    }

    private static void appendLine(StringBuilder sb, String text) {
        if (text != null && !text.isEmpty()) {
            sb.append(text).append('\n');
        }
    }

    private static void show(Context context, String title, String message, boolean paid,
                             final MyDialogInterface answer) {
        // The positive and negative buttons are always present; the neutral button is added only
        // for paid offerings.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.offer, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before the answer is passed on; with a null
                        // answer the button only closes the dialog.
                        dialog.dismiss();
                        if (answer != null) {
                            answer.determineButton(0);
                        }
                    }
                })
                .setNegativeButton(R.string.gongFeng_text12, null);
        if (paid) {
            builder.setNeutralButton(R.string.get_points, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (answer != null) {
                        answer.determineButton(1);
                    }
                }
            });
        }
        // Builds and displays the dialog at once, so context must be able to host a window, such
        // as a running Activity.
        builder.show();
    }
}
