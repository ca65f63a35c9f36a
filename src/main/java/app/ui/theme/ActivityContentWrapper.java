package app.ui.theme;

import android.app.Activity;

import androidx.compose.runtime.R0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r0.v_2;

public final class ActivityContentWrapper implements Function2 {
    public final Activity activity;
    public final boolean flag;
    public final v_2 content;
    public final int changed;
    public final int mask;

    public ActivityContentWrapper(Activity activity, boolean z, v_2 composableLambda, int i, int i2) {
        this.activity = activity;
        this.flag = z;
        this.content = composableLambda;
        this.changed = i;
        this.mask = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the stored changed value, so 4 becomes 5. The mask passes through
        // unchanged, and the incoming int is ignored.
        int changed = R0_2.a(this.changed | 1);
        AppTheme.ThemedContent(this.activity, this.flag, this.content, composer, changed, this.mask);
        return Unit.INSTANCE;
    }
}
