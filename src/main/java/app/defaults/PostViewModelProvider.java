/*
 * A Function0 that picks its result by kind. Kind 0 throws IllegalStateException for a missing
 * PostViewModel. Kinds 1 and 3 return the results of Sq.a() and WebViewScreenCapture.a(), kind 2
 * returns Unit, and every other kind, negatives included, returns null.
 */
package app.defaults;

import androidx.compose.runtime.T_2;

import com.inmobi.media.Sq;
import com.unity3d.ads.core.domain.WebViewScreenCapture;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PostViewModelProvider implements Function0 {
    public final int kind;

    public PostViewModelProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("No PostViewModel provided");
            case 1:
                return Sq.a();
            case 2:
                return Unit.INSTANCE;
            case 3:
                return WebViewScreenCapture.a();
            default:
                T_2 wordSegment = editor.EditorPanelComposables.defaultValue;
                return null;
        }
    }
}
