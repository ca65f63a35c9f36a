/*
 * Callback with two modes, fixed by which constructor is used. Mode 0 lets the user continue from
 * the hold screen only once, using the Boolean state as a guard. Mode 1 flips the Boolean state
 * and always turns the view model's analytics flag off.
 */
package app.onboarding;

import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsToggleAltAction implements Function0 {
    // 0: continue from the hold screen once, otherwise flip the setting and turn analytics off
    public final int kind;
    public final Object target;
    public final MutableState state;

    /**
     * Selects mode 0, which calls onNextClick only while the state is false.
     */
    public SettingsToggleAltAction(MutableState mutableState, OnHoldNode onHoldNode) {
        this.kind = 0;
        this.state = mutableState;
        this.target = onHoldNode;
    }

    public SettingsToggleAltAction(SettingsViewModel settingsViewModel, MutableState mutableState) {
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
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    // The guard is set before onNextClick runs, so a repeated tap finds it true
                    // and does nothing.
                    mutableState.setValue(Boolean.TRUE);
                    onHoldNode.getOnNextClick().invoke();
                    break;
                }
                break;
            default:
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.target;
                MutableState mutableState2 = this.state;
                mutableState2.setValue(Boolean.valueOf(!((Boolean) mutableState2.getValue()).booleanValue()));
                // Analytics is forced off whatever the state's new value is, so flipping the state
                // back on here does not turn analytics on again.
                settingsViewModel.isAnalyticsOn().setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
