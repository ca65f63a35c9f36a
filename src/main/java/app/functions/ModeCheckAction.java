package app.functions;

import androidx.compose.runtime.w1_2;

import com.inmobi.media.Md_2;
import com.inmobi.media.z3_2;
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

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
                // True only for a count of at least 1. Zero and negative counts give false.
                if (((w1_2)((CountHolder)this.target).current).getIntValue() > 0) {
                    positive = true;
                } else {
                    positive = false;
                }

                return positive;
            case 1:
                return z3_2.a((Md_2)this.target);
            case 2:
                ((SettingsViewModel)this.target).toggleSound();
                return Unit.INSTANCE;
            default:
                return ServiceProvider.C1((ServicesRegistry)this.target);
        }
    }
}
