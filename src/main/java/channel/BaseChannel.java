/*
 * Runs one network channel of a session over a socket. start2 spawns an RX thread that opens the
 * socket, starts a TX thread, performs the link handshake and then reads and dispatches messages
 * until the volatile closing flag is set. Outgoing messages are written into the socket's shared
 * write buffer under its write lock, and the TX thread flushes that buffer each time signalRead
 * wakes it. closeChannel sets closing under sendLock, closes the socket, joins both threads and
 * then clears the shared references. Ack-window, ping/pong and disconnect control messages are
 * handled here, while other messages go to ChannelBridge first.
 */
package channel;

import android.system.ErrnoException;
import android.system.OsConstants;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.cert.CertPathValidatorException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;

import app.events.EventBus;
import app.diag.ByteBufferView;
import app.diag.DebugLog;
import app.diag.IntBitSet;
import app.diag.RollingStats;
import spice.channel.SpiceChannel;
import link.LinkReply;
import link.LinkRequest;
import app.net.BufferPool;
import app.net.BufferWriter;
import app.net.ChannelSocket;
import app.net.LittleEndianBuffer;
import app.net.QueueWatcher;
import app.net.SocketChannelManager;
import app.network.NetworkState;
import channel.protocol.ChannelRegistry;
import channel.protocol.ChannelRegistry.ChannelMessageFactory.BigIntBlobMessage;
import channel.protocol.ChannelRegistry.ChannelMessageFactory.BigIntDataMessage;
import channel.protocol.ChannelRegistry.ChannelMessageFactory.BigIntOnlyMessage;
import channel.protocol.ChannelRegistry.ChannelMessageFactory.BigIntValueMessage;
import channel.protocol.ChannelRegistry.ChannelMessageFactory.ChannelPairMessage;
import channel.protocol.ChannelRegistry.ChannelMessageFactory.LongBigIntBlobMessage;
import channel.protocol.ChannelRegistry.ChannelMessageFactory.LongOnlyMessage;
import channel.protocol.ChannelRegistry.EmptyMessage;
import channel.protocol.ChannelRegistry.RawDataMessage;
import channel.protocol.FixedRecord;
import channel.protocol.IntRecord;
import channel.protocol.LongRecord;
import channel.protocol.Record;
import channel.protocol.RecordHandle;
import transport.SocketChannel;
import transport.Transport;

public abstract class BaseChannel extends SocketChannel implements Transport {

	/**
	 * host and port are stored by start2 and read later by the RX thread when it opens the socket.
	 */
	private String host;
	private int port;
	/**
	 * Set true only after the handshake posts SPICE_CHANNEL_OPENED; the RX thread posts
	 * SPICE_CHANNEL_CLOSED in its finally block only when this is true, so a channel that never
	 * linked emits no closed event.
	 */
	private boolean opened = false;
	protected SpiceSession session;

	protected ChannelSocket socket;
	protected byte channelType;
	/**
	 * The socket's write buffer; every writer holds marshallerLock (the socket's writeLock) while
	 * writing, so the header, body and footer of one message are never interleaved with another's.
	 */
	private BufferWriter marshaller;
	protected int channelId;
	protected int priority = 0;
	private Object marshallerLock;
	/**
	 * When true, headers are compact IntRecords without a serial; otherwise they are LongRecords
	 * carrying sentSerial. After the link reply it is set from common capability 3.
	 */
	protected boolean miniMode = true;
	/**
	 * sentSerial is bumped for every message created. receivedSerial is bumped once per received
	 * message or message list and becomes lastSerial in mini mode.
	 */
	protected long sentSerial = 1;
	protected long receivedSerial = 1;
	protected String displayName = "?";

	protected TxRunnable txLoop;
	protected RxRunnable rxLoop;
	protected Thread txThread;
	protected Thread rxThread;
	protected long lastSerial;

	/**
	 * Read without locks by the TX and RX loops and the socket retry loop. It is set by close, by
	 * a disconnect message and by TX write failures.
	 */
	private volatile boolean closing = false;
	private final Lock stateLock = new ReentrantLock();
	/**
	 * Lets sendMessage, closeChannel2 and the handshake check closing atomically: a message is
	 * either fully written before close sets the flag, or rejected afterwards.
	 */
	private Lock sendLock = new ReentrantLock();

	/**
	 * ackWindow is the window size from the server; ackCounter counts down once per received
	 * message until the next ack is due.
	 */
	protected long ackWindow;
	protected long ackCounter;
	/**
	 * localCaps and channelCaps go out in the link request. remoteChannelCaps and remoteCaps are
	 * replaced by the sets from the server's LinkReply.
	 */
	protected IntBitSet localCaps = new IntBitSet();
	protected IntBitSet channelCaps = new IntBitSet();
	protected IntBitSet remoteChannelCaps = new IntBitSet();
	protected IntBitSet remoteCaps = new IntBitSet();
	/**
	 * Ping settings and counters are filled by startPinging and the ping reply handler.
	 * pongsReceived counts only latency replies, those with an empty data blob.
	 */
	private int bitrateTestSize = 0;
	private int latencyTestSize = 0;
	private boolean keepAlive = false;
	private Timer pingTimer;
	private PingTask pingTask;
	private long pingsSent = 0;
	private long pongsReceived = 0;
	private long latency = 0;
	private long idleTime = 0;
	/**
	 * Created by the RX thread before the socket opens, then attached to the socket as its write
	 * and read listeners.
	 */
	private RollingStats txBytes;
	private RollingStats rxBytes;

