package app.log;

import android.util.Log;

public final class RuntimeLog {
    // Formats the message only when the tag is loggable at DEBUG level; the result is unused.
    public static void logFormatted(final Object o, final String tag, final String format) {
        // Level 3 is Log.DEBUG; the tag gets the "TRuntime." prefix.
        if (Log.isLoggable("TRuntime.".concat(tag), 3)) {
            String.format(format, o);
        }
    }

}
