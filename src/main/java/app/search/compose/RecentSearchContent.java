/*
 * Root content for RecentSearchActivity. Unless the composer may skip, it wraps a
 * NodeHostFunction2 built from the activity and 1 in a composable lambda, then hands that lambda
 * to ProvideContent. Otherwise it skips to the end of the group.
 */
package app.search.compose;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.dispatch.NodeHostFunction2;

import app.ui.theme.ContentProviderKt;

import com.melbemex.shortvideos.maker.templates.editor.features.child.navigations.searches.RecentSearchActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecentSearchContent implements Function2 {
    public final RecentSearchActivity activity;

    public RecentSearchContent(RecentSearchActivity recentSearchActivity) {
        this.activity = recentSearchActivity;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composable = (Composer) composerValue;
        int changed = (Integer) changedValue;
        // Skips only when the low two bits of changed equal 2 and the composer reports skipping.
        // For example, changed 2 while skipping goes to skipToGroupEnd, while changed 0 or 3
        // renders in every case.
        if (((changed & 3) != 2 || !composable.getSkipping())) {
            ContentProviderKt.ProvideContent(false, (Function2) ComposableLambdaKt.composableLambda(composable, -2121127180, true, new NodeHostFunction2(this.activity, 1)), composable, 48, 0);
        } else {
            composable.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
