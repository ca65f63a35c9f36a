/*
 * Rebuilds an AppTheme call with the stored activity, flag, content lambda and the two ints, in
 * the shape of a restart lambda that Compose can run again to recompose the theme with its
 * original arguments.
 */
package app.ui.theme;

import android.app.Activity;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ActivityContentWrapper implements Function2 {
    public final Activity activity;
    public final boolean flag;
    public final ComposableLambda content;
    public final int changed;
    public final int mask;

    public ActivityContentWrapper(Activity activity, boolean z, ComposableLambda composableLambda, int i, int i2) {
        this.activity = activity;
        this.flag = z;
        this.content = composableLambda;
        this.changed = i;
        this.mask = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming int is ignored; the stored changed flags get their low bit set and then
        // pass through updateChangedFlags before going to AppTheme together with the unchanged
        // mask.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AppThemeKt.AppTheme(this.activity, this.flag, (Function2) this.content, composer, changed, this.mask);
        return Unit.INSTANCE;
    }
}
