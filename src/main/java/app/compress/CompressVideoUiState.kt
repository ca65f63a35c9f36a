/*
 * Screen state for compression: the probed video, the chosen settings and their plan, the progress
 * of a running job, and the ad gate shown while the unlocking ad loads; it starts loading with
 * only H264 offered.
 */
package app.compress

import android.net.Uri
import java.io.File

data class CompressVideoUiState(
    val videoUri: Uri? = null,
    val videoInfo: VideoInfo? = null,
    val isLoading: Boolean = true,
    val loadFailed: Boolean = false,
    val supportedCodecs: Set<VideoCodec> = setOf(VideoCodec.H264),
    val settings: CompressSettings = CompressSettings(),
    val plan: CompressPlan? = null,
    val isProcessing: Boolean = false,
    val progress: Float = 0f,
    val engine: CompressEngine = CompressEngine.TRANSFORMER,
    val error: String? = null,
    val resultFile: File? = null,
    val adGate: AdGate = AdGate.NONE,
)
