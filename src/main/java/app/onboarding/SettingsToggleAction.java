/*
 * Callback with two modes, fixed by which constructor is used. In mode 0, the first run sets a
 * Boolean state to true and calls the hold node's onNextClick; later runs do nothing while the
 * state stays true. In mode 1, each run flips the Boolean state and separately flips the view
 * model's analytics flag.
 */
package app.onboarding;

import androidx.compose.runtime.MutableState;


import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsToggleAction implements Function0 {
    // 0: continue from the hold screen once, otherwise toggle the analytics setting
    public final int kind;
    public final Object target;
    public final MutableState state;

    /**
     * This constructor selects mode 0; the other constructor selects mode 1.
     */
    public SettingsToggleAction(MutableState mutableState, OnHoldNode onHoldNode) {
        this.kind = 0;
        this.state = mutableState;
        this.target = onHoldNode;
    }

    public SettingsToggleAction(SettingsViewModel settingsViewModel, MutableState mutableState) {
        this.kind = 1;
        this.target = settingsViewModel;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                OnHoldNode onHoldNode = (OnHoldNode) this.target;
                MutableState mutableState = this.state;
                // The state guards against a second tap calling onNextClick twice. It is set to
                // true before the call, so a reentrant invoke sees it already set.
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    mutableState.setValue(Boolean.TRUE);
                    onHoldNode.getOnNextClick().invoke();
                    break;
                }
                break;
            default:
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.target;
                MutableState mutableState2 = this.state;
                // A null state value would throw on unboxing here and in mode 0.
                mutableState2.setValue(Boolean.valueOf(!((Boolean) mutableState2.getValue()).booleanValue()));
                MutableState<Boolean> isAnalyticsOn = settingsViewModel.isAnalyticsOn();
                // The analytics flag is flipped from its own current value, not copied from the
                // state. The two therefore match only if they started equal.
                isAnalyticsOn.setValue(Boolean.valueOf(true ^ isAnalyticsOn.getValue().booleanValue()));
                break;
        }
        return Unit.INSTANCE;
    }
}
