package app.captions;

import androidx.compose.runtime.Composer;

import app.talnedor.processors.ScreenDimensionsKt;

import com.google.android.gms.internal.ads.zzeh;

public final class ComposeFloatLogUtils {
    /**
     * composer.p(i) runs before the size lookup and composer.m() after it. The lookup itself uses
     * composer2, not composer.
     */
    public static float measureFloat(Composer composer, int i, int i2, Composer composer2, int i3) {
        composer.p(i);
        float size = ScreenDimensionsKt.scaledSize(i2, composer2, i3);
        composer.m();
        return size;
    }

    /**
     * Appends str and then i to the caller's builder, and passes the whole text on, including any
     * earlier content. For example, "x" plus "n=" and 3 gives "xn=3".
     */
    public static void appendAndLog(int i, String str, StringBuilder sb) {
        sb.append(str);
        sb.append(i);
        zzeh.c(sb.toString());
    }
}
