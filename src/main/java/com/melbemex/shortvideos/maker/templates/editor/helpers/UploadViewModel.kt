/*
 * Declares a view model with no members of its own; behaviour comes from BaseViewModel, and
 * KoinComponent gives it access to Koin.
 */
package com.melbemex.shortvideos.maker.templates.editor.helpers

import android.content.Context
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.BaseViewModel
import org.koin.core.component.KoinComponent

class UploadViewModel(context: Context) : BaseViewModel(), KoinComponent
