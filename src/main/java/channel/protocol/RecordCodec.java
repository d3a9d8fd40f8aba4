/*
 * Pairs writing a record to a writer with reading one from a buffer.
 */
package channel.protocol;

import app.net.BufferWriter;
import app.net.LittleEndianBuffer;

public interface RecordCodec {

  void write(Record record, BufferWriter writer);

  void read(Record record, LittleEndianBuffer buffer);
}