	public BaseChannel(byte type) {
		// Bit 3 of channelCaps is always advertised in the link request. The same index in the
		// server's common caps later turns on miniMode.
		this.channelCaps.set(3);
		this.channelType = type;
	}

	public String getDisplayName() {
		return this.displayName;
	}

	/**
	 * Add a channel capability to the supported capabilities set
	 */
	protected void addCapability(int cap) {
		// Capabilities only reach the server if they are added before the handshake builds the
		// link request.
		this.localCaps.set(cap);
	}

	/**
	 * Set the thread priority of the RX thread
	 */
	public void setPriority(int priority) {
		// Applied through Process.setThreadPriority when the RX and TX threads begin running, so a
		// later change does not affect threads that are already running.
		this.priority = priority;
	}

	@Override
	public final String getAddress() {
		// The registry's name for the subclass's type is used as the thread name, as the socket
		// address and as the prefix for per-channel property keys.
		return ChannelRegistry.getChannelName(this.getChannelType());
	}

	/**
	 * Get the channel type ID for this channel
	 */
	public abstract byte getChannelType();

	/**
	 * Check if the remote server supports the specified channel option
	 */
	public final boolean hasRemoteCapability(int cap) {
		// closeChannel sets this set to null, so after close the answer is false instead of a
		// lookup.
		if (this.remoteChannelCaps == null) {
			return false;
		} else {
			return this.remoteChannelCaps.get(cap);
		}
	}

	public final boolean hasCommonCapability(int cap) {
		return this.remoteCaps.get(cap);
	}

	@Override
	protected final ChannelSocket createSocket(String host, int port, SpiceSession session, NetworkState networkState) throws IOException {
		// Retries once, and only when the failure is a ConnectException whose cause is an
		// ErrnoException with ETIMEDOUT. Trace: the first attempt times out, attempts becomes 1
		// and the loop repeats; if the second attempt fails, attempts < 1 is false and the
		// exception is rethrown. Any other IOException is rethrown at once.
		int attempts = 0;

		while (attempts < 2 && !this.closing) {
			try {
				ChannelSocket socket = SocketChannelManager.getInstance().openChannelSocket(getAddress(), host, port, session.tag, session.getListener(), networkState);
				if (attempts > 0) {
					DebugLog.debug("Channel", "Successful connection after retry");
				}
				return socket;
			} catch (IOException e) {
				String threadName = Thread.currentThread().getName();
				DebugLog.warn("Channel", e, "Got an IOException: %s (%s)",
						e.getMessage(), threadName);

				if (attempts < 1 && !this.closing) {
					Throwable cause = e.getCause();
					if (e instanceof ConnectException && cause instanceof ErrnoException) {
						ErrnoException errnoException = (ErrnoException)cause;
						if (errnoException.errno == OsConstants.ETIMEDOUT) {
							DebugLog.warn("Channel", "Retrying channel: %s (%d)", threadName, ++attempts);
							continue;
						}
					}
				}

				throw e;
			}
		}

		// Reached only when closing was already set before an attempt could start, so the caller
		// gets null instead of a socket.
		return null;
	}

	public void start2(SpiceSession session, String host, int port, int defaultId) {
		// These fields are assigned before rxThread.start(), so the new thread sees them when it
		// opens the socket.
		this.host = host;
		this.port = port;
		this.session = session;
		this.channelId = defaultId;
		this.displayName = this.getAddress() + "-" + this.getChannelType() + ":" + this.channelType;
		// For an inactive session, bit 7 is advertised in channelCaps, and sendPassword takes its
		// length-prefixed plain-text path.
		if (!session.isActive()) {
			this.channelCaps.set(7);
		}

		// Only the RX thread is started here; it creates the TX thread once the socket is open.
		this.rxLoop = new RxRunnable();
		this.rxThread = new Thread(this.rxLoop, this.getAddress());
		this.rxThread.start();
	}

