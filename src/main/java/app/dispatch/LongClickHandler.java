/*
 * Long-click listener that captures an anchor view, an item list and three helpers, then passes
 * them with the clicked view to hq0.a.
 */
package app.dispatch;

/** Long-click listener that forwards the click and its captured values to hq0. */
public final class LongClickHandler implements android.view.View.OnLongClickListener {
    public final android.view.View anchor;
    public final java.util.List items;
    public final yads.my1 holder;
    public final yads.dt tracker;
    public final yads.hq0 helper;

    public LongClickHandler(android.view.View anchor, yads.my1 holder, yads.dt tracker, yads.hq0 helper, java.util.List items) {
        this.holder = holder;
        this.tracker = tracker;
        this.helper = helper;
        this.anchor = anchor;
        this.items = items;
    }

    @Override
    public final boolean onLongClick(android.view.View view) {
        android.view.View anchor = this.anchor;
        java.util.List items = this.items;
        // Android takes a true result as the long click being consumed, so hq0.a's boolean alone
        // decides whether this listener consumes the event.
        return yads.hq0.a(this.holder, this.tracker, this.helper, anchor, items, view);
    }
}
