/*
 * Turns a loaded Google Mobile Ads NativeAd into a visible NativeAdView inside a given
 * FrameLayout. populate hides the container's shimmer, inflates a layout chosen by the layout
 * type's ordinal and swaps it into the FrameLayout. It then applies colour settings given as
 * strings, assigns the asset views, copies each ad asset into its view, and registers the ad last.
 * Every call inflates a fresh view and replaces what the FrameLayout held.
 */
package app.ads.nativead

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import app.nativead.AdHideClickListener
import app.nativead.AdState
import app.nativead.NativeLayoutType
import app.measurement.ColorUtils
import app.ui.theme.ColorPalette
import app.util.DebugLog

/**
 * Colour arguments are strings read only in populate; a blank one leaves the inflated layout's own
 * colour in place. roundPercent goes to the layout's ImageFilterView when it has one.
 */
class NativeAdViewPopulator(
    private val container: ConstraintLayout,
    private val context: Context,
    private val nativeLayout: NativeLayoutType,
    private val adMobContainer: FrameLayout,
    private val roundPercent: Float,
    private val backgroundColor: String,
    private val textColor: String,
    private val badgeBackgroundColor: String,
    private val badgeTextColor: String,
    private val nativeAd: NativeAd
) {

    fun populate() {
        DebugLog.write("native_ad_log", "PreLoadNative populateUnifiedNativeAdView: Showing on_boarding_indicators Native Ad")

        // The safe call lets a container without a shimmer view pass untouched.
        container.findViewById<ShimmerFrameLayout>(R.id.shimmer_container)?.visibility = View.GONE
        val mediaTopAd = container.findViewById<ImageView>(R.id.media_top_ad)
        val inflater = LayoutInflater.from(context)

        // Pick the ad layout resource by the position of the layout type
        val adView: NativeAdView = when (nativeLayout.ordinal) {
            // The mapping rests on the declaration order of NativeLayoutType, so reordering its
            // constants changes which layout inflates; ordinal 9 and any unlisted ordinal inflate
            // the same resource. Inflating with a null parent drops the root's layout_ attributes,
            // so addView gives the ad view the FrameLayout's default layout parameters.
            4 ->
                inflater.inflate(2131558452, null) as NativeAdView
            14 ->
                inflater.inflate(2131558450, null) as NativeAdView
            15 ->
                inflater.inflate(2131558442, null) as NativeAdView
            7 ->
                inflater.inflate(2131558444, null) as NativeAdView
            8 ->
                inflater.inflate(2131558440, null) as NativeAdView
            9 ->
                inflater.inflate(2131558446, null) as NativeAdView
            10 ->
                inflater.inflate(2131558448, null) as NativeAdView
            else ->
                inflater.inflate(2131558446, null) as NativeAdView
        }

        adMobContainer.visibility = View.VISIBLE
        // Clearing first keeps only this ad view in the container when populate runs again.
        adMobContainer.removeAllViews()
        adMobContainer.addView(adView)

        // Background
        val imageFilterView = adView.findViewById<ImageFilterView>(R.id.image_filter_view)
        imageFilterView?.let {
            it.roundPercent = roundPercent
            // Quote marks are stripped before parsing, so #FF0000 wrapped in quotes parses as
            // #FF0000. Color.parseColor throws on anything it cannot read, and the catch then
            // applies a fixed fallback colour.
            if (backgroundColor.isNotBlank()) {
                try {
                    it.setBackgroundColor(Color.parseColor(backgroundColor.replace("\"", "")))
                } catch (_: Exception) {
                    it.setBackgroundColor(Color.parseColor("#00BCD4"))
                }
            }
        }
        val ctaText = adView.findViewById<TextView>(R.id.native_cta)
        // The CTA text colour follows the same rules: quotes are stripped, a parse failure gives a
        // fixed fallback, and a blank value changes nothing. The safe calls skip layouts without a
        // native_cta view.
        if (textColor.isNotBlank()) {
            try {
                ctaText?.setTextColor(Color.parseColor(textColor.replace("\"", "")))
            } catch (_: Exception) {
                ctaText?.setTextColor(Color.parseColor("#FFFFFF"))
            }
        }

        when ("on_boarding_indicators") {
            "on_dashboard" -> {
                if (adView.findViewById<View>(R.id.ad_media) != null) {
                    val media = adView.findViewById<View>(R.id.ad_media) as MediaView
                    if (AdState.showDashboardMedia) {
                        adView.mediaView = media
                        media.visibility = View.VISIBLE
                        mediaTopAd.visibility = View.VISIBLE
                        mediaTopAd.setOnClickListener(AdHideClickListener(adView, media, mediaTopAd))
                    } else {
                        adView.removeView(media)
                        media.visibility = View.GONE
                        mediaTopAd.visibility = View.GONE
                        AdState.dashboardMediaHidden.value = true
                    }
                }
            }
            else -> {
                // The media view is registered only when the layout contains ad_media; otherwise
                // the ad view has none.
                if (adView.findViewById<View>(R.id.ad_media) != null) {
                    adView.mediaView = adView.findViewById<View>(R.id.ad_media) as MediaView
                }
            }
        }

        // These lookups return null for ids a layout lacks, and each block below then skips that
        // asset. They must run before the asset blocks and before setNativeAd.
        adView.headlineView = adView.findViewById(R.id.tvPrimary)
        adView.bodyView = adView.findViewById(R.id.tvSecondary)
        adView.callToActionView = adView.findViewById(R.id.native_cta)
        adView.iconView = adView.findViewById(R.id.ivFeatureImage)

        // Ad badge colors
        if (adView.findViewById<View>(R.id.tvAdvertiser) != null) {
            val badgeView = adView.findViewById<View>(R.id.tvAdvertiser) as TextView
            // Unlike the colours above, these strings pass to ColorPalette.parseColor as given,
            // with no quote stripping. The background is applied as a tint over the badge's
            // existing background.
            if (badgeBackgroundColor.isNotBlank()) {
                val tintColor = ColorStateList.valueOf(
                    ColorUtils.toArgb(
                        ColorPalette.parseColor(
                            badgeBackgroundColor
                        )
                    )
                )
                badgeView.backgroundTintList = tintColor
            }
            if (badgeTextColor.isNotBlank()) {
                badgeView.setTextColor(ColorUtils.toArgb(ColorPalette.parseColor(badgeTextColor)))
            }
        }

        if (adView.headlineView != null) {
            (adView.headlineView as TextView).apply {
                nativeAd.headline?.let {
                    visibility = View.VISIBLE
                    text = it
                    isSelected = true
                } ?: run { visibility = View.INVISIBLE }
            }
        }

        if (adView.bodyView != null) {
            // Body and call to action also turn INVISIBLE when missing, keeping their space, while
            // a missing icon below turns GONE and collapses.
            if (nativeAd.body == null) {
                adView.bodyView?.visibility = View.INVISIBLE
            } else {
                adView.bodyView?.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = nativeAd.body
            }
        }
        if (adView.callToActionView != null) {
            if (nativeAd.callToAction == null) {
                adView.callToActionView?.visibility = View.INVISIBLE
            } else {
                adView.callToActionView?.visibility = View.VISIBLE
                (adView.callToActionView as TextView).text = nativeAd.callToAction
            }
        }
        if (adView.iconView != null) {
            if (nativeAd.icon == null) {
                adView.iconView?.visibility = View.GONE
            } else {
                (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
                (adView.iconView as ImageView).visibility = View.VISIBLE
            }
        }
        if (adView.priceView != null) {
            // Price and store texts are written when present, but these views end GONE in both
            // branches, so neither shows.
            if (nativeAd.price == null) {
                adView.priceView?.visibility = View.GONE
            } else {
                adView.priceView?.visibility = View.GONE
                (adView.priceView as TextView).text = nativeAd.price
            }
        }
        if (adView.storeView != null) {
            if (nativeAd.store == null) {
                adView.storeView?.visibility = View.GONE
            } else {
                adView.storeView?.visibility = View.GONE
                (adView.storeView as TextView).text = nativeAd.store
            }
        }
        if (adView.starRatingView != null) {
            // The star rating is copied as a float, so 4.5 becomes 4.5f, and the advertiser text
            // is copied likewise. Both views are set GONE whether or not a value came.
            if (nativeAd.starRating != null) {
                (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            }
            adView.starRatingView?.visibility = View.GONE
        }
        if (adView.advertiserView != null) {
            if (nativeAd.advertiser != null) {
                (adView.advertiserView as TextView).text = nativeAd.advertiser
            }
            adView.advertiserView?.visibility = View.GONE
        }
        // The SDK reads the asset views registered above when the ad is attached, so this call
        // stays after every assignment.
        adView.setNativeAd(nativeAd)
    }
}
