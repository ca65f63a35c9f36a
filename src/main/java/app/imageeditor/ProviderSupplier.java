package app.imageeditor;

import android.database.sqlite.SQLiteDatabase;

import analytics.events.ThemeAnalyticsKt;

import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * kind 0 returns Unit; kind 1 returns a Method or null; any other kind
 * logs a theme update and returns Unit.
 */
public final class ProviderSupplier implements Function0 {
    public final int kind;

    public ProviderSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // Reflective lookup of the hidden method; null when it is not available
                Method method = null;
                try {
                    // Any Throwable from the lookup or from setAccessible leaves method null, so
                    // callers must handle a null result.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                } catch (Throwable unused) {
                }
                return method;
            default:
                ThemeAnalyticsKt.logThemeUpdate();
                return Unit.INSTANCE;
        }
    }
}
