package app.dispatch;

import app.cache.CacheFactory;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import java.util.TreeMap;

import yads.f62;

/**
 * Two roles: a cache factory returning a new empty TreeMap per call, and an insets listener
 * delegating to f62.b.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener, CacheFactory {

    @Override
    public Object create() {
        return new TreeMap();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        return f62.b(view, windowInsets);
    }
}
