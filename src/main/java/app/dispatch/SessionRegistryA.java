/*
 * Combines three pieces: a string predicate that delegates to je2.b, a component factory that
 * casts the container to RestrictedContainer for FirebaseSessionsRegistrar.a, and a static helper
 * that joins two strings around one separator char.
 */
package app.dispatch;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import components.DependencyContainer;
import components.InstanceFactory;
import components.RestrictedContainer;

import yads.je2;
import yads.ke2;

public final class SessionRegistryA implements ke2, InstanceFactory {
   public static String joinWithSeparator(char separator, String left, String right) {
      // For example, separator '-' with "a" and "b" gives "a-b", and a null side appears as
      // "null".
      return left + separator + right;
   }

   @Override
   public boolean a(String value) {
      return je2.b(value);
   }

   @Override
   public Object create(DependencyContainer container) {
      return FirebaseSessionsRegistrar.a((RestrictedContainer)container);
   }
}
