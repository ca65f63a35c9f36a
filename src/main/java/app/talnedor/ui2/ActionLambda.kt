/*
 * One Function2 holds two bodies. Selector 0 is a composable body: it emits a layout node with a
 * measure policy, locals, key hash and modifier. It then renders VideoEditorScreen for the parsed
 * URI, the activity's view model and a remembered ActivityFinishFunction0 callback. Other
 * selectors fill a text menu builder: a cached text classification for the current selection adds
 * its action items before and after the default items, and S.e_2.a runs last.
 */
package app.talnedor.ui2

import android.app.RemoteAction
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import androidx.compose.foundation.layout.c1_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.runtime.Q1_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.y1_2
import app.dispatch.ActivityFinishFunction0
import com.google.android.gms.internal.ads.jD
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.screens.TalneDorVideoActivity
import com.melbemex.shortvideos.maker.templates.editor.tools.bg_remover.videos.viewmodel.VideoEditorViewModel
import e1.y0_2

// Several two-argument lambdas share this class; [selector] picks the body to run.
class ActionLambda(
    @JvmField val selector: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        // This is set only in the menu branch, when the lock is taken and the cached value matches
        // the current text and range.
        var classification: TextClassification? = null
        when (selector) {
            0 -> {
                val uriString = primary as String
                val activity = secondary as TalneDorVideoActivity
                val composer = first as m_2
                val changed = second as Int
                // composer.A decides whether to emit content; otherwise k() runs. For example,
                // changed = 2 passes false as the second argument, because 2 and 3 equals 2.
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    val modifier = c1_2.c
                    val measurePolicy = j_2.d(w0.d_2.a_2.a, false)
                    val keyHash = composer.d().hashCode()
                    val localMap = composer.e()
                    val materialized = w0.i_2.c(composer, modifier)
                    val constructor = U0.g_2.a_2.b_4
                    // If composer.x() is null, i_2.b() runs and an NPE is thrown, so nothing is
                    // emitted.
                    if (composer.x() == null) {
                        androidx.compose.runtime.i_2.b()
                        throw NullPointerException()
                    }
                    composer.j()
                    // When v() is true the node is built from constructor; otherwise f() runs
                    // instead.
                    if (composer.v()) {
                        composer.K(constructor)
                    } else {
                        composer.f()
                    }
                    Q1_2.c(composer, measurePolicy, U0.g_2.a_2.g_4)
                    Q1_2.c(composer, localMap, U0.g_2.a_2.f_4)
                    Q1_2.a(composer, keyHash, U0.g_2.a_2.j)
                    Q1_2.b(composer, U0.g_2.a_2.k)
                    Q1_2.c(composer, materialized, U0.g_2.a_2.d_4)
                    val uri = Uri.parse(uriString)
                    val model: VideoEditorViewModel = activity.viewModel
                    // The callback is rebuilt only when the activity changed or nothing is stored
                    // yet (marker m_2.a_2.a); otherwise the stored one is reused.
                    val activityChanged = composer.I(activity)
                    var onBack = composer.G()
                    if (activityChanged || onBack === m_2.a_2.a) {
                        onBack = ActivityFinishFunction0(activity, 2)
                        composer.B(onBack)
                    }
                    @Suppress("UNCHECKED_CAST")
                    VideoEditorScreen.render(uri, model, onBack as Function0<Unit>, composer, 0)
                    composer.g()
                } else {
                    composer.k()
                }
                return Unit
            }
            else -> {
                val manager = primary as app.ui2.C0_2
                val scope = secondary as Re.I_2
                val builder = first as T.a_2
                val context = second as Context
                val editable = manager.l()
                val text = manager.o()?.c
                val selection = manager.w
                val range: y0_2?
                if (selection != null) {
                    val packed = selection.a
                    val mapping = manager.b
                    // selection.a packs the start in its high 32 bits and the end in its low 32
                    // bits. Each is mapped through manager.b, then repacked with jD.a. For
                    // example, packed 0x0000000300000007 gives start 3 and end 7 before mapping.
                    val mapped = jD.a(mapping.b((packed shr 32).toInt()), mapping.b((packed and 0xffffffffL).toInt()))
                    range = y0_2(mapped)
                } else {
                    range = null
                }
                val behaviors = manager.i
                val addDefaultItems = app.ui2.J0_2(manager, scope, context)
                app.ui2.C_2.a
                // The classification path needs text, a range and an app.ui2.A_2 behaviors object.
                // Without these, only the default items are added, plus S.e_2.a when both text and
                // range exist.
                if (text != null && range != null && behaviors != null && behaviors is app.ui2.A_2) {
                    val packedRange = range.a
                    val owner = behaviors.h
                    val lock = behaviors.e
                    // tryLock does not wait: if the lock is busy, classification stays null and
                    // only the default items are added.
                    if (lock.tryLock()) {
                        val value = (behaviors.g as y1_2).value as c0.r0_2?
                        classification = if (value != null && y0_2.b(packedRange, value.b) && text == value.a)
                            value.c else null
                        lock.f(null)
                    }
                    if (classification == null) {
                        addDefaultItems.invoke(builder)
                    } else {
                        // With actions, the item for index 0 goes before the default items and
                        // those for index 1 and up go after them. Without actions, a single item
                        // with index -1 is added, but only when there is an icon or label and also
                        // an intent or click listener.
                        if (classification.actions.isNotEmpty()) {
                            val item = U.i_2(owner, classification, 0)
                            builder.a.g(item)
                        } else if ((classification.icon != null
                                    || !TextUtils.isEmpty(classification.label)) && (classification.intent
                                    != null || classification.onClickListener != null)) {
                            val item = U.i_2(owner, classification, -1)
                            builder.a.g(item)
                        }
                        addDefaultItems.invoke(builder)
                        val actions = classification.actions
                        val size = actions.size
                        for (index in 0 until size) {
                            val action: RemoteAction = actions[index]
                            // Index 0 is skipped because its item was already added before the
                            // default items.
                            if (index > 0) {
                                val item = U.i_2(owner, classification, index)
                                builder.a.g(item)
                            }
                        }
                    }
                    S.e_2.a(builder, context, editable, text, range.a)
                } else {
                    addDefaultItems.invoke(builder)
                    if (text != null && range != null) {
                        S.e_2.a(builder, context, editable, text, range.a)
                    }
                }
                return Unit
            }
        }
    }
}
