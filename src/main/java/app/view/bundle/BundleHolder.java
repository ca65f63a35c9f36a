package app.view.bundle;

import android.os.Bundle;

/**
 * Keeps one Bundle in a final field, set once by the constructor with no null check.
 */
public final class BundleHolder {
    public final Bundle bundle;

    public BundleHolder(Bundle bundle) {
        this.bundle = bundle;
    }
}
