/*
 * Maps one argument by caseId. Case 3 ignores its argument and returns StoredSettings.DEFAULT, and
 * case 4 reads an effect's radius parameter as a nullable Float.
 */
package app.dispatch

import com.google.firebase.ai.type.GenerateContentResponse
import com.google.firebase.ai.type.TextPart
import effects.EffectParams
import params.ParamReader
import prefs.StoredSettings
import yads.aa1
import yads.df1
import yads.tf1

class MappingFunction2(val caseId: Int) : (Any?) -> Any? {
  override fun invoke(arg: Any?): Any? {
    return when (caseId) {
      0 -> aa1.a(arg as String)
      1 -> df1.a(arg)
      2 -> tf1.c(arg)
      // Corrupted data store: fall back to the default value.
      3 -> StoredSettings.DEFAULT
      4 -> ParamReader.read(arg as EffectParams, "it", "radius") as Float?
      else -> GenerateContentResponse.e(arg as TextPart)
    }
  }
}
