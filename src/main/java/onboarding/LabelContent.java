/*
 * Renders an image with a caption through OnboardingImageKtKt.ImageWithCaption. It passes the
 * stored title, caption and context along with the composer supplied to invoke. The second invoke
 * argument is unboxed and ignored.
 */
package onboarding;

import android.content.Context;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelContent implements Function2 {
    public final String title;
    public final String caption;
    public final Context context;

    /**
     * The changed argument is not kept; invoke always passes a fixed 7 to updateChangedFlags.
     */
    public LabelContent(Context context, String title, String caption, int changed) {
        this.title = title;
        this.caption = caption;
        this.context = context;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(7);
        // The argument order differs from the constructor: context comes first there but third
        // here, after title and caption.
        OnboardingImageKtKt.ImageWithCaption(this.title, this.caption, this.context, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
