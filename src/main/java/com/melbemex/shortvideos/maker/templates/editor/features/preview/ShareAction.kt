/*
 * Runs one share route when a share button is clicked. With a non-null video URI it logs an
 * analytics event labelled from the items list, then shares to the target picked by index. Routes
 * 0 and 2 check whether the target app is installed and fall back to opening a web page, route 1
 * sends straight to its package and shows a toast on failure, and route 3 uses the generic video
 * share helper. A null URI makes the click a no-op, with no event logged.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.preview

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import analytics.events.AnalyticsCore
import analytics.events.AnalyticsTracker
import com.melbemex.shortvideos.maker.templates.editor.R
import app.util.ActivityUtils
import app.util.UiUtils

/**
 * Implements () -> Unit so an instance can be passed directly as a click handler.
 */
class ShareAction(
    private val uri: Uri?,
    private val context: Context,
    private val index: Int,
    iconRes: Int,
    private val items: List<String>
) : () -> Unit {
    override fun invoke() {
        uri?.let {
            val shareId = index

            // index must be within items, or this throws IndexOutOfBoundsException before anything
            // is tracked. For example, index 3 with the export screen's list gives "share_all".
            val param = items[shareId]
            // The bundle is flattened to JSON and tracked before any share attempt, so the event
            // is recorded even when the share then fails.
            val params = Bundle().apply {
                putString("user_action", "share_activity")
                param?.let { putString("shared_on", it) }
                putString("user_category", AnalyticsCore.userCategory)
                putString("payment_plan", AnalyticsCore.paymentPlan)
                putString("status",AnalyticsCore.subscriptionStatus)
            }
            AnalyticsTracker.tracker.track("export_controller", AnalyticsCore.bundleToJson(params))
            // Index order: Facebook, TikTok, Instagram, system share
            when (shareId) {
                0 -> {
                    try {
                        val fileUri = ActivityUtils.getShareableUri(context, it)
                        val packageManager = context.packageManager
                        // getPackageInfo throws NameNotFoundException when the package is absent,
                        // and that is turned into false here rather than reaching the outer catch.
                        val isInstalled = try {
                            packageManager.getPackageInfo("com.facebook.katana", PackageManager.GET_ACTIVITIES)
                            true
                        } catch (e: PackageManager.NameNotFoundException) {
                            false
                        }

                        // When the app is installed, setPackage limits the chooser to that
                        // package; otherwise the web page opens instead.
                        if (isInstalled) {
                            context.startActivity(Intent.createChooser(
                                Intent(Intent.ACTION_SEND).apply {
                                type = "video/*"
                                setPackage("com.facebook.katana")
                                putExtra(Intent.EXTRA_STREAM, fileUri)
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }, UiUtils.getStringRes(R.string.save_as_template_summary)))
                        } else {
                            ActivityUtils.openUrl(context,"https://www.facebook.com/")
                        }
                    } catch (e: Exception) {
                        // Any other failure, such as an exception from getShareableUri or
                        // startActivity, also falls back to the web page.
                        ActivityUtils.openUrl(context,"https://www.facebook.com/")
                    }

                }

                // No install check here; only an exception from getShareableUri or startActivity
                // reaches the toast.
                1 -> {
                    try {
                        val fileUri = ActivityUtils.getShareableUri(context, it)
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "video/*"
                        intent.setPackage("com.zhiliaoapp.musically")
                        intent.putExtra(Intent.EXTRA_STREAM, fileUri)
                        context.startActivity(
                            Intent.createChooser(
                                intent,
                                UiUtils.getStringRes(
                                    R.string.save_as_template_finished
                                )
                            )
                               .setFlags(
                                   Intent.FLAG_ACTIVITY_NEW_TASK
                               )
                        )
                    } catch (e: Exception) {
                        UiUtils.showToastById(context, R.string.save_as_template_thumbnailsummary)
                    }
                }

                2 -> {
                    try {
                        val fileUri = ActivityUtils.getShareableUri(context, it)
                        // Same install check and web fallback as route 0, with its own package and
                        // page.
                        val isInstalled = try {
                            context.getPackageManager().getPackageInfo("com.instagram.android", PackageManager.GET_ACTIVITIES);
                            true;
                        } catch (e: PackageManager.NameNotFoundException) {
                            false;
                        }

                        if (isInstalled) {
                            context.startActivity(
                                Intent.createChooser(
                                    Intent(Intent.ACTION_SEND).apply {
                                    type = "video/*"
                                    setPackage("com.instagram.android")
                                    putExtra(Intent.EXTRA_STREAM, fileUri)
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                },
                                    UiUtils.getStringRes(
                                        R.string.save_as_template_buttontext
                                    )
                                )
                            )
                        } else {
                            ActivityUtils.openUrl(
                                context,
                                "https://www.instagram.com/exampleapp/"
                            )
                        }

                    }catch (e:Exception){
                        ActivityUtils.openUrl(
                            context,
                            "https://www.instagram.com/exampleapp/"
                        )
                    }
                }

                // Route 3 passes the original URI to ActivityUtils.shareVideo, not the one from
                // getShareableUri. Index values with no branch log the event and do nothing else.
                3->ActivityUtils.shareVideo(context,it)
            }
        }
    }
}
