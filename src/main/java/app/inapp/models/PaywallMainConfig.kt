package app.inapp.models

/**
 * The "main" metadata of an offering: texts, the close button and the purchase button's look.
 * isSomeTrialAvailable is set while the offering's products are read, when one carries a trial.
 */
data class PaywallMainConfig(
    val isCancelText: Boolean,
    val isFillDesign: Boolean,
    val cancelText: String,
    val topHeaderText: String,
    val otherText: String,
    val supportiveText: String,
    val closeButtonPlacement: String,
    val cancelDelayTime: Long,
    val clickButtonText: String,
    val clickButtonOfferText: String,
    val clickButtonBgColor: String,
    val clickButtonFontFamily: String,
    val clickButtonTextColor: String,
    val alterGradientButton: Boolean,
) {
    var isSomeTrialAvailable: Boolean = false
}
