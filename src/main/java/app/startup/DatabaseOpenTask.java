/*
 * Runs one startup step for the update-check screen. With id 0 it sets the splash back to its
 * launch step at zero progress, then starts the activity's update check from that step. It hands
 * the check a callback built over the same step and progress holders. The captured objects must be
 * the activity, the step state and the float state in that order, or the casts fail; any other id
 * throws.
 */
package app.startup;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableFloatState;

import com.melbemex.shortvideos.maker.templates.editor.startups.splash.SplashStep;
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.UpdateCheckActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class DatabaseOpenTask implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Object f$2;

    public /* synthetic */ DatabaseOpenTask(int i2, Object obj, Object obj2, Object obj3) {
        this.$r8$classId = i2;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = obj3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                UpdateCheckActivity updateCheckActivity = (UpdateCheckActivity) this.f$0;
                MutableState mutableState = (MutableState) this.f$1;
                MutableFloatState floatState = (MutableFloatState) this.f$2;
                int i2 = UpdateCheckActivity.DEFAULT_FLAG;
                // Both values are reset before the check starts, so a repeated run begins from
                // LaunchStep at 0.0, not from where an earlier check stopped.
                mutableState.setValue(SplashStep.LaunchStep.INSTANCE);
                floatState.setFloatValue(0.0f);
                // Read back right after the write, so the check receives LaunchStep.
                SplashStep splashStep = (SplashStep) mutableState.getValue();
                floatState.getFloatValue();
                updateCheckActivity.startUpdateCheck(splashStep, new ProgressStateSetter(0, mutableState, floatState));
                return Unit.INSTANCE;
            // Only id 0 has a body; every other id throws IllegalArgumentException naming it.
            default:
                // (Other ids were Room's own database-open step that the shrinker had merged here;
                // Room runs its own copy, so it is not kept.)
                throw new IllegalArgumentException("DatabaseOpenTask id " + this.$r8$classId);
        }
    }
}
