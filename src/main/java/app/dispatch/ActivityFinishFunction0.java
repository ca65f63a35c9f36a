package app.dispatch;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import ads.interstitial.InterstitialAdManager;
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.ads.AdsDisplayActivity;
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.screens.TalneDorVideoActivity;
// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import units.LongSource; (in no file of the build)
// import units.LongValue; (in no file of the build)

// import yads.bx2; (SDK internal, not in the build)

/**
 * Kinds 0–4 are explicit. Any other value casts target to ServicesRegistry and calls
 * ServiceProvider.r2.
 */
public final class ActivityFinishFunction0 implements Function0 {
    public final int kind;
    public final Object target;

    public ActivityFinishFunction0(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // return bx2.I0((bx2) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // Takes a snapshot of currentValue at invoke time, creating a new LongValue on
                // every call.
                // return new LongValue(((LongSource) obj).currentValue());
                throw new UnsupportedOperationException("waits for LongSource, LongValue: in no file of the build");
            case 2:
                TalneDorVideoActivity talneDorVideoActivity = (TalneDorVideoActivity) obj;
                talneDorVideoActivity.finish();
                return Unit.INSTANCE;
            case 3:
                AdsDisplayActivity adsDisplayActivity = (AdsDisplayActivity) obj;
                // spareAd is a shared static read once into a local, so the null check and show
                // use the same reference. When it is null, nothing is shown and Unit is still
                // returned.
                InterstitialAd interstitialAd = InterstitialAdManager.INSTANCE.getSpareAd();
                if (interstitialAd != null) {
                    interstitialAd.show(adsDisplayActivity);
                }
                return Unit.INSTANCE;
            case 4:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            default:
                // return ServiceProvider.r2((ServicesRegistry) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
