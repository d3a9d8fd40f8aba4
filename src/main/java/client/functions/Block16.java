/*
 * Kotlin Function marker type; this interface itself declares no invoke method.
 */
package client.functions;

import kotlin.Function;

public interface Block16 extends Function {
}
