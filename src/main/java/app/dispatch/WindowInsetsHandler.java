/*
 * Its cache factory returns a new empty LinkedHashMap, which keeps insertion order, on each
 * create. As an insets listener, it passes the view and its insets to f62.a and returns that
 * result.
 */
package app.dispatch;

import cache.CacheFactory;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import java.util.LinkedHashMap;

import yads.f62;

public final class WindowInsetsHandler implements OnApplyWindowInsetsListener, CacheFactory {
    @Override
    public Object create() {
        return new LinkedHashMap<>();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return f62.a(view, insets);
    }
}
