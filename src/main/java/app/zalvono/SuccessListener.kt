/*
 * Adapts a Kotlin function to a Play services success listener, forwarding each result unchanged.
 */
package app.zalvono

import com.google.android.gms.tasks.OnSuccessListener

internal class SuccessListener<T>(
    private val function: Function1<T?, Unit>,
    ) : OnSuccessListener<T> {
    override fun onSuccess(result: T?) {
        function.invoke(result)
        }
    }
