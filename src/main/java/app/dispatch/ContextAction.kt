package app.dispatch

import android.content.Context
import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.R

/**
 * An action on a Context, picked by kind. Kind 4 is the AI generate fallback when no ad can be
 * shown: generation does not start and the user is told the feature is not available.
 */
class ContextAction(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> UiUtils.showToastById(context, R.string.feature_not_available)
        }
    }
}
