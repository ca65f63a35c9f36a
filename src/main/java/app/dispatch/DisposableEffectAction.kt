package app.dispatch

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import com.melbemex.shortvideos.maker.templates.editor.features.settings.PlayerDisposableEffect
import com.melbemex.shortvideos.maker.templates.editor.features.settings.PlayerLifecycleObserver
// import yads.a81 (SDK internal, not in the build)
// import yads.my1 (SDK internal, not in the build)
// import yads.qy1 (SDK internal, not in the build)
// import yads.t61 (SDK internal, not in the build)

class DisposableEffectAction(
  val caseId: Int,
  val first: Any?,
  val second: Any?,
  val third: Any?,
) : (Any?) -> Any? {
  override fun invoke(arg: Any?): Any? {
    return when (caseId) {
      // 0 -> t61.d(first as a81, second as my1, third as qy1, arg)
      0 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
      else -> {
        val lifecycleOwner = first as LifecycleOwner
        @Suppress("UNCHECKED_CAST")
        val state = second as MutableState<Boolean>
        val player = third as ExoPlayer
        val observer = PlayerLifecycleObserver(state, player)
        // Every call registers another observer; the owner, observer and player are handed to the
        // returned effect object together.
        lifecycleOwner.lifecycle.addObserver(observer)
        PlayerDisposableEffect(lifecycleOwner, observer, player)
      }
    }
  }
}
