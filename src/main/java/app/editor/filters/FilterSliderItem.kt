/*
 * Composable body for one filter slider. It maps the parameter key to a localized title,
 * capitalizes the key for a second text, and draws a SettingSlider over the model's min, max and
 * steps. The change handler is a FilterIntensityChange kept in the composer's remembered slot. It
 * is rebuilt only when params, viewModel or label change.
 */
package app.editor.filters

import L.e_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.s0_2
import app.talnedor.processors.scaledDpInt
import app.editor.SettingSlider
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.filters.FilterViewModel
import editor.models.ParamRangeModel
import java.util.Locale
import strings.ComposeStrings

internal class FilterSliderItem(
    val label: String,
    val value: Float,
    val params: ParamRangeModel,
    val viewModel: FilterViewModel,
    val state: s0_2
) : Function3<e_2, Composer, Int, Unit> {
  override fun invoke(scope: e_2, composer: Composer, flags: Int) {
    // The first argument is false only when bit 4 of flags is set and bit 0 is clear. For example,
    // flags 16 gives 16 and 0x11 = 16, so false, while flags 17 gives 17, so true.
    if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
      // Each known key has its own group key and string resource. Some resource names differ from
      // the key, for example threshold maps to thresholdStr and softness to soft.
      val stringResource = when (label) {
        "greenShift" -> ComposeStrings.groupedStringResource(composer, 258332188,
            R.string.greenShift, composer)
        "blueShift" -> ComposeStrings.groupedStringResource(composer, 258334875,
            R.string.blueShift, composer)
        "fadeAmount" -> ComposeStrings.groupedStringResource(composer, 258324028,
            R.string.fadeAmount, composer)
        "warmthAmount" -> ComposeStrings.groupedStringResource(composer, 258326814,
            R.string.warmthAmount, composer)
        "redShift" -> ComposeStrings.groupedStringResource(composer, 258329530,
            R.string.redShift, composer)
        "coolToneStrength" -> ComposeStrings.groupedStringResource(composer, 258337763,
            R.string.coolToneStrength, composer)
        "threshold" -> ComposeStrings.groupedStringResource(composer, 258343162,
            R.string.thresholdStr, composer)
        "hue" -> ComposeStrings.groupedStringResource(composer, 258314196, R.string.hue, composer)
        "softness" -> ComposeStrings.groupedStringResource(composer, 258348377, R.string.soft,
            composer)
        "brightness" -> ComposeStrings.groupedStringResource(composer, 258306491,
            R.string.brightness, composer)
        "opacity" -> ComposeStrings.groupedStringResource(composer, 258340600, R.string.opacity,
            composer)
        "amount" -> ComposeStrings.groupedStringResource(composer, 258321463, R.string.amount,
            composer)
        "contrast" -> ComposeStrings.groupedStringResource(composer, 258309113,
            R.string.kontrast, composer)
        "lightness" -> ComposeStrings.groupedStringResource(composer, 258316634,
            R.string.lightness, composer)
        "saturation" -> ComposeStrings.groupedStringResource(composer, 258311739,
            R.string.saturation, composer)
        "blur" -> ComposeStrings.groupedStringResource(composer, 258319093, R.string.blurr,
            composer)
        "intensity" -> ComposeStrings.groupedStringResource(composer, 258345786,
            R.string.intensity, composer)
        else -> {
          // Unknown keys still open and close an empty replaceable group, so every branch emits
          // one group.
          composer.startReplaceableGroup(258350875)
          composer.endReplaceableGroup()
          // Uppercases only the first character, using Locale.ROOT, so "gamma" becomes "Gamma". An
          // empty label stays empty.
          if (label.length > 0) {
            val upperString = label[0].toString().uppercase(Locale.ROOT)
            upperString + label.substring(1)
          } else {
            label
          }
        }
      }
      // Unlike the fallback above, this uppercase call uses the default locale. An empty string is
      // returned as it is.
      fun String.capitalizeFirstLetter(): String =if (this.isNotEmpty()){
        this.replaceFirstChar { it.uppercase()
        } }
      else {
        this
      }
      val sliderSize = scaledDpInt(22, composer, 6)
      // Reuses the change handler until its inputs change
      val changed = composer.changed(params) or composer.changedInstance(viewModel) or
          composer.changed(label)
      // Composer.Empty marks a slot that was never filled, so the first composition always creates
      // the handler.
      var onValueChange = composer.rememberedValue()
      if (changed || onValueChange == Composer.Empty) {
        onValueChange = FilterIntensityChange(params, state, viewModel, label)
        composer.updateRememberedValue(onValueChange)
      }
      SettingSlider(stringResource,  label.capitalizeFirstLetter(), value, params.min, params.max,
          params.steps, sliderSize, true,
          onValueChange as (Float) -> Unit, composer, 12582912, 0)
    } else {
      // The group is skipped, so its output from the previous composition stays in place.
      composer.skipToGroupEnd()
    }
  }
}
