package app.talnedor.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.q0_2
import app.talnedor.VideoEditorUiState
import app.media.serial.FileSelectionModel
import app.util.ActivityUtils
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import kotlin.jvm.internal.F_2

internal class NextClickAction private constructor(
    private val kind: Int,
    private val state: MutableState<*>,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : Function0<Unit> {

    constructor(
        context: Context,
        uiState: MutableState<VideoEditorUiState>,
        viewModel: PelroLioSelectionViewModel,
        onComplete: () -> Unit,
    ) : this(0, uiState, viewModel, context, onComplete)

    constructor(
        dragRef: F_2,
        dragValue: q0_2,
        state: MutableState<*>,
        targetState: MutableState<*>,
    ) : this(1, state, dragRef, dragValue, targetState)

    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = first as PelroLioSelectionViewModel
                val context = second as Context
                val onComplete = third as () -> Unit
                val uri = (state.value as VideoEditorUiState).exportedUri
                if (uri != null) {
                    val path = uri.toString()
                    val duration = (state.value as VideoEditorUiState).video?.let { it.durationMs / 1000.0 }
                        ?: 0.0
                    val item = FileSelectionModel(
                        fileType = "Video",
                        uriString = uri.toString(),
                        path = path,
                        uriDuration = duration
                    )
                    viewModel.addFilesToGrid(listOf(item), false)

                    ActivityUtils.findActivity(context)?.let {
                        AdNavigationHelper.moveToNextScreen(
                            it,
                            "bg_remover_next",
                            "enable_bg_remover_next_inter_ad",
                            IntentAction(1, context, onComplete)
                        )
                    }
                }
            }
            else -> {
                CurvePointerInput.finishDrag(
                    first as F_2,
                    second as q0_2,
                    state,
                    third as MutableState<*>
                )
            }
        }

    }

}
