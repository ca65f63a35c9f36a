package app.startup;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableFloatState;

import com.melbemex.shortvideos.maker.templates.editor.startups.splash.SplashStep;
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.UpdateCheckActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Id 0 writes the splash step and progress.
 */
public final /* synthetic */ class ComposeEffectHandler implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;

    public /* synthetic */ ComposeEffectHandler(int i2, Object obj, Object obj2) {
        this.$r8$classId = i2;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                MutableState mutableState = (MutableState) this.f$0;
                MutableFloatState floatState = (MutableFloatState) this.f$1;
                SplashStep splashStep = (SplashStep) obj;
                float fFloatValue = ((Float) obj2).floatValue();
                int i2 = UpdateCheckActivity.DEFAULT_FLAG;
                mutableState.setValue(splashStep);
                floatState.setFloatValue(fFloatValue);
                return Unit.INSTANCE;
            default:
                // (Other ids were the Compose runtime's own slot callback that the shrinker had
                // merged here; the runtime runs its own copy, so it is not kept.)
                throw new IllegalArgumentException("ComposeEffectHandler id " + this.$r8$classId);
        }
    }
}
