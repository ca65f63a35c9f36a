package app.captions;

import androidx.compose.runtime.Composer;

import app.talnedor.processors.ScreenDimensionsKt;


public final class ComposeFloatLogUtils {
    /**
     * composer.startReplaceGroup(i) runs before the size lookup and composer.endReplaceGroup() after it. The lookup itself uses
     * composer2, not composer.
     */
    public static float measureFloat(Composer composer, int i, int i2, Composer composer2, int i3) {
        composer.startReplaceGroup(i);
        float size = ScreenDimensionsKt.scaledDpInt(i2, composer2, i3);
        composer.endReplaceGroup();
        return size;
    }

    /**
     * Appends str and then i to the caller's builder, and passes the whole text on, including any
     * earlier content. For example, "x" plus "n=" and 3 gives "xn=3". The ad SDK's log that took
     * the text is not in the build.
     */
    public static void appendAndLog(int i, String str, StringBuilder sb) {
        sb.append(str);
        sb.append(i);
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
    }
}
