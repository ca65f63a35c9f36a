/*
 * Suspends on p_2.Main pointer events inside a c_2 scope. awaitFirstRightClickDown loops until an
 * event whose d has a bit of 0x42 set has all its changes passing o_2.a. onRightClickDown then
 * calls a() on that change and passes its c value to the callback, wrapped as d_2.
 * ensureMutableList replaces the object stored at an offset of target whenever its zza() is false.
 */
package app.rightclick

import C0.d_2
import G.g1_2
import P0.c_2
import P0.o_2
import P0.p_2
import P0.x_2
import com.google.android.gms.internal.ads.QA
import com.google.android.gms.internal.ads.zzagh
import com.google.android.gms.internal.ads.zzagn
import com.google.android.gms.internal.ads.zzakt
import com.google.android.gms.internal.ads.zzamp
import com.google.android.gms.internal.ads.zzcku
import com.google.android.gms.internal.ads.zzify

object RightClickGestures : zzagn {

    suspend fun c_2.awaitFirstRightClickDown(): x_2 {
        while (true) {
            val event = q1(p_2.Main)
            if (event.d and 0x42 != 0) {
                val changes = event.a
                var allRight = true
                for (i in 0 until changes.size) {
                    if (!o_2.a(changes[i])) { allRight = false; break }
                }
                if (allRight) return changes[0]
            }
        }
    }

    suspend fun c_2.onRightClickDown(onRightClick: (d_2) -> Unit) {
        val down = awaitFirstRightClickDown()
        down.a()
        onRightClick(d_2(down.c))
        g1_2.h(this, p_2.Main)?.a()
    }

    fun ensureMutableList(offset: Long, target: Any): zzify {
        var existing = QA.f(offset, target) as zzify
        if (!existing.zza()) {
            val size = existing.size
            // The new capacity is 10 for an empty list and double the size otherwise, so size 4
            // gives 8.
            existing = existing.f(if (size == 0) 10 else size shl 1)
            QA.g(offset, target, existing)
        }
        return existing
    }

    override fun zza(): Array<zzagh> {
          val x = zzcku.x
    return arrayOf(
        zzamp(),
        zzakt(),
    )
}}
