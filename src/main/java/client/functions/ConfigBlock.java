/*
 * Single-argument function type, used by ClientConfig for engine, plugin and custom blocks.
 */
package client.functions;

import kotlin.Function;

public interface ConfigBlock extends Function {
    Object invoke(Object arg);
}
