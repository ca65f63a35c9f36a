/*
 * Composes BannerAd into a bare ComponentActivity and inspects the resulting view tree. showBanner
 * can store a premium BillingCapability on the activity before setting the content, then idles the
 * main looper. The free case expects exactly one AdView with the given unit id and a shown "Ad
 * banner" text. The premium case expects no AdView and parent_container set to GONE. tearDown
 * clears the shared capability state so that the premium value does not carry into the next test.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.ads.banner

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.inapp.models.BillingCapability
import app.prefs.setBillingCapability
import com.google.android.gms.ads.AdView
import com.melbemex.shortvideos.maker.templates.editor.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BannerAdTest {
    /**
     * A depth-first walk that yields each view before its children.
     */
    private fun views(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    private fun showBanner(premium: Boolean): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        if (premium) activity.setBillingCapability(BillingCapability("weekly", true, true, true, true))
        activity.setContent {
            BannerAd(Modifier.fillMaxWidth().height(56.dp), 0, R.layout.banner_ad_layout, "dashboard", "banner-unit", activity) {}
        }
        // Without this idle, work that the composition posts to the main looper would not have run
        // when the assertions look.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @After
    fun tearDown() {
        BillingCapability.capabilityState.value = null
    }

    @Test
    fun aFreeUserSeesTheBannerLoadedIntoItsSlot() {
        val root = showBanner(premium = false).window.decorView
        val banner = views(root).filterIsInstance<AdView>().single()
        assertEquals("banner-unit", banner.adUnitId)
        assertTrue(views(banner).any { it is TextView && it.isShown && it.text == "Ad banner" })
    }

    @Test
    fun aPremiumUserGetsNoBannerAndTheSlotIsHidden() {
        val root = showBanner(premium = true).window.decorView
        assertTrue(views(root).none { it is AdView })
        assertEquals(View.GONE, root.findViewById<View>(R.id.parent_container).visibility)
    }
}
