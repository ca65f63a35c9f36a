/*
 * Wraps one of two dashboard callbacks behind a single no-argument function, and the constructor
 * used picks which one runs. The settings constructor stores a SettingsViewModel, a state and a
 * Context. When invoked it calls toggleHaptics, sets the state to true, resets the app prefs and
 * logs an ambassador dashboard action. The other constructor stores a Function3 and an int state,
 * and invoking it forwards them to that function. The target and arg fields are typed Object so
 * that both setups fit in the same fields.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel;

import analytics.events.AnalyticsCore;
import app.prefs.AppPrefsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class AmbassadorDashboardCallback implements Function0 {
    /**
     * Set to 0 by the SettingsViewModel constructor and to 1 by the Function3 constructor. invoke
     * treats any value other than 0 as the Function3 case.
     */
    public final int mode;
    public final Object target;
    public final MutableState state;
    public final Object arg;

    public AmbassadorDashboardCallback(SettingsViewModel target, MutableState state, Context arg) {
        mode = 0;
        this.target = target;
        this.state = state;
        this.arg = arg;
    }

    public AmbassadorDashboardCallback(Function3 target, MutableIntState arg, MutableState state) {
        mode = 1;
        this.target = target;
        this.arg = arg;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                SettingsViewModel target = (SettingsViewModel) this.target;
                Context arg = (Context) this.arg;
                target.toggleHaptics();
                Boolean value = true;
                // The state is set to true before the prefs are reset, so observers see the change
                // before the reset happens.
                state.setValue(value);
                AppPrefsKt.resetPrefs(arg);
                AnalyticsCore.INSTANCE.logDashboardAction("ambassador_program_dashboard");
                return Unit.INSTANCE;
            default:
                Function3 target2 = (Function3) this.target;
                MutableIntState arg2 = (MutableIntState) this.arg;
                // The int state and the shared state are read when the callback fires, not when it
                // is built, so the function gets their latest values along with a leading false.
                target2.invoke(false, Integer.valueOf(arg2.getIntValue()), state.getValue());
                return Unit.INSTANCE;
        }
    }
}
