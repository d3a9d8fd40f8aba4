/*
 * Function type that takes eight Object arguments and returns an Object.
 */
package client.functions;

import kotlin.Function;

public interface Block8 extends Function {
    Object invoke(Object arg, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8);
}
