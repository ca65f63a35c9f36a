package app.dispatch;

import com.yandex.mobile.ads.video.playback.model.VideoAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.ns5;

public final class ConfirmDismissAction implements Function0 {
    public final int caseIndex;
    public final Object target;
    public final Object argument;

    public ConfirmDismissAction(int caseIndex, Object target, Object argument) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return ns5.j((ns5) target, (VideoAd) argument);
            default: {
                // This case expects target to be a Function0 and argument a compose state.
                Function0 onConfirm = (Function0) target;
                ((androidx.compose.runtime.s0_2) argument).setValue(Boolean.FALSE);
                onConfirm.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
