package app.functions;

import com.inmobi.media.y7_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModeFactory0 implements Function0 {
    public final int mode;

    public ModeFactory0(int mode) {
        this.mode = mode;
    }

    public final Object invoke() {
        // Mode 0 gives a fresh CountHolder starting at 0. Modes other than 0 and 1 produce nothing
        // but Unit.
        switch(this.mode) {
            case 0:
                return new CountHolder(0);
            case 1:
                return y7_2.d();
            default:
                return Unit.INSTANCE;
        }
    }
}
