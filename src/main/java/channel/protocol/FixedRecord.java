/*
 * A 16-byte header record: three 32-bit fields, then the inherited offset slot, read and written
 * in that order.
 */
package channel.protocol;

import app.net.BufferWriter;
import app.net.LittleEndianBuffer;

public class FixedRecord extends AbstractRecord {

  public long magic = 1363428690L;

  public long flags = 2;

  public long reserved = 2;

  @Override
  public final FixedRecord readFrom(LittleEndianBuffer buffer) {
    magic = buffer.readUnsignedInt();
    flags = buffer.readUnsignedInt();
    reserved = buffer.readUnsignedInt();
    offset = buffer.readUnsignedInt();
    headerSize = 0;
    return this;
  }

  @Override
  public final void writeHeader(BufferWriter writer) {
    writer.writeUint32(magic);
    writer.writeUint32(flags);
    writer.writeUint32(reserved);
    super.writeHeader(writer);
    // headerSize becomes the position after the offset slot, for example 16 when the header starts
    // at zero.
    headerSize = writer.getPosition();
  }

  @Override
  public final int getFixedSize() {
    return 16;
  }
}
