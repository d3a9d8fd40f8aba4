/*
 * Holds an attached buffer and returns it to the shared BufferPool on release; attach also clears
 * the released flag.
 */
package channel.protocol;

import app.net.BufferPool;
import app.net.LittleEndianBuffer;

public abstract class RecordHandle implements RecordCodec {

  public RecordHandle() {
  }

  private boolean released = false;

  private LittleEndianBuffer buffer = null;

  public void attach(LittleEndianBuffer buffer) {

    this.buffer = buffer;
    released = false;
  }

  public void release() {

    if (released) {
      return;
    }

    // With no buffer attached there is nothing to recycle.
    if (buffer == null) {
      return;
    }

    BufferPool.getInstance().recycle(buffer);
    // Clearing the reference makes a second release a no-op.
    buffer = null;
  }
}
