package com.melbemex.shortvideos.maker.templates.editor.features.settings

import android.content.Context
import app.media.MediaSourceType
import app.media.PickerConfig
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.MediaPickerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of the "videos_only" picker (the video tools: reverse, trim, blur, captions,
 * compress, mute): a new MediaPickerViewModel that lists videos alone.
 */
class VideosOnlyPickerProvider(val flags: Byte, val kind: Int) : Function2<Scope, ParametersHolder, MediaPickerViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MediaPickerViewModel {
        return MediaPickerViewModel(
            p1.get(Context::class, null),
            PickerConfig(MediaSourceType.Videos, setOf(MediaSourceType.Videos))
        )
    }
}
