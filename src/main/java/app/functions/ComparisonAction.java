/*
 * Wraps one of three no-argument actions, picked by the mode fixed at construction, and casts the
 * stored target to the type that mode expects. Mode 0 compares two integer states, mode 1
 * delegates to the service registry, and every other mode writes false into a view model's
 * visibility state.
 */
package app.functions;

import androidx.compose.runtime.w1_2;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class ComparisonAction implements Function0 {
    public final int mode;
    public final Object target;

    public ComparisonAction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public final Object invoke() {
        switch(this.mode) {
            case 0:
                CountHolder holder = (CountHolder)this.target;
                boolean below;
                // True only while current is strictly below maxValue, so 5 against 5 gives false.
                if (((w1_2)holder.current).getIntValue() < ((w1_2)holder.maxValue).getIntValue()) {
                    below = true;
                } else {
                    below = false;
                }

                return below;
            case 1:
                return ServiceProvider.M2((ServicesRegistry)this.target);
            default:
                MutableState<Boolean> state = ((UIStateControlsViewModel)this.target).visibilityState;
                ((androidx.compose.runtime.y1_2)state).setValue(false);
                return Unit.INSTANCE;
        }
    }
}
