package app.dispatch;

// import com.yandex.mobile.ads.video.playback.model.VideoAd; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.ns5; (SDK internal, not in the build)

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
                // return ns5.j((ns5) target, (VideoAd) argument);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default: {
                // This case expects target to be a Function0 and argument a compose state.
                Function0 onConfirm = (Function0) target;
                ((androidx.compose.runtime.MutableState) argument).setValue(Boolean.FALSE);
                onConfirm.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
