/*
 * A 6-byte header record: a 16-bit id, then the inherited 32-bit offset slot, with readFrom
 * consuming the same fields in the same order.
 */
package channel.protocol;

import app.net.BufferWriter;
import app.net.LittleEndianBuffer;

public class IntRecord extends AbstractRecord {

  public IntRecord() {
  }

  @Override
  public final IntRecord readFrom(LittleEndianBuffer buffer) {
    id = buffer.readUnsignedShort();
    offset = buffer.readUnsignedInt();
    headerSize = 0;
    return this;
  }

  @Override
  public final void writeHeader(BufferWriter writer) {
    writer.writeUint16(id);
    super.writeHeader(writer);
    // Header end, for example 6 from position zero.
    headerSize = writer.getPosition();
  }

  @Override
  public final int getFixedSize() {
    return 6;
  }

  public IntRecord(int id, RecordHandle handle) {
    super(id, handle);
  }
}
