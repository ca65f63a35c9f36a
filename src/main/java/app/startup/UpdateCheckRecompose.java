package app.startup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.melbemex.shortvideos.maker.templates.editor.startups.splash.UpdateCheckActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The constructor's int is not kept. invoke unboxes the incoming int and drops it, then always
 * passes updateChangedFlags(1).
 */
public final /* synthetic */ class UpdateCheckRecompose implements Function2 {
    public final /* synthetic */ UpdateCheckActivity activity;

    public /* synthetic */ UpdateCheckRecompose(UpdateCheckActivity updateCheckActivity, int i2) {
        this.activity = updateCheckActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i2 = UpdateCheckActivity.DEFAULT_FLAG;
        this.activity.UpdateCheckApp(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
