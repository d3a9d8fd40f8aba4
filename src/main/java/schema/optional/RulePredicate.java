/*
 * Single-method test on an arbitrary object, used as a schema branch condition.
 */
package schema.optional;

public interface RulePredicate {

  boolean test(final Object obj);

}
