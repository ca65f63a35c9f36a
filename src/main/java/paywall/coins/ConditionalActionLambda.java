package paywall.coins;

import com.melbemex.shortvideos.maker.templates.editor.R;
import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.callbacks.MediaCacheSupplier;
import app.inapp.models.PaywallMainConfig;
import app.util.UiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalActionLambda implements Function0 {
    public final MutableState flag;
    public final PaywallMainConfig ad;
    public final Context context;
    public final Function0 action;

    public ConditionalActionLambda(MutableState mutableState, PaywallMainConfig paywallMainConfig, Context context, Function0 function0) {
        this.flag = mutableState;
        this.ad = paywallMainConfig;
        this.context = context;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // flag must hold a Boolean; null throws on unboxing.
        boolean booleanValue = ((Boolean) this.flag.getValue()).booleanValue();
        Context context = this.context;
        // There are three outcomes. With flag false, one toast id is shown. With flag true and no
        // config, a refetch of the offerings (MediaCacheSupplier(2)) is scheduled after 500 ms and another id is shown.
        // Otherwise action runs.
        if (booleanValue) {
            PaywallMainConfig paywallMainConfig = this.ad;
            if (paywallMainConfig == null) {
                UiUtils.runDelayed(500L, (Function0) new MediaCacheSupplier(2));
                UiUtils.showToastById(context, R.string.purchase_loading);
            } else {
                this.action.invoke();
            }
        } else {
            UiUtils.showToastById(context, R.string.internet_required);
        }
        return Unit.INSTANCE;
    }
}
