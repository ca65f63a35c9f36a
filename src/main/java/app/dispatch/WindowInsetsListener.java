/*
 * Insets listener that forwards each view and its WindowInsetsCompat to rb_2.a and returns
 * whatever insets that call produces.
 */
package app.dispatch;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import yads.rb_2;

public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return rb_2.a(view, windowInsetsCompat);
    }
}
