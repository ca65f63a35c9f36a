package paywall.coins;

import app.dispatch.ListHolder;
import app.util.UiUtils;

import androidx.compose.runtime.MutableState;

// import com.unity3d.ads.core.data.model.AdObject; (SDK internal, not in the build)
// import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * kind picks the body: 0 resets a Boolean state, and any other value forwards to
 * HandleInvocationsFromAdViewer.U.
 */
public final class FlagResetLambda implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public FlagResetLambda(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableState mutableState = (MutableState) this.first;
                Function0 function0 = (Function0) this.second;
                // The flag goes false at once. The callback is handed to runDelayed with 200 ms,
                // wrapped in ListHolder.
                mutableState.setValue(Boolean.FALSE);
                UiUtils.runDelayed(200L, new ListHolder(function0, 1));
                return Unit.INSTANCE;
            default:
                // HandleInvocationsFromAdViewer handleInvocationsFromAdViewer = (HandleInvocationsFromAdViewer) this.first;
                // AdObject adObject = (AdObject) this.second;
                // return HandleInvocationsFromAdViewer.U(adObject, handleInvocationsFromAdViewer);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
