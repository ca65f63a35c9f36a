/*
 * One callback class serves two uses, chosen by variant. Both branches cast subject and payload
 * without checks, so a mismatched pair throws ClassCastException. The scope argument is ignored.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel

class EffectOrClickCallback(
    private val variant: Int,
    private val subject: Any,
    private val payload: Any,
): Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        when (variant) {
            0 -> {
                // Variant 0: subject must be a LifecycleOwner and payload a LifecycleObserver; the
                // observer is registered and a disposable wrapping both is returned.
                val owner = subject as LifecycleOwner
                val observer = payload as LifecycleObserver
                owner.lifecycle.addObserver(observer)
                return LifecycleObserverDisposable(owner, observer)
            }
            else -> {
                // Any other variant passes the current purchase-dialog visibility to the action
                // and returns Unit.
                val action = subject as Function1<Boolean, Unit>
                val viewModel = payload as OthersUIStateControlsViewModel
                action(viewModel.isPurchaseDialogVisible.value)
                return Unit
            }
        }
    }
}
