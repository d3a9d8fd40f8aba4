/*
 * Wraps a socket with pooled reads and a shared write buffer. Outgoing data is appended to a
 * BufferWriter, and a read-only slice of it tracks how much has been sent. flushBuffer sends the
 * gap between the writer's length and the slice's position, and resetIfDrained rewinds both once
 * they meet. awaitWrite waits on the writer's monitor until signalRead notifies it.
 */
package app.net;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;

import app.diag.DebugLog;
import app.diag.RollingStats;

import transport.Connection;

/**
 * A socket channel with a shared write buffer and pooled read buffers.
 */
public class ChannelSocket implements Connection {
	private BufferWriter writeBuffer = null;
	private BufferWriter readView = null;
	private int capacity;
	private String channelName;
	private String label;
	private volatile boolean closed = false;
	public Object readLock;
	public Object writeLock;
	private RollingStats writeListener;
	private RollingStats readListener;

	private java.net.Socket socket;

	public ChannelSocket(String channelName, java.net.Socket skt, boolean forWrite, String label, int capacity) {
		initBuffers();
		this.channelName = channelName;
		this.label = label;
		this.capacity = capacity;
		this.socket = skt;
	}

	private void initBuffers() {
		writeBuffer = new BufferWriter();
		readView = writeBuffer.slice();
		readLock = new Object();
		// The lock object is the BufferWriter itself, so code writing through getWriteBuffer() can
		// synchronize on the same monitor that flushing and waiting use.
		writeLock = writeBuffer;
	}

	/**
	 * Read exactly len bytes from the channel into a pooled buffer.
	 */
	public LittleEndianBuffer readBytes(int len) throws IOException {
		if (closed) throw new IOException("closed");
		// The pooled buffer may be larger than len. The reads fill its backing array from index 0,
		// and setLimit(len) then marks only those bytes as valid.
		LittleEndianBuffer leb = BufferPool.getInstance().obtain(len);
		byte[] b = leb.getBuffer().array();
		synchronized (readLock) {
			int read = 0;
			// We need to read fully, and blocking is fine
			while (read < len) {
				if (closed) throw new IOException("disconnected");
				int r = socket.getInputStream().read(b,read,len-read);
				// End of stream before len bytes have arrived ends the call with an IOException,
				// even when some bytes were already read.
				if (r == -1) {
					if (!closed) {
						DebugLog.debug("ChannelSocket", "channel needs to close (it was likely closed by someone) in %s",
						Thread.currentThread().getName());
					}
					throw new IOException("Channel Closed");
				}
				read += r;
			}
			if (readListener != null)
				readListener.add(len);
			leb.setLimit(len);
		}
		leb.rewind2();
		return leb;
	}

	public void awaitWrite() {
		synchronized (writeLock) {
			// Waits once, and only when the slice has caught up with the writer's length; after a
			// notify or an interrupt it returns without checking again.
			if ((writeBuffer.getLength() - readView.getPosition()) <= 0) {
				try {
					writeLock.wait();
				} catch (InterruptedException e) {
					DebugLog.debug("ChannelSocket", "%s got interrupted with this exception: %s", channelName,
							e.getLocalizedMessage());
				}
			}
		}
	}

	/**
     	* Write pending shared-buffer data to the socket.
 	*/
	public int flushBuffer() throws IOException {
		if (closed) throw new IOException("closed");
		// Do we have anything to write?
		if (writeBuffer == null) return -1;

		int rSize = 0;
		// Holding the writer's monitor keeps its length and chunks stable while they are sent. It
		// also lets the reset after a full or failed send rewind writer and slice together.
		synchronized (writeLock) {
			// The limit is the unsent amount. For example, a writer length of 10000 and a slice
			// position of 4096 send at most 5904 bytes, starting from the slice's current chunk.
			rSize = readView.flushToSocket(socket, (writeBuffer.getLength() - readView.getPosition()));
			if ((rSize > 0) && (writeListener != null)) {
				writeListener.add(rSize);
				QueueWatcher.recordDelta(channelName, -rSize);
			}
			// Everything written?
			if ((rSize == -1) || (writeBuffer.getLength() == readView.getPosition())) resetIfDrained();
		}

		return rSize;
	}

	public BufferWriter getWriteBuffer() {
		return writeBuffer;
	}
	
	@Override
	public void close() throws IOException {
		if (closed) return;
		// The flag is set before closing, so later reads, flushes and resets throw, and a read
		// loop sees it between reads.
		closed = true;
		socket.close();
		DebugLog.debug("ChannelSocket", "ChannelSocket '%s' closed", channelName);
	}

	public void signalRead() {
		synchronized(writeLock) {
			// Records the amount still unsent, then wakes one thread waiting in awaitWrite.
			QueueWatcher.recordValue(channelName, writeBuffer.getLength() - readView.getPosition());
			writeLock.notify();
		}
	}

	public void resetIfDrained() throws IOException {
		if (closed) throw new IOException("closed");
		synchronized (writeLock) {
			// Resets only when everything written has been sent and something was sent, and resets
			// writer and slice together so position and length stay aligned.
			if (((writeBuffer.getLength() - readView.getPosition()) == 0) && (readView.getPosition() != 0)) {
				writeBuffer.reset();
				readView.reset();
			}
		}
	}

	public void setReadListener(RollingStats readListener) {
		this.readListener = readListener;
	}

	public void setTcpNoDelay(boolean b) throws SocketException {
		socket.setTcpNoDelay(b);
	}

	public void setTrafficClass(int trafficClass) throws SocketException {
		socket.setTrafficClass(trafficClass);
	}

	public void setWriteListener(RollingStats writeListener) {
		this.writeListener = writeListener;
	}
}
