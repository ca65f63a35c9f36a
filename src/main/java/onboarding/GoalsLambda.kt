package onboarding

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.inapp.models.NewBoardingModel
import app.media.MediaSourceType
import app.media.serial.FileSelectionModel
import options.HowOftenOptionRow
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.MediaPickerViewModel
import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel
import kotlin.jvm.internal.Ref

// Shared lambda body; [kind] selects which one runs.
internal class GoalsLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any,
    private val third: Any,
) : Function1<Any?, Any> {

    /**
     * Stores fileType as second and filePath as third; branch 1 reads them in that order.
     */
    constructor(
        viewModel: MediaPickerViewModel,
        filePath: MutableState<String?>,
        fileType: MutableState<Boolean>,
    ) : this(1, viewModel, fileType, filePath)

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val goals = this.first as SnapshotStateList<NewBoardingModel>
                val node = second as GoalsNode
                val selectedIndex = third as MutableState<Int?>
                val scope = p1 as LazyListScope
                // Single selection: tapping the selected row clears it, tapping another row moves
                // it there.
                scope.itemsIndexed(goals) { index, item ->
                    HowOftenOptionRow(
                        context = node.context,
                        boardingModel = item,
                        isEdited = selectedIndex.value == index,
                        onItemClick = {
                            selectedIndex.value = if (selectedIndex.value == index) null else index
                        }
                    )
                }
            }
            1 -> {
                val selectedModel = p1 as FileSelectionModel
                val viewModel = this.first as MediaPickerViewModel
                val filePath = third as MutableState<String?>
                val fileType = second as MutableState<Boolean>
                // Selections from any other tab leave both states unchanged.
                if (viewModel.currentTab == MediaSourceType.AIFiles) {
                    filePath.value = selectedModel.path
                    // Only the exact, case-sensitive value "Image" yields true.
                    fileType.value = selectedModel.fileType == "Image"
                }
            }
            else -> {
                // val buffer = p1 as ByteBuffer
                // // When null, the plain loop below runs with no a()/b() bracketing.
                // val reusableSslRecordBuffer = this.first as c_2?
                // val result = this.second as Ref.IntRef
                // val outputChannel = third as WritableByteChannel
                // if (reusableSslRecordBuffer != null) {
                //     // Each pass writes until the buffer is empty or a write returns 0. The outer
                //     // loop then tries again, so it returns only once every byte is written.
                //     while (buffer.hasRemaining()) {
                //         reusableSslRecordBuffer.a()
                //         try {
                //             do {
                //                 // result keeps only the count of the latest write, not a running
                //                 // total.
                //                 result.element = outputChannel.write(buffer)
                //             } while (buffer.hasRemaining() && result.element > 0)
                //         } finally {
                //             // Runs after each pass, even when write throws.
                //             reusableSslRecordBuffer.b()
                //         }
                //     }
                // } else {
                //     while (buffer.hasRemaining()) {
                //         do {
                //             result.element = outputChannel.write(buffer)
                //         } while (buffer.hasRemaining() && result.element > 0)
                //     }
                // }
                throw UnsupportedOperationException("waits for ktor internals: not in the build")
            }
        }
        return Unit
    }
}
