/*
 * Empty abstract base class with no members or behaviour of its own.
 */
package channel.protocol;

public abstract class RecordBase {
}
