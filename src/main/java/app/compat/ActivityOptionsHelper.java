package app.compat;

import android.app.ActivityOptions;

/** Options for sending a text classification's PendingIntent from API 34 on. */
public final class ActivityOptionsHelper {
    private ActivityOptionsHelper() {
    }

    /**
     * From API 34 a PendingIntent sent by the app starts its activity from the background only
     * when the options allow it; the action the user tapped is such a start.
     */
    public static ActivityOptions configure(ActivityOptions options) {
        options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
        return options;
    }
}
