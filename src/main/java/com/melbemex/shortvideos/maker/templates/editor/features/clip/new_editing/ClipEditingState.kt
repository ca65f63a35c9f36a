package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import app.media.serial.FileSelectionModel
import app.models2.ZoomPan
import editor.models.Clip

/**
 * State of the clip editing screen.
 */
data class ClipEditingState(
      val clipType: String,
      val originalFile: FileSelectionModel?,
      val editedFile: FileSelectionModel?,
      val selectedClip: Clip?,
      val clipId: String?,
      val stableId: String?,
      val mediaItemIndex: Int = 0,
      val clipIndex: Int = 0,
      val timer: Pair<Float, Float>,
      val isMuted: Boolean,
      val zoomPan: ZoomPan?,
      val isProcessing: Boolean,
      val hasChanges: Boolean = false,
      val isReversed: Boolean,
)
