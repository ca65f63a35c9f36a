/*
 * Zero-argument action that reports Boolean.TRUE plus the current x and y state values, each
 * rounded through UiUtils.roundToThreeDecimals, to a three-argument callback.
 */
package app.editor.slider;

import androidx.compose.runtime.MutableDoubleState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import app.util.UiUtils;

public final class ReportPairAction implements Function0 {

    public final Function3 onResult;
    public final MutableDoubleState xState;
    public final MutableDoubleState yState;

    public ReportPairAction(
            Function3 onResult,
            MutableDoubleState xState,
            MutableDoubleState yState
    ) {
        this.onResult = onResult;
        this.xState = xState;
        this.yState = yState;
    }

    @Override
    public final Object invoke() {
        // The flag is constant, so every call reports TRUE. Only x and y vary, and they are read
        // from the states each time the action runs.
        Boolean flag = Boolean.TRUE;
        Double x = UiUtils.roundToThreeDecimals(xState.getDoubleValue());
        Double y = UiUtils.roundToThreeDecimals(yState.getDoubleValue());
        this.onResult.invoke(flag, x, y);
        return Unit.INSTANCE;
    }
}
