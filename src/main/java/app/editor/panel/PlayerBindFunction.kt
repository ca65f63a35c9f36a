package app.editor.panel

import androidx.compose.ui.layout.Placeable
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView

/**
 * One-argument callback whose behaviour depends on [kind]:
 * 0 rebinds the captured player to the given view when it changed,
 * anything else places the captured layout element at the origin.
 */
class PlayerBindFunction(val target: Any?, val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val player = target as Player
                val view = arg as PlayerView
                // Compared by reference, so repeated updates with the same player leave the view
                // untouched.
                if (view.player !== player) view.player = player
            }

            else -> {
                val placeable = target as Placeable
                with(arg as Placeable.PlacementScope) { placeable.placeRelative(0, 0) }
            }
        }
    }
}
