/*
 * Shared write logic for records with a 32-bit offset slot in the header. writeHeader reserves the
 * slot, subclasses then store the header end in headerSize, and writeFooter patches the slot with
 * the length written since that end. addPending reserves 32-bit placeholders that writePending
 * fills with each appended payload's start relative to the header end.
 */
package channel.protocol;

import app.net.BufferWriter;

import java.util.ArrayList;

/**
 * Common base implementation of the records.
 */
public abstract class AbstractRecord implements Record {

  public long offset;

  protected int headerSize;

  protected int bodySize;

  public int id;

  protected ArrayList<PendingWrite> pending = null;

  @Override
  public int getHeaderSize() {
    return headerSize;
  }

  AbstractRecord() {
  }

  private final class PendingWrite {

    int position;

    PayloadWriter writer;
  }

  @Override
  public final long getOffset() {
    return offset;
  }

  @Override
  public void writeHeader(BufferWriter writer) {
    // Despite its name, bodySize holds the slot's position, which writeFooter seeks back to.
    this.bodySize = writer.getPosition();
    writer.writeUint32(offset);
  }

  @Override
  public void writePending(BufferWriter writer) {
    // Payloads may add further placeholders into a fresh list, so rounds repeat until none remain;
    // pending must be non-null on entry.
    do {
      final ArrayList<PendingWrite> writers = pending;
      pending = null;

      for (PendingWrite pendingWrite : (Iterable<PendingWrite>) writers) {
        final int position = writer.getPosition();
        writer.seek(pendingWrite.position);

        // patch the placeholder with the position relative to the end of the header
        writer.writeInt((int) (position - headerSize));
        writer.seek(position);
        pendingWrite.writer.write(writer);
      }
    } while (hasPending());
  }

  @Override
  public void writeFooter(BufferWriter writer) {

    final int position = writer.getPosition();
    // Example: the header ends at 16 and the writer is at 40, so offset becomes 24.
    offset = position - headerSize;
    writer.seek(bodySize);
    // patch the offset slot reserved in writeHeader
    writer.writeUint32(offset);
    writer.seek(position);
  }

  @Override
  public final int getId() {
    return id;
  }

  @Override
  public void addPending(BufferWriter writer, PayloadWriter payloadWriter) {

    if (pending == null) {
      pending = new ArrayList<>();
    }

    final PendingWrite pendingWrite = new PendingWrite();
    pendingWrite.position = writer.getPosition();
    pendingWrite.writer = payloadWriter;
    pending.add(pendingWrite);

    // placeholder for the offset, patched in writePending
    writer.writeInt(0);
  }

  @Override
  public boolean hasPending() {
    return pending != null && pending.size() > 0;
  }

  AbstractRecord(int id, RecordHandle handle) {
    this.id = id;
  }
}
