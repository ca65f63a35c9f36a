/*
 * Describes a named field together with the annotations attached to it, keyed by annotation type.
 * A Builder collects annotations one at a time and freezes them into a descriptor. Equality and
 * hashing cover both the name and the annotation map.
 */
package fielddescriptor;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor {
  public final String name;
  public final Map<Class<?>, Object> properties;

  public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
    this.name = name;
    this.properties = properties;
  }

  public static final Builder builder(String name) {
    return new Builder(name);
  }

  /**
   * Uses the shared empty map, so the descriptor has no annotations.
   */
  public static final FieldDescriptor of(String name) {
    return new FieldDescriptor(name, Collections.emptyMap());
  }

  /**
   * Returns null when no annotation of that type was added. The unchecked cast relies on
   * addAnnotation storing each annotation under its own annotationType.
   */
  public final <T extends Annotation> T getAnnotation(Class<T> type) {
    return (T)this.properties.get(type);
  }

  public final boolean equals(Object other) {
    if (this == other)
      return true; 
    if (!(other instanceof FieldDescriptor))
      return false; 
    FieldDescriptor fieldDescriptor = (FieldDescriptor)other;
    // Calls equals on this name, so a null name throws here.
    if (!this.name.equals(fieldDescriptor.name))
      return false; 
    return this.properties.equals(fieldDescriptor.properties);
  }

  public final int hashCode() {
    int i = this.name.hashCode();
    int j = this.properties.hashCode();
    // Combines the two hashes. For example, name hash 2 and map hash 5 give 2*31+5=67.
    return i * 31 + j;
  }

  public final String toString() {
    // Only the annotation values are printed, not their type keys.
    return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
  }

  public static final class Builder {
    public final String name;

    /**
     * Stays null until the first annotation is added, so a builder with no annotations builds
     * using the shared empty map.
     */
    public HashMap<Class<?>, Object> properties = null;

    public Builder(String name) {
      this.name = name;
    }

    public final FieldDescriptor build() {
      Map<Class<?>, Object> map;
      if (this.properties == null) {
        map = Collections.emptyMap();
      } else {
        // Builds a read-only wrapper over a fresh copy, so annotations added to the builder
        // afterwards do not reach descriptors that were already built.
        map = Collections.unmodifiableMap(new HashMap<>(this.properties));
      } 
      return new FieldDescriptor(this.name, map);
    }

    public final void addAnnotation(Annotation annotation) {
      HashMap<Class<?>, Object> hashMap = this.properties;
      if (hashMap == null) {
        hashMap = new HashMap<>();
        this.properties = hashMap;
      } 
      Class<? extends Annotation> key = annotation.annotationType();
      // A second annotation of the same type replaces the first.
      hashMap.put(key, annotation);
    }
  }
}
