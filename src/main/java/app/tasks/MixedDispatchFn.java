package app.tasks;

import android.content.Context;

import androidx.compose.runtime.MutableState;

// import com.inmobi.media.Rn; (SDK internal, not in the build)
import com.melbemex.shortvideos.maker.templates.editor.features.ai.ui.AiTemplateScreenKt;
// import com.unity3d.ads.core.data.model.AdObject; (SDK internal, not in the build)
// import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.xmlpull.v1.XmlPullParser;

/**
 * Dispatches on kind among three unrelated calls. first and second must match the casts of the
 * chosen branch.
 */
public final class MixedDispatchFn implements Function0 {

    public final int kind;
    public final Object first;
    public final Object second;

    public MixedDispatchFn(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                // return Rn.c((XmlPullParser) first, (Rn) second);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // The release call returns nothing, so Unit is returned to satisfy Function0.
                AiTemplateScreenKt.releasePlayer((Context) first, (MutableState) second);
                return Unit.INSTANCE;
            default:
                // return HandleInvocationsFromAdViewer.Y((AdObject) first, (HandleInvocationsFromAdViewer) second);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");

        }
    }

}
