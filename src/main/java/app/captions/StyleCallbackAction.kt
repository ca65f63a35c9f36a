/*
 * Binds one caption style to a callback as a no-argument action that passes that style to the
 * callback.
 */
package app.captions

import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionStyle

class StyleCallbackAction(val callback: Function1<CaptionStyle, Unit>,
                          val style: CaptionStyle) : Function0<Unit> {
    override fun invoke() {
        callback(style)
    }
}
