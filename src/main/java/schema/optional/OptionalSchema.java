/*
 * Wraps a format so that objects matching its fields' defaults are shown as a fixed label instead.
 * The constructor gathers the format's distinct data fields and turns each into a binding of
 * accessor and non-null default value. toSchema builds two branches, the label when the combined
 * binding predicate holds and the format's node otherwise. buildNode pairs the format's own
 * operations with a sequence of the label's operation followed by a filter that fills unset fields
 * with their defaults.
 */
package schema.optional;

import base.Branches;
import base.SchemaBranch;
import base.Unit;
import client.functions.ConfigBlock;
import collections.ListUtils;
import internal.DefaultConstructorMarker;
import internal.Intrinsics;
import schema.node.CompositeNode;
import schema.node.EmptyNode;
import schema.node.SchemaNode;
import text.edit.Filter;
import text.edit.OperationPair;
import text.edit.Sequence;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class OptionalSchema implements Schema {

  private final String label;

  private final Format format;

  private final List<Binding> bindings;

  /**
   * onZero becomes the label. Throws IllegalArgumentException, via Binding.Companion.fromField, if
   * any field of the format lacks a default value.
   */
  public OptionalSchema(final String onZero, final Format format) {
    this.label = onZero;
    this.format = format;

    final Iterable<FieldElement> elements = FieldsProvider.fields(format);
    final Collection<DataField> fields = new ArrayList<>(ListUtils.sizeOrDefault(elements, 10));
    for (FieldElement element : elements) {
      fields.add(element.getField());
    }
    // Duplicates are dropped before bindings are made, so a field reached through several elements
    // is bound once.
    final Iterable<DataField> distinctFields = ListUtils.distinct(fields);
    final List<Binding> bindings = new ArrayList<>(ListUtils.sizeOrDefault(distinctFields, 10));
    for (DataField field : distinctFields) {
      bindings.add(Binding.Companion.fromField(field));
    }

    this.bindings = bindings;
  }

  @Override
  public OperationPair buildNode() {
    final List empty = ListUtils.emptyList();
    final OperationPair source = format.buildNode();
    final OperationPair zeroOperation = new ZeroOperation(label).buildNode();

    final List destination;
    // With no bindings there is nothing to fill in, so no filter step is added.
    if (bindings.isEmpty()) {
      destination = ListUtils.emptyList();

    } else {

      // The filter fills each unset field of the object with its default.
      final ConfigBlock filterFunction = p ->
          applyBindings(this, p);

      destination = ListUtils.singletonList(new Filter(filterFunction));
    }
    return new OperationPair(
        empty,
        ListUtils.list(new OperationPair[]{
            source,
            Sequence.of(
                ListUtils.list(new OperationPair[]{
                    zeroOperation,
                    new OperationPair(
                        destination,
                        ListUtils.emptyList()
                    )
                })
            )
        })
    );
  }

  /**
   * Each accessor's setIfAbsent decides whether to write; for PropertyBinding only null fields are
   * set and a differing existing value is returned and ignored here, so data is never overwritten.
   * Returns Unit.INSTANCE as the filter's result.
   */
  private static Unit applyBindings(final OptionalSchema schema, final Object p) {

    for (Binding binding : schema.bindings) {
      Binding.getAccessor(binding).setIfAbsent(p, Binding.getValue(binding));
    }
    return Unit.INSTANCE;
  }

  @Override
  public SchemaNode toSchema() {
    final SchemaNode dataNode = format.toSchema();

    final List<RulePredicate> bindingPredicates = new ArrayList<>(ListUtils.sizeOrDefault(bindings, 10));
    for (Binding binding : bindings) {
      // One predicate per binding, pairing its default value with a getter reference to its
      // accessor.
      bindingPredicates.add(new ValuePredicate(Binding.getValue(binding), new GetterRef(Binding.getAccessor(binding))));
    }

    final RulePredicate predicate = Predicates.combine(bindingPredicates);
    // nothing to compare: the zero text is always used
    if (predicate instanceof AlwaysTruePredicate) {
      return new EmptyNode(label);
    }

    // Branch taken when the combined predicate holds, producing only the label.
    final SchemaBranch ifBranch = Branches.of(new CombinedPredicateRef(predicate), new EmptyNode(label));
    // Second branch, guarded by AlwaysTruePredicate, producing the format's own node.
    final SchemaBranch elseBranch = Branches.of(new AlwaysTruePredicateRef(AlwaysTruePredicate.INSTANCE), dataNode);

    return new CompositeNode(ListUtils.list(new SchemaBranch[]{ifBranch, elseBranch}));
  }

  public final Format getFormat() {
    return format;
  }

  @Override
  public boolean equals(final Object other) {
    if (other instanceof OptionalSchema) {
      final OptionalSchema schema = (OptionalSchema) other;
      // Only label and format are compared; bindings are computed from format in the constructor.
      if (Intrinsics.areEqual(label, schema.label) && Intrinsics.areEqual(format, schema.format)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Consistent with equals, combining label and format with multiplier 31; throws
    // NullPointerException if label is null.
    return label.hashCode() * 31 + format.hashCode();
  }

  @Override
  public String toString() {
    return "Optional(" + label + ", " + format + ")";
  }

  /**
   * An accessor paired with the default value it must hold; the value is never null when built
   * through fromField.
   */
  private static final class Binding {

    public static final Companion Companion = new Companion(null);

    private final Accessor accessor;

    private final Object value;

    public Binding(final Accessor accessor, final Object value, final DefaultConstructorMarker marker) {
      this(accessor, value);
    }

    private Binding(final Accessor accessor, final Object value) {
      this.accessor = accessor;
      this.value = value;
    }

    public static final class Companion {

      public Companion(final DefaultConstructorMarker marker) {
        this();
      }

      private Companion() {
      }

      /**
       * Example: a field whose getDefaultValue returns null raises IllegalArgumentException naming
       * the field; otherwise the binding holds its accessor and that default.
       */
      public final Binding fromField(final DataField field) {
        final Object defaultValue = field.getDefaultValue();

        if (defaultValue == null) {
          throw new IllegalArgumentException("The field '" + field.getName() + "' does not define a default value");
        }
        return new Binding(field.getAccessor(), defaultValue, null);
      }
    }

    /**
     * Static readers the outer class uses in place of direct field access.
     */
    public static final Accessor getAccessor(final Binding binding) {
      return binding.accessor;
    }

    public static final Object getValue(final Binding binding) {
      return binding.value;
    }
  }
}
