/*
 * Function type that takes three Object arguments and returns an Object.
 */
package client.functions;

import kotlin.Function;

public interface Block3 extends Function {
    Object invoke(Object arg, Object arg2, Object arg3);
}
