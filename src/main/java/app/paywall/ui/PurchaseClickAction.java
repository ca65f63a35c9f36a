/*
 * Runs when the purchase button is pressed, branching on the view model's isPurchaseDialogVisible
 * state. If the state is true and a config is present, it calls onPurchase with true and the
 * current int from stateHolder. If the state is true but the config is null, it schedules
 * MediaCacheSupplier(2) through UiUtils.runDelayed and shows the error_message toast. If the state
 * is false, it only shows the verifying_purchase toast.
 */
package app.paywall.ui;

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
    public final PaywallMainConfig paymentHolder;
    public final Context context;
    public final Function2 onPurchase;
    public final MutableIntState stateHolder;

    public PurchaseClickAction(OthersUIStateControlsViewModel viewModel,
            PaywallMainConfig paymentHolder, Context context, Function2 onPurchase, MutableIntState stateHolder) {
        this.viewModel = viewModel;
        this.paymentHolder = paymentHolder;
        this.context = context;
        this.onPurchase = onPurchase;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        // isPurchaseDialogVisible must be a MutableState holding a Boolean. A null value would
        // throw when it is unboxed in the if below.
        Object value = ((MutableState) this.viewModel.isPurchaseDialogVisible).getValue();
        Boolean visible = (Boolean) value;
        Context ctx1 = this.context;
        if (visible) {
            Object paymentData = paymentHolder;
            if (paymentData == null) {
                // The supplier is handed to runDelayed with 500L before the toast is requested, so
                // the toast does not wait for it.
                UiUtils.runDelayed(500L, (kotlin.jvm.functions.Function0) new MediaCacheSupplier(2));
                int duration = R.string.error_message;
                UiUtils.showToastById(ctx1, duration);
            } else {
                Object ctx = Boolean.TRUE;
                // stateHolder is read at click time, so onPurchase gets the value current when the
                // button is pressed.
                Integer flagInt = stateHolder.getIntValue();
                this.onPurchase.invoke(ctx, flagInt);
            }
        } else {
            int msg = R.string.verifying_purchase;
            UiUtils.showToastById(ctx1, msg);
        }
        return Unit.INSTANCE;
    }
}
