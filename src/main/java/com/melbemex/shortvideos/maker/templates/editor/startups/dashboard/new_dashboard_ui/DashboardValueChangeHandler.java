/*
 * Provides one single-argument change handler with two behaviors, chosen by the constructor that
 * built it. Mode 0 receives a Boolean, resets two states to false and refetches dashboard data
 * through fetchAll3 with the "handshake" source. Mode 1 receives a Float slider value, stores it
 * in a float state and forwards it with both other states' values to a Function5 callback.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableFloatState;

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel;
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.GeneralViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;

public final class DashboardValueChangeHandler implements Function1<Object, Unit> {
    /**
     * Set to 0 by the DashboardViewModel constructor and to 1 by the Function5 constructor. invoke
     * treats any value other than 0 as the slider case.
     */
    public final int mode;
    public final Object target;
    public final MutableState firstState;
    public final Object generalArg;
    public final MutableState secondState;

    public DashboardValueChangeHandler(MutableFloatState generalArg, MutableState firstState, MutableState secondState, Function5 target) {
        mode = 1;
        this.target = target;
        this.firstState = firstState;
        this.generalArg = generalArg;
        this.secondState = secondState;
    }

    public DashboardValueChangeHandler(MutableState firstState, MutableState secondState, DashboardViewModel target, GeneralViewModel generalArg) {
        mode = 0;
        this.firstState = firstState;
        this.secondState = secondState;
        this.target = target;
        this.generalArg = generalArg;
    }

    @Override
    public final Unit invoke(Object value) {
        switch (this.mode) {
            case 0:
                DashboardViewModel viewModel = (DashboardViewModel) this.target;
                GeneralViewModel generalViewModel = (GeneralViewModel) this.generalArg;
                ((Boolean) value).booleanValue();
                Boolean flag = Boolean.valueOf(false);
                firstState.setValue(flag);
                secondState.setValue(flag);
                // Both states are reset before the fetch starts, so anything observing them
                // updates before new data arrives.
                NewRootScreenNodeKt.fetchAll3(viewModel, generalViewModel, "handshake");
                return Unit.INSTANCE;
            default:
                Function5 callback = (Function5) this.target;
                MutableFloatState floatState = (MutableFloatState) this.generalArg;
                // In this mode the argument must be a Float. It is stored first so the value read
                // back below matches what was just set.
                floatState.setFloatValue((Float) value);
                Object firstValue = firstState.getValue();
                float sliderValue = floatState.getFloatValue();
                Object secondValue = secondState.getValue();
                Boolean flag2 = Boolean.valueOf(false);
                // The callback receives both states' current values, the slider value, the source
                // label "slider" and a trailing false.
                callback.invoke(firstValue, sliderValue, secondValue, "slider", flag2);
                return Unit.INSTANCE;
        }
    }
}
