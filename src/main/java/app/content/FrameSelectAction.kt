/*
 * Handles a tap on one sticker animation tile by writing the choice into shared Compose state. In
 * the FRAMES phase it looks up the catalog's default duration, clears the three AnimationPhase
 * states and reports the choice through onSelected. In the other phases it rebuilds only the one
 * AnimationPhase state that the phase owns, then calls StickerAnimationEditor.notifyChanged with
 * all the shared states. Every state holder is passed in by the caller, so the action and the
 * sheet read and write the same objects.
 */
package app.content

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerAnimationCatalog
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerAnimationModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerAnimationUtils
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.AnimationPhase as StickerAnimationPhase
import editor.models.AnimationPhase
import editor.models.StickerLayer

/**
 * The offsets and totalLength are plain floats captured when the action is built, so new values
 * need a new instance.
 */
class FrameSelectAction(
    @JvmField val sticker: StickerAnimationModel?,
    @JvmField val onSelected: (String?, Int?, Boolean) -> Unit,
    @JvmField val allowNone: Boolean,
    @JvmField val startOffset: Float,
    @JvmField val endOffset: Float,
    @JvmField val modeState: MutableState<StickerAnimationPhase>,
    @JvmField val frameText: MutableState<String?>,
    @JvmField val frameDuration: MutableIntState,
    @JvmField val frameAnim: MutableState<AnimationPhase?>,
    @JvmField val leftAnim: MutableState<AnimationPhase?>,
    @JvmField val rightAnim: MutableState<AnimationPhase?>,
    @JvmField val totalLength: Float,
    @JvmField val selectedState: MutableState<StickerAnimationPhase?>,
    @JvmField val sheetState: MutableState<StickerLayer?>
) : Function0<Unit> {
    override operator fun invoke() {
        // A null sticker gives a null name, which every branch below treats as choosing nothing.
        val name = sticker?.name
        val mode = modeState.value

        // This branch returns early, so onSelected runs only in FRAMES and notifyChanged only in
        // the other phases.
        if (mode == StickerAnimationPhase.FRAMES) {
            frameText.value = name
            if (name != null) {
                // Only a FRAMES entry with the same name counts. When no entry matches, the
                // duration falls back to 1000.
                val current = StickerAnimationCatalog.stickerAnimations.firstOrNull {
                    it.category == StickerAnimationPhase.FRAMES && it.name == name
                }
                val duration = current?.defaultDuration ?: 1000
                frameDuration.intValue = duration
                // A frame animation replaces any phase animations, so all three states are cleared
                // before the choice is reported.
                frameAnim.value = null
                leftAnim.value = null
                rightAnim.value = null
                // The duration is read back from frameDuration, which holds the value just
                // written, and the flag is always true. The null case passes allowNone instead.
                onSelected(name, Integer.valueOf(frameDuration.intValue), true)
            } else {
                onSelected(null, null, allowNone)
            }
            return
        }

        // The remaining phases are told apart by their position in the phase enum.
        when (modeState.value.ordinal) {
            1 -> {
                // The current animation is kept as the same instance when its resolved name equals
                // the tapped name. The name != null check means a null tap never keeps it.
                val current = frameAnim.value.takeIf {
                    it != null &&
                        StickerAnimationUtils.resolveAnimationName(it) == name &&
                        name != null
                }
                frameAnim.value = current ?: run {
                    // With no name, an existing animation is replaced by one built from its
                    // duration alone, and a missing one stays null.
                    if (name == null) {
                        frameAnim.value?.let { existing ->
                            AnimationPhase(
                                duration = existing.duration
                            )
                        }
                    } else {
                        val model = StickerAnimationUtils.toCamelCase(name)
                        val start = startOffset
                        // A positive startOffset is used as is. Otherwise the duration is a third
                        // of totalLength, rounded by roundToTenth and at least 0.1, then capped by
                        // the room left after endOffset. For example, totalLength 9 with endOffset
                        // 2 gives 3, capped at 7, so 3. Because the cap comes last, totalLength 1
                        // with endOffset 1 caps at 0 and gives a duration of 0.
                        val duration = when {
                            start > 0f -> start
                            else -> maxOf(
                                0.1f,
                                StickerAnimationEditor.roundToTenth(totalLength / 3f)
                            ).coerceAtMost((totalLength - endOffset).coerceAtLeast(0f))
                        }
                        AnimationPhase(
                            name = model,
                            url = name,
                            duration = duration
                        )
                    }
                }
            }

            // This mirrors the previous branch for rightAnim: a positive endOffset wins, and
            // otherwise the third-of-length default is capped by totalLength minus startOffset.
            2 -> {
                val current = rightAnim.value.takeIf {
                    it != null &&
                        StickerAnimationUtils.resolveAnimationName(it) == name &&
                        name != null
                }
                rightAnim.value = current ?: run {
                    if (name == null) {
                        rightAnim.value?.let { existing ->
                            AnimationPhase(
                                duration = existing.duration
                            )
                        }
                    } else {
                        val model = StickerAnimationUtils.toCamelCase(name)
                        val end = endOffset
                        val duration = when {
                            end > 0f -> end
                            else -> maxOf(
                                0.1f,
                                StickerAnimationEditor.roundToTenth(totalLength / 3f)
                            ).coerceAtMost((totalLength - startOffset).coerceAtLeast(0f))
                        }
                        AnimationPhase(
                            name = model,
                            url = name,
                            duration = duration
                        )
                    }
                }
            }

            3 -> {
                val current = leftAnim.value.takeIf {
                    it != null &&
                        StickerAnimationUtils.resolveAnimationName(it) == name &&
                        name != null
                }
                // Unlike the other two branches, a null name clears this state outright. A new
                // name keeps the old duration when it is positive, else uses 1.5, and carries over
                // totalDuration. leftAnim.value inside run is still the old value, because the
                // assignment happens only after run returns.
                leftAnim.value = current ?: run {
                    if (name != null) {
                        val model = StickerAnimationUtils.toCamelCase(name)
                        val duration = leftAnim.value?.duration?.takeIf { it > 0f } ?: 1.5f
                        AnimationPhase(
                            name = model,
                            url = name,
                            duration = duration,
                            totalDuration = leftAnim.value?.totalDuration
                        )
                    } else {
                        null
                    }
                }
            }

            else -> Unit
        }

        // This runs after the branch's write, so it sees the new values. An ordinal with no branch
        // changes nothing but still reaches this call.
        StickerAnimationEditor.notifyChanged(
            selectedState = selectedState,
            frameText = frameText,
            sheetState = sheetState,
            frameAnim = frameAnim,
            leftAnim = leftAnim,
            rightAnim = rightAnim
        )
    }
}
