/*
 * Models one purchasable in-app option on a paywall, in a form kotlinx.serialization can read and
 * write. The two secondary constructors fill it either from string resource ids or from plain
 * store texts. Each text getter uses a nonzero resource id when one is set and falls back to the
 * plain string otherwise. The Composable getters call stringResource, so they can run only during
 * composition; getDetailText reads resources through UiUtils instead.
 */
package app.inapp.models

import app.R
import app.util.UiUtils
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * purchasingType defaults to "Subs", so any option whose data does not set another value takes the
 * subscription branches in getDetailedDescriptionText and getDetailText. Resource id fields
 * default to 0, which the getters treat as "no resource".
 */
@Serializable
data class InAppOptionModel(
    @SerialName("identifier_id")
    val identifierId: String = "default",
    @SerialName("purchasingType")
    val purchasingType: String = "Subs",
    @SerialName("isFillDesign")
    val isFillDesign: Boolean = true,
    @SerialName("title")
    val title: String = "",
    @SerialName("titleRes")
    val titleRes: Int = 0,
    @SerialName("description")
    val description: String = "",
    @SerialName("descriptionRes")
    val descriptionRes: Int = 0,
    @SerialName("amount")
    var amount: String,
    @SerialName("offerPercentage")
    val offerPercentage: String = "",
    @SerialName("offerPercentageRes")
    val offerPercentageRes: Int = 0,
    @SerialName("isSelected")
    val isSelected: Boolean = false,
    @SerialName("detailedDescription")
    private val _detailedDescription: String = "",
    @SerialName("detailedDescriptionRes")
    val detailedDescriptionRes: Int = 0,
    @SerialName("basePlaneId")
    val basePlaneId: String = "",
    @SerialName("planId")
    val planId: String = "",
    @SerialName("offerId")
    val offerId: String? = null,
    @SerialName("coins")
    val coins: String? = null,
    @SerialName("trial_coins")
    val trialCoins: String? = null,
    @SerialName("offersAmount")
    val offersAmount: String,
) {

    /**
     * A paywall's own product entry: its texts are string resources, its price and old price
     * texts are filled in from the store later.
     */
    constructor(
        productId: String,
        unitId: Int,
        oldPriceId: Int = 0,
        isReversed: Boolean,
        leftText: Int = 0,
        leftTextId: String = "",
        price: Int = 0,
        offerId: String? = null,
        oldPriceText: String = "",
        priceText: String = "",
        coins: String? = null,
    ) : this(
        identifierId = productId, titleRes = unitId, offerPercentageRes = oldPriceId,
        isSelected = isReversed, descriptionRes = leftText, description = leftTextId,
        detailedDescriptionRes = price, offerId = offerId, offersAmount = oldPriceText,
        amount = priceText, coins = coins,
    )

    /** A product as the store's offering lists it, with the offering's metadata texts. */
    constructor(
        id: String,
        basePlaneId: String,
        title: String,
        description: String,
        detailedDescription: String,
        price: String,
        offerPercentage: String,
        isSelected: Boolean,
        offerId: String,
        coins: String,
        trialCoins: String,
        oldPrice: String,
    ) : this(
        identifierId = id, basePlaneId = basePlaneId, title = title, description = description,
        _detailedDescription = detailedDescription, amount = price, offerPercentage = offerPercentage,
        isSelected = isSelected, offerId = offerId, coins = coins, trialCoins = trialCoins,
        offersAmount = oldPrice,
    )

    // Serialized, but kept out of equals/hashCode/toString
    @SerialName("originalDetail")
    val originalDetail: String = _detailedDescription

    /**
     * Replaces amount in place. The getters that format amount use the new value the next time
     * they are called. Because amount is a constructor property, this also changes the result of
     * equals and hashCode for this instance.
     */
    fun updateAmount(newAmount: String) {
        this.amount = newAmount
    }


    @Composable
    fun getTitleText(): String {
        // A titleRes of 0 means no resource was given, so the plain title is returned instead.
        return if (titleRes != 0) {
            stringResource(id = titleRes)
        } else {
            title
        }
    }

    @Composable
    fun getDescriptionText(): String {
        return if (descriptionRes != 0) {
            stringResource(id = descriptionRes)
        } else {
            description
        }
    }

    @Composable
    fun getDetailedDescriptionText(): String {
       // For subscriptions, the stored detailed texts are ignored. The second format argument is
       // the part of basePlaneId after its first underscore, for example "plan_yearly_v2" gives
       // "yearly". An id with no underscore is passed whole.
       return if(purchasingType=="Subs"){
           stringResource(id = R.string.then_pay_amount_year,
               amount,
               basePlaneId.split("_").getOrNull(1)?:basePlaneId
           )
       }else{
           if (detailedDescriptionRes != 0) {
               stringResource(id = detailedDescriptionRes)
           } else {
               // This is the detail text passed to the store-offering constructor, or read from
               // the serialized "detailedDescription" field.
               _detailedDescription
           }

       }
    }

    @Composable
    fun getOfferPercentageText(): String {
        return if (offerPercentageRes != 0) {
            stringResource(id = offerPercentageRes)
        } else {
            offerPercentage
        }
    }


    @Composable
    fun getCoinsAndAmountText(): String{
        // Joins the coins line and the price line with a newline. The year format gets an empty
        // string where getDetailedDescriptionText passes the plan segment.
        return stringResource(id = R.string.coins,
            coins.toString()
        ) + "\n" +  stringResource(id = R.string.then_pay_amount_year,amount,"")
    }


    @Composable
    fun getTrialCoinsText(): String {
        // Builds the trial coins line the same way, followed by the fixed billed-weekly text
        // instead of a price.
        return stringResource(id = R.string.coins,
            trialCoins.toString()
        ) + "\n" +  stringResource(id = R.string.billed_weekly)
    }

    /**
     * This getter is not Composable, so it can be called outside composition. For
     * non-subscriptions it returns originalDetail, which is copied from _detailedDescription when
     * the object is built. Unlike getDetailedDescriptionText, it never consults
     * detailedDescriptionRes.
     */
    fun getDetailText(): String {
        return if(purchasingType=="Subs"){
            UiUtils.getString(R.string.coins, coins.toString())
        }else{
            originalDetail
        }
    }
}