	@Override
	public final void closeChannel() {
		try {
			// closeChannel2 runs under sendLock so that no sendMessage is halfway through a write
			// when the socket is closed and closing is set.
			sendLock.lock();
			closeChannel2();
		} finally {
			sendLock.unlock();
		}
		if (this.rxThread != null) {
			long currentTId = Thread.currentThread().getId();
			// The join is skipped when close runs on the RX thread itself, for example from a
			// handler, because a thread joining itself would only wait out the timeout.
			if (this.rxThread.getId() != currentTId) {
				try {
					DebugLog.debug("BaseChannel", "Waiting on RX thread %s", rxThread.getName());
					// When the RX thread is stuck waiting for a monitor, its current stack is
					// logged before waiting on it.
					if(this.rxThread.getState() == Thread.State.BLOCKED) {
						Throwable t = new Throwable();
						t.setStackTrace(rxThread.getStackTrace());
						DebugLog.error("BaseChannel", t, "Thread is blocked");
					}
					// Wait a reasonable time for the thread to terminate
					long timeout = 10000L;
					// Waits at most 10 seconds. If the thread is still alive afterwards, every
					// thread's stack is dumped, and rxThread is cleared either way.
					this.rxThread.join(timeout);
					DebugLog.debug("BaseChannel", "Finished waiting on RX thread %s", rxThread.getName());
					Thread.State state = rxThread.getState();
					if(state != Thread.State.TERMINATED)
						dumpThreads();
					this.rxThread = null;
				} catch (InterruptedException e) {
					DebugLog.debug("Channel", "Interrupted Close of RX thread!");
				}
			}
		}

		if (this.socket != null) {
			// signalRead is the same wake-up sendMessage uses after filling the buffer, so it
			// releases the TX thread from awaitWrite; the TX loop then sees closing and exits.
			this.socket.signalRead();
		}

		if (this.txThread != null) {
			try {
				DebugLog.debug("BaseChannel", "Waiting on TX thread %s", this.txThread.getName());
				// Wait a reasonable time for the thread to terminate
				long timeout = 10000L;
				this.txThread.join(timeout);
				DebugLog.debug("BaseChannel", "Finished waiting on TX thread %s", this.txThread.getName());
				this.txThread = null;
			} catch (InterruptedException e) {
				DebugLog.debug("Channel", "Interrupted Close of TX thread!");
			}
		}

		QueueWatcher.reset(this.displayName);

		// Shared references are cleared only after both joins. Any later sendMessage finds closing
		// set and returns before it touches marshallerLock.
		synchronized(this.stateLock) {
			this.marshaller = null;
			this.session = null;
			this.marshallerLock = null;
			this.channelCaps = null;
			this.localCaps = null;
			this.remoteCaps = null;
			this.remoteChannelCaps = null;
			this.socket = null;
		}

	}
	private void dumpThreads() {
		// Writes each live thread's id, name, state and stack frames into a single debug entry. It
		// is used only when the RX thread outlives its join timeout.
		Map<Thread, StackTraceElement[]> threads = Thread.getAllStackTraces();
		StringBuilder sb = new StringBuilder();
		for(Map.Entry<Thread, StackTraceElement[]> e : threads.entrySet()) {
			Thread th = e.getKey();
			StackTraceElement[] stackTrace = e.getValue();
			sb.append(String.format(Locale.US, "Thread id:%d, name:%s, state:%s\n",	th.getId(), th.getName(), th.getState()));
			for(StackTraceElement el: stackTrace) {
				sb.append(String.format(Locale.US, "\t%s.%s() at %d\n", el.getClassName(), el.getMethodName(), el.getLineNumber()));
			}
		}
		DebugLog.debug("Channel", "Thread Dump: (%d threads)\n%s", threads.size(), sb.toString());

	}
	protected void onClose2() {
		// Stops the keepalive timer. The RX thread calls it after a connect failure and again once
		// the receive loop ends; cancel stops future runs and purge drops the cancelled task.
		DebugLog.debug("BaseChannel", "onClose() channel %s", this.getAddress());
		if (this.pingTimer != null) {
			this.pingTimer.cancel();
			this.pingTimer.purge();
			this.pingTask = null;
			this.pingTimer = null;
		}
	}
	private void closeChannel2() {
		// closing is set before the socket is closed, so the IOException this causes in a blocked
		// read is logged as an expected disconnect, not posted as an I/O error. With no socket
		// yet, setting the flag is enough to stop the RX thread before or during its handshake.
		this.closing = true;
		if (this.socket == null) {
			return;
		}

		try {
			this.socket.close();
		} catch (IOException e) {
			DebugLog.debug("Channel", "closeInternal got exception closing the mChannelSocket: %s", e.getLocalizedMessage());
		}

	}

	protected boolean dispatchMessage(Record head, RecordHandle message) {
		// Handles control messages and returns whether the id was one of them. ids 1, 2, 5 and 7
		// are accepted and ignored, and any other id returns false; receiveMessages calls this
		// only when ChannelBridge has not handled the message.
		boolean handled = true;
		ChannelPairMessage pair;
		LongOnlyMessage reply;

		int id = head.getId();
		switch(id) {
			case 3:
				// Sets the ack window from pair.second and answers with message 1, echoing
				// pair.first in its time field.
				pair = (ChannelPairMessage) message;
				this.setAckWindow(pair);
				reply = new LongOnlyMessage();
				reply.time = pair.first;
				this.sendMessage(1, reply);
				break;
			case 4:
				this.replyToPing((BigIntDataMessage) message);
				break;
			case 6:
				this.handleDisconnect((BigIntValueMessage) message);
				break;
			case 9:
				this.handlePingReply((BigIntBlobMessage) message);
				break;
			case 1:
			case 2:
			case 5:
			case 7:
				break;
			default:
				handled = false;
		}

		return handled;
	}

	private void setAckWindow(ChannelPairMessage message) {
		// Resetting both values restarts the countdown, so the next ack comes after a full window
		// of messages.
		this.ackWindow = message.second;
		this.ackCounter = message.second;
	}

	private void handleDisconnect(BigIntValueMessage message) {
		// Only sets the flag. The RX loop ends after the current message, and sendMessage drops
		// anything sent afterwards.
		this.closing = true;
	}

	private void replyToPing(BigIntDataMessage message) {
		// value and time are echoed unchanged, so the pinging side can measure the round trip
		// against its own clock value.
		BigIntDataMessage pong = new BigIntOnlyMessage();
		pong.value = message.value;
		pong.time = message.time;
		this.sendMessage(3, pong);
	}

