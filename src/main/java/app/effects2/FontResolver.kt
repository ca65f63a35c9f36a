package app.effects2

import editor.models.EffectLayer
import editor.models.ParamRangeModel
import kotlinx.coroutines.flow.MutableStateFlow

// Holds the current effect style and merges two effect styles into one, taking the
// shader and fragment settings and parameter ranges from both.
class FontResolver(effect: EffectLayer) {

    // Flow holding the current effect style.
    val typeface: MutableStateFlow<EffectLayer> = MutableStateFlow(effect)

    // Alias of typeface; both refer to the same flow.
    val typefaceAlias: MutableStateFlow<EffectLayer> = typeface

    // Applies the preset named key on top of the current style.
    fun applyTypeface(key: String) {
        typeface.value = mergeStyles(typeface.value.copy(shaderKey = key), EffectLayer(effectName = key, shaderKey = key))
    }

    companion object {

        /** Merge two glyph styles — a user pick and a generic base.
         *  User pick wins for shader/params; base supplies anything missing.
         */
        @JvmStatic
        fun mergeStyles(user: EffectLayer, base: EffectLayer): EffectLayer {
            val userRanges = user.paramRanges
            // Prefer user shader picks; fall back to base when unset, blank or "none"
            var mergedShader = user.shaderKey
            // If base.shaderKey is also null, the preset lookup falls back to the effect name.
            if (mergedShader.isNullOrBlank() || mergedShader.equals("none", ignoreCase = true)) {
                mergedShader = base.shaderKey
            }
            val userFragment = user.fragmentShader
            val mergedFragment =
                if (userFragment.isNullOrBlank() || userFragment.equals("none", ignoreCase = true)) base.fragmentShader else userFragment
            // user numeric overrides
            val map = LinkedHashMap<String, Float>()
            // User values go in first so they win; the map keeps insertion order: user keys, then
            // base keys, then range midpoints.
            for ((k, v) in user.userParameters) {
                map[k] = v
            }
            // preset ranges with the user's values applied
            var mergedRanges: Map<String, ParamRangeModel>? =
                EffectPresets.paramRangesByEffect[mergedShader ?: user.effectName ?: ""]?.mapValues { (k, spec) ->
                    ParamRangeModel(spec.min, spec.max, spec.steps, spec.division, map[k] ?: spec.initial, spec.dataType)
                }
            // base parameters fill anything the user did not set
            for ((k, v) in base.userParameters) {
                // Base values are added only after the preset ranges were built, so those ranges
                // hold user values or preset defaults, never base values.
                if (!map.containsKey(k)) map[k] = v
            }
            // remaining parameters start at the middle of their range
            (userRanges?.takeIf { it.isNotEmpty() } ?: mergedRanges)?.forEach { (k, spec) ->
                if (!map.containsKey(k)) map[k] = (spec.min + spec.max) / 2f
            }
            if (!userRanges.isNullOrEmpty()) {
                // Every key already has a value here, since the loop above gave each user-range
                // key a midpoint, e.g. range 0..10 gets 5.
                mergedRanges = userRanges.mapValues { (k, spec) ->
                    spec.copy(initial = map[k] ?: spec.initial)
                }
            }
            // Fields not listed are taken from user unchanged.
            val merged = user.copy(
                shaderKey = mergedShader,
                fragmentShader = mergedFragment,
                parameters = map,
                paramRanges = mergedRanges
            )
            return merged
        }
    }
}
