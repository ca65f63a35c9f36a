package app.dashboard;

// import com.yandex.mobile.ads.common.AdRequestError; (SDK internal, not in the build)

import app.inapp.models.EditingModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// import yads.rr5; (SDK internal, not in the build)

/**
 * Case 0 hands the editing model's key to a Function1 listener. Any other index passes listener
 * and data to rr5.a, so they must then be an rr5 and an AdRequestError.
 */
public final class ErrorCallback implements Function0 {
    public final int caseIndex;
    public final Object listener;
    public final Object data;

    public ErrorCallback(int caseIndex, Object listener, Object data) {
        this.caseIndex = caseIndex;
        this.listener = listener;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                {
                    ((Function1) listener).invoke(((EditingModel) data).getKey());
                    return Unit.INSTANCE;
                }
            default:
                // return rr5.a((rr5) listener, (AdRequestError) data);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
