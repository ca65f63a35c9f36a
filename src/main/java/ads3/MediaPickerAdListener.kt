/*
 * Native ad listener that reports a load failure as false through the CallbackDispatcher, while
 * every other callback keeps the interface's default behaviour.
 */
package ads3

import app.nativead.GenericNativeAdListener
import com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets.CallbackDispatcher

class MediaPickerAdListener(
    val onResult: CallbackDispatcher,
) : GenericNativeAdListener {

    override fun onAdFailedToLoad(error: String) {
        onResult(false)
    }
}
