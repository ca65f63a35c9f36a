/*
 * Routes a single value into PelroLioSelectionViewModel based on action. Action 0 treats the value
 * as text; every other action treats it as a loudness Float and applies it to original files in
 * both mediaItems and selectedFiles. Because the class is a (Any?) -> Unit, an instance can be
 * passed anywhere such a lambda is expected.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import app.util.DebugLog

class PelroLioSelectionCallback(
    private val action: Int,
    private val pelroLioSelectionViewModel: PelroLioSelectionViewModel
) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        when (action) {
            0 -> {
                // Throws if obj is null or not a String.
                val str = obj as String
                pelroLioSelectionViewModel.updateText(str)
            }
            else -> {
                // Likewise throws unless obj is a Float.
                val floatValue = obj as Float
                DebugLog.logKmp("Original_Loudness: $floatValue")
                val mutableStateFlow = pelroLioSelectionViewModel.selectedFiles
                val mutableStateFlow2 = pelroLioSelectionViewModel.mediaItems

                // Applies the loudness to every original file inside the media items' clips
                mutableStateFlow2.value = mutableStateFlow2.value.map { mediaItem2 ->
                    val clips = mediaItem2.clips?.map { clip ->
                        val file = clip.file
                        if (file != null && file.isOriginal) {
                            clip.copy(file = file.copy(loudness = floatValue))
                        } else {
                            clip
                        }
                    }
                    mediaItem2.copy(clips = clips)
                }

                // Applies the same original-only rule to selectedFiles, so both lists agree once
                // mediaItems has been updated.
                mutableStateFlow.value = mutableStateFlow.value.map { file2 ->
                    if (file2.isOriginal) {
                        file2.copy(loudness = floatValue)
                    } else {
                        file2
                    }
                }
            }
        }
    }
}
