package app.dispatch;

import O8.r_2;

import android.content.Context;

import app.util.DebugLog;

import com.melbemex.shortvideos.maker.templates.editor.startups.language.LocaleContextKt;

import java.util.ArrayDeque;

import yads.r11;
import yads.z95;

public final class ContextLocalizer implements z95, r_2 {
    @Override
    public final boolean a(Object e) {
        Long value = (Long) e;
        return r11.c(value);
    }

    @Override
    public final Object e() {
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
        return LocaleContextKt.createLocaleContext(ctx, fileName);
    }
}
