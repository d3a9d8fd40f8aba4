package channel;

import android.graphics.SurfaceTexture;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.diag.DebugLog;
import channel.protocol.ChannelRegistry.DisplayChannelMessages.DisplayBrushMessage;
import channel.protocol.ChannelRegistry.DisplayChannelMessages.DisplayByteMessage;
import channel.protocol.ChannelRegistry.DisplayChannelMessages.DisplayByteValueMessage;
import channel.protocol.ChannelRegistry.DisplayChannelMessages.DisplayHeaderMessage;
import channel.protocol.ChannelRegistry.DisplayChannelMessages.DisplayIdMessage;
import channel.protocol.ChannelRegistry.DisplayChannelMessages.DisplayIdValueMessage;
import channel.protocol.ChannelRegistry.DisplayChannelMessages.DisplayMediaMessage;
import channel.protocol.Record;
import channel.protocol.RecordHandle;
import transport.DisplaySink;
import decoder.DecoderCapabilities;
import decoder.DecoderException;
import decoder.H264Decoder;
import decoder.VideoDecoder;

/**
 * Display channel: receives the H.264 stream and feeds it to the decoder.
 */

public class DisplayChannel extends BaseChannel implements DisplaySink {

	/** Number of messages between two message statistics reports. */
	private int msgCountInterval = 20;
	/**
	 * IDs of the primary surfaces created by the server.
	 */
	private List surfaceIds = new LinkedList();

	/**
	 * Null unless message_stats_prop is set, in which case stats recording is skipped.
	 */
	private MessageStats statsCollector;

	private final ArrayList<DisplaySink.Listener> listeners = new ArrayList<DisplaySink.Listener>();

	private long firstFrameTime;
	private long lastFpsTime;
	private long fpsWindowStart;

	private SurfaceTexture decoderSurface;
	private int surfaceWidth;
	private int surfaceHeight;

	// Last display-ready state reported by the server.
	private boolean displayReady = false;

	/**
	 * Pong protocol: upon receiving a message whose offset is larger than this
	 * value, a pong message is returned to the host.
	 */
	private long pongThreshold = 20000;

	/**
	 * Set once more than a second has passed since the last pong was sent.
	 */
	private Boolean pongPending = false;

	/**
	 * Display Channel States
	 */
	private final static int DISPLAY_STATE_ACTIVE = 1;
	private final static int DISPLAY_STATE_DORMANT = 2;
	private int displayState = DISPLAY_STATE_DORMANT;

	private long lastPongTime = 0;

	private int framesThisSecond = 0;
	private int framesThisMinute = 0;
	private int frameCount = 0;

	// A reference to the H264Decoder
	private H264Decoder decoder = null;

	// Error listener for the decoder
	private DecoderErrorListener decoderCallback = new DecoderErrorListener();

	// Create the H.264 decoder instance for a surface of the given size.
	private void createDecoder(int width, int height) {
		// Make sure we don't already have a decoder instance.
		if (decoder != null) {
			DebugLog.error("DisplayChannel",
					"Trying to create a new video decoder instance "
							+ "while previous instance exists.");

			// If we already have an instance, destroy it.
			releaseDecoder();
		}

		// On DecoderException the error is only logged, and no surface is announced to listeners.
		try {
			decoder = new H264Decoder("video/avc");

			decoder.addListener(decoderCallback);

			// Pass the new surface texture to the listeners
			synchronized (listeners) {
				// Creating and announcing the surface under the listeners lock means a listener
				// added concurrently gets it exactly once, either here or from addListener.
				decoderSurface = decoder
						.createSurfaceTexture(width, height);

				if (decoderSurface != null) {
					notifySurfaceAvailable(width, height, decoderSurface);
				}
			}
		} catch (DecoderException e) {
			DebugLog.error("DisplayChannel", e,
					"Unable to create video decoder instance.");
		}
	}

	// Pass the data to the decoder instance, if there is one
	private void feedDecoder(byte[] data, int length) {
		// The local copy keeps a concurrent releaseDecoder from nulling the field between the
		// check and the call.
		H264Decoder decoder = this.decoder;
		if (decoder != null) {
			decoder.decodeStream(data, length, false);
		}

	}

	// Notify the listeners that the surface texture is going away, and
	// destroy the decoder instance
	private void releaseDecoder() {
		if (decoder != null) {
			// Listeners are told the surface is gone before the decoder is destroyed.
			if (decoderSurface != null) {
				notifySurfaceDestroyed(decoderSurface);
			}

			decoder.removeListener(decoderCallback);
			decoder.destroy();
			decoder = null;
			decoderSurface = null;
		}
	}

