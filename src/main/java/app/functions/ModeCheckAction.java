package app.functions;

import androidx.compose.foundation.ScrollState;

// import com.inmobi.media.Md_2; (SDK internal, not in the build)
// import com.inmobi.media.z3_2; (SDK internal, not in the build)
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel;
// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModeCheckAction implements Function0 {
    public final int mode;
    public final Object target;

    public ModeCheckAction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public final Object invoke() {
        // Mode 2 toggles sound and returns Unit. Modes above 2 cast target to ServicesRegistry.
        switch(this.mode) {
            case 0:
                boolean positive;
                // True only for a scroll position of at least 1 (it can scroll back); 0 gives false.
                if (((ScrollState)this.target).getValue() > 0) {
                    positive = true;
                } else {
                    positive = false;
                }

                return positive;
            case 1:
                // return z3_2.a((Md_2)this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                ((SettingsViewModel)this.target).toggleSound();
                return Unit.INSTANCE;
            default:
                // return ServiceProvider.C1((ServicesRegistry)this.target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
