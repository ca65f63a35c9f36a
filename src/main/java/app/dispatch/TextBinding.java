/*
 * Stores an owner, a store, a text view and an item list for an ni2 implementation; the view
 * arrives typed as qt1 and is kept as a TextView.
 */
package app.dispatch;

import android.widget.TextView;

import java.util.List;

import yads.dt;
import yads.ni2;
import yads.qt1;
import yads.xo0;

public final class TextBinding implements ni2 {
    public final xo0 owner;
    public final List items;
    public final TextView textView;
    public final dt store;

    public TextBinding(xo0 owner, dt store, qt1 textView, List items) {
        this.owner = owner;
        this.store = store;
        this.textView = textView;
        this.items = items;
    }
}
