/*
 * Purchase click handler that reads a view-model flag and then either shows a toast or forwards
 * the selected product to the onSuccess callback.
 */
package paywall;

import com.melbemex.shortvideos.maker.templates.editor.R;
import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.tasks.UnitSupplierF;
import app.inapp.models.PaywallMainConfig;
import app.util.UiUtils;

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class PurchaseClickLambda implements Function0 {
  public final OthersUIStateControlsViewModel viewModel;
  public final PaywallMainConfig billing;
  public final Context context;
  public final Function3 onSuccess;
  public final MutableIntState productId;
  public final boolean purchasable;

  public PurchaseClickLambda(OthersUIStateControlsViewModel viewModel, PaywallMainConfig billing, Context context,
      Function3 onSuccess, MutableIntState productId, boolean purchasable) {
    this.viewModel = viewModel;
    this.billing = billing;
    this.context = context;
    this.onSuccess = onSuccess;
    this.productId = productId;
    this.purchasable = purchasable;
  }

  @Override
  public final Object invoke() {
    // When the view model's isPurchaseDialogVisible value, read as a Boolean MutableState, is
    // false, the handler only shows the internet-required toast.
    if ((Boolean) ((MutableState) this.viewModel.isPurchaseDialogVisible).getValue()) {
      PaywallMainConfig billing = this.billing;
      // With no billing config, a UnitSupplierF(1) task is scheduled after 500 ms and the
      // purchase-loading toast is shown.
      if (billing == null) {
        UiUtils.runDelayed(500L, new UnitSupplierF(1));
        UiUtils.showToastById(this.context, R.string.purchase_loading);
      } else {
        Boolean bool = Boolean.TRUE;
        Integer productId = Integer.valueOf(this.productId.getIntValue());
        // onSuccess receives TRUE, the productId value read at click time, and the purchasable
        // flag, for example (true, 2, false).
        this.onSuccess.invoke(bool, productId, this.purchasable);
      }
    } else {
      UiUtils.showToastById(this.context, R.string.internet_required);
    }
    return Unit.INSTANCE;
  }
}
