package editor.models;

import com.google.firebase.ai.type.PromptFeedback;
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.intro.InAppIntroSubsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kinds 2 and 3 both yield Unit, kind 3 after reading the activity's default value. Any kind
 * outside 0 to 3 yields null.
 */
public final class FeedbackSupplier implements Function0 {
public final int kind;

public FeedbackSupplier(int i) {
this.kind = i;
}

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new nf.f_2<>(EffectLayer.Serializer.INSTANCE);
            case 1:
                return PromptFeedback.Internal.a();
            case 2:
                return Unit.INSTANCE;
            case 3:
                {
                    int defaultValue = InAppIntroSubsActivity.DEFAULT_VALUE;
                    return Unit.INSTANCE;
                }
            default:
                return null;
        }
    }
}
