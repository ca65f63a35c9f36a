package app.onboarding.interests;

import app.ui.theme.AppTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_four.OnBoardingActivityIntro;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


/**
 * Two-argument callback. Kind 0 renders the intro screen.
 */
public final /* synthetic */ class ContentBinder implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ ContentBinder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                OnBoardingActivityIntro intro = (OnBoardingActivityIntro) this.target;
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                // Composes only when bit 0 of changed allows it and the low two bits are not 2.
                // Otherwise skipToGroupEnd() skips the group.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    AppTheme.ThemedContent(intro, false, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-787189154, true, new IntroContent(intro, 0), composer, 54), composer, 432, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // (The other kinds were the Compose runtime's own composition bookkeeping that the
                // shrinker had merged here; they are not kept.)
                throw new IllegalArgumentException("ContentBinder kind " + this.kind);
        }
    }
}
