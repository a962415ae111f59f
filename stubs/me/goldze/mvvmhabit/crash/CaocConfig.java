// Stand-in for the MVVMHabit library's crash-screen settings (CustomActivityOnCrash). It keeps
// the configuration that the Application applies through the Builder; getConfig() returns it.
// No crash screen is shown by this stand-in.
package me.goldze.mvvmhabit.crash;

import androidx.annotation.DrawableRes;

public class CaocConfig {
    /** On a crash in the background, do nothing more than end the process. */
    public static final int BACKGROUND_MODE_SILENT = 0;
    /** On a crash in the background, show the crash screen. */
    public static final int BACKGROUND_MODE_SHOW_CUSTOM = 1;
    /** On a crash in the background, let the system handle it. */
    public static final int BACKGROUND_MODE_CRASH = 2;

    private static CaocConfig current = new CaocConfig();

    private int backgroundMode = BACKGROUND_MODE_SHOW_CUSTOM;
    private boolean enabled = true;
    private boolean showErrorDetails = true;
    private boolean showRestartButton = true;
    private boolean trackActivities = false;
    private int minTimeBetweenCrashesMs = 3000;
    private Integer errorDrawable = null;

    public static CaocConfig getConfig() {
        return current;
    }

    public int getBackgroundMode() {
        return backgroundMode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isShowErrorDetails() {
        return showErrorDetails;
    }

    public boolean isShowRestartButton() {
        return showRestartButton;
    }

    public boolean isTrackActivities() {
        return trackActivities;
    }

    public int getMinTimeBetweenCrashesMs() {
        return minTimeBetweenCrashesMs;
    }

    public Integer getErrorDrawable() {
        return errorDrawable;
    }

    public static class Builder {
        private final CaocConfig config = new CaocConfig();

        /** A builder that starts from the current settings. */
        public static Builder create() {
            Builder builder = new Builder();
            CaocConfig c = current;
            builder.config.backgroundMode = c.backgroundMode;
            builder.config.enabled = c.enabled;
            builder.config.showErrorDetails = c.showErrorDetails;
            builder.config.showRestartButton = c.showRestartButton;
            builder.config.trackActivities = c.trackActivities;
            builder.config.minTimeBetweenCrashesMs = c.minTimeBetweenCrashesMs;
            builder.config.errorDrawable = c.errorDrawable;
            return builder;
        }

        public Builder backgroundMode(int backgroundMode) {
            config.backgroundMode = backgroundMode;
            return this;
        }

        public Builder enabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public Builder showErrorDetails(boolean showErrorDetails) {
            config.showErrorDetails = showErrorDetails;
            return this;
        }

        public Builder showRestartButton(boolean showRestartButton) {
            config.showRestartButton = showRestartButton;
            return this;
        }

        public Builder trackActivities(boolean trackActivities) {
            config.trackActivities = trackActivities;
            return this;
        }

        public Builder minTimeBetweenCrashesMs(int minTimeBetweenCrashesMs) {
            config.minTimeBetweenCrashesMs = minTimeBetweenCrashesMs;
            return this;
        }

        public Builder errorDrawable(@DrawableRes Integer errorDrawable) {
            config.errorDrawable = errorDrawable;
            return this;
        }

        /** Makes these settings the current ones. */
        public void apply() {
            // Only the stored settings change here; the apply of CustomActivityOnCrash's
            // CaocConfig.Builder hands the config to CustomActivityOnCrash.setConfig, from which
            // its crash handling reads it.
            current = config;
        }
    }
}
