/*
 * Handles a purchase click for the paywall dialog. It reads the view model's dialog visibility
 * state when clicked. When the dialog is visible and a config exists, it passes true and the
 * current count to onAccept. Every other case ends in a toast.
 */
package app.ui.sections;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.callbacks.MediaCacheSupplier;
import app.inapp.models.PaywallMainConfig;
import app.util.UiUtils;

import com.melbemex.shortvideos.maker.templates.editor.R;
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PurchaseClickAction implements Function0 {
    public final OthersUIStateControlsViewModel viewModel;
    public final PaywallMainConfig state;
    public final Context context;
    public final Function2 onAccept;
    /**
     * The count is read from this state on each click, not captured when the action is built.
     */
    public final MutableIntState countState;

    public PurchaseClickAction(OthersUIStateControlsViewModel othersUIStateControlsViewModel, PaywallMainConfig paywallMainConfig, Context context, Function2 function2, MutableIntState intState) {
        this.viewModel = othersUIStateControlsViewModel;
        this.state = paywallMainConfig;
        this.context = context;
        this.onAccept = function2;
        this.countState = intState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The value is unboxed as a Boolean, so a null state value would throw.
        MutableState mutableStateImpl = (MutableState)this.viewModel.isPurchaseDialogVisible;
        boolean zBooleanValue = ((Boolean)mutableStateImpl.getValue()).booleanValue();
        Context context = this.context;
        // Visibility is checked before the config, so a hidden dialog always gets the not-visible
        // toast, whether or not a config exists.
        if (zBooleanValue) {
            PaywallMainConfig paywallMainConfig = this.state;
            // Without a paywall config, a refetch of the offerings (MediaCacheSupplier(2)) is scheduled after 500 ms and an error
            // toast is shown in place of onAccept.
            if (paywallMainConfig == null) {
                UiUtils.runDelayed(500L, (Function0) new MediaCacheSupplier(2));
                UiUtils.showToastById(context, R.string.configuration_error);
            } else {
                // The count is read at click time. For example, a state holding 3 yields
                // onAccept(true, 3).
                this.onAccept.invoke(Boolean.TRUE, Integer.valueOf(this.countState.getIntValue()));
            }
        } else {
            UiUtils.showToastById(context, R.string.toast_dialog_not_visible);
        }
        return Unit.INSTANCE;
    }
}
