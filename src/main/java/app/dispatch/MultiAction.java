package app.dispatch;

import android.content.Context;

import androidx.activity.ComponentActivity;

// import com.yandex.mobile.ads.common.AdRequestError; (SDK internal, not in the build)

import ads.interstitial.AdNavigationHelperKt;
import app.util.ActivityUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.nr5; (SDK internal, not in the build)
// import yads.s02; (SDK internal, not in the build)

/**
 * Holds two values whose types depend on kind; mismatched types throw ClassCastException.
 */
public final class MultiAction implements Function0 {

    public final int kind;
    public final Object first;
    public final Object second;

    public MultiAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {

        switch (this.kind) {
            case 0:
                // return nr5.a((nr5) this.first, (com.yandex.mobile.ads.nativeads.g_2) this.second);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return s02.a((s02) this.first, (AdRequestError) this.second);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default: {

                Context context = (Context) this.first;
                Function0 function0 = (Function0) this.second;
                ComponentActivity findActivity = ActivityUtils.findActivity(context);
                // With no activity found from the context nothing happens, and the stored callback
                // never runs.
                if (findActivity != null) {
                    // The stored callback runs only through the wrapper handed to the navigation
                    // helper, never directly here.
                    AdNavigationHelperKt.moveToNextScreen(findActivity, "preview_screen_back", "enable_preview_screen_back_inter_ad", new ServiceCheckFunction(function0, 3));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
