/*
 * Renders one row of an audio list: a thumbnail with a play or pause icon, the title, a duration
 * and source line and, while the row is playing, a download button. Playback goes to
 * BackgroundAudioPlayer. Whatever its onPlayingChange reports is stored in visible, and false puts
 * a spinner over the thumbnail. Tapping the row clears vm.isAudioSelected and calls
 * onMusicPlayingClick, so the parent decides which row plays. The download button sets loading and
 * launches saveAudioCoroutine in this composition's scope. That coroutine clears loading and, on
 * success, updates both view models and calls onLongClick.
 */
package audio.items.foryou

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.child.navigations.audio.items.players.BackgroundAudioPlayer
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import app.talnedor.processors.scaledDp
import app.talnedor.processors.scaledSp
import app.models.AudioItem
import app.ui.theme.appColors
import app.scrollanim.CircularIndicatorWithPadding
import app.compose.lambdas.debouncedClickable
import dialogs.LoadingDialog
import app.util.UiUtils
import app.util.AppSettings

@Composable
fun ForYouScreenItem(
    index:Int,
    label:String = "ForYou",
    audioItem:AudioItem,
    isItemPlaying:Boolean,
    onMusicPlayingClick:()->Unit,
    playNow:Boolean,
    onLongClick:(()->Unit)?
)
{
    // vmc is only passed through to saveAudioCoroutine, which imports into it and writes its
    // selected-audio fields.
    val vmc= koinViewModel<PelroLioSelectionViewModel>()
    // vm.isAudioSelected is shared state: it is the player's enabled input, the row tap clears it
    // and a successful save sets it.
    val vm=koinViewModel<UIStateControlsViewModel>()
    // While this is true the thumbnail spinner stays hidden. The player callback writes it, and
    // the LaunchedEffect resets it to true.
    val visible=remember { mutableStateOf(true) }
    // This is true from the download tap until saveAudioCoroutine's finally block clears it. It
    // drives the loading dialog and the row spinner, and it hides the download icon.
    val loading=remember { mutableStateOf(false) }
    // Holds the import result. saveAudioCoroutine sets it back to false after handling a success,
    // so the download icon shows again.
    val saved=remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val context= LocalContext.current
    // The alias is captured once while this row stays composed, so later changes to
    // AppSettings.stateAlias do not reach this player. saveAudioCoroutine reads the current value
    // instead.
    val alias=remember { mutableStateOf(AppSettings.stateAlias.value) }

    LoadingDialog(stringResource(R.string.loading), loading.value)
    val youMustDisplayThisAudioItemTo = vm.isAudioSelected.value
    // The URL is the alias prefix joined directly to the item's link, with no separator added:
    // prefix "p/" and link "a.mp3" give "p/a.mp3".
    BackgroundAudioPlayer(isPlaying = isItemPlaying, audioUri = alias.value+audioItem.audioLink,
        onPlayerChange = { },
        enabled=youMustDisplayThisAudioItemTo,
        onPlayingChange = {visible.value=it})

        // Only the playing row gets the rounded highlight. Color.Unspecified leaves the other rows
        // unfilled.
        Column(modifier = Modifier
            .fillMaxWidth()
            .background(
                if (isItemPlaying) appColors().selectedBackground else Color.Unspecified,
                RoundedCornerShape(scaledDp(8))
            )
            .wrapContentHeight()
            .padding(horizontal = scaledDp(4), vertical = scaledDp(2)),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .debouncedClickable {
                    // The selection flag, which is also the player's enabled input, is cleared
                    // before the parent is told to change the playing item.
                    vm.isAudioSelected.value = false
                    onMusicPlayingClick()
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The pause icon is shown while this item is the one playing
            val playIcon = if (!isItemPlaying) {
                painterResource(R.drawable.ic_play)
            } else {
                // Resets visible once when this item starts playing, hiding the spinner until
                // the player reports otherwise.
                LaunchedEffect(isItemPlaying) { visible.value = true }
                painterResource(R.drawable.ic_pause)
            }
            // The children stack in order, so the spinner is drawn over the icon, which is drawn
            // over the thumbnail.
            Box(modifier = Modifier.size(scaledDp(40)).padding(horizontal = scaledDp(4))) {
                Image(
                    painter = painterResource(R.drawable.bg_music_thumb),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize()
                )
                Image(
                    painter = playIcon,
                    contentDescription = null,
                    modifier = Modifier.size(scaledDp(16)).align(Alignment.Center)
                )
                // The spinner needs both conditions: this row is playing and the player last
                // reported false.
                if (isItemPlaying) {
                    if (!visible.value) {
                        Box(modifier = Modifier.fillMaxSize()) {
                            Box(modifier = Modifier.size(scaledDp(18)).align(Alignment.Center)) {
                                CircularIndicatorWithPadding()
                            }
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(scaledDp(2)).width(scaledDp(4)))
            // weight(1f) makes the text column take the leftover width, which keeps the download
            // button and spinner at the row's end.
            Column(modifier = Modifier.fillMaxWidth().padding(scaledDp(4)).weight(1f)) {
                Text(
                    text = UiUtils.capitalize(audioItem.title.toString()),
                    color = appColors().textPrimary,
                    fontSize = scaledSp(12),
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Left,
                    lineHeight = scaledSp(14),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(scaledDp(1)))
                // With duration 30 and source "Pop" this gives "30s - Pop"; with no duration it
                // is " - Pop"; with neither it is empty.
                val subtitlePart = audioItem.source?.let { " - $it" } ?: ""
                Text(
                    text = (if (audioItem.duration != null) "${audioItem.duration}s" else "") + subtitlePart,
                    color = appColors().textSecondary,
                    fontSize = scaledSp(10),
                    textAlign = TextAlign.Left,
                    lineHeight = scaledSp(12)
                )
            }
            // The download button exists only on the playing row.
            if (isItemPlaying) {
                Box(
                    modifier = Modifier
                        .debouncedClickable {
                            // loading is set before the launch so the icon hides at once. Because
                            // the scope belongs to this composition, leaving it cancels the save,
                            // and then no error toast appears.
                            loading.value = true
                            scope.launch {
                                // onLongClick is passed as the save's completion callback, so it
                                // runs only after a successful import.
                                saveAudioCoroutine(
                                    audioItem,
                                    vmc,
                                    context,
                                    vm,
                                    label = label,
                                    onLongClick,
                                    saved,
                                    loading)
                            }
                        }
                        .size(scaledDp(24))
                        .padding(horizontal = scaledDp(4))
                ) {
                    // The icon is hidden during an import and while saved is true.
                    if (!loading.value && !saved.value) {
                        Image(
                            painter = painterResource(R.drawable.ic_download),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            colorFilter = ColorFilter.tint(appColors().iconTint)
                        )
                    }
                }
            }
            // This spinner sits outside the playing-only block, so it stays visible while loading
            // even after the row stops playing.
            if(loading.value)
                Box(modifier= Modifier.size(scaledDp(24)).padding(horizontal = scaledDp(4))) {
                    Box(modifier = Modifier.size(scaledDp(18)).align(Alignment.Center)) {
                        CircularIndicatorWithPadding()
                    }
                }
        }
    }
}