	/**
	 * Constructor for DisplayChannel.
	 * 
	 * @param commId
	 */
	public DisplayChannel(byte commId) {
		super(commId);
	}

	private void handleStateChange(DisplayByteMessage message) {
		// Any nonzero value counts as ready.
		setDisplayReady(message.value != 0);
	}

	/*
	 * Pong handling.
	 */
	private void sendPong(long pongValue) {
		DebugLog.verbose("netstats", "Sending pong: %d", pongValue);

		final DisplayIdValueMessage msg = new DisplayIdValueMessage();
		msg.value = pongValue;
		sendMessage(11001, msg);
	}

	/**
	 * Display Channel operations
	 */
	private void handleFrame(DisplayMediaMessage message) {

		byte[] data = message.data.toBytes();

		// Empty payloads skip the decoder but still count as frames.
		if (data.length > 0) {
			feedDecoder(data, data.length);
		}

		// For the first frame we simply record the value of the system time.
		if (frameCount == 0) {
			firstFrameTime = System.currentTimeMillis();
			lastFpsTime = firstFrameTime;
			fpsWindowStart = firstFrameTime;
			frameCount = 1;
			return;
		}

		long curTime;

		curTime = System.currentTimeMillis();

		framesThisSecond++;
		frameCount++;
		framesThisMinute++;

		// After 1 (sliding) second has passed, report the FPS.
		if (curTime - fpsWindowStart > 1000) {
			DebugLog.verbose("DisplayChannel",
					"FPS Data: Current FPS: %d", framesThisSecond);

			// Reset the sliding window.
			fpsWindowStart = curTime;
			framesThisSecond = 0;
		}

		// After 1 minute has passed, report a figure based on the actual
		// elapsed time.
		if (curTime - lastFpsTime > 60000) {
			DebugLog.verbose("DisplayChannel",
					"FPS Data: Current FPM: %f",
					framesThisMinute * 1000.0 / (curTime - lastFpsTime));

			// Reset for the next minute.
			lastFpsTime = curTime;
			framesThisMinute = 0;
		}

	}

	/**
	 * Handle the creation of a new surface configuration.
	 * 
	 * @param message
	 */
	private void handleSurfaceCreate(DisplayBrushMessage message) {
		DebugLog.debug("DisplayChannel",
				"handleSurfaceCreate with id %d of size %dx%d, format=%d",
				message.brushA, message.brushB, message.brushC, message.brushD);

		// Bit 0 of brushE marks a primary surface; non-primary surfaces are ignored. Per the log
		// above, brushA is the id and brushB and brushC are the size.
		final boolean primary = (message.brushE & 1L) != 0;

		if (primary) {
			surfaceIds.add(Long.valueOf(message.brushA));

			// Record Texture dimensions
			surfaceWidth = (int) message.brushB;
			surfaceHeight = (int) message.brushC;

			// createDecoder releases any existing decoder first, so a second primary replaces it,
			// while both ids stay in the list.
			createDecoder(surfaceWidth, surfaceHeight);

			if (surfaceIds.size() > 1)
				DebugLog.error("DisplayChannel",
						"Already had an active primary "
								+ "surface from sever but received another one");
		}

	}

	/**
	 * Handle the deletion of an existing surface configuration.
	 * 
	 * @param message
	 */
	private void handleSurfaceDestroy(DisplayIdMessage message) {
		DebugLog.debug("DisplayChannel",
				"handleSurfaceDestroy with id %d", message.id);

		// Only destroying a tracked primary id releases the decoder, and it then forgets all ids.
		if (surfaceIds.contains(message.id)) {
			releaseDecoder();
			surfaceIds.clear();
		}
	}

	private void setDisplayReady(boolean ready) {
		synchronized (listeners) {
			displayReady = ready;

			for (Listener l : listeners) {
				l.onDisplayReady(ready);
			}
		}
	}

	private void notifySurfaceAvailable(int width, int height,
			SurfaceTexture texture) {
		synchronized (listeners) {
			for (Listener l : listeners) {
				l.onSurfaceAvailable(width, height, texture);
			}
		}
	}

	private void notifySurfaceDestroyed(SurfaceTexture texture) {
		synchronized (listeners) {
			for (Listener l : listeners) {
				l.onSurfaceDestroyed(texture);
			}
		}
	}

