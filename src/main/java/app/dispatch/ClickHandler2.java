/*
 * Click listener that captures a view, an item list and three collaborators at construction. On
 * each click it passes all of them, plus the clicked view, to the static hq0.b.
 */
package app.dispatch;

import android.view.View;

import java.util.List;

import yads.dt;
import yads.hq0;
import yads.my1;

public final class ClickHandler2 implements View.OnClickListener {
    public final my1 mapper;
    public final dt tracker;
    public final hq0 sender;
    public final View view;
    public final List items;

    /**
     * The constructor takes the view first, which differs from the argument order hq0.b uses.
     */
    public ClickHandler2(View view, my1 mapper, dt tracker, hq0 sender, List items) {
        this.mapper = mapper;
        this.tracker = tracker;
        this.sender = sender;
        this.view = view;
        this.items = items;
    }

    @Override
    public final void onClick(View v) {
        View currentView = this.view;
        List currentItems = this.items;
        // The captured view comes before the clicked view v, after mapper, tracker and sender.
        hq0.b(this.mapper, this.tracker, this.sender, currentView, currentItems, v);
    }
}
