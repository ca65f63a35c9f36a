package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import app.media.PickerConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The picker lists the device's photos and videos, read through the content resolver. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MediaPickerViewModelTest {

    /** Two photos (the second newer) and no videos, answering each query with its columns. */
    class FakeMediaProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, queryArgs: Bundle?, cancellationSignal: CancellationSignal?): Cursor {
            val columns = projection ?: arrayOf(MediaStore.MediaColumns._ID)
            val cursor = MatrixCursor(columns)
            // The whole table, or one row by its id.
            val id = uri.lastPathSegment?.toLongOrNull()?.takeIf { uri.toString().substringBeforeLast('/') == "${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}" }
            if (uri != MediaStore.Images.Media.EXTERNAL_CONTENT_URI && id == null) return cursor
            val offset = queryArgs?.getInt(ContentResolver.QUERY_ARG_OFFSET, 0) ?: 0
            if (offset > 0) return cursor
            val rows = listOf(
                mapOf(MediaStore.MediaColumns._ID to 2L, MediaStore.MediaColumns.DATA to "/sdcard/DCIM/b.jpg",
                    MediaStore.MediaColumns.WIDTH to 1080, MediaStore.MediaColumns.HEIGHT to 1920, MediaStore.MediaColumns.DATE_ADDED to 200L,
                    MediaStore.MediaColumns.BUCKET_ID to 7L, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME to "Camera", MediaStore.MediaColumns.MIME_TYPE to "image/jpeg"),
                mapOf(MediaStore.MediaColumns._ID to 1L, MediaStore.MediaColumns.DATA to "/sdcard/DCIM/a.jpg",
                    MediaStore.MediaColumns.WIDTH to 1920, MediaStore.MediaColumns.HEIGHT to 1080, MediaStore.MediaColumns.DATE_ADDED to 100L,
                    MediaStore.MediaColumns.BUCKET_ID to 7L, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME to "Camera", MediaStore.MediaColumns.MIME_TYPE to "image/jpeg"),
            )
            rows.filter { id == null || it[MediaStore.MediaColumns._ID] == id }.forEach { row -> cursor.addRow(columns.map { row[it] }) }
            return cursor
        }
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor = query(uri, p, null as Bundle?, null)
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun listsTheDevicesPhotosNewestFirst() {
        Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
        val viewModel = MediaPickerViewModel(ApplicationProvider.getApplicationContext(), PickerConfig.DEFAULT)

        val deadline = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < deadline && (viewModel.mediaItems.size < 2 || viewModel.folders.isEmpty())) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(
            listOf(ContentUris("2"), ContentUris("1")),
            viewModel.mediaItems.map { it.uriString },
        )
        assertEquals(listOf("Image", "Image"), viewModel.mediaItems.map { it.fileType })
        // The "All" album leads, then the device's albums.
        assertEquals(listOf(-1L, 7L), viewModel.folders.map { it.bucketId })
        assertEquals(2, viewModel.folders.first().imageCount)
    }

    private fun ContentUris(id: String) = "${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/$id"
}
