/*
 * Function wrapper used as a schema branch condition: invoke casts its receiver to RulePredicate
 * and returns its test result, so any predicate can sit behind it.
 */
package schema.optional;

import client.functions.ConfigBlock;
import internal.FunctionReferenceBase;

final class CombinedPredicateRef extends FunctionReferenceBase implements ConfigBlock {

  CombinedPredicateRef(final Object receiver) {

    super(1, receiver, RulePredicate.class, "test", "test(Ljava/lang/Object;)Z", 0);
  }

  @Override
  public final Boolean invoke(final Object value) {

    return ((RulePredicate) this.receiver).test(value);
  }
}
