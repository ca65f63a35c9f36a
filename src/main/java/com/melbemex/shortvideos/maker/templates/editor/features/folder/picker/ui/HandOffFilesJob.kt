/*
 * Asks DimensionCache to prefetch the chosen files, then passes the same list to onClose, so the
 * callback runs only after prefetch returns.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import app.media3.DimensionCache
import app.media.serial.FileSelectionModel

internal class HandOffFilesJob(private val files: List<FileSelectionModel>, private val onClose: (List<FileSelectionModel>) -> Unit) {
	suspend operator fun invoke() {
		val cache = DimensionCache.cache

		DimensionCache.prefetch(files = files)
		onClose(files)
	}
}
