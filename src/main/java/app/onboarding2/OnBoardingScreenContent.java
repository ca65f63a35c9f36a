/*
 * Top-level content for the onboarding activity: it calls AppTheme.ThemedContent with the activity
 * and false, and gives it a remembered lambda whose body is an OnBoardingNodeHost for that same
 * activity.
 */
package app.onboarding2;

import com.bumble.appyx.navigation.integration.NodeActivity;
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intros_two.OnBoardingActivityNew;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.theme.AppTheme;

public final class OnBoardingScreenContent implements Function2 {
    public final OnBoardingActivityNew activity;

    public OnBoardingScreenContent(OnBoardingActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composable = (Composer) obj;
        int intValue = (Integer) obj2;
        // The body runs unless the low two bits are 2 and the composer is skipping; then only
        // skipToGroupEnd() runs.
        if ((intValue & 3) != 2 || !composable.getSkipping()) {
            // rememberComposableLambda keeps one lambda under key 199519217 and swaps in the new
            // block, so each run allocates an OnBoardingNodeHost while ThemedContent keeps
            // receiving the same lambda object.
            AppTheme.ThemedContent(this.activity, false, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(199519217, true, new OnBoardingNodeHost(this.activity), composable, 54), composable, NodeActivity.$stable | 432, 0);
        } else {
            composable.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
