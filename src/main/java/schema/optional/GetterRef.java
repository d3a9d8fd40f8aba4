/*
 * Function wrapper around an Accessor: invoke casts the receiver to Accessor and returns what its
 * get reads from the given object.
 */
package schema.optional;

import client.functions.ConfigBlock;
import internal.FunctionReferenceBase;

public final class GetterRef extends FunctionReferenceBase implements ConfigBlock {

  public GetterRef(final Object receiver) {

    super(1, receiver, Accessor.class, "getter", "getter(Ljava/lang/Object;)Ljava/lang/Object;", 0);
  }

  @Override
  public final Object invoke(final Object value) {

    return ((Accessor) this.receiver).get(value);
  }
}
