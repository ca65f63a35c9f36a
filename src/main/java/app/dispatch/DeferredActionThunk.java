package app.dispatch;

import android.content.Context;

import analytics.events.EventLogger;
import app.paywall2.HelpersKt;
import app.prefs.AppPrefsKt;
import app.prefs.ImageLoadersKtKt;
import app.remotes.Remotes;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity;
// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.bx2; (SDK internal, not in the build)
// import yads.ll2; (SDK internal, not in the build)

/**
 * The kind selects one of six actions on target. The target's type must match the chosen kind, or
 * the cast throws.
 */
public final class DeferredActionThunk implements Function0 {
    public final int kind;
    public final Object target;

    public DeferredActionThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            // case 0 -> bx2.h0((bx2) this.target);
            case 0 -> throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // case 1 -> ll2.c((ll2) this.target);
            case 1 -> throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2 -> DeferredActionThunk.resumeEditor((VideoEditingActivity) this.target);
            case 3 -> DeferredActionThunk.openDashboardPaywall((Context) this.target);
            // case 4 -> ServiceProvider.I2((ServicesRegistry) this.target);
            case 4 -> throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default -> DeferredActionThunk.isPriorityKey(this.target);
        };
    }

    /**
     * Resumes the editor's player. The Companion read has no effect on the result.
     */
    private static Unit resumeEditor(VideoEditingActivity activity) {
        VideoEditingActivity.Companion companion = VideoEditingActivity.Companion;
        activity.resumePlayer();
        return Unit.INSTANCE;
    }

    /**
     * Logs the click before opening the paywall. The billing capability only picks which remote
     * config is passed; the placement is always "ai_dashboard".
     */
    private static Unit openDashboardPaywall(Context context) {
        EventLogger.logEvent("home_coins_click");
        if (!AppPrefsKt.getBillingCapability(context).isEnabled()) {
            HelpersKt.launchPaywall(context, "ai_dashboard", Remotes.INSTANCE.getFreeCoinsPlacement(), null);
        }
        else {
            HelpersKt.launchPaywall(context, "ai_dashboard", Remotes.INSTANCE.getPremiumCoinsPlacement(), null);
        }
        return Unit.INSTANCE;
    }

    // True when the key is among the first six entries of the list.
    private static boolean isPriorityKey(Object key) {
        int indexOf = ImageLoadersKtKt.getLoadingKeys().indexOf(key);
        // A duplicated key counts by its first position, because indexOf returns the lowest index.
        // An absent key gives -1 and is rejected.
        return indexOf >= 0 && indexOf < 6;
    }
}
