/*
 * Checks how FetchStickersCollector merges paged sticker results into StickersDataViewModel's
 * flows. Two success pages are emitted in order, then an error, and the model's flows are read
 * after each stage.
 */
package ktor.viewmodels

import androidx.test.core.app.ApplicationProvider
import app.api.Result
import app.models.StickerCategory
import app.models.StickersResponse
import app.util.AssetLoaderImpl
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.StickersDataViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sticker sheet's categories: pages merge without repeats, empty categories drop, a failure keeps what was loaded. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FetchStickersCollectorTest {
    /**
     * Builds a success page with one category per id. A null id gets an empty sticker list, the
     * empty category that must be dropped; any other id gets the single sticker "s" plus the id.
     */
    private fun page(vararg ids: String?) = Result.SuccessResult(StickersResponse(data = StickersResponse.StickersData(ids.map { id ->
        StickerCategory(id, "c$id", if (id == null) emptyList() else listOf(StickerCategory.Sticker(stickerId = "s$id")))
    })))

    @Test
    fun pagesMergeByCategoryAndAFailureKeepsTheLoadedOnes() = runBlocking {
        val model = StickersDataViewModel(AssetLoaderImpl(ApplicationProvider.getApplicationContext()))
        val collector = FetchStickersCollector(model)
        // Page one has A, B and an empty category, and page two repeats B and adds C, so the
        // merged list must be A, B, C with no repeat and no empty entry.
        collector.emit(page("A", "B", null))
        collector.emit(page("B", "C"))
        assertEquals(listOf("A", "B", "C"), model.stickersFlow.value.map { it.categoryId })
        assertEquals(3, model.pageState.value)
        assertEquals(true, model.loadingStateFlow.value)

        // The error is placed in loadStateFlow, while the three categories already loaded stay in
        // stickersFlow.
        collector.emit(Result.ErrorResult("offline"))
        assertEquals(Result.ErrorResult("offline"), model.loadStateFlow.value)
        assertEquals(3, model.stickersFlow.value.size)
    }
}
