/*
 * Dispatches invoke on caseIndex against one stored target. Index 0 runs the target as a
 * Function0, indexes 1 and 2 throw UnsupportedOperationException, and any other index treats the
 * target as a SettingsViewModel, switching analytics off and then calling toggleWatermark.
 */
package app.dashboard;

import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.bx2; (SDK internal, not in the build)
// import yads.gr5; (SDK internal, not in the build)

public final class ResetSettingsCallback implements Function0 {
    public final int caseIndex;
    public final Object target;

    /**
     * Arguments come in target-then-index order, the reverse of the field order.
     */
    public ResetSettingsCallback(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        Object target = this.target;
        switch (caseIndex) {
            case 0:
                {
                    ((Function0) target).invoke();
                    return Unit.INSTANCE;
                }
            case 1:
                // return bx2.X1((bx2) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                // return gr5.b((gr5) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                {
                    SettingsViewModel model = (SettingsViewModel) target;
                    MutableState<Boolean> analytics = model.isAnalyticsOn();
                    Boolean flag = Boolean.FALSE;
                    ((MutableState) analytics).setValue(flag);
                    // Runs after analytics is switched off, on every invocation of this branch.
                    model.toggleWatermark();
                    return Unit.INSTANCE;
                }
        }
    }
}
