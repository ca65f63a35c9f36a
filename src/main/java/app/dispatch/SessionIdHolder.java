package app.dispatch;

import android.media.metrics.LogSessionId;

/**
 * LogSessionId exists only from Android API level 31.
 */
public final class SessionIdHolder {
    // Only reads the constant; the value is not used.
    public static void noOpSessionId() {
        LogSessionId id = LogSessionId.LOG_SESSION_ID_NONE;
    }
}
