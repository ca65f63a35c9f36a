package app.onboarding2;

import com.bumble.appyx.navigation.integration.NodeActivity;
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intros_two.OnBoardingActivityNew;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.theme.AppTheme;

/**
 * Composable content for the onboarding activity: wraps an OnBoardingNodeHost for the same
 * activity inside AppTheme.ThemedContent.
 */
public final class OnBoardingScreenContent implements Function2 {
    public final OnBoardingActivityNew activity;

    public OnBoardingScreenContent(OnBoardingActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composable = (androidx.compose.runtime.m_2) obj;
        int intValue = (Integer) obj2;
        int i = OnBoardingActivityNew.initialIndex;
        // A receives bit 0 of the flags and whether the low two bits differ from 2. When it
        // returns false, the body is skipped and only k() runs.
        if (composable.A(intValue & 1, (intValue & 3) != 2)) {
            AppTheme.ThemedContent(this.activity, false, r0.w_2.c(199519217, composable, new OnBoardingNodeHost(this.activity)), composable, NodeActivity.$stable | 432, 0);
        } else {
            composable.k();
        }
        return Unit.a;
    }
}
