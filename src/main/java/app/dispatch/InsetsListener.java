/*
 * Serves as a Gson ObjectConstructor that builds a new, empty TreeMap with no comparator on each
 * construct call. A map filled through it keeps its keys in natural order and needs keys that are
 * mutually comparable.
 */
package app.dispatch;

import com.google.gson.internal.ObjectConstructor;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import java.util.TreeMap;

// import yads.f62; (SDK internal, not in the build)

public final class InsetsListener implements OnApplyWindowInsetsListener, ObjectConstructor {

    @Override
    public Object construct() {
        return new TreeMap();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // return f62.b(view, windowInsets);
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
    }
}
