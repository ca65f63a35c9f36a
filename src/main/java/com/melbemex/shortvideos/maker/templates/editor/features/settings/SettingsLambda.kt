/*
 * Serves as a one-argument callback whose meaning depends on kind. The target, state and argument
 * are cast to the types each branch expects, so a mismatch throws ClassCastException. The particle
 * branch reads state.value as a progress number and uses particleTime(state) as the clock for the
 * sideways sway.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.rotate
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageViewModel
import kotlin.jvm.functions.Function1
import kotlin.math.sin
import particles.Particle
import particles.particleTime

// kind 0 applies a picked language and closes the picker; any other kind draws the particles over the content
class SettingsLambda(
  private val target: Any?,
  private val state: State<*>,
  private val kind: Int
) : Function1<Any?, Unit> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(arg: Any?) {
    when (kind) {
      0 -> {
        val viewModel = target as LanguageViewModel
        val isLoading = state as MutableState<Boolean>
        val languageCode = arg as String
        viewModel.updateLanguage(languageCode)
        isLoading.value = false
      }
      else -> {
        val particles = target as List<Particle>
        val scope = arg as ContentDrawScope
        // The content is drawn first, so each particle is painted on top of it.
        scope.drawContent()
        for (particle in particles) {
          // sways sideways around its start x while falling with the progress
          val x = particle.amplitude * sin(particleTime(state) * 6f + particle.x) + particle.x
          // With progress 0.5 and a height of 1000 px, y is 500. A spin of 2 gives a rotation of
          // 360 degrees, and alpha is 1 - 0.1 = 0.9.
          val y = (state.value as Number).toFloat() * scope.size.height
          val rotation = (state.value as Number).toFloat() * particle.spin * 360f
          val alpha = (1f - (state.value as Number).toFloat() * 0.2f).coerceIn(0f, 1f)
          // save and restore keep each particle's rotation from carrying over to the next one.
          scope.drawContext.canvas.save()
          scope.drawContext.canvas.rotate(rotation, x, y)
          scope.drawCircle(
            color = Color.White.copy(alpha = alpha),
            radius = particle.size * 4f,
            center = Offset(x, y)
          )
          scope.drawContext.canvas.restore()
        }
      }
    }
  }
}
