/*
 * Creates a RecordHandle for a child of the given parent record.
 */
package channel.protocol;

public interface ChildFactory {

  public abstract RecordHandle create(Record parent);
}
