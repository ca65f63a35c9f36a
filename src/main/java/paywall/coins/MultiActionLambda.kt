package paywall.coins

import app.dispatch.PurchaseTaskRunnable
import com.melbemex.shortvideos.maker.templates.editor.features.ai.paywalls.coins_pkgs.CoinsPackagesPaywallActivity

// The tag selects which of the merged actions runs on the target
internal class MultiActionLambda(
    private val target: Any,
    private val tag: Int,
) : (Any?) -> Any? 
{
    override fun invoke(p1: Any?): Any? =
		when (tag) {
			// The purchase runnable is posted to the UI thread.
			0 -> {
				val context = target as CoinsPackagesPaywallActivity
				val packageId = p1 as String
				context.runOnUiThread(
					PurchaseTaskRunnable(1, packageId, context)
				)
			}
			// waits for Compose text internals (foundation's text node and snapshot observer, shrunk): not in the build yet
			else -> throw UnsupportedOperationException("waits for Compose text internals: not in the build")
			/*
			1 -> {
				val node = target as b0.r_2
				val text = p1 as e1.b_2
				val substitution = node.r
				if (substitution != null) {
					// Nothing changes when the same text arrives again.
					if (text != substitution.b) {
						substitution.b = text
						val layoutCache = substitution.d
						if (layoutCache != null) {
							val style = node.c
							val fontFamilyResolver = node.d
							val overflow = node.f
							val softWrap = node.g
							val maxLines = node.h
							val minLines = node.i
							val placeholders = emptyList<e1.b_2.c_2<e1.u_2>>()
							layoutCache.a = text
							// A style change drops cached results and resets both values to -1
							// before the other inputs are replaced.
							val sameLayout = style.c(layoutCache.k)
							layoutCache.k = style
							if (!sameLayout) {
								layoutCache.q = layoutCache.q shl 2
								layoutCache.l = null
								layoutCache.n = null
								layoutCache.p = -1
								layoutCache.o = -1
							}
							layoutCache.b = fontFamilyResolver
							layoutCache.c = overflow
							layoutCache.d = softWrap
							layoutCache.e = maxLines
							layoutCache.f = minLines
							layoutCache.g = placeholders
							// Cached results are reset after every input update, so any text
							// change invalidates them.
							layoutCache.q = layoutCache.q shl 2 or 2L
							layoutCache.l = null
							layoutCache.n = null
							layoutCache.p = -1
							layoutCache.o = -1
						}
					}
				} else {
					// The first text creates the substitution together with a new layout cache.
					val newSubstitution = b0.r_2.a_2(node.b, text)
					val layoutCache = b0.e_2(text, node.c, node.d, node.f, node.g, node.h, node.i,
						emptyList())
					layoutCache.d(node.M1().j)
					newSubstitution.d = layoutCache
					node.r = newSubstitution
				}
				U0.k_2.f(node).U()
				U0.k_2.f(node).T()
				U0.t_2.a(node)
				true
			}
			else -> {
				// Any tag other than 0 or 1 lands here, and recording happens under the lock on
				// observer.g.
				val observer = target as v0.x_2
				synchronized(observer.g) {
					val scopeMap = observer.i!!
					val scope = scopeMap.b!!
					val token = scopeMap.d
					var readValues = scopeMap.c
					// The set is created once and registered with the scope before first use.
					if (readValues == null) {
						readValues = z.C_2<Any>(null)
						scopeMap.c = readValues
						scopeMap.f.m(scope, readValues)
					}
					scopeMap.b(p1, token, scope, readValues)
				}
				Unit
			}
			*/
		}
	
}
