package app.dispatch

import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer
import app.jalvevio.ClassLoaderHolder
import grid.GridSlotProvider
import java.lang.reflect.Modifier
import yads.am2
import yads.po0

// Runs one of several actions on target, chosen by caseIndex.
class InvocationFunction0(val target: Any, val caseIndex: Int) : Function0<Any?> {
    /**
     * Every caseIndex above 4 dispatches to HandleInvocationsFromAdViewer.B, so target must then
     * be that type.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> am2.g(target as am2)
        1 -> po0.O(target as po0)
        2 -> (target as GridSlotProvider).provide()
        // Checks getWindowExtensions() of the provider against WindowExtensions and that it is public
        3 -> with(target as ClassLoaderHolder) {
            // A missing class or method throws here rather than making the check return false.
            val wep = classLoader.loadClass("androidx.window.extensions.WindowExtensionsProvider")
            val getExts = wep.getDeclaredMethod("getWindowExtensions")
            val we = classLoader.loadClass("androidx.window.extensions.WindowExtensions")
            MethodChecks.matchesReturnType(getExts, "<this>", we, "clazz", we) && Modifier.isPublic(getExts.modifiers)
        }
        // The wrapped function's result is dropped; Unit is always returned.
        4 -> { (target as Function0<*>).invoke(); Unit }
        else -> HandleInvocationsFromAdViewer.B(target as HandleInvocationsFromAdViewer)
    }
}