	private void handlePingReply(BigIntBlobMessage message) {
		// value carries the sender's send time in milliseconds, as PingTask sets it. An empty blob
		// records latency; for example, sent at 1000 and received at 1250 gives 250 ms. A
		// non-empty blob measures bitrate with the last latency subtracted: 4096 bytes at a total
		// of 650 ms gives 4096*8/400 = 81.92 kb/sec.
		long recvTime = System.currentTimeMillis();
		long timeSent = message.value.longValue();
		long totalTime = recvTime - timeSent;
		if (message.data.getLength() > 0) {
			long durationInMilliseconds = totalTime - this.latency;
			DebugLog.debug("netstats", "%s: bitrate: %fkb/sec",
					this.getDisplayName(), (double) message.data.getLength() * 8 / durationInMilliseconds);
		} else {
			this.latency = totalTime;
			this.pongsReceived++;
			DebugLog.debug("netstats", "%s: Latency: %d milliseconds",
					this.getDisplayName(), this.latency);
		}
	}

	private class TxRunnable implements Runnable {
		/**
		 * Sleeps until signalRead, then flushes whatever the senders have written. A flush result
		 * of -1 or an IOException sets closing, and the RX loop stops once its current read
		 * returns.
		 */
		@Override
		public void run() {
			android.os.Process.setThreadPriority(BaseChannel.this.priority);

			while (!BaseChannel.this.closing) {
				BaseChannel.this.socket.awaitWrite();
				// Rechecked after waking, because closeChannel also calls signalRead just to
				// release this thread.
				if (BaseChannel.this.closing) {
					break;
				}

				try {
					if (BaseChannel.this.socket.flushBuffer() == -1) {
						DebugLog.debug("Channel",
								"%s Exiting Tx Thread upon write error", BaseChannel.this.getAddress());
						BaseChannel.this.closing = true;
					}
				} catch (IOException e) {
					DebugLog.debug("Channel",
							"%s Exited Tx Thread upon write exception: %s",
							BaseChannel.this.getAddress(), e.getLocalizedMessage());
					BaseChannel.this.closing = true;
				}
			}

			DebugLog.debug("Channel", "Exited Tx Thread of %s", BaseChannel.this.getAddress());
		}
	}

	@Override
	public void flush() {
	}

	public void sendData(byte[] data, int type) {
		// Sends the array as the body of a raw message with the given message id.
		RawDataMessage message = new RawDataMessage();
		message.data = new ByteBufferView(data);
		this.sendMessage(type, message);
	}

	public void sendRpc(byte[] data, int start, int length, int type) {
		// Copies only data[start, start+length) into a new array of exactly that size. For
		// example, start 4 and length 10 send bytes 4 through 13.
		DebugLog.debug("Channel", "(BB)Will send rpc message of size " + length);
		ByteBuffer buffer = ByteBuffer.allocate(length);
		buffer.put(data, start, length);
		buffer.flip();
		RawDataMessage raw = new RawDataMessage();
		raw.data = new ByteBufferView(buffer.array());
		this.sendMessage(type, raw);
	}

	private void acknowledgeWindow() {
		// A counter of zero means the server never sent a window, so no acks are sent. Otherwise,
		// with a window of 20, every 20th received message sends message 2 and the counter resets
		// to 20.
		if (ackCounter <= 0) return;
		ackCounter--;
		if (ackCounter == 0) {
			EmptyMessage ack = new EmptyMessage();
			this.sendMessage(2, ack);
			ackCounter = ackWindow;
		}
	}

