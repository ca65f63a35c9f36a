/*
 * Adapts three held values into a one-argument callback whose behaviour is picked by kind. In the
 * default branch the argument is a Compose Offset. That branch runs one of two held Function0
 * callbacks, chosen by whether the file model's URI string is empty.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;

/** Picks by {@code kind} which call handles the argument together with the three held values. */
public final class SwitchFlowMapper implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The values are held as Object. The default branch expects a FileSelectionModel first and two
     * Function0 callbacks after it, in that order.
     */
    public SwitchFlowMapper(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object invokeArg) {
        switch (kind) {
            // case 0: return yads.t61.a((yads.a81) first, (yads.o61) second, (yads.qy1) third, invokeArg);
            case 0: throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default: {
                app.media.serial.FileSelectionModel fileModel = (app.media.serial.FileSelectionModel) first;
                kotlin.jvm.functions.Function0 onPicking = (kotlin.jvm.functions.Function0) second;
                kotlin.jvm.functions.Function0 onPicked = (kotlin.jvm.functions.Function0) third;
                androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) invokeArg;
                String str = fileModel.getUriString();
                // An empty string (length 0) runs onPicking, and any non-empty string runs
                // onPicked, so exactly one of the two runs per call. A null string throws
                // NullPointerException here.
                if (str.length() == 0) { onPicking.invoke(); } else { onPicked.invoke(); }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
