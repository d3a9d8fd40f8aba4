/*
 * Function wrapper used as a schema branch condition: invoke casts its receiver to
 * AlwaysTruePredicate and returns that predicate's test result for the value.
 */
package schema.optional;

import client.functions.ConfigBlock;
import internal.FunctionReferenceBase;

final class AlwaysTruePredicateRef extends FunctionReferenceBase implements ConfigBlock {

  AlwaysTruePredicateRef(final Object receiver) {

    super(1, receiver, AlwaysTruePredicate.class, "test", "test(Ljava/lang/Object;)Z", 0);
  }

  @Override
  public final Boolean invoke(final Object value) {

    return ((AlwaysTruePredicate) this.receiver).test(value);
  }
}
