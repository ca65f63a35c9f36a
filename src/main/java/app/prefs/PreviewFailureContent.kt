/*
 * Renders the error state of the preview. A loading indicator, 28 scaled units in the theme
 * colour, appears whenever the view model's current state is not Success. The preview image drawn
 * from the view model follows in either case. The two branches pass different integer keys to the
 * composer before both reach composer.m().
 */
package app.prefs

import D9.LoadingIndicator
import E.ImageComposables
import Qb.AppTheme
import Yb.scaledDpInt
import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.j_2
import v3.AdChoicesFactory
import v3.PreviewViewModel
import v3.PreviewViewModel.State

class PreviewFailureContent(private val viewModel: PreviewViewModel) :
    Function4<AdChoicesFactory, State.Error, Composer, Int, Unit> {
    override fun invoke(
        subcomposeScope: AdChoicesFactory,
        it: State.Error,
        composer: Composer,
        changed: Int
    ) {
        // When this call returns false, none of the content below is emitted.
        if (!composer.A(changed and 1, (changed and 0x81) != 0x80)) {
            composer.k()
        } else {
            // The live state is read here rather than the Error argument, so the indicator drops
            // out once the view model reaches Success.
            if (viewModel.state.value !is State.Success) {
                composer.p(1259905028)
                LoadingIndicator(
                    dimension = scaledDpInt(28, composer, 6),
                    color = AppTheme.getThemeStyle().color,
                    composer,
                    0,
                    0
                )
            } else {
                composer.p(1251655835)
            }
            composer.m()
            // Drawn after the branch whichever way it went, with the view model itself passed as
            // the image source.
            ImageComposables.showImage(
                viewModel,
                "Preview Image",
                null,
                null,
                j_2.a_2.a,
                0.0f,
                null,
                composer,
                24624,
                0x6c
            )
        }
    }
}
