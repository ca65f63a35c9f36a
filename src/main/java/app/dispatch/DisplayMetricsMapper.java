/*
 * Function1 that captures four source objects and a DisplayMetrics at construction. On each call
 * it passes them, with the incoming callback, to ph1.b and returns the result.
 */
package app.dispatch;

import android.util.DisplayMetrics;

import kotlin.jvm.functions.Function1;

import yads.ph1;
import yads.qy1;
import yads.us4;
import yads.vh1;
import yads.w11;

public final class DisplayMetricsMapper implements Function1 {
    public final vh1 layoutSource;
    public final us4 textSource;
    public final w11 sizeSource;
    public final DisplayMetrics metrics;
    public final qy1 styleSource;

    public DisplayMetricsMapper(vh1 layoutSource, us4 textSource, w11 sizeSource,
            DisplayMetrics metrics, qy1 styleSource) {
        this.layoutSource = layoutSource;
        this.textSource = textSource;
        this.sizeSource = sizeSource;
        this.metrics = metrics;
        this.styleSource = styleSource;
    }

    @Override
    public final Object invoke(Object callback) {
        // The callback is the only input that changes per call; the other five arguments come from
        // the fields set once in the constructor.
        return ph1.b(layoutSource, textSource, sizeSource, metrics, styleSource, callback);
    }
}
