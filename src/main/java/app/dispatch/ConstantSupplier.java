package app.dispatch;

import com.google.firebase.ai.common.GenerateContentRequest;
import com.unity3d.ads.adplayer.WebViewAdPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.t61;

/**
 * Needs no target; selector alone picks the factory or constant returned, and values above 3
 * return Unit.
 */
public final class ConstantSupplier implements Function0 {
    public final int selector;

    public ConstantSupplier(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return t61.c();
            case 1:
                return GenerateContentRequest.b();
            case 2:
                // The created value starts at 0L.
                return androidx.compose.runtime.t1_2.a(0L);
            case 3:
                return WebViewAdPlayer.g();
            default:
                return Unit.INSTANCE;
        }
    }
}
