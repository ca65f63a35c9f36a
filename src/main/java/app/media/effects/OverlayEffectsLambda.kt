package app.media.effects

import androidx.media3.common.Effect
import app.models2.MediaItem2
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.cutouts.CutoutsViewModel

/** The export's cut-out overlays over a width x height frame ([CutoutsViewModel.createOverlaysEffects]). */
fun OverlayEffectsLambda(cutoutsModel: CutoutsViewModel, mediaList: List<MediaItem2>, width: Int, height: Int, templateMode: String): List<Effect> =
    cutoutsModel.createOverlaysEffects(mediaList, width, height, templateMode)
