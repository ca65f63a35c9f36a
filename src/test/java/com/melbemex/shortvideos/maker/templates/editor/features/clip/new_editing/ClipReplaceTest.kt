package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import android.Manifest
import android.app.Application
import android.provider.MediaStore
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.media.serial.FileSelectionModel
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.ClipTrimTest.Companion.editorWithClip
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.ClipTrimTest.Companion.openClipEditing
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.MediaPickerViewModelTest
import editor.models.Clip
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/** Clip editing's Replace opens the media picker, and the picked file takes the clip's place in the editor. */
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
        // The row shows the photo's length; tapped again there, the clip opens in clip editing as it is now.
        assertTrue(AppDriver.settleUntil(20) { "3.0" in AppDriver.texts(editor) })
        openClipEditing(editor, "3.0")
    }

    /** Outside a new project the clip keeps its length: a shorter video is refused, a longer one fills the clip from its start. */
    @Test
    fun aTemplateClipTakesNoShorterVideo() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val clip = mutableStateOf<Clip?>(Clip(id = "c", duration = 6.0, startTime = 2.0, endTime = 8.0, file = FileSelectionModel(uriString = "old", fileType = "Video", uriDuration = 6.0)))
        val loading = mutableStateOf(true)
        val timer = mutableStateOf(1f to 5f)
        fun video(seconds: Double) = listOf(FileSelectionModel(uriString = "new$seconds", fileType = "Video", uriDuration = seconds))

        LocalFileSelectedHandler(clip, loading, "Template", context, timer)(video(4.0))
        assertEquals("Selected video duration is shorter than clip duration.", ShadowToast.getTextOfLatestToast())
        assertEquals("old", clip.value!!.file!!.uriString)
        assertFalse(loading.value)

        LocalFileSelectedHandler(clip, loading, "Template", context, timer)(video(9.0))
        assertEquals("new9.0", clip.value!!.file!!.uriString)
        assertEquals(6.0 to 8.0, clip.value!!.duration to clip.value!!.endTime)
        assertEquals(0f to 6f, timer.value)
    }
}
