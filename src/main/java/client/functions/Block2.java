/*
 * Function type that takes two Object arguments and returns an Object.
 */
package client.functions;

import kotlin.Function;

public interface Block2 extends Function {
    Object invoke(Object arg, Object arg2);
}
