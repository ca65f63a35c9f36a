/*
 * Fills one native ad layout with the content of a loaded NativeAd and shows it inside
 * adMobNativeContainer. populate() first hides the shimmer in the host layout, then inflates the
 * layout variant chosen by nativeLayout and makes it the only child of the container. Next it
 * applies the styling strings from the constructor, registers each asset view on the NativeAdView
 * and copies the ad's text and images into those views. setNativeAd comes last, after every asset
 * view is registered. NativeOB3AdManager runs populate inside a coroutine on Dispatchers.Main, so
 * every view change happens on the main thread.
 */
package app.ads.nativead

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.compose.ui.graphics.toArgb
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.toColorInt
import app.R
import app.nativead.AdState
import app.nativead.MediaHideClickListener
import app.nativead.NativeLayoutType
import app.ui.theme.parseColor
import app.util.DebugLog
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Fills a [NativeAdView] with the content of [nativeAd] and shows it in [adMobNativeContainer].
 */
class NativeAdViewPopulator2(
    private val layout: ConstraintLayout,
    private val context: Context,
    private val nativeLayout: NativeLayoutType,
    private val adMobNativeContainer: FrameLayout,
    private val cornerRadius: Float,
    private val backgroundColor: String,
    private val textColor: String,
    private val adBadgeBackground: String,
    private val adBadgeTextColor: String,
    private val nativeAd: NativeAd
) {

    fun populate() {
        DebugLog.write("native_ad_log", "PreLoadNative populateUnifiedNativeAdView: Showing on_boarding_indicators Native Ad")
        // The safe call lets host layouts that have no shimmerContainer go through without error.
        val shimmerLayout = layout.findViewById<ShimmerFrameLayout>(R.id.shimmerContainer)
        shimmerLayout?.visibility = View.GONE

        // This view is looked up in the host layout, not in the ad view, and only the media branch
        // below uses it.
        val muteButton = layout.findViewById<ImageView>(R.id.muteUnmuteBtn)
        val inflater = LayoutInflater.from(context)

        // Each listed variant has its own layout. Any other NativeLayoutType, such as NATIVE_11A,
        // falls through to the 5b layout.
        val nativeAdView = when (nativeLayout) {
            NativeLayoutType.BOTTOM_MEDIA_1 -> inflater.inflate(R.layout.ad_native_3a_bottom_1, null) as NativeAdView
            NativeLayoutType.NATIVE_3A -> inflater.inflate(R.layout.ad_native_3a, null) as NativeAdView
            NativeLayoutType.NATIVE_5B -> inflater.inflate(R.layout.ad_native_5b, null) as NativeAdView
            NativeLayoutType.NATIVE_5B_CTA_TOP -> inflater.inflate(R.layout.ad_native_5b_cta_top, null) as NativeAdView
            NativeLayoutType.NATIVE_5B_CTA_BOTTOM -> inflater.inflate(R.layout.ad_native_5b_cta_bottom, null) as NativeAdView
            NativeLayoutType.NATIVE_18 -> inflater.inflate(R.layout.ad_native_18, null) as NativeAdView
            NativeLayoutType.NATIVE_21 -> inflater.inflate(R.layout.ad_native_21, null) as NativeAdView
            else -> inflater.inflate(R.layout.ad_native_5b, null) as NativeAdView
        }

        adMobNativeContainer.visibility = View.VISIBLE
        // Clearing the container first means that calling populate again replaces the earlier ad
        // view instead of adding a second one beside it.
        adMobNativeContainer.removeAllViews()
        adMobNativeContainer.addView(nativeAdView)

        val adRoot = nativeAdView.findViewById<ImageFilterView>(R.id.ad_root)
        adRoot?.apply {
            // roundPercent is the ConstraintLayout rounding fraction, not a radius in pixels.
            // NativeOB3AdManager passes Remotes.introAlpha here.
            roundPercent = cornerRadius
            // A blank string keeps the background from the layout. Escaped quotes are stripped
            // first, so "\"#112233\"" parses as #112233. toColorInt throws on text it cannot
            // parse, and the catch then uses a fixed color.
            if (backgroundColor.isNotBlank()) {
                try {
                    setBackgroundColor(backgroundColor.replace("\"", "").toColorInt())
                } catch (e: Exception) {
                    setBackgroundColor("#00BCD4".toColorInt())
                }
            }
        }

        nativeAdView.findViewById<TextView>(R.id.ad_call_to_action)?.apply {
            // The call-to-action text color follows the same blank, quote-stripping and fallback
            // rules as the background color above.
            if (textColor.isNotBlank()) {
                try {
                    setTextColor(textColor.replace("\"", "").toColorInt())
                } catch (e: Exception) {
                    setTextColor("#FFFFFF".toColorInt())
                }
            }
        }

        when ("on_boarding_indicators") {
            "on_dashboard" -> {
                // The media view is registered and the mute button wired only when
                // AdState.showMediaView is set. Otherwise the media view is removed and
                // mediaViewHidden is set to true so that state observers can react.
                if (nativeAdView.findViewById<MediaView>(R.id.ad_media) != null) {
                    val mediaView = nativeAdView.findViewById<MediaView>(R.id.ad_media)
                    if (AdState.showMediaView) {
                        nativeAdView.mediaView = mediaView
                        mediaView.visibility = View.VISIBLE
                        muteButton.visibility = View.VISIBLE
                        muteButton.setOnClickListener(
                            MediaHideClickListener(
                                nativeAdView,
                                mediaView,
                                muteButton
                            )
                        )
                    } else {
                        nativeAdView.removeView(mediaView)
                        mediaView.visibility = View.GONE
                        muteButton.visibility = View.GONE
                        AdState.mediaViewHidden.value = true
                    }
                }
            }

            else -> {
                // Only variants whose layout contains ad_media get a media view registered.
                if (nativeAdView.findViewById<MediaView>(R.id.ad_media) != null) {
                    nativeAdView.mediaView = nativeAdView.findViewById(R.id.ad_media)
                }
            }
        }

        // findViewById returns null for ids that a variant lacks, so each asset block below is
        // skipped when its registered view is null.
        nativeAdView.headlineView = nativeAdView.findViewById(R.id.ad_headline)
        nativeAdView.bodyView = nativeAdView.findViewById(R.id.ad_body)
        nativeAdView.callToActionView = nativeAdView.findViewById(R.id.ad_call_to_action)
        nativeAdView.iconView = nativeAdView.findViewById(R.id.ad_icon)
        // The attribution badge is recolored only when the variant contains one, using the badge
        // colors passed into the constructor.
        if (nativeAdView.findViewById<TextView>(R.id.ad_attribution) != null) {
            (nativeAdView.findViewById<TextView>(R.id.ad_attribution)).apply {
                this.backgroundTintList = ColorStateList.valueOf(adBadgeBackground.parseColor().toArgb())
                this.setTextColor(adBadgeTextColor.parseColor().toArgb())
            }
        }

        if (nativeAdView.headlineView != null) {
            // A missing headline leaves the view INVISIBLE, so it still takes its space.
            // isSelected is what lets a marquee-ellipsized TextView scroll.
            if (nativeAd.headline == null) {
                (nativeAdView.headlineView as TextView).visibility = View.INVISIBLE
            } else {
                (nativeAdView.headlineView as TextView).visibility = View.VISIBLE
                (nativeAdView.headlineView as TextView).text = nativeAd.headline
                (nativeAdView.headlineView as TextView).isSelected = true
            }
        }
        if (nativeAdView.bodyView != null) {
            // Body and call-to-action text also go INVISIBLE when missing, which keeps the
            // layout's positions stable.
            if (nativeAd.body == null) {
                nativeAdView.bodyView?.visibility = View.INVISIBLE
            } else {
                nativeAdView.bodyView?.visibility = View.VISIBLE
                (nativeAdView.bodyView as TextView).text = nativeAd.body
            }
        }
        if (nativeAdView.callToActionView != null) {
            if (nativeAd.callToAction == null) {
                nativeAdView.callToActionView?.visibility = View.INVISIBLE
            } else {
                nativeAdView.callToActionView?.visibility = View.VISIBLE
                (nativeAdView.callToActionView as TextView).text = nativeAd.callToAction
            }
        }
        if (nativeAdView.iconView != null) {
            // A missing icon is set to GONE, so it collapses instead of leaving a blank slot.
            if (nativeAd.icon == null) {
                nativeAdView.iconView?.visibility = View.GONE
            } else {
                (nativeAdView.iconView as ImageView).setImageDrawable(
                    nativeAd.icon?.drawable
                )
                nativeAdView.iconView?.visibility = View.VISIBLE
            }
        }
        // Price and store text is copied when present, but the view is GONE in both branches.
        if (nativeAdView.priceView != null) {
            if (nativeAd.price == null) {
                nativeAdView.priceView?.visibility = View.GONE
            } else {
                nativeAdView.priceView?.visibility = View.GONE
                (nativeAdView.priceView as TextView).text = nativeAd.price
            }
        }
        if (nativeAdView.storeView != null) {
            if (nativeAd.store == null) {
                nativeAdView.storeView?.visibility = View.GONE
            } else {
                nativeAdView.storeView?.visibility = View.GONE
                (nativeAdView.storeView as TextView).text = nativeAd.store
            }
        }
        // starRating is a Double, so it is converted to Float for the RatingBar. The view is
        // hidden whether a rating exists or not.
        if (nativeAdView.starRatingView != null) {
            if (nativeAd.starRating != null) {
                (nativeAdView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            }
            nativeAdView.starRatingView?.visibility = View.GONE
        }
        // The advertiser name is copied when present, and the view is hidden either way.
        if (nativeAdView.advertiserView != null) {
            if (nativeAd.advertiser != null) {
                (nativeAdView.advertiserView as TextView).text = nativeAd.advertiser
            }
            nativeAdView.advertiserView?.visibility = View.GONE
        }
        // This binds the ad to the asset views registered above, so it has to stay after them.
        nativeAdView.setNativeAd(nativeAd)
    }
}
