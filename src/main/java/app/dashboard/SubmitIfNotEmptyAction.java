package app.dashboard;

import android.content.Context;

import androidx.compose.runtime.L1_2;
import androidx.compose.runtime.s0_2;

import app.util.UiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SubmitIfNotEmptyAction implements Function0 {
    public final s0_2 state;
    public final Context context;
    public final Function1 onSubmit;

    public SubmitIfNotEmptyAction(s0_2 state, Context context, Function1 onSubmit) {
        this.state = state;
        this.context = context;
        this.onSubmit = onSubmit;
    }

    @Override
    public final Object invoke() {
        L1_2 state = this.state;
        // Empty text shows a toast and skips onSubmit. Whitespace-only text has nonzero length and
        // is submitted as is.
        if (((k1.H_2) state.getValue()).a.c.length() == 0) {
            UiUtils.showToastById(context, 2131952295);
        } else {
            String text = ((k1.H_2) state.getValue()).a.c;
            onSubmit.invoke(text);
        }
        return Unit.INSTANCE;
    }
}
