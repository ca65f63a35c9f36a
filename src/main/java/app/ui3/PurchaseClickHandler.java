/*
 * Handles a purchase tap. It reads isPurchaseDialogVisible from the view model when tapped. When
 * that is false, it only shows the internet_required toast. When it is true, it either starts the
 * purchase through onPurchase or, if productDetails is null, takes the delayed path described
 * below. Nothing is kept between taps, so each call reads the state afresh.
 */
package app.ui3;

import com.melbemex.shortvideos.maker.templates.editor.R;
import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;

import app.callbacks.MediaCacheSupplier;
import app.inapp.models.PaywallMainConfig;
import app.util.UiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PurchaseClickHandler implements Function0 {
    public final Function2 onPurchase;
    public final PaywallMainConfig productDetails;
    public final Context context;
    public final OthersUIStateControlsViewModel viewModel;
    /**
     * Read only when invoked, so the purchase uses the index selected at tap time, not at
     * construction.
     */
    public final MutableIntState selectedIndex;

    public PurchaseClickHandler(OthersUIStateControlsViewModel others, PaywallMainConfig pmc, Context context, Function2 onPurchase, MutableIntState selectedIndex) {
        this.viewModel = others;
        this.productDetails = pmc;
        this.context = context;
        this.onPurchase = onPurchase;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke() {
        // The cast requires the view model field to be a MutableState holding a Boolean; a null
        // value would fail on unboxing.
        boolean isVisible = (Boolean) ((MutableState) this.viewModel.isPurchaseDialogVisible).getValue();
        Context context = this.context;
        if (isVisible) {
            // When productDetails is null, the offerings are fetched again after 500 ms and a
            // message is shown instead of starting a purchase.
            if (this.productDetails == null) {
                UiUtils.runDelayed(500L, (Function0) new MediaCacheSupplier(2));
                UiUtils.showToastById(context, R.string.purchase_loading);
            } else {
                // Example: if selectedIndex holds 1, onPurchase receives (TRUE, 1).
                this.onPurchase.invoke(Boolean.TRUE, this.selectedIndex.getIntValue());
            }
        } else {
            UiUtils.showToastById(context, R.string.internet_required);
        }
        return Unit.INSTANCE;
    }
}
