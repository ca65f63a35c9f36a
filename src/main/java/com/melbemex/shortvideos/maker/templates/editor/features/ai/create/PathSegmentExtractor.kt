/*
 * One callable with two behaviours chosen by caseIndex. Case 0 treats the source as a boolean
 * state and clears it. Any other index treats the source as a Ktor Url and returns its path and
 * query without the fragment. The type of the source must match the index.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.create

import androidx.compose.runtime.MutableState
import io.ktor.http.Url

internal class PathSegmentExtractor(
    private val source: Any,
    private val caseIndex: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                source as MutableState<Boolean>
                source.value = false
                return Unit
            }
            else -> {
                // Path and query of the URL, up to the fragment
                val url = source as Url
                val urlString = url.toString()
                val pathStart =
                    urlString.indexOf(
                        '/',
                        startIndex = url.protocol.name.length + 3,
                    )
                if (pathStart == -1) return ""
                val fragmentIndex = urlString.indexOf('#', startIndex = pathStart)
                return if (fragmentIndex == -1) {
                    urlString.substring(pathStart)
                } else {
                    urlString.substring(pathStart, fragmentIndex)
                }
            }
        }
    }
}
