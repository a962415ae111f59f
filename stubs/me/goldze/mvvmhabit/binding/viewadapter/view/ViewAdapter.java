// Stand-in for the MVVMHabit library: the static binding adapters for any View that the app's
// generated bindings call (click commands, visibility, background resource, hexagram line type).
package me.goldze.mvvmhabit.binding.viewadapter.view;

import android.os.SystemClock;
import android.view.View;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.weight.GuaView;

public class ViewAdapter {
    /** Clicks closer together than this are dropped when a command is throttled. */
    public static final long CLICK_INTERVAL_MS = 1000;

    /**
     * Runs the command on each click. With isThrottleFirst, a click that comes less than
     * CLICK_INTERVAL_MS after the last one that ran is ignored.
     */
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        if (clickCommand == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            private long last = -CLICK_INTERVAL_MS;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (isThrottleFirst && now - last < CLICK_INTERVAL_MS) {
                    return;
                }
                last = now;
                clickCommand.execute();
            }
        });
    }

    /** Runs the command on a click, at most once every CLICK_INTERVAL_MS. */
    public static void onLimitClickCommand(View view, BindingCommand clickCommand) {
        onClickCommand(view, clickCommand, true);
    }

    /** VISIBLE when true, GONE when false or null. */
    public static void isVisible(View view, Boolean visible) {
        view.setVisibility(visible != null && visible ? View.VISIBLE : View.GONE);
    }

    /** Sets the drawable (or colour) resource as the background; 0 or -1 removes it. */
    public static void setBackground(View view, int resId) {
        if (resId == 0 || resId == -1) {
            view.setBackground(null);
        } else {
            view.setBackgroundResource(resId);
        }
    }

    /** Hands the line type (0 yang, 1 yin) to the hexagram line view. */
    public static void setGuaType(GuaView view, int guaType) {
        view.setGuaType(guaType);
    }
}
