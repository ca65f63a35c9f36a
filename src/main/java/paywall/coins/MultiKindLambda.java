/*
 * Function0 that picks one of several actions by kind. first and second are cast inside invoke, so
 * their types must match the kind supplied.
 */
package paywall.coins;

import androidx.compose.runtime.MutableIntState;

import app.animation.AnimationCategory;
import app.util.UiUtils;

// import com.unity3d.ads.core.data.model.AdObject; (SDK internal, not in the build)
// import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiKindLambda implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiKindLambda(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function2 function2 = (Function2) this.first;
                MutableIntState intState = (MutableIntState) this.second;
                // Kind 0 reads the int state at call time, so the function gets the latest value:
                // TRUE and 4 if the state holds 4.
                function2.invoke(Boolean.TRUE, Integer.valueOf(intState.getIntValue()));
                return Unit.INSTANCE;
            case 1:
                // HandleInvocationsFromAdViewer handleInvocationsFromAdViewer = (HandleInvocationsFromAdViewer) this.first;
                // AdObject adObject = (AdObject) this.second;
                // return HandleInvocationsFromAdViewer.l(adObject, handleInvocationsFromAdViewer);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // Any kind other than 0 and 1 takes the constant's declared name (name(), not
            // toString()), runs it through UiUtils.capitalize and hands the result to the
            // Function1.
            default:
                ((Function1) this.first).invoke(UiUtils.capitalize(((AnimationCategory) this.second).name()));
                return Unit.INSTANCE;
        }
    }
}
