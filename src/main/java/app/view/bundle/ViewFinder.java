/*
 * ViewFinder stores its constructor Bundle inside a BundleHolder. Its static helper calls a public
 * no-argument method, found by name, on a View through reflection and returns the result only when
 * that result is a View.
 */
package app.view.bundle;

import android.os.Bundle;
import android.view.View;

public final class ViewFinder {
    public final BundleHolder argsHolder;

    public ViewFinder(Bundle args) {
        BundleHolder bundleHolder = new BundleHolder(args);
        this.argsHolder = bundleHolder;
    }

    public static View findViewByMethodName(View view, String methodName) {
        try {
            // getMethod finds only public methods, inherited ones included. A null view or
            // methodName throws inside the try block and so also yields null.
            Object result = view.getClass().getMethod(methodName).invoke(view);
            // A null result, or one of any other type, falls through to return null.
            if (result instanceof View) {
                return (View) result;
            }
        } catch (Exception e) {
            // Any reflection failure yields null.
        }
        return null;
    }
}
