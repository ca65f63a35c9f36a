/*
 * Zero-argument action whose behaviour is picked by the type given at construction; type 0 treats
 * target as a SettingsViewModel and toggles its notifications setting.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.settings;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel;
// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClipEditingTabs implements Function0 {
    public final int type;
    public final Object target;

    /**
     * Arguments come target first and type second, the reverse of the field order. With type 0,
     * target must be a SettingsViewModel or the cast in invoke throws ClassCastException.
     */
    public ClipEditingTabs(Object obj, int i) {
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
                // Returns Unit after the toggle, so callers get no value back from the view model.
                viewModel.toggleNotifications();
                return Unit.INSTANCE;
            default:
                // return ServiceProvider.u0((ServicesRegistry) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
