package app.dispatch;

import androidx.compose.runtime.s0_2;

import app.providers.ProviderHost;

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.StickersDataViewModel;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import items.ItemSet;

import kotlin.jvm.functions.Function0;

import yads.bx2;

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
                return bx2.D1((bx2) target);
            case 1:
                return ((ItemSet) target).size();
            case 2:
                ((s0_2) target).setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 3:
                return ProviderHost.refresh((ProviderHost) target);
            case 4:
                ((StickersDataViewModel) target).loadStickers();
                return kotlin.Unit.INSTANCE;
            default:
                // Every kind other than 0 to 4 ends here, so the target must then be a
                // ServicesRegistry.
                return ServiceProvider.g2((ServicesRegistry) target);
        }
    }
}
