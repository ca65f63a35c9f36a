/*
 * Adapts several unrelated one-argument callbacks to one Function1 type. The constructor stores a
 * target and a kind, and invoke switches on kind to decide how the target and the call's argument
 * combine into the result.
 */
package app.editor.ui;

import android.text.Spanned;

import app.reflect.PropertyRef;
import app.savers.ValueRegistry;
import app.semantics.SemanticsKey;
import app.semantics.SemanticsKeys;
import app.semantics.SemanticsReceiver;
import app.semantics.SemanticsSetters;

import com.inmobi.media.Ff_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import yads.qt1;
import yads.sk1;

public final class ActionDispatcher implements Function1 {
   /**
    * Selects the branch in invoke; 0 to 3 have their own cases, and any other value falls to the
    * semantics branch, which expects target to be a String.
    */
   public final int kind;
   public final Object target;

   public ActionDispatcher(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object arg) {
      Object value = this.target;
      switch(this.kind) {
         case 0:
            // The target must be an AnimationOwner, which is wrapped in a new dispose handle and
            // returned.
            value = new ChangedFlagsKt$DisposeHandle((AnimationOwner)value);
            break;
         case 1:
            value = sk1.a((qt1)value, (Spanned)arg);
            break;
         case 2:
            ValueRegistry registry = (ValueRegistry)value;
            // A null registry accepts every value, so true is returned without a check.
            if (registry != null) {
               return registry.canSave(arg);
            }
            return true;
         case 3:
            return Ff_2.b((Ff_2)value, (Boolean)arg);
         default:
            String description = (String)value;
            SemanticsReceiver receiver = (SemanticsReceiver)arg;
            // Writes the description first, then sets the level key to 0.0F on the same receiver,
            // and returns Unit.
            SemanticsSetters.setDescription(receiver, description);
            SemanticsKey key = SemanticsKeys.level;
            PropertyRef<Object> property = SemanticsSetters.properties[11];
            receiver.set(key, 0.0F);
            value = Unit.INSTANCE;
      }

      return value;
   }
}
