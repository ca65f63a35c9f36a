/*
 * Applies an operation chosen by caseId to the stored target and the argument. Case 1 returns
 * whether the argument's b equals the target under ==, and the other cases forward both to static
 * calls.
 */
package app.dispatch

import androidx.compose.runtime.n0_2
import androidx.compose.runtime.u0_2
import com.google.firebase.ai.common.APIController
import httpclient.RequestBuilder
import io.bidmachine.BidMachine
import io.bidmachine.internal.A_2
import yads.qv2
import yads.zl2

class ResultMatcher(val target: Any?, val caseId: Int) : (Any?) -> Any? {
  override fun invoke(arg: Any?): Any? {
    return when (caseId) {
      0 -> zl2.a(target as zl2, arg as qv2)
      1 -> {
        val expected = target as n0_2
        (arg as u0_2).b == expected
      }
      2 -> APIController.c(target as APIController, arg as RequestBuilder)
      else -> BidMachine.i(target as Boolean?, arg as A_2)
    }
  }
}
