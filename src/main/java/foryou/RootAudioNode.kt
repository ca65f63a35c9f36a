/*
 * Hosts a two-page music sheet. A spotlight model holds the pages, a row of tab titles switches
 * between them, and the active page's child node renders below. Tab highlighting follows a
 * remembered index, pageState, which is handed with each tab's index to ActivateSpotlightAction.
 * The body instead picks its page from the model's own active index.
 */
package foryou

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.dispatch.IndexedThunk6
import app.dispatch.SwitchAction2
import app.ui.theme.appColors
import com.bumble.appyx.components.spotlight.Spotlight
import com.bumble.appyx.components.spotlight.SpotlightModel
import com.bumble.appyx.components.spotlight.ui.slider.SpotlightSlider
import com.bumble.appyx.navigation.modality.NodeContext
import com.bumble.appyx.navigation.node.Node
import com.melbemex.shortvideos.maker.templates.editor.R
import dimens.scaledDp
import dimens.scaledSp

/**
 * The editor's music sheet: a spotlight over its pages, the backend's tracks ([ForYouNode]) and
 * the device's audio and videos ([LocalImportNode]), chosen by the tabs above them. [action]
 * closes the sheet once a track is used.
 */
class RootAudioNode(
    nodeContext: NodeContext,
    @JvmField val action: () -> Unit,
) : Node(nodeContext) {

    /**
     * Each page carries the string resource of its tab title, and entry order is both the
     * spotlight's element order and the tabs' index order.
     */
    enum class Page(val title: Int) { ForYou(R.string.for_you), LocalImport(R.string.import_content) }

    /**
     * The spotlight starts at ForYouNode.DEFAULT_INDEX over Page.entries, so that index has to be
     * 0 or 1, or the page lookup in Content goes out of range.
     */
    private val model = SpotlightModel(Page.entries, ForYouNode.DEFAULT_INDEX.toFloat())
    val spotlight = Spotlight(model) { SpotlightSlider(it, model.currentState) }

    /**
     * Both child nodes are built once, share this node's nodeContext, and each gets a dispatch
     * object bound to this node with its own number (3 and 2).
     */
    private val forYouNode = ForYouNode(nodeContext, IndexedThunk6(this, 3))
    private val localImportNode = LocalImportNode(nodeContext, SwitchAction2(this, 2))

    @Composable
    override fun Content(modifier: Modifier) {
        val state = model.currentState
        // Seeded from the spotlight's active index on first composition only; after that, remember
        // keeps the value until the tab action changes it.
        val pageState = remember { mutableIntStateOf(state.activeIndex.toInt()) }
        Column(modifier) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                // remember(index) keeps one click action per tab across recompositions.
                Page.entries.forEachIndexed { index, page ->
                    Text(
                        stringResource(page.title),
                        Modifier.clickable(onClick = remember(index) { ActivateSpotlightAction(index, this@RootAudioNode, pageState) })
                            .padding(scaledDp(4)),
                        color = if (pageState.intValue == index) appColors().textPrimary else appColors().textSecondary,
                        fontSize = scaledSp(12),
                    )
                }
            }
            // activeIndex is a Float and toInt truncates it, so a fractional index such as 0.6
            // selects page 0.
            when (state.elements[state.activeIndex.toInt()]) {
                Page.ForYou -> forYouNode.Content(Modifier)
                Page.LocalImport -> localImportNode.Content(Modifier)
            }
        }
    }
}
