package app.prefs

import android.content.Context
import app.inapp.models.BillingCapability

/** The forms in which the ad and purchase code reads and writes the stored billing capability. */
val Context.billingCapability: BillingCapability @JvmName("billingCapabilityOf") get() = getBillingCapability()

fun getBillingCapability(context: Context): BillingCapability = context.getBillingCapability()

fun setBillingCapability(context: Context, billingCapability: BillingCapability) =
    context.setBillingCapability(billingCapability)
