/*
 * Function object returning a filter layer's nullable saturation value unchanged.
 */
package app.editor.filters

import editor.models.FilterLayer

class SaturationSelector : (FilterLayer) -> Float? {
    override fun invoke(layer: FilterLayer): Float? {
        return layer.saturation
    }
}