	private class RxRunnable implements Runnable {
		/**
		 * Opens the socket, starts the TX thread, runs the handshake and then the receive loop. If
		 * opening fails, the exception is mapped to an error event code and posted, and the method
		 * returns without a closed event because opened is still false.
		 */
		@Override
		public void run() {
			BaseChannel.this.opened = false;
			try {
				android.os.Process.setThreadPriority(BaseChannel.this.priority);

				BaseChannel.this.rxBytes = new RollingStats("RX Bytes");
				BaseChannel.this.txBytes = new RollingStats("TX Bytes");
				try {
					BaseChannel.this.socket = (ChannelSocket)BaseChannel.this.openChannel(BaseChannel.this.host, BaseChannel.this.port, BaseChannel.this.session);
				} catch (Exception e) {
					BaseChannel.this.onClose2();
					SpiceChannel event = new SpiceChannel(BaseChannel.this,
							SpiceChannel.ChannelState.SPICE_CHANNEL_ERROR_CONNECT);
					if (e instanceof SSLProtocolException
							|| e instanceof SSLHandshakeException
							|| e instanceof SSLPeerUnverifiedException) {
						// Follows getCause down to the deepest cause. A failed certificate path or
						// an unverified peer gives code 9; any other TLS failure gives 8.
						Throwable cause = e;
						while(cause.getCause() != null) {
							cause = cause.getCause();
						}
						if(cause instanceof CertPathValidatorException || cause instanceof SSLPeerUnverifiedException) {
							// couldn't verify the certificate
							event.setCode(9);
							event.setError(e);
						} else {
							// other TLS failure
							event.setCode(8);
							event.setError(e);
						}
					} else if (e instanceof UnknownHostException
							|| e instanceof UnknownServiceException) {
						event.setError(e);
						event.setCode(11);

					} else if (e instanceof ConnectException) {
						event.setError(e);
						event.setCode(10);
					} else {
						event.setError(e);
						event.setCode(10);
					}

					EventBus.DEFAULT.post(event);
					return;
				}
				BaseChannel.this.socket.setReadListener(BaseChannel.this.rxBytes);
				BaseChannel.this.socket.setWriteListener(BaseChannel.this.txBytes);

				try {
					// The buffer and its lock are taken from the socket before the TX thread
					// starts and before the handshake writes anything, because every send path
					// uses them.
					BaseChannel.this.marshaller = BaseChannel.this.socket.getWriteBuffer();
					BaseChannel.this.marshallerLock = BaseChannel.this.socket.writeLock;

					BaseChannel.this.txLoop = new TxRunnable();
					BaseChannel.this.txThread = new Thread(BaseChannel.this.txLoop);
					BaseChannel.this.txThread.setName(BaseChannel.this.getAddress());
					BaseChannel.this.txThread.start();

					if (BaseChannel.this.handshake()) {
						// Each receiveMessages call handles one message or one message list, and
						// the loop ends once closing is set.
						while (!BaseChannel.this.closing) {
							BaseChannel.this.receiveMessages();
						}

					}
				} catch (IOException e) {
					// An IOException while closing is the expected result of closeChannel2 closing
					// the socket, so it is only logged.
					if (!BaseChannel.this.closing) {
						EventBus.DEFAULT.post(new SpiceChannel(BaseChannel.this,
								SpiceChannel.ChannelState.SPICE_CHANNEL_ERROR_IO));
						DebugLog.error("Channel", e, "Got an IOException: %s (%s)",
								e.getMessage(), Thread.currentThread().getName());
					} else {
						DebugLog.debug("Channel", "Got an IOException but we're already disconnected (%s)",
								Thread.currentThread().getName());
					}
				}

				// Reached after the loop ends normally or after an I/O error. The connect-failure
				// path has already called this and returned.
				BaseChannel.this.onClose2();
			} finally {
				if (BaseChannel.this.opened) {
					EventBus.DEFAULT.post(
							new SpiceChannel(BaseChannel.this,
									SpiceChannel.ChannelState.SPICE_CHANNEL_CLOSED));
				}

			}

		}
	}

	private boolean handshake() throws IOException {
		// Runs the link exchange while holding stateLock. Before each blocking step, closing is
		// checked under sendLock, so a close that happens partway through returns false without
		// posting an error.
		if (this.stateLock != null && this.sendLock != null) {
			FixedRecord header = new FixedRecord();
			LinkRequest request = new LinkRequest();
			this.stateLock.lock();
			LinkReply reply;
			try {
				this.sendLock.lock();
				try {
					if (this.closing) {
						return false;
					}
				} finally {
					this.sendLock.unlock();
				}

				request.channelId = this.channelId;
				request.channelTypeId = this.channelType;
				request.channelType = this.getChannelType();
				request.localCaps = this.localCaps;
				request.channelCaps = this.channelCaps;
				request.localCapsSize = request.localCaps.size();
				request.channelCapsSize = request.channelCaps.size();
				// The link header, request, any pending data and the footer are written under the
				// write lock so they reach the buffer back to back.
				synchronized(this.marshallerLock) {
					header.writeHeader(this.marshaller);
					request.writeTo(header, this.marshaller);
					if (header.hasPending()) {
						header.writePending(this.marshaller);
					}
					header.writeFooter(this.marshaller);
				}

				// Make sure that it's OK to continue
				this.sendLock.lock();
				try {
					if (this.closing) {
						return false;
					}
				} finally {
					this.sendLock.unlock();
				}

				// Wakes the TX thread so the request goes out before the reply is read.
				this.socket.signalRead();

				LittleEndianBuffer linkHeader;
				try {
					// A failure to read the reply header is reported as a connect error with code
					// 10.
					linkHeader = this.socket.readBytes(header.getFixedSize());
				} catch (IOException e) {
					SpiceChannel event = new SpiceChannel(this, SpiceChannel.ChannelState.SPICE_CHANNEL_ERROR_CONNECT);
					event.setError(e);
					event.setCode(10);
					EventBus.DEFAULT.post(event);
					DebugLog.error("Channel", e,
							"Got an IOException trying to establish the connection (possible proxy?): %s (%s)",
							e.getMessage(), Thread.currentThread().getName());
					return false;
				}

				// Need to check for the closing bit again in case the user closed before reading
				header.readFrom(linkHeader);
				this.sendLock.lock();
				try {
					if (this.closing) {
						return false;
					}
				} finally {
					this.sendLock.unlock();
				}

				// expected protocol version and magic
				if (header.flags != 2L
						|| header.reserved != 2L
						|| header.magic != 1363428690L) {
					SpiceChannel event = new SpiceChannel(this,
							SpiceChannel.ChannelState.SPICE_CHANNEL_ERROR_LINK);
					event.setCode(6);
					EventBus.DEFAULT.post(event);
					return false;
				} else {
					// The header's offset gives the reply length. checkedSize turns a negative or
					// oversized value into an IOException, which the RX thread then handles.
					LittleEndianBuffer linkReplyBuffer = this.socket.readBytes(checkedSize(header.getOffset()));
					reply = new LinkReply();
					reply.readFrom(header, linkReplyBuffer);
					this.remoteChannelCaps = reply.remoteChannelCaps;
					this.remoteCaps = reply.remoteCaps;
					// From here on, both sending and receiving use the header format chosen by
					// common capability 3.
					this.miniMode = this.hasCommonCapability(3);
					BufferPool.getInstance().recycle(linkHeader);

					// Need to check for the closing bit again in case the user closed before reading
					this.sendLock.lock();
					try {
						if (this.closing) {
							return false;
						}
					} finally {
						this.sendLock.unlock();
					}

					// sendPassword fails only when the RSA key or cipher cannot be set up, and
					// that is reported as an auth error with code 7.
					if (!this.sendPassword(reply)) {
						SpiceChannel event = new SpiceChannel(this,
								SpiceChannel.ChannelState.SPICE_CHANNEL_ERROR_AUTH);
						event.setCode(7);
						EventBus.DEFAULT.post(event);
						return false;
					} else {
						reply.remoteChannelCaps = null;
						reply.remoteCaps = null;

						// Need to check for the closing bit again in case the user closed before reading
						this.sendLock.lock();
						try {
							if (this.closing) {
								return false;
							}
						} finally {
							this.sendLock.unlock();
						}

						// The server answers with a 4-byte unsigned result. Any non-zero value is
						// posted as an auth error with that value as its code.
						LittleEndianBuffer buffer = this.socket.readBytes(4);
						long linkResult = buffer.readUnsignedInt();
						if (linkResult != 0L) {
							DebugLog.debug("BaseChannel", "Link Error from the server: " + linkResult);
							EventBus.DEFAULT.post(new SpiceChannel(this,
									SpiceChannel.ChannelState.SPICE_CHANNEL_ERROR_AUTH).withCode((int)linkResult));
							return false;
						} else {
							// OPENED is posted and opened is set under sendLock, so a concurrent
							// close either prevents the announcement or happens entirely after it.
							this.sendLock.lock();
							try {
								if (this.closing) {
									return false;
								}

								this.flush();
								EventBus.DEFAULT.post(new SpiceChannel(this,
										SpiceChannel.ChannelState.SPICE_CHANNEL_OPENED));
								this.opened = true;
								this.startPinging();
							} finally {
								this.sendLock.unlock();
							}

							return true;
						}
					}
				}
			} finally {
				this.stateLock.unlock();
			}
		} else {
			return false;
		}
	}

