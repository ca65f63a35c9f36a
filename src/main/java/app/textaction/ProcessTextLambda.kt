/*
 * Function object whose mode selects its job. Mode 0 lists the text-processing activities this app
 * may start. Any other mode converts a size and its unit into a LongWrapper.
 */
package app.textaction

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import app.media.serial.SizeConverter
import textstate.ConverterMap
import textstate.ConverterRegistry
import units.LongWrapper
import units.ValueHolder

class ProcessTextLambda(val mode: Int) : (Any?) -> Any? {
    
    override fun invoke(context: Any?): Any? {
        return when (mode) {
            0 -> {
                // Activities that handle ACTION_PROCESS_TEXT and may be started from this app
                val ctx = context as Context
                val pm = ctx.packageManager
                val intent = Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain")
                // Flags 0 means no extra match filtering is requested.
                val activities = pm.queryIntentActivities(intent, 0)
                val size = activities.size
                val result = ArrayList<ResolveInfo>(size)
                var idx = 0
                while (idx < size) {
                    val info = activities[idx]
                    // Activities in this app's own package are always kept. Activities from other
                    // apps must be exported and either declare no permission or declare one this
                    // app has been granted.
                    val sameApp = ctx.packageName == info.activityInfo.packageName
                    if (sameApp || (info.activityInfo.exported && 
                        (info.activityInfo.permission == null || 
                         ctx.checkSelfPermission(info.activityInfo.permission) == PackageManager.PERMISSION_GRANTED))) {
                        result.add(info)
                    }
                    idx++
                }
                result
            }
            
            else -> {
                // An argument of false means no value, so the wrapper holds
                // LongWrapper.DEFAULT_VALUE.
                if (context == false) {
                    LongWrapper(LongWrapper.DEFAULT_VALUE)
                } else {
                    // Otherwise the argument must be a list whose first element is the Float size
                    // and whose second is the unit key looked up in ConverterRegistry.
                    val pair = context as List<*>
                    val size = pair[0] as Float
                    val unit = pair[1]
                    
                    val converterMap: ConverterMap = ConverterRegistry.converterMap
                    
                    val holder = if (unit != null) converterMap.converter(unit) as ValueHolder? else null
                    // SizeConverter scales the size using the value held by the unit's converter.
                    val converted = SizeConverter.convert(size, holder!!.value)
                    LongWrapper(converted)
                }
            }
        }
    }
}
