/*
 * Captures every argument of one FullScreenVideoPlayer call so that Compose can run that call
 * again with the same values when its scope is restarted. invoke receives only a composer and an
 * Integer it ignores. It rebuilds the call from the fields, forwarding them in the order the
 * constructor received them.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.template.details;

import androidx.compose.foundation.pager.PagerState;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DetailsContentLambda implements Function2 {
    public final boolean enabled;
    public final String primaryText;
    public final String secondaryText;
    public final PagerState state;
    public final int position;
    public final Function1 onClick;
    public final Function2 onItemClick;
    public final Function1 onSelect;
    public final MutableState primaryState;
    public final MutableState secondaryState;
    /**
     * Changed mask recorded by the original call; invoke ORs in 1 before passing it on.
     */
    public final int changed;

    public DetailsContentLambda(boolean enabled, String primaryText, String secondaryText, PagerState state, int position, Function1 onClick, Function2 onItemClick, Function1 onSelect, MutableState primaryState, MutableState secondaryState, int changed) {
        this.enabled = enabled;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.state = state;
        this.position = position;
        this.onClick = onClick;
        this.onItemClick = onItemClick;
        this.onSelect = onSelect;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.changed = changed;
    }

    // Restarts the composable with the captured arguments.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Example: a stored mask of 6 becomes 7 (6 | 1) before updateChangedFlags, which sets the
        // lowest bit so the call is forced to run rather than skipped.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        FullScreenVideoPlayerKt.FullScreenVideoPlayer(this.enabled, this.primaryText, this.secondaryText, this.state, this.position, this.onClick, this.onItemClick, this.onSelect, this.primaryState, this.secondaryState, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
