/*
 * Decodes a content uri into a bitmap, or returns null when the uri cannot be opened.
 */
package imageeditor.coroutines

import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.photos.viewmodel.ImageEditorViewModel

@Suppress("DEPRECATION")
internal fun loadBitmapCont(viewModel: ImageEditorViewModel, imageUri: Uri): Bitmap? {
    // This stream only checks that the uri is readable; getBitmap opens its own, and use closes
    // this one.
    val inputStream = viewModel.appContext.contentResolver.openInputStream(imageUri) ?: return null
    inputStream.use {
        return MediaStore.Images.Media.getBitmap(viewModel.appContext.contentResolver, imageUri)
    }
}
