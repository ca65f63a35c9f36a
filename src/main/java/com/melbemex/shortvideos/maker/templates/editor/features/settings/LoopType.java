/*
 * Zero-argument action whose type picks the branch. Type 0 casts target to SettingsViewModel and
 * toggles haptics, the same call ImageEditorTopBar makes, but here it is reached through a shared
 * type and target pair.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.settings;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel;
// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoopType implements Function0 {
    public final int type;
    public final Object target;

    /**
     * Target comes first and type second. With type 0, target must be a SettingsViewModel or the
     * cast throws ClassCastException.
     */
    public LoopType(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                SettingsViewModel viewModel = (SettingsViewModel) obj;
                viewModel.toggleHaptics();
                // Returns Unit after the toggle.
                return Unit.INSTANCE;
            default:
                // return ServiceProvider.H0((ServicesRegistry) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
