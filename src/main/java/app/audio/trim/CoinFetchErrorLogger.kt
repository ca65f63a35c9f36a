/*
 * Single-argument function whose branch is fixed by the constructor number. 0 only checks for a
 * Boolean, 1 converts a CharSequence to a String, and any other value writes a PurchasesError's
 * message, code and underlying message to the debug log twice.
 */
package app.audio.trim

import com.revenuecat.purchases.PurchasesError
import app.util.DebugLog

class CoinFetchErrorLogger(num: Int):Function1<Any?, Any?>
{
    val caseSwitch: Int=num

    override fun invoke(p1: Any?): Any
    {
      when(caseSwitch)
      {
          0->
          {
              p1 as Boolean
              return Unit

          }
          1-> return (p1 as CharSequence).toString()
          else ->{
              // An argument that is not a PurchasesError throws here, before anything is logged.
              val exception=p1 as PurchasesError
              DebugLog.writeDebug("REV---User virtual currencies ❌ Failed to fetch coins: Error:"+exception.message+"-code:"+
                      exception.code+"\n"+exception.underlyingErrorMessage)
              DebugLog.writeDebug("REV---message:"+ exception.message
                      +"-code:"+ exception.code +"++"+
                      exception.underlyingErrorMessage)
              return Unit


          }

      }
    }
}
