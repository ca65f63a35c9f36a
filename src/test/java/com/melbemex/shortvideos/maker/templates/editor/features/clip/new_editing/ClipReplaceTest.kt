package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import android.Manifest
import android.app.Application
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.ClipTrimTest.Companion.editorWithClip
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.ClipTrimTest.Companion.openClipEditing
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.MediaPickerViewModelTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** Jobs 10 and 11: clip editing's Replace opens the media picker, and the picked file takes the clip's place in the editor. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ClipReplaceTest {
    @After fun tearDown() {
        ShadowChoreographer.setPaused(false)
        org.koin.core.context.stopKoin()
    }

    /** Replace: the photo tapped in the picker takes the clip's place; back puts it in the project and the preview. */
    @Test
    fun aClipReplacedInThePickerComesBack() {
        Robolectric.setupContentProvider(MediaPickerViewModelTest.FakeMediaProvider::class.java, MediaStore.AUTHORITY)
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val editor = editorWithClip()
        val clipEditor = openClipEditing(editor)
        assertTrue(AppDriver.tap(clipEditor, "Replace"))
        assertTrue(AppDriver.settleUntil(20) { "a.jpg" in AppDriver.texts(clipEditor) })
        assertTrue(AppDriver.tap(clipEditor, "a.jpg"))
        AppDriver.settle(2000)
        assertTrue(AppDriver.texts(clipEditor).toString(), "a.jpg" !in AppDriver.texts(clipEditor))

        clipEditor.onBackPressedDispatcher.onBackPressed()
        AppDriver.settle(2000)
        assertTrue(clipEditor.isFinishing)
        // A photo lasts 3 s, as the picker lists it.
        val replaced = editor.pelroLioViewModel.getMediaItemsFlow().value.single().clips!!.single()
        assertEquals("/sdcard/DCIM/a.jpg", replaced.file!!.path)
        assertEquals(3.0, replaced.duration!!, 0.05)
        assertEquals("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1", editor.previewPlayer!!.getMediaItemAt(0).localConfiguration!!.uri.toString())
    }
}
