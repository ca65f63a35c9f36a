package onboarding;

import android.content.Context;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-enters OnboardingImageKt.ImageWithCaption. The constructor takes context first, while the
 * call takes title, caption, then context.
 */
public final class LabelContent implements Function2 {
    public final String title;
    public final String caption;
    public final Context context;

    /**
     * The changed argument is not kept; invoke always passes a fixed 7 to R0_2.a.
     */
    public LabelContent(Context context, String title, String caption, int changed) {
        this.title = title;
        this.caption = caption;
        this.context = context;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        m_2 composer = (m_2) composerArg;
        ((Integer) changedArg).intValue();
        int updatedChanged = R0_2.a(7);
        OnboardingImageKt.ImageWithCaption(this.title, this.caption, this.context, composer, updatedChanged);
        return Unit.a;
    }
}
