package app.compose.lambdas;

import androidx.compose.runtime.Composer;

import app.compose.ComposeFromJava;
import app.talnedor.processors.ScreenDimensionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Steps the Java content lambdas share: the key-hash and init setters of a layout node, and the
 * screen-scaled sizes.
 */
public final class MediaDecoderSupport {
    private MediaDecoderSupport() {
    }

    /** Sets the node's composite key hash, then runs the init block, as the lambdas do inline. */
    public static void setupItemLayout(int compositeKeyHash, Composer composer, Function2 setCompositeKeyHash,
            Composer composer2, Function1 initNode) {
        ComposeFromJava.setCompositeKeyHash(composer, compositeKeyHash, setCompositeKeyHash);
        ComposeFromJava.init(composer2, initNode);
    }

    /** The dp value scaled to the screen, as ScreenDimensionsKt.scaledDp. */
    public static float scaledDp(int dp, Composer composer, int changed) {
        return ScreenDimensionsKt.scaledDp(dp, composer, changed);
    }

    /** The dp value scaled to the screen, as ScreenDimensionsKt.scaledDpInt. */
    public static float scaledDpInt(int dp, Composer composer, int changed) {
        return ScreenDimensionsKt.scaledDpInt(dp, composer, changed);
    }

    /** The sp value scaled to the screen, packed, as ScreenDimensionsKt.scaledSp. */
    public static long scaledSp(int sp, Composer composer, int changed) {
        return ScreenDimensionsKt.scaledSp(sp, composer, changed);
    }
}
