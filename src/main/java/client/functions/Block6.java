/*
 * Function type that takes six Object arguments and returns an Object.
 */
package client.functions;

import kotlin.Function;

public interface Block6 extends Function {
    Object invoke(Object arg, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6);
}