	@Override
	public void onClose2() {
		DebugLog.verbose("DisplayChannel", "onClose");

		// A close from any other thread is only warned about and still proceeds.
		if (!Thread.currentThread().getName()
				.equals("DisplayChannel")) {
			DebugLog.warn("DisplayChannel",
					"egads! onClose() is not being called by the DisplayChannel thread");
		}

		// The decoder goes before the base close.
		releaseDecoder();
		super.onClose2();
	}

	/**
	 * Registers a listener and reports the current surface and display state
	 * to it.
	 */
	@Override
	public void addListener(DisplaySink.Listener listener) {
		// Null and already-registered listeners are ignored. Under the lock, a new listener gets
		// the current surface (if any) and the ready state before it joins the list, so it neither
		// misses nor repeats a notification.
		if (listener == null)
			return;

		synchronized (listeners) {
			if (!listeners.contains(listener)) {
				if (decoderSurface != null)
					listener.onSurfaceAvailable(surfaceWidth, surfaceHeight,
							decoderSurface);

				// Register if decoder ready or not.
				listener.onDisplayReady(displayReady);

				listeners.add(listener);
			}
		}
	}

	public void setDisplayState(int state) {
		String stateName;

		// Only 1 and 2 are accepted; anything else is logged and nothing is sent.
		switch (state) {
		case DISPLAY_STATE_ACTIVE:
			stateName = "Active";
			break;
		case DISPLAY_STATE_DORMANT:
			stateName = "Dormant";
			break;
		default:
			DebugLog.error("DisplayChannel",
					"Unknown value given for setting display state: %d", state);
			return;
		}

		DisplayByteValueMessage msg = new DisplayByteValueMessage();
		msg.value = (byte) state;

		sendMessage(11002, msg);

		// The field is updated only after the message has been sent.
		displayState = state;

		DebugLog.debug("DisplayChannel",
				"Sent message to server to go to state: %d (%s)", state,
				stateName);
	}

	@Override
	public byte getChannelType() {
		return 2;
	}

	/**
	 * Unregisters a listener.
	 */
	@Override
	public void removeListener(DisplaySink.Listener listener) {
		if (listener == null)
			return;

		synchronized (listeners) {
			listeners.remove(listener);
		}
	}

	@Override
	public boolean dispatchMessage(Record record, RecordHandle handle) {
		final int msgType = record.getId();

		// A pong may be sent again once a second has passed since the last one.
		if (pongPending == false
				&& System.currentTimeMillis() - lastPongTime > 1000) {
			pongPending = true;
		}

		// A pong goes out only for ids of 101 and up whose offset exceeds the threshold; otherwise
		// it stays pending. E.g. threshold 20000, offset 25000 and fixed size 16 send 25016.
		if (msgType >= 101 && pongPending == true) {
			if (record.getOffset() > pongThreshold) {
				long p = record.getOffset() + record.getFixedSize();

				sendPong(p);
				pongPending = false;
				lastPongTime = System.currentTimeMillis();
			}
		}

		// Record the size of the incoming message.
		if (statsCollector != null) {
			statsCollector.recordMessage(record.getOffset()
					+ record.getFixedSize());
		}

		DebugLog.verbose("DisplayChannel",
				"Received %d(%d) - '%s'\n", msgType, record.getOffset(),
				handle.getClass().getName());

		// The listed ids are accepted with no action and return true; unlisted ids go to the base
		// channel.
		switch (msgType) {
		// Accepted without handling
		case 101:
		case 102:
		case 103:
		case 104:
		case 105:
		case 106:
		case 107:
		case 108:
			break;
		case 122:
		case 124:
		case 125:
		case 126:
			break;
		case 123:
			handleFrame((DisplayMediaMessage) handle);
			break;
		case 127:
			handleStateChange((DisplayByteMessage) handle);
			break;
		case 302:
		case 303:
		case 304:
		case 305:
		case 306:
		case 307:
		case 308:
		case 309:
		case 310:
		case 311:
		case 312:
		case 313:
			break;
		case 314:
			handleSurfaceCreate((DisplayBrushMessage) handle);
			break;
		case 315:
			handleSurfaceDestroy((DisplayIdMessage) handle);
			break;
		default:
			if (!super.dispatchMessage(record, handle)) {
				DebugLog.error("DisplayChannel",
						"Can't handle '" + handle.getClass().getName() + "'");
				return false;
			}
			break;
		}

		return true;
	}

