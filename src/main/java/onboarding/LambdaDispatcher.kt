/*
 * Packs four unrelated one-argument callbacks into a single Function1 class. Each body casts
 * first, second and the call argument p1 to the types it needs. A dispatcher built with a
 * mismatched kind or captured values therefore only fails, with ClassCastException, when invoke
 * runs.
 */
package onboarding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.constraintlayout.widget.ConstraintLayout
import app.R
import app.nativead.InnerNativeAdManager
import nativead.NativeAdLoader
import app.nativead.NativeLayoutType
import settings.SettingsManager
import state.StateMachine
import app.util.DebugLog
import app.util.UiUtils

/** One-argument lambda bodies sharing a class; [kind] selects which body runs. */
internal class LambdaDispatcher(private val kind: Int, public val first: Any?, public val second: Any?) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Acts as a LazyListScope content block and emits one lazy item per list element. Each
        // item is drawn by ItemRow, which also receives the whole list. Because the list is a
        // SnapshotStateList, changes to it recompose the items.
        0 -> {
            val menuVisible = first as androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
            val textEditCameraManager = second as ColorUtils
            val scope = p1 as LazyListScope
            scope.items(menuVisible) { item ->
                textEditCameraManager.ItemRow(item, menuVisible)
            }
            Unit
        }
        // Converts a measured pixel size into dp using the captured Density. With density 2.0, an
        // IntSize of 300 by 100 px is stored as DpSize(150.dp, 50.dp).
        1 -> {
            val density2 = first as androidx.compose.ui.unit.Density
            val dropdownWidthDp = second as androidx.compose.runtime.MutableState<Any?>
            val size = p1 as androidx.compose.ui.unit.IntSize
            dropdownWidthDp.value = androidx.compose.ui.unit.DpSize(
                with(density2) { size.width.toDp() },
                with(density2) { size.height.toDp() }
            )
            Unit
        }
        2 -> {
            val activeToolbar = first as androidx.compose.runtime.MutableState<Any?>
            val volumeDialog = second as SettingsManager
            val volume = p1 as Float
            DebugLog.d("VolumeSlider: $volume")
            // The state value is rebuilt from a copy, so observers see a new object. If the state
            // holds null, the safe call leaves it null and the slider value is dropped.
            activeToolbar.value = (activeToolbar.value as StateMachine?)?.copy(
                uri = volumeDialog.copy(volumeFlag = UiUtils.toVolumeLevel(volume))
            )
            Unit
        }
        else -> {
            val muteIcon = first as String
            val instabugEnabled = second as (() -> Unit)
            val context = p1 as Context
            val view = LayoutInflater.from(context).inflate(R.layout.native_ad_layout_4_with_media_2, null)
            val container = view.findViewById<ConstraintLayout>(R.id.shimmerContainer)
            val adFrameLayout = view.findViewById<FrameLayout>(R.id.nativeAdContainer)
            // There are three outcomes. A loaded ad is shown at once. A load in progress hides the
            // ad frame and stores a listener holding the views, so the ad can be placed later.
            // Otherwise the shimmer container is hidden and the second captured lambda runs.
            if (InnerNativeAdManager.nativeAd != null) {
                container.visibility = View.VISIBLE
                DebugLog.d("native_ad_log Native is loaded")
                adFrameLayout.removeAllViews()
                InnerNativeAdManager.populateNativeAdView(InnerNativeAdManager.nativeAd, context, container, adFrameLayout, NativeLayoutType.NATIVE_4A, muteIcon)
            } else {
                if (InnerNativeAdManager.isLoadingState.value) {
                    adFrameLayout.visibility = View.GONE
                    InnerNativeAdManager.callback = NativeAdLoader.NativeAdListener(context, adFrameLayout, container, muteIcon, instabugEnabled)
                } else {
                    container.visibility = View.GONE
                    instabugEnabled()
                }
            }
            view
        }
    }
}
