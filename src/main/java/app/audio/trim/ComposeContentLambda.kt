/*
 * Two-argument function built around either an editor activity or a callback; the constructor used
 * decides the branch. The activity form reads the view model's processing and dialog flags, and
 * shows the unsupported-model section with the dialog data only when nothing is processing and the
 * dialog is visible. The callback form passes the callback to IntroIndicator. p1 must be an m_2
 * and p2 an Int, or the casts throw.
 */
package app.audio.trim

import androidx.compose.runtime.R0_2
import androidx.compose.runtime.m_2
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity
import com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets.UnsupportedModelSectionKt
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_indicator.IntroIndicatorKt
import app.inapp.models.DisplayItem

class ComposeContentLambda :
    Function2<Any?, Any?, Unit>
{
    val instance: Any
    val caseSwitch: Int

    constructor(num: Int, instance: Function0<*>)
    {
        caseSwitch = 1
        this.instance = instance
    }

    constructor(instance: VideoEditingActivity)
    {
        caseSwitch = 0
        this.instance = instance
    }

    override operator fun invoke(p1: Any?, p2: Any?): Unit
    {
        when (caseSwitch)
        {
            0 ->
            {
                instance as VideoEditingActivity
                val composer = p1 as m_2
                val i = p2 as Int
                // Only p2's lowest bit and whether its two lowest bits equal 2 go to A. For
                // example, p2 = 2 gives 0 and false. When A returns false, nothing is shown and k
                // is called instead.
                if (composer.A(i and 1, i and 3 != 2))
                {
                    if (!instance.viewModel().isProcessing.value)
                    {
                        composer.p(-222942404)
                        if (instance.viewModel().isDialogVisible.value)
                        {
                            composer.p(-222875568)
                            // The !! means dialogData must be set whenever isDialogVisible is
                            // true, or this throws NullPointerException.
                            val item: DisplayItem = instance.viewModel().dialogData.value!!
                            val visible = instance.viewModel().isDialogVisible.value
                            val changed = composer.I(instance)
                            var handler = composer.G()
                            // Reuse the remembered button handler unless the activity changed
                            if (changed || handler === m_2.a_2.a)
                            {
                                // Case 0 of DialogButtonHandler is used, which reads a String
                                // label and a Boolean as its two arguments.
                                handler = DialogButtonHandler(instance, 0)
                                composer.B(handler)
                            }
                            UnsupportedModelSectionKt.UnsupportedModelSection(
                                item,
                                visible,
                                handler as Function2<Any?, Any?, Unit>,
                                composer, 0)
                        }
                        else
                        {
                            composer.p(-244588216)
                        }
                        // On every path, each p call is matched by exactly one m call; any new
                        // branch must keep that pairing.
                        composer.m()
                    }
                    else
                    {
                        composer.p(-244588216)
                    }
                    composer.m()
                }
                else
                {
                    composer.k()
                }
            }
            else ->
            {
                val f = instance as Function0<Unit>
                val composer = p1 as m_2
                p2 as Int
                // The callback is passed on unchanged, and p2 is only checked to be an Int, not
                // forwarded.
                IntroIndicatorKt.IntroIndicator(f, composer, R0_2.a(1))

            }
        }
    }
}
