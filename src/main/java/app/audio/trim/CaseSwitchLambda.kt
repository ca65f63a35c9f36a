/*
 * Returns Unit after checking for a Boolean when caseSwitch is 0; otherwise returns the argument's
 * FilterLayer greenShift.
 */
package app.audio.trim

import editor.models.FilterLayer

class CaseSwitchLambda(num: Int) : Function1<Any?, Any?>
{
    val caseSwitch: Int = num
    override fun invoke(p1: Any?): Any?
    {
        when(caseSwitch)
        {
            0 ->
            {
                p1 as Boolean
                return Unit
            }
        }
        return (p1 as FilterLayer).greenShift
    }
}
