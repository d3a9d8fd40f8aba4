/*
 * Contract for records decoded from a little-endian buffer and written as a header, deferred
 * payloads and a footer that patches the header's offset; AbstractRecord supplies most of it.
 */
package channel.protocol;

import app.net.BufferWriter;
import app.net.LittleEndianBuffer;

public interface Record {

  public abstract Record readFrom(LittleEndianBuffer buffer);

  public abstract int getFixedSize();

  public abstract int getHeaderSize();

  public abstract boolean hasPending();

  public abstract void addPending(BufferWriter writer, PayloadWriter payloadWriter);

  public abstract void writePending(BufferWriter writer);

  public abstract long getOffset();

  public abstract int getId();

  public abstract void writeHeader(BufferWriter writer);

  public abstract void writeFooter(BufferWriter writer);
}
