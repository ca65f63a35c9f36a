package com.melbemex.shortvideos.maker.templates.editor.features.preview;

import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel;
// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)
// import com.unity3d.services.core.di.UnityAdsModule; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs one of two actions chosen by kind. owner and dependency are cast per kind, so mismatched
 * types throw ClassCastException.
 */
public final class SettingsEnableAction implements Function0 {
    // 0: settings update, otherwise: Unity Ads service lookup
    public final int kind;
    public final Object owner;
    public final Object dependency;

    public SettingsEnableAction(int kind, Object owner, Object dependency) {
        this.kind = kind;
        this.owner = owner;
        this.dependency = dependency;
    }

    @Override
    public final Object invoke() {
        // Kind 0 returns Unit. Any other kind returns whatever ServiceProvider.X1 returns.
        switch (kind) {
            case 0:
                final SettingsViewModel owner = (SettingsViewModel) this.owner;

                final MutableState dependency = (MutableState) this.dependency;

                // The analytics flag is set before toggleWatermark runs, and the passed state is
                // set to true last.
                owner.isAnalyticsOn().setValue(Boolean.TRUE);
                owner.toggleWatermark();
                dependency.setValue(Boolean.TRUE);
                return Unit.INSTANCE;

            default:
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
