/*
 * Turns a five-argument static call into a one-argument Kotlin function. The three collaborators
 * and the DisplayMetrics captured at construction are passed with the argument to tj1.a, and its
 * result is returned unchanged.
 */
package app.dispatch;

import android.util.DisplayMetrics;

import kotlin.jvm.functions.Function1;

import yads.bz4;
import yads.qy1;
import yads.tj1;
import yads.y11;

public final class LayoutFunction implements Function1 {
    public final y11 first;
    public final bz4 second;
    public final qy1 third;
    public final DisplayMetrics displayMetrics;

    public LayoutFunction(y11 first, bz4 second, qy1 third, DisplayMetrics displayMetrics) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.displayMetrics = displayMetrics;
    }

    @Override
    public final Object invoke(Object arg) {
        qy1 third = this.third;
        DisplayMetrics displayMetrics = this.displayMetrics;
        // The argument is passed on without a cast, so only tj1.a checks its type.
        return tj1.a(first, second, third, displayMetrics, arg);
    }
}
