package app.startup;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.screens.ImageEditorActivity;

import analytics.events.UserActionAnalyticsKt;
import app.util.ActivityUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * $r8$classId picks the body: 1 closes the image editor, 2 opens a profile page, any other value
 * hides the controls. (0 was another version's no-argument update retry, whose screen passes its
 * own state here, and 3 an ad SDK's lookup that the shrinker had merged; neither is kept.)
 */
public final /* synthetic */ class ClickAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ ClickAction(Object obj, int i2) {
        this.$r8$classId = i2;
        this.f$0 = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 1:
                ImageEditorActivity imageEditorActivity = (ImageEditorActivity) this.f$0;
                imageEditorActivity.finish();
                return Unit.INSTANCE;
            case 2:
                Context context = (Context) this.f$0;
                // Logging runs before the URL opens, so the tap is recorded even if opening fails.
                UserActionAnalyticsKt.logUserActionOnly("facebook");
                ActivityUtils.openUrl(context, "https://www.facebook.com/profile.php?id=000000000000000");
                return Unit.INSTANCE;
            // visibilityState must be a MutableState at runtime, or the cast throws
            // ClassCastException.
            default:
                // waits for UIStateControlsViewModel.visibilityState: in no version of the view
                // model in the build yet
                // ((MutableState) ((UIStateControlsViewModel) this.f$0).visibilityState).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
