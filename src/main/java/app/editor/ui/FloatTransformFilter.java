/*
 * Implements two single-method interfaces: a predicate on a boxed Long and an identity float
 * transform.
 */
package app.editor.ui;

import yads.c31;
import yads.z95;

public final class FloatTransformFilter implements LoopEntry, z95 {
   @Override
   public boolean a(Object value) {
      return c31.a(((Long)value).longValue());
   }

   @Override
   public float transform(float value) {
      return value;
   }
}
