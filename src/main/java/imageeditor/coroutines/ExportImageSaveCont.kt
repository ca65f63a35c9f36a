/*
 * Writes a bitmap as a PNG into the shared image collection through MediaStore, then records the
 * new entry's uri on the view model. Its caller runs it on the IO dispatcher.
 */
package imageeditor.coroutines

import android.content.ContentValues
import android.graphics.Bitmap
import android.provider.MediaStore
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel
import app.util.DebugLog
import app.text.FileNameFormatter

internal suspend fun exportImageSaveCont(
    viewModel: ImageEditorViewModel,
    bitmap: Bitmap
) {

    val resolver = viewModel.context.contentResolver

    val values = ContentValues().apply {

        put(
            MediaStore.Images.Media.DISPLAY_NAME,
            FileNameFormatter.format(
                System.currentTimeMillis(),
                "Image_",
                ".png"
            )
        )

        put(MediaStore.Images.Media.MIME_TYPE,"image/png")

        put(
            MediaStore.Images.Media.RELATIVE_PATH,
            "DCIM/SAMPLEAPP/Tools/TalneDor"
        )
    }

    // If the insert yields no uri, nothing is written and savedImageUri keeps its old value.
    val uri = resolver.insert(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        values
    ) ?: return

    // PNG is lossless, so the quality of 100 is ignored, and a null stream skips the write.
    resolver.openOutputStream(uri)?.use { stream ->
        bitmap.compress(
            Bitmap.CompressFormat.PNG,
            100,
            stream
        )
    }

    kotlinx.coroutines.delay(200)

    DebugLog.write("IMAGE_URI","Exported image uri:$uri")

    viewModel.savedImageUri = uri
}
