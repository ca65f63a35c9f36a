package app.callbacks;

import app.dispatch.ActionHandler;

import com.google.android.gms.tasks.OnSuccessListener;
// import com.ironsource.Z6_2; (SDK internal, not in the build)
// import com.ironsource.e4_2; (SDK internal, not in the build)
// import com.ironsource.sdk.controller.v_2; (SDK internal, not in the build)

/**
 * One adapter serves two callback interfaces. The target's type must match the callback that
 * fires.
 */
public final class SuccessCallbackAdapter implements OnSuccessListener {
    public final Object target;

    public SuccessCallbackAdapter(Object target) {
        this.target = target;
    }

    // @Override (com.ironsource.e4_2.d_2, not in the build: waits for the ad SDK)
    // public void a(Z6_2 value) {
    //     // Casts target to v_2, so a target of another type throws ClassCastException here.
    //     v_2.f((v_2) target, value);
    // }

    /**
     * Casts target to ActionHandler. The success result is passed on unchanged, including null.
     */
    @Override
    public void onSuccess(Object result) {
        ((ActionHandler) target).invoke(result);
    }
}
