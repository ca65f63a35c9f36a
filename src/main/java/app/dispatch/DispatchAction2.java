package app.dispatch;

import androidx.compose.runtime.MutableState;

// import app.providers.ProviderHost; (in no file of the build)

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.StickersDataViewModel;
// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

// import items.ItemSet; (in no file of the build)

import kotlin.jvm.functions.Function0;

// import yads.bx2; (SDK internal, not in the build)

/**
 * Runs one of several zero-argument actions chosen by kind. The target must be the type that case
 * casts it to, or invoke throws ClassCastException.
 */
public final class DispatchAction2 implements Function0 {
    public final int kind;
    public final Object target;

    public DispatchAction2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // return bx2.D1((bx2) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return ((ItemSet) target).size();
                throw new UnsupportedOperationException("waits for ItemSet: in no file of the build");
            case 2:
                ((MutableState) target).setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 3:
                // return ProviderHost.refresh((ProviderHost) target);
                throw new UnsupportedOperationException("waits for ProviderHost: in no file of the build");
            case 4:
                ((StickersDataViewModel) target).loadStickers();
                return kotlin.Unit.INSTANCE;
            default:
                // Every kind other than 0 to 4 ends here, so the target must then be a
                // ServicesRegistry.
                // return ServiceProvider.g2((ServicesRegistry) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