	@Override
	public void start2(SpiceSession session, String userId, int width,
			int height) {
		// The pong threshold is reread on every start, while the stats interval changes only when
		// stats are enabled.
		if (session.getBoolean("message_stats_prop", false)) {
			statsCollector = new MessageStats();
			msgCountInterval = session.getInt("display_msg_count_interval_prop",
					20);
		}

		pongThreshold = session.getInt("display_pong_size_prop", 20000);

		addCapability(4);
		addCapability(6);
		super.start2(session, userId, width, height);
	}

	/*
	 * Once the channel is up, a "user ready" message is sent to the agent
	 * with the decoder's profile and level.
	 */
	@Override
	public void flush() {
		// Set TCP_NODELAY so that pongs go out right away.
		try {
			// A failure to set either socket option is only logged; setup continues.
			socket.setTcpNoDelay(true);
			socket.setTrafficClass(184);
		} catch (SocketException e) {
			DebugLog.error(
					"DisplayChannel",
					"Exception %s - network speed"
							+ "measurements on server will be inaccurate and reports"
							+ "slower than actual speeds.", e);
		}

		try {

			DecoderCapabilities decoderCaps = new DecoderCapabilities(
					"video/avc");
			decoderCaps.isFallbackEnabled();

			final DisplayHeaderMessage header = new DisplayHeaderMessage();
			// widthB and heightA are overwritten just below with the decoder profile and level;
			// heightB stays 1.
			header.heightB = 1;
			header.widthB = 0;
			header.heightA = 0;

			header.widthB = decoderCaps.getProfile();
			header.heightA = decoderCaps.getLevel();

			sendMessage(101, header);

			// The channel counts as active only once the header is sent. A DecoderException here
			// escapes as an unchecked exception.
			displayState = DISPLAY_STATE_ACTIVE;
		} catch (DecoderException e) {
			throw new RuntimeException(e);
		}

	}

	/**
	 * Message size statistics, overall and per interval.
	 */
	private class MessageStats {
		long totalSize = 0;
		long totalCount = 0;
		long maxSize = 0;

		long intervalSize = 0;
		long intervalCount = 0;
		long intervalMax = 0;

		/**
		 * A report is logged every msgCountInterval messages, then the interval counters reset;
		 * e.g. with 20, reports come at 20, 40 and so on. Averages use integer division. The
		 * interval must be nonzero, since the modulo throws ArithmeticException on zero.
		 */
		public void recordMessage(long size) {
			totalCount++;
			intervalCount++;

			totalSize += size;
			intervalSize += size;

			if (size > maxSize) {
				maxSize = size;
			}
			if (size > intervalMax) {
				intervalMax = size;
			}

			if ((totalCount % msgCountInterval) == 0) {
				DebugLog.verbose("netstats",
						"(interval) %d msgs, " + "average size: %d, max size: %d",
						intervalCount, intervalSize / intervalCount,
						intervalMax);

				DebugLog.verbose("netstats",
						"(overall) %d msgs, " + "average size: %d, max size: %d",
						totalCount, totalSize / totalCount, maxSize);

				intervalMax = 0;
				intervalCount = 0;
				intervalSize = 0;
			}
		}
	}

	/**
	 * Decoder error listener. Resets the display stream, or gives up after
	 * repeated errors.
	 */
	private class DecoderErrorListener implements VideoDecoder.ErrorListener {

		@Override
		public void onError(int errorCode, boolean isRecoverable,
				boolean requiresReset, String diagnostic) {
			DebugLog.error(
					"DisplayChannel",
					"VideoDecoder MediaCodec Error. Code: %d, isRecoverable: %s, "
							+ "+isTransient: %s, Diagnostic Info: %s", errorCode,
					Boolean.toString(isRecoverable),
					Boolean.toString(requiresReset), diagnostic);

			// While the decoder reports fewer than 5 errors, the stream is reset by going dormant
			// and then active; after that, or with no decoder at all, this throws.
			if (decoder != null && decoder.getErrorCount() < 5) {
				DebugLog.error("DisplayChannel",
						"Resetting display stream.");
				setDisplayState(DISPLAY_STATE_DORMANT);
				setDisplayState(DISPLAY_STATE_ACTIVE);
			} else {
				throw new RuntimeException(
						"Oh Geez.  This device has experience multiple codec errors "
								+ "and may not be recoverable.");
			}
		}

	}
}
