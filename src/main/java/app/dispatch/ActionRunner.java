package app.dispatch;

import analytics.events.UserActionAnalyticsKt;

// import com.ironsource.Mb_2; (SDK internal, not in the build)
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel;

// import app.ui.lazy.StickerDataEntry; (in no file of the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.zl2; (SDK internal, not in the build)

/**
 * Action chosen by kind; the stored value must have the type its case casts to, or invoke throws
 * ClassCastException.
 */
public final class ActionRunner implements Function0 {

    public final int kind;
    public final Object value;

    public ActionRunner(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {

        switch (this.kind) {
            case 0:
                // return zl2.a((zl2) this.value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return ((StickerDataEntry) this.value).getName();
                throw new UnsupportedOperationException("waits for StickerDataEntry: in no file of the build");
            case 2:
                // return ((androidx.compose.runtime.p_2) this.value).T();
                throw new UnsupportedOperationException("waits for Compose internals: not in the build");
            case 3:
                // return Mb_2.O0((Mb_2) this.value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 4: {

                // androidx.compose.runtime.w1_2 selectedIndex = (androidx.compose.runtime.w1_2) ((UIStateControlsViewModel) this.value).selectedIndex;
                // selectedIndex.a(-1);
                // return Unit.INSTANCE;
                throw new UnsupportedOperationException("waits for UIStateControlsViewModel.selectedIndex: not in the build");
            }
            // Kinds 5 and above, and negative kinds, land here.
            default: {

                SettingsViewModel settingsViewModel = (SettingsViewModel) this.value;
                // Logged before the toggle runs, so the event is recorded even if
                // toggleNotifications throws.
                UserActionAnalyticsKt.logUserActionOnly("help");
                settingsViewModel.toggleNotifications();
                return Unit.INSTANCE;
            }
        }
    }
}
