/*
 * Shows a horizontal row with an All chip followed by one chip per preset, and turns the selection
 * into a comma-joined query string held in remembered state. Each change to that string reruns an
 * effect that resets paging on the SearchViewModel and requests clips for the new query. Preset
 * chips take their highlight from each preset's mutable isChecked flag, while the All chip takes
 * it from the query string.
 */
package app.clips.category

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import dimens.scaledDpInt
import app.inapp.models.ClipsCount
import app.inapp.models.ClipsCountPresets
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.SearchViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun ClipSelectionScreen(){

    val model = koinViewModel<SearchViewModel>()
    val presets = remember { mutableStateOf(ClipsCountPresets.presets) }
    // Rebuilt on every recomposition, so its isChecked writes do not carry over; the All chip's
    // highlight instead comes from comparing the query with all.
    val allClipCount = ClipsCount(
        name = "All",
        value = "all",
        isChecked = true
    )
    val clipToSearch = remember { mutableStateOf("all") }
    // Keyed on the query, so each change cancels any running pass and starts a new one. Resetting
    // the page index and clearing recent searches before the fetch makes results start from the
    // first page of the new category.
    LaunchedEffect(clipToSearch.value) {
        model.pageIndex.intValue=1
        model.selectedCategory.value=clipToSearch.value
        model.recentSearches.clear()
        model.getSearchByClips(clipToSearch.value)
    }

    LazyRow(modifier = Modifier
        .fillMaxWidth(1f)
        .padding(vertical = 4.scaledDpInt())
    ){
        item {
            ClipCategoryChip(
                clipsCount = allClipCount,
                checked = clipToSearch.value == "all",
                onClick = {
                    presets.value.forEach { it.isChecked = false }
                    allClipCount.isChecked = true
                    clipToSearch.value = "all"
                }
            )
        }
        // Example: with preset values a, b and c, checking a and then c gives the query a,c;
        // unchecking both leaves an empty string, which the branch below turns back into all.
        itemsIndexed(presets.value){ index, clipsCount ->
            ClipCategoryChip(
                clipsCount = clipsCount,
                checked = clipsCount.isChecked,
                onClick = {
                    presets.value[index].isChecked= !presets.value[index].isChecked
                    // the joined query parts of all checked presets; empty when none is checked
                    clipToSearch.value = if (presets.value.any { !it.isChecked })
                        presets.value.filter { it.isChecked }.joinToString(",") { it.value }
                    else
                        presets.value.filter { it.isChecked }.joinToString(",") { it.value }

                    if(clipToSearch.value== ""){
                        // An empty query means no preset is checked, so the selection falls back
                        // to all, which also highlights the All chip.
                        clipToSearch.value = "all"
                        allClipCount.isChecked=true
                    }else
                        allClipCount.isChecked=false
                }
            )
        }
    }
}
