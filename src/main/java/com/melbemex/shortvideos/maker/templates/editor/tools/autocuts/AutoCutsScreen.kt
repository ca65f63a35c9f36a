/*
 * Builds a one-way chain of state and effects. Entering the screen selects the Autocut segment.
 * Each new category list lets SearchResultSelectionEffect pick a template id, each id change
 * reruns runAutoCutsPipeline with the screen's remembered holders, and each composition left in
 * compositionState is loaded into the single preview player. The top bar closes the screen or
 * opens the editor, the middle box shows progress or the result, and the bottom row picks another
 * template, which restarts the chain from the id.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.media3.transformer.Composition
import androidx.media3.transformer.CompositionPlayer
import app.media.effects.CutoutBitmapCache
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets.CutoutChoice
import com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets.CutoutModelPrompt
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SegmentsSearchViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v2.viewmodels.TemplateViewModel
import com.melbemex.shortvideos.maker.templates.editor.local.db.templates.TemplatesLocalDBViewModel
import editor.models.Segment
import editor.models.Template
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * The auto cuts screen: the Autocut segment's templates in a row, the first one picked as they
 * arrive; each pick runs the cut pipeline (runAutoCutsPipeline) over the picked files into a
 * composition for the preview player, and Edit hands the cut to the editor.
 * The pipeline stores the fetched template itself and no export starts here, so onSaveTemplate and
 * onExportingChange are not called; nor is onCutoutChoice, the answer to the cut-out model prompt,
 * whose dialog (ChoicePrompt) waits out of the build.
 */
@Composable
fun AutoCutsScreen(
    templateViewModel: TemplateViewModel,
    pelroLioViewModel: PelroLioSelectionViewModel,
    onPlayerCreated: (CompositionPlayer) -> Unit,
    onExportingChange: (Boolean) -> Unit,
    onSaveTemplate: (Template) -> Unit,
    onCutoutChoice: (CutoutChoice) -> Unit,
) {
    // The screen works only inside AutoCutsActivity; any other host context fails this cast.
    val activity = LocalContext.current as AutoCutsActivity
    val segmentsViewModel = koinViewModel<SegmentsSearchViewModel>()
    val othersUiStateViewModel = koinInject<OthersUIStateControlsViewModel>()
    val uiStateViewModel = koinViewModel<UIStateControlsViewModel>()
    val localDBViewModel = koinViewModel<TemplatesLocalDBViewModel>()
    val cutoutModelPrompt = koinInject<CutoutModelPrompt>()

    // These holders live as long as the screen stays composed. They are handed to
    // runAutoCutsPipeline, and the screen reads the template, composition, loading flag and status
    // back from them to draw.
    val templateState = remember { mutableStateOf<Template?>(null) }
    val compositionState = remember { mutableStateOf<Composition?>(null) }
    val cutoutCacheState = remember { mutableStateOf(CutoutBitmapCache()) }
    val templateIdState = remember { mutableStateOf<String?>(null) }
    val loadingState = remember { mutableStateOf(false) }
    val statusTextState = remember { mutableIntStateOf(R.string.preparing_template) }
    val playerState = remember { mutableStateOf<CompositionPlayer?>(null) }
    val sizeState = remember { mutableStateOf(Pair(1080, 1920)) }
    val premiumState = remember { mutableStateOf(false) }
    val flagState = remember { mutableStateOf(false) }
    val searchActive = remember { mutableStateOf(false) }
    val queryState = remember { mutableStateOf("") }

    // Selects the Autocut segment once and asks for its categories.
    remember {
        // The remember block has no keys, so the segment is set and its data requested once when
        // the screen enters composition, not on each recomposition; the 0 is only the remembered
        // value.
        segmentsViewModel.selectedSegment.value = Segment("9ee6416a-a09b-4598-b84a-5fdad0e", "Autocut", "category_view", "tag")
        segmentsViewModel.fetchSegmentsData(false, false)
        0
    }
    val categories = segmentsViewModel.categories.collectAsState()
    // Runs again for every new category list. Its setter writes the picked id, and that change
    // triggers the pipeline effect below.
    LaunchedEffect(categories.value) {
        SearchResultSelectionEffect({ templateIdState.value = it }, searchActive, categories, queryState).select()
    }
    // Built once per entry into composition and also given to the caller through onPlayerCreated;
    // it is not released here.
    LaunchedEffect(Unit) {
        val player = CompositionPlayer.Builder(activity).build()
        playerState.value = player
        onPlayerCreated(player)
    }
    // Keyed on the template id, so a new pick cancels a pipeline still running for the old id and
    // starts one for the new id. It also runs on first composition, while the id is still null.
    LaunchedEffect(templateIdState.value) {
        runAutoCutsPipeline(
            compositionState, activity, templateState, pelroLioViewModel, cutoutModelPrompt,
            othersUiStateViewModel, cutoutCacheState, templateIdState, loadingState, statusTextState,
            localDBViewModel, playerState, sizeState, premiumState, flagState
        )
    }
    // Each new composition goes to the same preview player.
    LaunchedEffect(compositionState.value) {
        val composition = compositionState.value ?: return@LaunchedEffect
        // If the player does not exist yet, this composition is skipped, and the effect runs again
        // only when the composition changes.
        playerState.value?.run {
            setComposition(composition)
            prepare()
            play()
        }
    }

    Column(Modifier.fillMaxSize().background(Color.Black)) {
        Row(
            Modifier.fillMaxWidth().padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Closing goes through the back dispatcher, so any back callback the activity
            // registered runs instead of a direct finish.
            Text("✕", color = Color.White, modifier = Modifier.clickable { activity.onBackPressedDispatcher.onBackPressed() })
            Text(
                stringResource(R.string.edit),
                color = if (compositionState.value != null) Color.White else Color.Gray,
                modifier = Modifier.clickable(enabled = compositionState.value != null && !loadingState.value) {
                    AutoCutsOpenEditorLambda(uiStateViewModel, activity, templateState).invoke()
                }
            )
        }
        Box(Modifier.weight(1f).fillMaxWidth().padding(12.dp).background(Color.DarkGray), contentAlignment = Alignment.Center) {
            val composition = compositionState.value
            Text(
                when {
                    loadingState.value -> stringResource(statusTextState.intValue)
                    // Shows the template title and the picked media count, e.g. "Beat · 5 cuts"; a
                    // missing title leaves " · 5 cuts".
                    composition != null -> "${templateState.value?.title ?: ""} · ${pelroLioViewModel.getMediaItemsFlow().value.size} cuts"
                    else -> ""
                },
                color = Color.White
            )
        }
        LazyRow(Modifier.fillMaxWidth().padding(12.dp)) {
            // All categories' templates are flattened into one list, and a category with null
            // templates adds none. The items carry no key, so they are tracked by position.
            items(categories.value.flatMap { it.templates.orEmpty() }) { template ->
                val picked = template.templateId == templateIdState.value
                // The picked template is drawn inverted, and taps are ignored while loading. The
                // first padding spaces the cells apart, and the last one sits inside the
                // background.
                Text(
                    template.title ?: "",
                    color = if (picked) Color.Black else Color.White,
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .background(if (picked) Color.White else Color.DarkGray)
                        .clickable(enabled = !loadingState.value) { templateIdState.value = template.templateId }
                        .padding(horizontal = 12.dp, vertical = 8.dp)
                )
            }
        }
    }
}
