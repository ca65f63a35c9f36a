package com.melbemex.shortvideos.maker.templates.editor.helpers.permissions.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import com.melbemex.shortvideos.maker.templates.editor.R

/**
 * What a permission dialog shows. A resource id (title, message) wins over the plain value
 * (titleStr, messageStr); isCancelable governs back press and outside taps.
 */
data class DialogParams(
    @StringRes val title: Int? = null,
    val titleStr: String? = null,
    @StringRes val message: Int? = null,
    val messageStr: AnnotatedString? = null,
    @DrawableRes val icon: Int? = null,
    @StringRes val positiveButtonText: Int = R.string.grant_permission,
    @StringRes val negativeButtonText: Int = R.string.not_now,
    val isCancelable: Boolean = true,
    val modifier: Modifier? = null,
    val iconStyle: IconStyleParams = IconStyleParams()
)
