package app.effects2

import app.effects.EffectCategory
import editor.models.EffectLayer

/** The effects sheet's names for the backend's effect categories and their effects. */
typealias EffectGroup = EffectCategory
typealias EffectModel = EffectLayer
