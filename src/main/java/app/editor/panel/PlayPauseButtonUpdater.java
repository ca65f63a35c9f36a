/*
 * Keeps a media3 Player, an enabled flag, a click callback and a modifier. It redraws
 * PlayPauseButton.playPauseButton with them for the Composer passed to invoke, along with fixed
 * changed flags.
 */
package app.editor.panel;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.media3.common.Player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlayPauseButtonUpdater implements Function2 {
    public final Player player;
    public final boolean enabled;
    public final Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * The last constructor int is not kept.
     */
    public PlayPauseButtonUpdater(Player player, boolean enabled, Function0 onClick, androidx.compose.ui.Modifier modifier, int _unused) {
        this.player = player;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer p1b = (Composer)p1;
        ((Integer)p2).getClass();
        // Always passes RecomposeScopeImplKt.updateChangedFlags(1). The Integer argument only has to be a non-null Integer.
        int composition = RecomposeScopeImplKt.updateChangedFlags(1);
        // The same Player reference is passed on every call, and the final argument is always the
        // constant 0.
        PlayPauseButton.playPauseButton(this.player, this.enabled, this.onClick, this.modifier, p1b, composition, 0);
        return Unit.INSTANCE;
    }
}
