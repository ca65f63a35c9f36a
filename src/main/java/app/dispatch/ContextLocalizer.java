package app.dispatch;

import com.google.gson.internal.ObjectConstructor;

import android.content.Context;

import app.util.DebugLog;

import com.melbemex.shortvideos.maker.templates.editor.startups.language.LocaleContextKtKt;

import java.util.ArrayDeque;

// import yads.r11; (SDK internal, not in the build)
// import yads.z95; (SDK internal, not in the build)

public final class ContextLocalizer implements ObjectConstructor {
    // @Override (yads.z95, not in the build)
    public final boolean a(Object e) {
        Long value = (Long) e;
        // return r11.c(value);
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
    }

    @Override
    public final Object construct() {
        // Returns a new empty deque on every call; nothing is shared.
        ArrayDeque arrayDeque = new ArrayDeque();
        return arrayDeque;
    }

    /**
     * Writes the log entry to dirPath before building the locale context for fileName.
     * String.concat throws if logMessage is null.
     */
    public static Context localize(Context ctx, String sb, String logMessage, String dirPath, String fileName) {
        DebugLog.write(dirPath, sb.concat(logMessage));
        return LocaleContextKtKt.createLocaleContext(ctx, fileName);
    }
}
