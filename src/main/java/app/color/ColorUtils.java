/*
 * Static helpers on Android packed ARGB colors. xyzToColor turns a CIE XYZ triple on a 0 to 100
 * scale into an opaque sRGB color. blendColors interpolates two colors, compositeOver layers one
 * color on another through compositeChannel, and withAlpha replaces the alpha byte.
 */
package app.color;

import android.graphics.Color;

public final class ColorUtils {
    public static final ThreadLocal<double[]> xyzBuffer = new ThreadLocal<>();

    public static int xyzToColor(double x, double y, double z) {
        // This is the linear-sRGB matrix for a D65 white point, and the division by 100 below maps
        // Y = 100 to full intensity. D65 white (95.047, 100, 108.883) gives about 100 on each row
        // and ends as 255, 255, 255.
        double r_linear = (3.2406d * x) + (-1.5372d * y) + (-0.4986d * z);
        double g_linear = (-0.9689d * x) + (1.8758d * y) + (0.0415d * z);
        double b_linear = (0.0557d * x) + (-0.204d * y) + (1.057d * z);
        double r_srgb = r_linear / 100.0d;
        double g_srgb = g_linear / 100.0d;
        double b_srgb = b_linear / 100.0d;
        // This is the sRGB transfer curve: values above 0.0031308 are raised to 1/2.4, scaled and
        // offset, and smaller values take the linear segment times 12.92. Blue uses the same
        // threshold with the branches swapped.
        if (r_srgb > 0.0031308d) {
            r_srgb = (Math.pow(r_srgb, 0.4166666666666667d) * 1.055d) - 0.055d;
        } else {
            r_srgb *= 12.92d;
        }
        if (g_srgb > 0.0031308d) {
            g_srgb = (Math.pow(g_srgb, 0.4166666666666667d) * 1.055d) - 0.055d;
        } else {
            g_srgb *= 12.92d;
        }
        if (b_srgb <= 0.0031308d) {
            b_srgb *= 12.92d;
        } else {
            b_srgb = (Math.pow(b_srgb, 0.4166666666666667d) * 1.055d) - 0.055d;
        }
        // Out-of-gamut input rounds below 0 or above 255 and is clamped here.
        int r = (int) Math.round(r_srgb * 255.0d);
        int rInt = Math.min(r < 0 ? 0 : r, 255);
        int g = (int) Math.round(g_srgb * 255.0d);
        int gInt = Math.min(g < 0 ? 0 : g, 255);
        int b = (int) Math.round(b_srgb * 255.0d);
        return Color.rgb(rInt, gInt, Math.min(b < 0 ? 0 : b, 255));
    }

    /**
     * A ratio of 0 returns color1 and a ratio of 1 returns color2. The int cast truncates each
     * channel, so red 0 and 255 blended at 0.5 gives 127.
     */
    public static int blendColors(float ratio, int color1, int color2) {
        float inverseRatio = 1.0f - ratio;
        return Color.argb((int) ((Color.alpha(color1) * inverseRatio) + (Color.alpha(color2) * ratio)), (int) ((Color.red(color1) * inverseRatio) + (Color.red(color2) * ratio)), (int) ((Color.green(color1) * inverseRatio) + (Color.green(color2) * ratio)), (int) ((Color.blue(color1) * inverseRatio) + (Color.blue(color2) * ratio)));
    }

    public static int compositeOver(int foreground, int background) {
        int bgA = Color.alpha(background);
        int fgA = Color.alpha(foreground);
        // This is source-over alpha: the uncovered fractions multiply. For example, fgA 128 over
        // bgA 128 gives 255 - 127*127/255 = 255 - 63 = 192.
        int a = 255 - (((255 - fgA) * (255 - bgA)) / 255);
        return Color.argb(a, compositeChannel(Color.red(foreground), fgA, Color.red(background), bgA, a), compositeChannel(Color.green(foreground), fgA, Color.green(background), bgA, a), compositeChannel(Color.blue(foreground), fgA, Color.blue(background), bgA, a));
    }

    public static int compositeChannel(int src, int srcA, int dst, int dstA, int outA) {
        // When both inputs are fully transparent, outA is 0, and returning 0 avoids a division by
        // zero.
        if (outA == 0) {
            return 0;
        }
        // When srcA is 255 the dst term vanishes, so src 255 gives 255*255*255 / (255*255) = 255.
        return (((dst * dstA) * (255 - srcA)) + ((src * 255) * srcA)) / (outA * 255);
    }

    public static int withAlpha(int baseColor, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // 16777215 is 0xFFFFFF, which keeps red, green and blue while the checked alpha fills the
        // top byte.
        return (baseColor & 16777215) | (alpha << 24);
    }
}
