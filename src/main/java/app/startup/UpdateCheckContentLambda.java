/*
 * Recomposes the activity's status content. It calls UpdateStatusContent again with the captured
 * step, float and three callbacks, plus the current composer and flags built from the captured
 * int. The captured values are fixed at construction, so every run redraws with the same inputs.
 */
package app.startup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.melbemex.shortvideos.maker.templates.editor.startups.splash.SplashStep;
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.UpdateCheckActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class UpdateCheckContentLambda implements Function2 {
    public final /* synthetic */ UpdateCheckActivity activity;
    public final /* synthetic */ Function0 f$0;
    public final /* synthetic */ Function0 f$1;
    /**
     * The flags captured from the first call; they are reused on every run, and the incoming flags
     * are ignored.
     */
    public final /* synthetic */ int f$2;
    public final /* synthetic */ float f$3;
    public final /* synthetic */ SplashStep f$6;
    public final /* synthetic */ Function0 f$7;

    /**
     * The three Function0 arguments land in f$0, f$1 and f$7 and are passed on in that order, so
     * swapping arguments here swaps the callbacks.
     */
    public /* synthetic */ UpdateCheckContentLambda(UpdateCheckActivity updateCheckActivity, SplashStep splashStep, float f2, Function0 function0, Function0 function02, Function0 function03, int i2) {
        this.activity = updateCheckActivity;
        this.f$6 = splashStep;
        this.f$3 = f2;
        this.f$0 = function0;
        this.f$1 = function02;
        this.f$7 = function03;
        this.f$2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only unboxed, which forces it to be an Integer; its value is
        // never used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i2 = UpdateCheckActivity.DEFAULT_FLAG;
        // f$2 is OR-ed with 1 before updateChangedFlags, so bit 0 is always set; 4 becomes 5.
        this.activity.UpdateStatusContent(this.f$6, this.f$3, this.f$0, this.f$1, this.f$7, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1));
        return Unit.INSTANCE;
    }
}