	private void startPinging() {
		// Runs only if the server shares capability 8 or keepalive is enabled. Even then, the
		// timer is created only when keepalive is on; with keepalive the first ping fires after
		// 105000 ms and repeats every 105000 ms.
		if (this.hasCommonCapability(8) || this.isKeepAliveEnabled()) {
			this.bitrateTestSize = this.readBitrateTestSize();
			this.latencyTestSize = this.readLatencyTestSize();
			this.keepAlive = this.isKeepAliveEnabled();
			long pingInterval = this.isKeepAliveEnabled() ? 105000L : this.readPingInterval();
			if (this.keepAlive) {
				this.pingTimer = new Timer();
				this.pingTask = new PingTask();
				this.pingTimer.schedule(this.pingTask, pingInterval, pingInterval);
			}
		}

	}

	private class PingTask extends TimerTask {
		/**
		 * Runs on the Timer's thread. sendMessage takes sendLock, so these pings are serialized
		 * with sends from the RX thread and from callers. Each run sends a latency probe, and when
		 * bitrateTestSize is above zero it also sends a probe of that size, both with id 7.
		 */
		@Override
		public void run() {
			// Only latency replies increase pongsReceived, so falling behind means probes went
			// unanswered.
			if (BaseChannel.this.pingsSent > BaseChannel.this.pongsReceived) {
				DebugLog.warn("MainChannel",
						"Network issue? Pings getting ahead of pongs (%d>%d)",
						BaseChannel.this.pingsSent, BaseChannel.this.pongsReceived);
			}

			LongBigIntBlobMessage message = new LongBigIntBlobMessage();
			message.time = BaseChannel.this.latencyTestSize;
			message.value = BigInteger.valueOf(System.currentTimeMillis());
			message.data = null;
			BaseChannel.this.sendMessage(7, message);
			if (BaseChannel.this.bitrateTestSize > 0) {
				message = new LongBigIntBlobMessage();
				message.time = BaseChannel.this.bitrateTestSize;
				message.value = BigInteger.valueOf(System.currentTimeMillis());
				message.data = null;
				BaseChannel.this.sendMessage(7, message);
			}

			BaseChannel.this.pingsSent++;
		}
	}

