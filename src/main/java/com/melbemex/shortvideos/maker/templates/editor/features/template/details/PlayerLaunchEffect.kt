/*
 * Callback that takes an ExoPlayer and an Offset, stores the player in playerState at once, and
 * then starts a coroutine on the main dispatcher. That coroutine runs FavoriteClickCoroutine with
 * the offset, the MiniTemplate, the favorites view model and the shared triple state.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.template.details

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.media3.exoplayer.ExoPlayer
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.FavoritesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.remote.templates.MiniTemplate

internal class PlayerLaunchEffect( 
    private val playerState: MutableState<ExoPlayer?>,   private val scope: MiniTemplate,  private val favoritesViewModel: FavoritesViewModel,   private val positionState: MutableState<Triple<Offset, Boolean, Float>> ) :
    Function2<ExoPlayer, Offset, Unit> {
    override fun invoke(player: ExoPlayer, offset: Offset) {
        this.playerState.value = player
        // Dispatchers.Main queues the block, so on the main thread it runs after invoke returns,
        // with playerState already set.
        CoroutineScope(Dispatchers.Main).launch {
            FavoriteClickCoroutine(
                offset,
                this@PlayerLaunchEffect.scope,
                this@PlayerLaunchEffect.favoritesViewModel,
                this@PlayerLaunchEffect.positionState
            )
        }
    }
}
