/*
 * Fills a lazy list with the interests header, then one IntroOption row per model. Tapping a row
 * writes a copy with isActive flipped back into the shared SnapshotStateList, so the change is
 * observed and the row recomposes.
 */
package app.onboarding.interests

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.inapp.models.OnBoardingModel
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intros.helpers.IntroOption

internal fun LazyListScope.interestsContent(
    snapshotList: SnapshotStateList<OnBoardingModel>
): Unit {
    item { itemContent() }
    // The replacement goes through snapshotList[index], a write the state list tracks; index is
    // the row's position at composition.
    itemsIndexed(snapshotList) { index, model ->
        IntroOption(model = model,
                    selected = model.isActive,
                    onClick = {
                        // Toggle the selection of the tapped interest.
                        snapshotList[index] = model.copy(isActive = !model.isActive)
                    })
    }
}
