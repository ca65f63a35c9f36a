/*
 * Turns a toolbar label into an editor action. Most labels log an editor event and then open,
 * toggle, or enable one of the view model's sheets or modes. Labels must match exactly and are
 * case-sensitive; any unknown label is ignored.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import android.content.Context
import analytics.events.EditorEvents
import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerViewModel

class ToolbarItemSelected(
    private val allowAny: Boolean,
    private val context: Context,
    private val onAddMedia: () -> Unit,
    private val viewModel: UIStateControlsViewModel,
    private val mode: String,
    private val stickerViewModel: StickerViewModel,
) : Function1<String, Unit> {
    override fun invoke(selectedItem: String) {
        val allowFree = allowAny
            // When allowAny is false, every label except "Media" is rejected with a toast and
            // returns before any event is logged or state changes. "Media" is still allowed, so
            // new media can be added.
            if (!allowFree && selectedItem != "Media") {
                UiUtils.showToastById(
                    context,
                    R.string.video_already_large
                )
                return
            }
            when (selectedItem) {
                "Stickers" -> {
                    EditorEvents.logEditorClose("add_stickers")
                    // If stickers already exist, cached bitmaps are cleared first and the sheet
                    // flag is set directly. Otherwise the view model's setter is used instead.
                    if (stickerViewModel.stickersReadOnly.value.isNotEmpty()) {
                        stickerViewModel.clearBitmaps()
                        viewModel.isProjectStickerSheetVisible.value = true
                    } else {
                        viewModel.setProjectStickerSheetVisibility()
                    }
                }

                "Filter" -> {
                    EditorEvents.logEditorClose("add_filter")
                    viewModel.setProjectFilterSheetVisibility()
                }

                "Cutouts" -> {
                    // Cutouts, Effects, Speed and Volume log no event. Cutouts and Volume flip
                    // their flag on each tap, so a second tap closes what the first opened.
                    viewModel.isProjectCutoutSheetVisible.value = !viewModel.isProjectCutoutSheetVisible.value
                }

                "Music" -> {
                    // Both branches open the same audio sheet; only the logged event differs.
                    // "add_music" is logged only when audio is extracted and mode is exactly
                    // "Create"; every other case logs "replace_music".
                    if (viewModel.isAudioExtracted.value && mode == "Create") {
                        EditorEvents.logEditorClose("add_music")
                        viewModel.setChooseAudioBottomSheetVisibility()
                    } else {
                        EditorEvents.logEditorClose("replace_music")
                        viewModel.setChooseAudioBottomSheetVisibility()
                    }
                }

                "Media" -> {
                    EditorEvents.logEditorClose("add_new_media")
                    onAddMedia()
                }

                "Text" -> {
                    EditorEvents.logEditorClose("add_text")
                    // The pair marks text editing as on, with "add" as the action, so a new text
                    // layer is started rather than an existing one edited.
                    viewModel.isTextEditingEnabled.value = Pair(
                        true, "add"
                    )
                }

                "Effects" -> {
                    viewModel.setProjectGlitchSheetVisibility()
                }

                "Speed" -> {
                    viewModel.setProjectSpeedSheetVisibility()
                }

                "Volume" -> {
                    viewModel.openMuteVideo.value = !viewModel.openMuteVideo.value
                }

                else -> {}
            }
    }
}
