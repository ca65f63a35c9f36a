package app.dispatch;

import androidx.compose.ui.layout.A0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import yads.hb1;

public final class StringLayoutFunction1 implements Function1 {
    public final int kind;

    public StringLayoutFunction1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                return hb1.a((String) input);
            // Any kind but 0 returns Unit; the input is still cast, so a wrong type throws.
            default:
                A0_2.a_2 scope = (A0_2.a_2) input;
                return Unit.INSTANCE;
        }
    }
}
