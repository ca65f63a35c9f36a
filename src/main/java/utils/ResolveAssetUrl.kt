package utils

import app.util.UiUtils

/** The asset link resolved against the asset host, as UiUtils.resolveAssetUrl does it. */
fun String.resolveAssetUrl(): String = UiUtils.resolveAssetUrl(this)