	private boolean sendPassword(LinkReply reply) {
		// An active session sends the token RSA-OAEP encrypted under the server's public key, with
		// no size prefix. Otherwise it sends a 4-byte length followed by plain ASCII. Example:
		// token "abc" encrypts 4 bytes, a b c 0, in the first case, and sends writeInt(3) plus 3
		// bytes in the second.
		if (this.session.isActive()) {
			byte[] password;
			byte[] encryptedPassword;
			if(this.session.getToken() == null) {
				password = new byte[] { 0 };
			} else {
				String pw = this.session.getToken();
				int length = pw.length();
				// null-terminated ASCII password
				password = new byte[length + 1];
				System.arraycopy(pw.getBytes(StandardCharsets.US_ASCII), 0, password, 0, length);
			}
			Cipher rsaCipher = null;
			RSAPublicKey pubKey = null;
			try {
				// reply.publicKey is parsed as an X.509 SubjectPublicKeyInfo encoding. Any
				// GeneralSecurityException aborts the link as an auth failure.
				X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(reply.publicKey);
				KeyFactory keyFactory = KeyFactory.getInstance("RSA");
				pubKey = (RSAPublicKey)keyFactory.generatePublic(publicKeySpec);

				rsaCipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA1AndMGF1Padding");
				rsaCipher.init(Cipher.ENCRYPT_MODE, pubKey);
				encryptedPassword = rsaCipher.doFinal(password);
			} catch (GeneralSecurityException e) {
				e.printStackTrace();
				return false;
			}
			sendBytes(encryptedPassword);
		} else {
			String password = this.session.getToken() != null ? this.session.getToken() : "";
			byte[] ascii_password = null;
			try {
				ascii_password = password.getBytes("US-ASCII");
			} catch (UnsupportedEncodingException e) {
				ascii_password = new byte[1];
			}
			// The size is written without waking the TX thread; sendBytes right after it writes
			// the bytes and then signals.
			this.writeMessageSize(ascii_password.length);
			this.sendBytes(ascii_password);
		}
		return true;
	}

	private void writeMessageSize(int size) {
		// Writes directly into the shared buffer under its lock, outside the normal message
		// framing.
		synchronized(this.marshallerLock) {
			this.marshaller.writeInt(size);
		}
	}

	private void sendBytes(byte[] passwordBytes) {
		// Writes raw bytes with no header, then wakes the TX thread to flush them.
		synchronized(this.marshallerLock) {
			this.marshaller.writeBytes(passwordBytes);
		}
		this.socket.signalRead();
	}

	public void sendMessage(int messageId, RecordHandle recordHandle) {
		// After closing is set, messages are dropped with a warning instead of being written.
		// Otherwise header, body, pending data and footer are written under the write lock, and
		// the TX thread is woken afterwards.
		try {
			this.sendLock.lock();
			if (this.closing) {
				DebugLog.warn("Channel", "Attempt to send a message on this channel after it has started closing. Message ignored");
			} else {
				synchronized(this.marshallerLock) {
					Record head = this.createMessage(messageId, recordHandle);
					recordHandle.write(head, this.marshaller);
					if (head.hasPending()) {
						head.writePending(this.marshaller);
					}

					head.writeFooter(this.marshaller);
				}

				this.socket.signalRead();
			}
		} finally {
			this.sendLock.unlock();
		}

	}

	private Record createMessage(int messageId, RecordHandle recordHandle) {
		// Writes the header into the buffer straight away, so callers must already hold
		// marshallerLock. sentSerial advances in both modes, even though only LongRecord headers
		// carry it.
		Record head;
		if (this.miniMode) {
			head = new IntRecord(messageId, recordHandle);
			head.writeHeader(this.marshaller);
		} else {
			head = new LongRecord(messageId, recordHandle, this.sentSerial);
			head.writeHeader(this.marshaller);
		}

		++this.sentSerial;
		return head;
	}

	private final String basePropertyName(String key) {
		// Builds the shared key, for example "BaseChannel_ping_interval_prop". channelPropertyName
		// builds the per-channel form, the channel's address followed by "_" and the key.
		return "BaseChannel" + "_" + key;
	}
	private final String channelPropertyName(String key) {
		return this.getAddress() + "_" + key;
	}
	protected int readBitrateTestSize() {
		// -1 marks a missing per-channel value, so the shared key is used with a default of 0. A
		// per-channel value explicitly set to -1 also falls back this way.
		int ret = this.session.getInt(channelPropertyName("bitrate_test_size_prop"), -1);
		if (ret == -1) {
			ret = this.session.getInt(basePropertyName("bitrate_test_size_prop"), 0);
		}
		return ret;
	}

	protected int readLatencyTestSize() {
		int ret = this.session.getInt(channelPropertyName("latency_test_size_prop"), -1);
		if (ret == -1) {
			ret = this.session.getInt(basePropertyName("latency_test_size_prop"), 0);
		}
		return ret;
	}

	protected long readPingInterval() {
		// The per-channel value is read with getInt and the shared one with getLong, defaulting to
		// 3600000 ms. Keepalive overrides either value with 105000 ms.
		long ret = this.session.getInt(channelPropertyName("ping_interval_prop"), -1);
		if (ret == -1) {
			ret = this.session.getLong(basePropertyName("ping_interval_prop"), 3600000L);
		}
		return isKeepAliveEnabled() ? 105000L : ret;
	}

