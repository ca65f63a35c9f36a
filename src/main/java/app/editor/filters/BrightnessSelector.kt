/*
 * Function object returning a filter layer's nullable brightness value unchanged.
 */
package app.editor.filters

import editor.models.FilterLayer

class BrightnessSelector : (FilterLayer) -> Float? {
    override fun invoke(layer: FilterLayer): Float? {
        return layer.brightness
    }
}
