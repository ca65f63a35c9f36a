/*
 * One Function0 class serves three unrelated callbacks, chosen by the kind given at construction.
 * target is cast only inside invoke, so a wrong pairing of kind and target fails with
 * ClassCastException when the callback runs, not when it is built.
 */
package paywall.coins;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.State;

import app.dashboard.compose.TemplateNavigator;

import com.melbemex.shortvideos.maker.templates.editor.features.ai.paywalls.coins_pkgs.CoinsPackagesPaywallActivity;
import com.melbemex.shortvideos.maker.templates.editor.features.new_categories.SeeAllActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * kind decides what target is cast to: 0 an activity to finish, 1 a state holding a List, and
 * anything else a Context that starts SeeAllActivity.
 */
public final class ActivityNavigationLambda implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * The arguments arrive target first and kind second, the reverse of the field order.
     */
    public ActivityNavigationLambda(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                CoinsPackagesPaywallActivity coinsPackagesPaywallActivity = (CoinsPackagesPaywallActivity) obj;
                TemplateNavigator.finishWithTransition(coinsPackagesPaywallActivity);
                return Unit.INSTANCE;
            case 1:
                State state = (State) obj;
                // Only kind 1 returns something other than Unit: the current list size, boxed, so
                // a list of 3 yields Integer 3.
                return Integer.valueOf(((List) state.getValue()).size());
            default:
                Context context = (Context) obj;
                // The intent carries a string extra with key openFrom and value personalized.
                context.startActivity(new Intent(context, SeeAllActivity.class).putExtra("openFrom", "personalized"));
                return Unit.INSTANCE;
        }
    }
}
