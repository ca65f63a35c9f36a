/*
 * Composable body chosen by id. The activity constructor sets id 0. On each run that is not
 * skipped, it remembers a finishing action for the activity, hands it to UiUtils.runDelayed with
 * 100, and registers a remembered back action through BackHandler. The content constructor sets id
 * 1, which draws IntroPage for the captured content. Both cases return Unit, and obj must be the
 * Composer.
 */
package ads2;

import app.dispatch.ActivityFinishFunction0;
import app.inapp.models.ScreenContent;
import app.permission.ui.AdDisplayFactory;
import app.util.UiUtils;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.ads.AdsDisplayActivity;
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_indicator.IntroIndicatorKtKt;

import androidx.activity.compose.BackHandlerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AdsScreenContent implements Function2 {
    public final int id;
    public final Object target;

    public AdsScreenContent(AdsDisplayActivity adsDisplayActivity) {
        this.id = 0;
        this.target = adsDisplayActivity;
    }

    /**
     * The flags argument is not stored, so id 1 always renders with
     * RecomposeScopeImplKt.updateChangedFlags(1) whatever is passed here.
     */
    public AdsScreenContent(ScreenContent.Content2 content2, int flags) {
        this.id = 1;
        this.target = content2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                AdsDisplayActivity adsDisplayActivity = (AdsDisplayActivity) this.target;
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // Example: changed 2 gives 2 & 3 = 2, so skip is false and the body runs only if
                // the composer is not skipping. Changed 3 gives 3, so skip is true and the body
                // runs.
                boolean skip = (changed & 3) != 2;
                // The body runs only when composer.A returns true. Otherwise composer.skipToGroupEnd() is
                // called and nothing is scheduled.
                if ((skip) || !composer.getSkipping()) {
                    boolean changed2 = composer.changedInstance(adsDisplayActivity);
                    Object rememberedValue = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // The finish action is rebuilt only when the activity instance changed or the
                    // slot is still empty. runDelayed below is still called on every run of the
                    // body, not only when a new action is made.
                    if (changed2 || rememberedValue == empty) {
                        rememberedValue = new ActivityFinishFunction0(adsDisplayActivity, 3);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    UiUtils.runDelayed(100L, (Function0) rememberedValue);
                    // This second rememberedValue reads the next slot, so the two remember blocks
                    // must keep this order. The back action has no key and is built only once.
                    Object backAction = composer.rememberedValue();
                    if (backAction == empty) {
                        backAction = new AdDisplayFactory(2);
                        composer.updateRememberedValue(backAction);
                    }
                    BackHandlerKt.BackHandler(false, (Function0) backAction, composer, 48, 1);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ScreenContent.Content2 content2 = (ScreenContent.Content2) this.target;
                Composer composer2 = (Composer) obj;
                IntroIndicatorKtKt.IntroPage(content2, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
