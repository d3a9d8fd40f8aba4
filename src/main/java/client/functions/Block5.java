/*
 * Function type that takes five Object arguments and returns an Object.
 */
package client.functions;

import kotlin.Function;

public interface Block5 extends Function {
    Object invoke(Object arg, Object arg2, Object arg3, Object arg4, Object arg5);
}
