package dashboard

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel

/**
 * Settings action of the export screen's link: the kind its caller passes (3) turns auto-save to
 * the gallery on or off.
 */
class SettingsActionLambda(
    private val viewModel: SettingsViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.toggleAutoSave()
    }
}
