/*
 * Declares an abstract class with no members, holding no state or behaviour.
 */
package app.display.proto;

public abstract class RpcMessage {
}
