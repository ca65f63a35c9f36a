package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import androidx.test.core.app.ApplicationProvider
import app.media.serial.FileSelectionModel
import app.models2.MediaItem2
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass
import editor.models.Clip
import editor.models.Template
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** How the picked files fill an auto cut template's cuts. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AddFilesFromAutocutTest {
    @After fun tearDown() = org.koin.core.context.stopKoin()

    private fun cut(id: String, hook: String? = null) =
        MediaItem2(clips = listOf(Clip(id = "c$id", duration = 1.0)), duration = 1.0, hookBackground = hook, id = id)

    @Test
    fun hooksTakeTheirDownloadTheFirstFilesTypeLeadsAndSpareCutsReuseFiles() {
        ApplicationProvider.getApplicationContext<AppClass>().ensureUiInitialized("test")
        val files = GlobalContext.get().get<PelroLioSelectionViewModel>()
        val picked = listOf("video/1" to "Video", "image/2" to "Image", "video/3" to "Video")
        files.pendingFiles = picked.map { (path, type) -> FileSelectionModel(uriString = "content://$path", fileType = type, uriDuration = 0.0) }
        val template = Template(templateId = "t", title = "Cuts", mediaItems = listOf(cut("hook", "h.mp4"), cut("a"), cut("b"), cut("c"), cut("d")))

        addFilesFromAutocutCoroutine(files, template, mapOf("h.mp4" to ("content://hooks/h" to "/hooks/h.mp4")))

        val uris = files.getMediaItemsFlow().value.map { it.firstClip?.file?.uriString }
        // The hook needs no picked file; the picked files follow with the first one's kind first.
        assertEquals(listOf("content://hooks/h", "content://video/1", "content://video/3", "content://image/2"), uris.take(4))
        assertEquals("h.mp4", files.getMediaItemsFlow().value[0].firstClip?.file?.viralHookUrl)
        // Four cuts need files and three were picked: the last cut reuses one of them.
        assertTrue(uris[4], uris[4] in picked.map { "content://${it.first}" })

        // A hook after the last cut that takes a file keeps its place at the end.
        val ending = Template(templateId = "u", title = "Ends", mediaItems = listOf(cut("a"), cut("b"), cut("c"), cut("end", "h.mp4")))
        addFilesFromAutocutCoroutine(files, ending, mapOf("h.mp4" to ("content://hooks/h" to "/hooks/h.mp4")))
        assertEquals(listOf("content://video/1", "content://video/3", "content://image/2", "content://hooks/h"),
            files.getMediaItemsFlow().value.map { it.firstClip?.file?.uriString })
    }
}
