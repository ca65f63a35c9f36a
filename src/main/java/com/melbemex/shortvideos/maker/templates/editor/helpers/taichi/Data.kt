package com.melbemex.shortvideos.maker.templates.editor.helpers.taichi

import kotlinx.serialization.Serializable

/**
 * Both fields are required, so decoding fails when base or rates is missing.
 */
@Serializable
data class Data(
    val base: String,
    val rates: Map<String, Double>
)
