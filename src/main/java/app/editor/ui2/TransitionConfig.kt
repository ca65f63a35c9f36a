/*
 * Holds one transition's name, shader source, microsecond time span, parameter values and optional
 * parameter ranges.
 */
package app.editor.ui2

import editor.models.ParamRangeModel

data class TransitionConfig(
    @JvmField val name: String,
    @JvmField val fragmentShader: String,
    @JvmField val startTimeUs: Long,
    @JvmField val endTimeUs: Long,
    @JvmField val parameters: Map<String, Float>,
    @JvmField val paramRanges: Map<String, ParamRangeModel>?
)
