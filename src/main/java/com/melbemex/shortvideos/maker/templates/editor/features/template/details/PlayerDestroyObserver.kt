/*
 * Tears down a PlayerPool when the watched lifecycle ends: on ON_DESTROY it marks the pool
 * released, releases every pooled ExoPlayer, empties the queue and drops the owner's pool entry;
 * other events are ignored.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.template.details

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class PlayerDestroyObserver( 
    private val playerPool: PlayerPool,  private val lifecycleOwner: LifecycleOwner ) :  LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            playerPool.released = true
            val iterator = playerPool.players.iterator()
            while (iterator.hasNext()) {
                iterator.next().release()
            }
            playerPool.players.clear()
            // The key removed is the owner given to the constructor, not the source argument of
            // this call.
            poolsByOwner.remove(lifecycleOwner)
        }
    }
}
