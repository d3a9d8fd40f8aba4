/*
 * Function type that takes four Object arguments and returns an Object.
 */
package client.functions;

import kotlin.Function;

public interface Block4 extends Function {
    Object invoke(Object arg, Object arg2, Object arg3, Object arg4);
}
