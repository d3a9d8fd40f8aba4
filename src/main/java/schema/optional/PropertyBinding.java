/*
 * Accessor backed by a reflective Property, reading and writing that property on a parent object
 * and reporting the given name.
 */
package schema.optional;

import internal.DefaultConstructorMarker;
import internal.Intrinsics;
import reflect.Property;

public final class PropertyBinding implements Accessor {

  private final Property property;

  private final String name;

  public PropertyBinding(final Property property, final String name) {
    this.property = property;
    this.name = name;
  }

  @Override
  public Object get(final Object parent) {

    return property.get(parent);
  }

  /**
   * Returns null when it stored the value or found an equal one, and returns the existing value,
   * left unchanged, when it differs. Example: existing null with value 5 stores 5 and returns
   * null; existing 3 returns 3.
   */
  @Override
  public Object setIfAbsent(final Object parent, final Object value) {
    final Object existingValue = property.get(parent);

    if (existingValue == null) {
      property.set(parent, value);

    } else if (!Intrinsics.areEqual(existingValue, value)) {
      return existingValue;
    }
    return null;
  }

  @Override
  public String getName() {
    return name;
  }

  // default-argument constructor: bit 2 of the mask means the property's own name is used
  public PropertyBinding(final Property property, final String name, final int mask, final DefaultConstructorMarker marker) {
    this(property, (mask & 2) != 0 ? property.getName() : name);
  }
}
