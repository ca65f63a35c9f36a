package com.melbemex.shortvideos.maker.templates.editor.features.template.details

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.media3.exoplayer.ExoPlayer
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.FavoritesViewModel
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.remote.templates.MiniTemplate

internal class PlayerLaunchEffect( 
    private val playerState: MutableState<Job?>,   private val scope: MiniTemplate,  private val favoritesViewModel: FavoritesViewModel,   private val positionState: MutableState<Triple<Offset, Boolean, Float>> ) :
    Function2<ExoPlayer, Offset, Unit> {
    override fun invoke(player: ExoPlayer, offset: Offset) {
        // The launched job goes into the popup-job slot that LoadMiniTemplate shares with the back
        // action. It runs in a freshly created scope instead of the composition's scope, and the
        // tap offset goes along with it.
        this.playerState.value = CoroutineScope(Dispatchers.Main).launch {
            FavoriteClickCoroutine(
                offset,
                this@PlayerLaunchEffect.scope,
                this@PlayerLaunchEffect.favoritesViewModel,
                this@PlayerLaunchEffect.positionState
            )
        }
    }
}
