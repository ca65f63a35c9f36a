package app.ui3;

import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_zipo.InAppWeeklySingleZipoActivity;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.theme.AppTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaywallContentLambda implements Function2 {
    public final InAppWeeklySingleZipoActivity $activity;
    public final String $productId;

    public PaywallContentLambda(InAppWeeklySingleZipoActivity activity, String str) {
        this.$activity = activity;
        this.$productId = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int skipping = (Integer) obj2;
        // The second argument is false only when the low two bits of skipping equal 2. For
        // example, 2 gives (0, false) and 3 gives (1, true). When the call returns false,
        // composer.skipToGroupEnd() runs instead of the themed content.
        if (((skipping & 3) != 2) || !composer.getSkipping()) {
            InAppWeeklySingleZipoActivity activity = this.$activity;
            String productId = this.$productId;
            PaywallContentComposable content = new PaywallContentComposable(activity, productId);
            // The content class is a composable, not a lambda: the theme's slot calls it through one.
            Function2<Composer, Integer, Unit> slot = (c, changed) -> {
                content.invoke(c, changed);
                return Unit.INSTANCE;
            };
            AppTheme.ThemedContent(activity, true, (Function2) ComposableLambdaKt.composableLambda(composer, -1083765590, true, slot), composer, 432, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
