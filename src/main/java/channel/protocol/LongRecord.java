/*
 * An 18-byte header record: a 64-bit value, a 16-bit id, the inherited 32-bit offset slot and a
 * 32-bit trailer, with readFrom mirroring writeHeader's order.
 */
package channel.protocol;

import app.net.BufferWriter;
import app.net.LittleEndianBuffer;

import java.math.BigInteger;

public final class LongRecord extends AbstractRecord {

  public long value;

  public long trailer;

  public LongRecord() {
  }

  @Override
  public final LongRecord readFrom(LittleEndianBuffer buffer) {
    // longValue keeps the low 64 bits, so unsigned values above Long.MAX_VALUE come back negative.
    value = buffer.readBigInteger64().longValue();
    id = buffer.readUnsignedShort();
    offset = buffer.readUnsignedInt();
    trailer = buffer.readUnsignedInt();
    headerSize = 0;
    return this;
  }

  @Override
  public final void writeHeader(BufferWriter writer) {
    writer.writeUint64(BigInteger.valueOf(value));
    writer.writeUint16(id);
    super.writeHeader(writer);
    writer.writeUint32(trailer);
    // headerSize includes the trailer, so body offsets count from after it, for example 18 from
    // position zero.
    headerSize = writer.getPosition();
  }

  @Override
  public final int getFixedSize() {
    return 18;
  }

  public LongRecord(int id, RecordHandle handle, long value) {
    super(id, handle);
    this.id = id;
    this.value = value;
    this.trailer = 0;
  }
}