	protected boolean isKeepAliveEnabled() {
		// A true "keepalive-enable" session attribute wins. A false or missing one falls through
		// to the per-channel attribute, and then to the shared boolean property, which defaults to
		// false; with no session the result is false.
		if (this.session != null && this.session.attributes != null) {
			Boolean keepAlive = (Boolean)this.session.attributes.get("keepalive-enable");
			if (keepAlive != null && keepAlive) {
				DebugLog.debug("Channel", "keepalive enabled via client policy");
				return true;
			}
		}
		if (this.session == null) {
			DebugLog.debug("Channel", "keepalive enabled via session properties");
			return false;
		}
		Boolean enabled = (Boolean) this.session.getAttribute(channelPropertyName("enable_keepalive_prop"));
		boolean result;
		if (enabled != null)
			result = enabled.booleanValue();
		else
			result = this.session.getBoolean(basePropertyName("enable_keepalive_prop"), false);
		DebugLog.debug("Channel", "keepalive set to " + result);
		return result;
	}

	public RollingStats getTxBytes()
	{
		return this.txBytes;
	}

	public RollingStats getRxBytes()
	{
		return this.rxBytes;
	}

	@Override
	public SpiceSession getSession() {
		return this.session;
	}

	private static int checkedSize(long size) throws IOException {
		// Rejects lengths that cannot be an int, for example 0x80000000, so a corrupt header
		// raises an IOException that ends the RX loop instead of causing a bad read size.
		if (size < 0L || size > Integer.MAX_VALUE) {
			throw new IOException("Invalid message size: " + size);
		}
		return (int) size;
	}

	private void receiveMessages() throws IOException {
		// Reads one header and then its body, and dispatches either a single message or every
		// entry of a message list. The header buffer is always recycled. The body is recycled only
		// when no message was created; once attached, it is left to message.release().
		BufferPool pool = BufferPool.getInstance();
		LittleEndianBuffer header = null;
		Record head;
		if (this.miniMode) {
			head = new IntRecord();
		} else {
			head = new LongRecord();
		}

		RecordHandle message = null;
		LittleEndianBuffer body = null;

		Record miniHeader;
		try {
			header = this.socket.readBytes(head.getFixedSize());
			// closing is checked after each blocking read so that data arriving during a close is
			// not parsed.
			if (!this.closing) {
				head.readFrom(header);
				int bodySize = checkedSize(head.getOffset());
				body = this.socket.readBytes(bodySize);
				if (!this.closing) {
					int start = body.getPosition();
					int id = head.getId();
					// a message list: the body holds a table of sub-message offsets
					if (id == 8 || head instanceof LongRecord && ((LongRecord)head).trailer != 0L) {
						long trailer = head instanceof LongRecord ? ((LongRecord)head).trailer : 0L;
						// The table's 2-byte count and its 2-byte entries must fit inside the
						// body. For example, with bodySize 100 and trailer 90, at most 4 entries
						// fit, because 90 + 2 + 8 = 100.
						if (trailer < 0L || trailer + 2L > bodySize) {
							throw new IOException("Invalid message list offset: " + trailer);
						}
						body.setPosition((int)trailer + start);
						int miniHeaderSize = body.readUnsignedShort();
						if (trailer + 2L + 2L * miniHeaderSize > bodySize) {
							throw new IOException("Invalid message list size: " + miniHeaderSize);
						}

						for(int i = 0; i < miniHeaderSize; ++i) {
							// Each entry is the offset from the body's start to a sub-message with
							// an IntRecord header. The table position is saved and restored after
							// each entry, and the header and its payload must both end within the
							// body.
							int miniBodySize = body.readUnsignedShort();
							int tmp = body.getPosition();
							miniHeader = new IntRecord();
							if ((long) miniBodySize + miniHeader.getFixedSize() > bodySize) {
								throw new IOException("Invalid sub-message offset: " + miniBodySize);
							}
							body.setPosition(miniBodySize + start);
							miniHeader.readFrom(body);
							long miniSize = miniHeader.getOffset();
							if (miniSize < 0L || (long) miniBodySize + miniHeader.getFixedSize() + miniSize > bodySize) {
								throw new IOException("Invalid sub-message size: " + miniSize);
							}
							// Each sub-message is built by this channel type's factory and offered
							// to ChannelBridge first, with dispatchMessage used only if the bridge
							// does not handle it.
							message = ChannelRegistry.getChannel(this.getChannelType()).create(miniHeader);
							message.attach(body);
							message.read(miniHeader, body);
							if (!ChannelBridge.dispatch(this, miniHeader, message)) {
								this.dispatchMessage(miniHeader, message);
							}

							body.setPosition(tmp);
						}

						// A whole list counts as one received message, both for the ack countdown
						// and for the serial.
						this.acknowledgeWindow();
						// In non-mini mode lastSerial takes the serial carried in the server's
						// header; in mini mode the local count stands in for it.
						this.lastSerial = this.miniMode ? this.receivedSerial : ((LongRecord)head).value;
						++this.receivedSerial;
						return;
					}

					// A single message is decoded, dispatched and counted the same way as a list
					// entry.
					message = ChannelRegistry.getChannel(this.getChannelType()).create(head);
					message.attach(body);
					message.read(head, body);
					if (!ChannelBridge.dispatch(this, head, message)) {
						this.dispatchMessage(head, message);
					}

					this.acknowledgeWindow();
					this.lastSerial = this.miniMode ? this.receivedSerial : ((LongRecord)head).value;
					++this.receivedSerial;
					return;
				}
			}

		} finally {
			if (header != null) {
				pool.recycle(header);
			}

			if (message == null) {
				if (body != null) {
					pool.recycle(body);
				}
			} else {
				message.release();
			}

		}

	}
}
