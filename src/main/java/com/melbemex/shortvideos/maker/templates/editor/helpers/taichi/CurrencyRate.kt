/*
 * Serializable response wrapper holding a required Data payload and status string; message may be
 * absent and then defaults to null.
 */
package com.melbemex.shortvideos.maker.templates.editor.helpers.taichi

import kotlinx.serialization.Serializable

@Serializable
data class CurrencyRate(
    val data: Data,
    val message: String? = null,
    val status: String
)
