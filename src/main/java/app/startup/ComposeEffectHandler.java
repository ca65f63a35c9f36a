package app.startup;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Q0_2;
import androidx.compose.runtime.f1_2;
import androidx.compose.runtime.i1_2;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.p0_2;
import androidx.compose.runtime.q1_2;

import com.melbemex.shortvideos.maker.templates.editor.startups.splash.SplashStep;
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.UpdateCheckActivity;

import effects.EffectDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Id 0 writes the splash step and progress. Any other id routes one value by its type.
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
                p0_2 floatState = (p0_2) this.f$1;
                SplashStep splashStep = (SplashStep) obj;
                float fFloatValue = ((Float) obj2).floatValue();
                int i2 = UpdateCheckActivity.DEFAULT_FLAG;
                mutableState.setValue(splashStep);
                floatState.k(fFloatValue);
                return Unit.INSTANCE;
            default:
                EffectDispatcher dispatcher = (EffectDispatcher) this.f$0;
                q1_2 slots = (q1_2) this.f$1;
                // obj is the slot index and obj2 the value in that slot.
                int intValue = ((Integer) obj).intValue();
                // j_2 is recorded as pending and i1_2 is left untouched. f1_2 and Q0_2 both go to
                // s_2.e; then f1_2 is released and Q0_2 gets d(). Other types are ignored.
                if (obj2 instanceof j_2) {
                    dispatcher.pendingEvents.record((j_2) obj2);
                } else if (!(obj2 instanceof i1_2)) {
                    if (obj2 instanceof f1_2) {
                        androidx.compose.runtime.s_2.e(slots, intValue, obj2);
                        dispatcher.release((f1_2) obj2);
                    } else if (obj2 instanceof Q0_2) {
                        androidx.compose.runtime.s_2.e(slots, intValue, obj2);
                        ((Q0_2) obj2).d();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
