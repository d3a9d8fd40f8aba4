/*
 * Reduces a list of predicates to one: an empty list gives AlwaysTruePredicate.INSTANCE, a single
 * entry is returned as is, and more are wrapped in a CombinedPredicate.
 */
package schema.optional;

import collections.ListUtils;

import java.util.List;

public abstract class Predicates {

  public static final RulePredicate combine(final List<RulePredicate> predicates) {
    if (predicates.isEmpty()) {
      return AlwaysTruePredicate.INSTANCE;
    }
    return (predicates.size() == 1) ? (RulePredicate) ListUtils.single(predicates) : new CombinedPredicate(predicates);
  }
}
