/*
 * Function type with no arguments that returns an Object through get.
 */
package client.functions;

import kotlin.Function;

public interface Supplier extends Function {
    Object get();
}
