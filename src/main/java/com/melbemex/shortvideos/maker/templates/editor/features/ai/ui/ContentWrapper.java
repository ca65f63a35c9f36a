/*
 * Wraps a call to FullScreenSingleVideoPlayer as a Function2 over a Composer and an integer. The
 * player composable can then be run again later with the seven values captured at construction,
 * passed in constructor order.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
    public final androidx.compose.ui.Modifier $actionLabel;
    public final boolean $progress;
    public final String $actionTitle;
    public final String $description;
    public final Function1 $modifier;
    public final Function2 $state;
    public final MutableState $selectedIndex;

    /**
     * Most arguments are stored under other names: modifier2 in $actionLabel, visible in
     * $progress, title in $actionTitle, message in $description, description in $state and
     * visibleState in $selectedIndex. Only modifier keeps its own name.
     */
    public ContentWrapper(androidx.compose.ui.Modifier modifier2, boolean visible, String title, String message, Function1 modifier, Function2 description, MutableState visibleState, int backupAudioVolumeDelegate) {
        this.$actionLabel = modifier2;
        this.$progress = visible;
        this.$actionTitle = title;
        this.$description = message;
        this.$modifier = modifier;
        this.$state = description;
        this.$selectedIndex = visibleState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer it = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The flags passed on come from a fixed constant, not from the integer given to invoke.
        // That integer is only unboxed, and the unboxing throws if it is not an Integer.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1794049);

        FullScreenVideoPlayerUiKt.FullScreenSingleVideoPlayer(
                this.$actionLabel,
                this.$progress,
                this.$actionTitle,
                this.$description,
                this.$modifier,
                this.$state,
                this.$selectedIndex,
                it,
                changed
        );
        return Unit.INSTANCE;
    }
}
