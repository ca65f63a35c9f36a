package io.bidmachine.rendering.internal.detector.engagedclick

import android.os.SystemClock
import android.webkit.WebView
import io.bidmachine.iab.mraid.MraidWebViewController
import io.bidmachine.rendering.internal.LoopRegistry
import io.bidmachine.rendering.model.engagedclick.CreativeProfile
import io.bidmachine.rendering.model.engagedclick.CreativeProfileInfo
import io.bidmachine.rendering.model.engagedclick.EngagedClickAction
import io.bidmachine.rendering.model.engagedclick.EngagedClickParams
import io.bidmachine.rendering.model.engagedclick.EngagedClickReport
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Detects engaged clicks using two complementary phases:
 *   1. **Ambient** – runs in the background measuring passive animations.
 *   2. **Post-click** – triggered by [onCreativeClicked] to measure immediate reactions.
 *
 * Analytics hooks (collapse / expand) are reported via semantic reports.
 *
 * Thin orchestration layer: pixel comparison is delegated to [VisualDiffEngine],
 * and work is scheduled via [CoroutineScope].
 */
internal class EngagedClickDetector @JvmOverloads constructor(
    private val engagedClickParams: EngagedClickParams,
    private val visualDiffEngine: VisualDiffEngine = DefaultVisualDiffEngine(engagedClickParams)
) {

    /** Mutable profile state — starts from params but can be updated at runtime. */
    var creativeProfileInfo: CreativeProfileInfo = engagedClickParams.creativeProfileInfo
    /**
     * The reference is weak so the detector does not keep the WebView alive. Every entry point
     * returns early once the WebView has been collected.
     */
    private var webViewRef: WeakReference<WebView>? = null

    private var visualDiff: Double = 0.0
    private var ambientDiff: Double = 0.0

    /** Ambient detection job. */
    private var visualJob: Job? = null
    private var clickJob: Job? = null

    /** Set to true after a visual engaged-click has been reported.
     *  Prevents double-reporting (e.g. first action is the
     *  engaged click, second action clicks the CTA). */
    private var visualReported = false

    /**
     * A window of zero or less falls back to 2500 ms.
     */
    private val interactionWindowMs: Long =
        if (engagedClickParams.interactionWindowMs > 0L) engagedClickParams.interactionWindowMs
        else 2500L

    private val pendingJobs = mutableListOf<Job>()
    /**
     * SupervisorJob keeps one failed child from cancelling the others. Every coroutine here runs
     * on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private val visualRunning = AtomicBoolean(false)
    private val ambientRunning = AtomicBoolean(false)

    private fun getWebView(): WebView? = webViewRef?.get()

    companion object {
        private val playableProfiles = listOf(
            CreativeProfile.PLAYABLE,
            CreativeProfile.LIKELY_PLAYABLE,
            CreativeProfile.INTERACTIVE_HTML
        )

        fun create(
            engagedClickParams: EngagedClickParams,
            mraidWebViewController: MraidWebViewController
        ): EngagedClickDetector {
            return EngagedClickDetector(engagedClickParams).apply {
                webViewRef = WeakReference(mraidWebViewController.mraidWebView)
            }
        }
    }

    /**
     * Starts ambient visual detection.
     */
    fun start() {
        if (creativeProfileInfo.creativeProfile !in playableProfiles) return
        LoopRegistry.log("EngagedClick",
            "visualDetect start() PROFILE IS: ${creativeProfileInfo.creativeProfile}")
        startVisualDetect()
    }

    fun startVisualDetect() {
        engagedClickParams.visualConfig ?: return
        val webView = getWebView() ?: return
        // Repeated calls launch at most one ambient detection.
        if (!visualRunning.compareAndSet(false, true)) return
        LoopRegistry.log(
            "EngagedClick",
            "startVisualDetect profile: ${creativeProfileInfo.creativeProfile}"
        )
        visualDiff = 0.0
        ambientDiff = 0.0
        visualJob = launchDetection(webView, startDelay = 300)
    }

    /**
     * Captures a base shot after [startDelay], then compares successive shots
     * to track the ambient visual change.
     *
     * The pixel-level comparison (or any other measurement backend) is delegated
     * to [visualDiffEngine]; switching backends only requires supplying a different
     * [VisualDiffEngine] implementation via the constructor.
     */
    private fun launchDetection(
        webView: WebView,
        startDelay: Long,
    ): Job =
        scope.launch {
            delay(startDelay)

            val baseShot = visualDiffEngine.captureShot(webView) ?: return@launch
            LoopRegistry.log("EngagedClick", "ambient phase base Shot")

            // Short-interval diff used as the ambient baseline
            launch {
                // This is a child of the detection job, so cancelling visualJob also stops it. It
                // produces the 50 ms baseline used on the fast click path.
                delay(50)
                val secondShot = visualDiffEngine.captureShot(webView) ?: return@launch
                ambientDiff = visualDiffEngine.compareShots(baseShot, secondShot)
            }

            var firstShot = baseShot
            // Six samples 250 ms apart cover 1.5 s. Each shot is compared with the previous one,
            // so visualDiff ends up as the largest frame-to-frame change.
            for (i in 0 until 6) {
                delay(250)

                // A failed capture keeps firstShot, so the next comparison spans 500 ms instead of
                // 250 ms.
                val currentShot = visualDiffEngine.captureShot(webView) ?: continue
                val diff = visualDiffEngine.compareShots(firstShot, currentShot)

                LoopRegistry.log("EngagedClick", "ambient phase computed diff=$diff")

                // Condition for restart
                if (diff >= 0.9 && ambientRunning.compareAndSet(false, true)) {
                    // Call ambient restart logic
                    LoopRegistry.log("EngagedClick", "ambient phase RESTARTED")
                    restartAmbientDetect()
                    // restartAmbientDetect cancels visualJob, which is this coroutine, so the loop
                    // must end here.
                    return@launch
                }

                // Keep track of the maximum ambient diff observed
                if (diff > visualDiff) {
                    visualDiff = diff
                }

                firstShot = currentShot
            }
        }


    /**
     * Restarts ambient detection after a large visual change.
     */
    private fun restartAmbientDetect() {
        val webView = getWebView() ?: return

        // Force stop the current ambient job
        visualJob?.cancel()
        visualJob = null

        // Reset cumulative states
        visualDiff = 0.0
        ambientDiff = 0.0

        visualJob = launchDetection(webView, startDelay = 50)
    }

    // =========================================================================
    //  EVENT GENERATION
    // =========================================================================

    fun onCreativeClicked() {
        val config = engagedClickParams.visualConfig ?: return
        LoopRegistry.log("EngagedClick", "Creative clicked")

        if (creativeProfileInfo.creativeProfile !in playableProfiles) return

        // If a visual engaged-click was already reported,
        // any further clicks are intentional (e.g. CTA) and must not be misinterpreted.
        if (visualReported) {
            LoopRegistry.log("EngagedClick",
                "Visual path already reported in this phase, input ignored")
            return
        }

        // Only one post-click measurement runs at a time. Clicks made while it runs are dropped.
        if (clickJob?.isActive == true) return

        val webView = getWebView() ?: return
        val postClickTime = SystemClock.elapsedRealtime()

        clickJob = scope.launch {
            // Both diffs are copied before the first suspension, so a later ambient restart that
            // zeroes them cannot change this click's baseline.
            val baselineDiff = visualDiff
            val baselineAmbient = ambientDiff
            // Ambient counts as active when multiplier times the peak ambient diff exceeds 1.0.
            // For example, a multiplier of 2.0 with a peak of 0.6 gives 1.2, so the fast
            // single-shot path is used.
            val ambientActive = (config.baselineMultiplier * baselineDiff) > 1.0

            delay(100)
            val firstShot = visualDiffEngine.captureShot(webView) ?: return@launch

            var baseline = baselineDiff
            val postClickDiff = if (ambientActive) {
                // Ambient already active — fast single-shot check
                delay(50)
                val secondShot = visualDiffEngine.captureShot(webView) ?: return@launch
                // The fast path compares two shots 50 ms apart, so it is measured against
                // ambientDiff, which was sampled over the same 50 ms gap, not against the peak.
                baseline = baselineAmbient
                visualDiffEngine.compareShots(firstShot, secondShot)
            } else {
                // Ambient is not active — use a sliding window to capture the peak reaction
                var maxPostDiff = 0.0
                var previousShot = firstShot

                // The peak is taken over three 250 ms steps after the 100 ms start delay, which is
                // about 850 ms after the click.
                for (i in 0 until 3) {
                    delay(250)
                    val currentShot = visualDiffEngine.captureShot(webView) ?: continue
                    val currentDiff = visualDiffEngine.compareShots(previousShot, currentShot)

                    LoopRegistry.log("EngagedClick",
                        "postClick phase computed diff=$currentDiff")

                    if (currentDiff > maxPostDiff) {
                        maxPostDiff = currentDiff
                    }
                    previousShot = currentShot
                }
                maxPostDiff
            }

            LoopRegistry.log("EngagedClick", "postClick Phase finished. diff=$postClickDiff")

            // Both tests must pass: an absolute floor and a rise over the baseline. For example,
            // with baselineMultiplier 2.0 and baseline 0.1, a post-click diff of 0.15 fails even
            // if it is above diffThreshold.
            if (postClickDiff >= config.diffThreshold && postClickDiff >= (config.baselineMultiplier * baseline)) {
                LoopRegistry.log("EngagedClick", "EngagedClick reported")
                visualReported = true
                // Latency includes the capture delays, for example about 850 ms on the
                // sliding-window path.
                val latencyMs = SystemClock.elapsedRealtime() - postClickTime
                dispatchReport(
                    EngagedClickReport(
                        EngagedClickAction.VISUAL_DIFF,
                        creativeProfileInfo.creativeProfile,
                        creativeProfileInfo.profileSource,
                        postClickDiff,
                        baseline,
                        latencyMs
                    )
                )
            }
        }
    }

    fun onCollapse() {
        // A collapse ends any in-flight visual check, so it cannot also report VISUAL_DIFF.
        cancelClickJob()
        scheduleSemanticReport(EngagedClickAction.COLLAPSE)
    }

    fun onExpand() {
        cancelClickJob()
        scheduleSemanticReport(EngagedClickAction.EXPAND)
    }

    fun onExternalNavigation(url: String) {
        LoopRegistry.log("EngagedClick", "External navigation detected: $url")
        cancelClickJob()
        // Semantic reports still waiting out their interaction window are dropped, not sent.
        cancelPendingJobs()
    }

    fun release() {
        // A cancelled scope cannot be restarted, so the detector is unusable after release.
        scope.cancel()
        visualJob = null
        clickJob = null
        pendingJobs.clear()
        webViewRef?.clear()
        webViewRef = null
    }

    fun scheduleSemanticReport(engagedClickAction: EngagedClickAction) {
        LoopRegistry.log("EngagedClick", "scheduleSemanticReport: ${engagedClickAction.value}")
        val startTime = SystemClock.elapsedRealtime()
        // Completed jobs are pruned so the list does not grow with every report.
        pendingJobs.removeAll { it.isCompleted }

        val job = scope.launch {
            delay(interactionWindowMs)
            val latencyMs = SystemClock.elapsedRealtime() - startTime
            dispatchReport(
                EngagedClickReport(
                    engagedClickAction,
                    creativeProfileInfo.creativeProfile,
                    creativeProfileInfo.profileSource,
                    null,
                    null,
                    latencyMs
                )
            )
            LoopRegistry.log("EngagedClick", "endInteractionWindow: ${engagedClickAction.value}")
        }
        pendingJobs.add(job)
    }

    private fun dispatchReport(report: EngagedClickReport) {
        LoopRegistry.log("EngagedClick", "reportEngagedClick: $report")
        // When no tracking object is set, reports are silently discarded.
        engagedClickParams.engagedClickTrackingObject?.reportEngagedClick(report)
    }

    private fun cancelClickJob() {
        clickJob?.cancel()
        clickJob = null
    }

    private fun cancelPendingJobs() {
        pendingJobs.forEach { it.cancel() }
        pendingJobs.clear()
    }
}
