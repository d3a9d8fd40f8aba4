/*
 * Callback that appends a deferred payload when AbstractRecord.writePending reaches its
 * placeholder.
 */
package channel.protocol;

import app.net.BufferWriter;

public interface PayloadWriter {

  public abstract void write(BufferWriter buffer);
}
