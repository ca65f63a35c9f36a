/*
 * Zero-argument callback that uses its selector to decide what to do with its stored target.
 * Selector 0, selector 1 and any value above 2 return the result of a static helper. Selector 2
 * hides the controls of a UI state view model and returns Unit.
 */
package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.yo0;

public final class DispatchSupplierE implements Function0 {
    public final int selector;
    public final Object target;

    public DispatchSupplierE(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        Object target = this.target;
        switch (selector) {
            case 0:
                return yo0.e((yo0) target);
            case 1:
                return com.inmobi.media.vf_2.b((com.inmobi.media.vf_2) target);
            case 2:
                UIStateControlsViewModel uIStateControlsViewModel = (UIStateControlsViewModel) target;
                // Visibility is cleared before the hidden callback runs, so code inside that
                // callback reads the state as false.
                uIStateControlsViewModel.visibilityState.setValue(Boolean.FALSE);
                uIStateControlsViewModel.onControlsHidden();
                return Unit.INSTANCE;
            default:
                return ServiceProvider.j1((ServicesRegistry) target);
        }
    }
}
