/*
 * Transport subtype that adds no members of its own.
 */
package transport;

public interface Channel extends Transport {
}
