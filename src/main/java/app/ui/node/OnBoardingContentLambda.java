/*
 * Compose content lambda for an `OnBoardingActivity`. When it is not skipped, it wraps a
 * remembered `NodeHostContent` lambda for the same activity in `AppTheme.ThemedContent`; otherwise
 * it jumps to the end of its group. It always returns `Unit`.
 */
package app.ui.node;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.theme.AppTheme;

import androidx.compose.runtime.Composer;

import com.bumble.appyx.navigation.integration.NodeActivity;
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intros.OnBoardingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnBoardingContentLambda implements Function2 {

    public final OnBoardingActivity activity;

    public OnBoardingContentLambda(OnBoardingActivity onBoardingActivity) {
        super();
        this.activity = onBoardingActivity;
    }

    @Override
    public Object invoke(
            Object p1,
            Object p2
    ) {
        Composer composer = (Composer) p1;
        // Example: i = 2 with `getSkipping()` true goes to `skipToGroupEnd`. With i = 3, or i = 2
        // when not skipping, the themed content is composed.
        int i = (Integer) p2;
        // Runs the content unless the composer allows skipping it.
        if (((i & 3) != 2 || !composer.getSkipping())) {
            // `rememberComposableLambda` keeps the same lambda instance across recompositions at
            // this call site, so `ThemedContent` gets a stable content argument.
            AppTheme.ThemedContent(
                    activity,
                    false,
                    (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(171594058, true, new NodeHostContent(
                            activity,
                            0
                    ), composer, 54),
                    composer,
                    NodeActivity.$stable | 0x180,
                    1
            );
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
