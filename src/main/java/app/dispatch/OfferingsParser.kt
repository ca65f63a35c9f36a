/*
 * Turns each offering in a RevenueCat Offerings object into a PaywallConfig and puts it in
 * SubscriptionManager.cache under the offering's key. If the "main" metadata map is present, it
 * becomes a PaywallMainConfig with defaults for missing fields. Each available package becomes an
 * InAppOptionModel from the store product plus the metadata product entry at the same index.
 * Packages matching either trial pattern mark the main config as having a trial. Each offering is
 * parsed inside its own try, so a failure is logged and the loop moves on.
 */
package app.dispatch

import app.inapp.models.InAppOptionModel
import app.inapp.models.PaywallConfig
import app.inapp.models.PaywallMainConfig
import app.purchase.SubscriptionManager
import app.util.DebugLog
import com.revenuecat.purchases.Offerings

/**
 * Parses RevenueCat offerings into the cached paywall configs. (The shrinker had merged two other
 * bodies into this class as kinds 0 and 1, an ad SDK's parser and a layout helper; they belong to
 * those libraries and are not kept here.)
 */
class OfferingsParser(val kind: Int) : (Any?) -> Any? {
    /**
     * The when has only an else branch, so every kind runs this parser. The cast to Offerings sits
     * outside the per-offering try, so a wrong input type throws to the caller rather than being
     * logged.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            else -> {
                val offerings = input as Offerings
                for ((key, offering) in offerings.all) {
                    // An exception while building one offering is caught below and logged, and
                    // cache.put is not reached for that key.
                    try {
                        val metaMap = offering.metadata
                        // A missing or non-map "main" entry leaves paywallMainConfig null, so the
                        // trial flag below has nothing to set.
                        val metaMainConfig = metaMap["main"] as? Map<String, Any>
                        var paywallMainConfig: PaywallMainConfig? = null

                        if (metaMainConfig != null) {
                            // Each field falls back to false, an empty string or 0L when its key
                            // is absent or of another type. cancel_delay_time takes any Number, so
                            // 3 or 3.0 both become 3L, while the string "3" gives 0L.
                            paywallMainConfig = PaywallMainConfig(
                                isCancelText = metaMainConfig["is_cancel_text"] as? Boolean
                                    ?: false,
                                isFillDesign = metaMainConfig["is_fill_design"] as? Boolean
                                    ?: false,
                                cancelText = metaMainConfig["cancel_text"] as? String
                                    ?: "",
                                topHeaderText = metaMainConfig["top_heading_text"] as? String
                                    ?: "",
                                otherText = metaMainConfig["other_text"] as? String
                                    ?: "",
                                supportiveText = metaMainConfig["supportive_text"] as? String
                                    ?: "",
                                closeButtonPlacement = metaMainConfig["close_button_placement"] as? String
                                    ?: "",
                                cancelDelayTime = (metaMainConfig["cancel_delay_time"] as? Number)?.toLong()
                                    ?: 0L,
                                clickButtonText = metaMainConfig["click_button_text"] as? String
                                    ?: "",
                                clickButtonOfferText = metaMainConfig["click_button_offer_text"] as? String
                                    ?: "",
                                clickButtonBgColor = metaMainConfig["click_button_bg_color"] as? String
                                    ?: "",
                                clickButtonFontFamily = metaMainConfig["click_button_font_family"] as? String
                                    ?: "",
                                clickButtonTextColor = metaMainConfig["click_button_text_color"] as? String
                                    ?: "",
                                alterGradientButton = metaMainConfig["alter_gradient_button"] as? Boolean
                                    ?: false
                            )
                        }

                        // Only map entries are kept; the index lines up with the package index
                        val metaProductsConfig =
                            (metaMap["products"] as? List<*>)?.filterIsInstance<Map<String, Any>>()

                        // Package i reads metadata entry i. With three packages and two metadata
                        // entries, the third model gets empty strings, and its isSelected falls
                        // back to index == 0, which is false. A Boolean isSelected in the metadata
                        // overrides that default.
                        val products = offering.availablePackages.mapIndexed { index, pkg ->
                            val product = pkg.product
                            // This store base plan id feeds only the trial checks, while the
                            // model's basePlaneId comes from the metadata.
                            val basePlaneId =
                                product.subscriptionOptions?.basePlan?.id
                            val offerId =
                                product.subscriptionOptions?.introOffer?.id
                            // The intro phase's formatted price becomes oldPrice, and with no
                            // intro offer oldPrice equals the full product price.
                            val revOfferPrice =
                                product.subscriptionOptions?.introOffer?.introPhase?.price?.formatted
                            val metaData =
                                metaProductsConfig?.getOrNull(index)

                            val offerLongCount =
                                product.subscriptionOptions?.introOffer?.introPhase?.price?.amountMicros
                            val mainLongCount = product.price.amountMicros
                            offerLongCount?.compareTo(mainLongCount)

                            val basePlanOffer =
                                product.subscriptionOptions?.defaultOffer

                            val mainOfferPrice =
                                basePlanOffer?.pricingPhases?.firstOrNull()?.price?.formatted
                                    ?: product.price.formatted


                            // Build InAppOptionModel
                            val model = InAppOptionModel(
                                id = product.id,
                                basePlaneId = metaData?.get("basePlaneId") as? String
                                    ?: "",
                                title = metaData?.get("title") as? String ?: "",
                                description = metaData?.get("description") as? String
                                    ?: "",
                                detailedDescription = metaData?.get("detailedDescription")
                                            as? String ?: "",
                                price = product.price.formatted,
                                offerPercentage = metaData?.get("offerPercentage") as? String
                                    ?: "",
                                isSelected = metaData?.get("isSelected") as? Boolean
                                    ?: (index == 0),
                                offerId = metaData?.get("offerId") as? String ?: "",
                                coins = metaData?.get("coins") as? String ?: "",
                                trialCoins = metaData?.get("trial_coins") as? String
                                    ?: "",
                                oldPrice = revOfferPrice ?: product.price.formatted,
                            )

                            // --- log config for each product ---
                            val isYearlyTrail =
                                basePlaneId == "yearlytrail" && metaData?.get("offerId") == "yearlytrailoffer" && basePlanOffer?.id == "yearlytrail:yearlytrailoffer"
                            // A trial counts only when three values agree: the store base plan id,
                            // the metadata offerId and the default offer id. For example,
                            // "weeklytrailbase", "weeklytrailoffernew" and
                            // "weeklytrailbase:weeklytrailoffernew"; any single mismatch means no
                            // trial.
                            val isWeeklyTrail =
                                basePlaneId == "weeklytrailbase" && metaData?.get("offerId") == "weeklytrailoffernew" && basePlanOffer?.id == "weeklytrailbase:weeklytrailoffernew"

                            // The flag is set through a safe call, so it needs a parsed main
                            // config. It is only ever set to true, so one matching package marks
                            // the whole offering.
                            if (isYearlyTrail) {
                                paywallMainConfig?.isSomeTrialAvailable = true
                                DebugLog.logPlain("----------- Stored PaywallConfig for Offering '${key}', product: ${model}, ")
                            } else if (isWeeklyTrail) {
                                paywallMainConfig?.isSomeTrialAvailable = true
                                DebugLog.logPlain("----------- Stored PaywallConfig for Offering '${key}', product: ${model}")
                            }
                            model
                        }

                        // --- main offering config log ---

                        DebugLog.logPlain("✅✅Important --- ✅ PaywallConfig for Offering '${key}'")


                        // mainConfig is null when the offering had no usable "main" metadata.
                        val paywallConfig = PaywallConfig(
                            products = products,
                            mainConfig = paywallMainConfig
                        )
                        SubscriptionManager.cache.put(key, paywallConfig)
                    } catch (e: Exception) {
                        DebugLog.logPlain("🔴 Exception in fetchOfferingsMap: ${e.localizedMessage}")
                    }
                }
                // Results reach callers only through the cache.
                Unit
            }
        }
    }
}
