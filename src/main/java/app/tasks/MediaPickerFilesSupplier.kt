package app.tasks

import app.media.MediaSourceType
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.MediaPickerViewModel

/**
 * Computes a picker's tabs from its config (kind 3): recent and AI files always, photos with
 * portrait photos and gifs when photos are allowed, videos when videos are.
 */
class MediaPickerFilesSupplier(private val model: MediaPickerViewModel, private val kind: Int) :
    () -> Set<MediaSourceType> {
    override fun invoke(): Set<MediaSourceType> {
        val allowed = model.config.allowedTypes
        val tabs = linkedSetOf(MediaSourceType.Recent)
        if (MediaSourceType.Images in allowed) {
            tabs += MediaSourceType.Images
            tabs += MediaSourceType.Portrait
            tabs += MediaSourceType.Gif
        }
        if (MediaSourceType.Videos in allowed) tabs += MediaSourceType.Videos
        tabs += MediaSourceType.AIFiles
        return tabs
    }
}
