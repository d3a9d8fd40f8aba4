/*
 * Receives audio playback records and turns them into events on the default bus. A mode record
 * (102) selects raw (1), Opus (3) or Opus custom (4) playback. A start record (103) then creates
 * the matching native decoder and stores sm.time in frameCount. Each data record (101) is decoded
 * per the stored mode and posted as an AudioDataMessage with its timestamp. The mode must arrive
 * before the start record, because start switches on the stored mode. Native handles are longs
 * where 0 means none, and they are freed on close.
 */
package channel;

import app.events.EventBus;
import mobi.lannevel.client.audio.Opus;
import audiostream.AudioDataMessage;
import audiostream.AudioStreamMessage;
import channel.protocol.Record;
import channel.protocol.RecordHandle;
import channel.protocol.ChannelRegistry.PlaybackChannelMessages.PlaybackDataMessage;
import channel.protocol.ChannelRegistry.PlaybackChannelMessages.PlaybackStartMessage;
import channel.protocol.ChannelRegistry.PlaybackChannelMessages.PlaybackStopMessage;
import channel.protocol.ChannelRegistry.SerialNumberMessage;
import channel.protocol.ChannelRegistry.TimestampMessage;
import audio.AudioContextMessage;
import audio.AudioSourceMessage;
import app.diag.DebugLog;

public class PlaybackChannel extends BaseChannel {

	private long lastTimestamp;
	private int playbackMode;
	private long opusDecoder = 0;
	private long customDecoder = 0;
	private long customMode = 0;
	private long frameCount = 0;
	
	PlaybackChannel(byte id) {
		super(id);
	}

	/**
	 * Returns -1 while no custom decoder exists; otherwise it returns the native result for a
	 * frame size of 256.
	 */
	private int decodeCustom(byte[] out, short[] outPcm) {
		if (customDecoder == 0) return -1;
		return Opus.opus_custom_decode(customDecoder, out, out.length, outPcm, 256);
	}

	private void releaseCustom() {
		if (customDecoder != 0) {
			Opus.opus_custom_decoder_destroy(customDecoder);
			customDecoder = 0;
			
		}
		if (customMode != 0) {
			Opus.opus_custom_mode_destroy(customMode);
			customMode = 0;
		}
	}

	/**
	 * The mode and the decoder are each created only when their handle is 0, so a repeat call
	 * keeps existing handles. On an error the handle is reset to 0 and logged, and a failed mode
	 * returns before any decoder is attempted.
	 */
	private void createCustomDecoder(long copied, long interval) {
		int[] error = new int[1];
		if (customMode == 0) {
			error[0] = 0;
			customMode = Opus.opus_custom_mode_create((int)copied, 256, error);
			if (customMode == 0 || error[0] != 0) {
				customMode = 0;
				DebugLog.error("PlaybackChannel", "Error create Opus custom mode; %d", error[0]);
				return;
			}
		}
		if (customDecoder == 0) {
			error[0] = 0;
			customDecoder = Opus.opus_custom_decoder_create(customMode, (int)interval, error);
			if (customDecoder == 0 || error[0] != 0) {
				customDecoder = 0;
				DebugLog.error("PlaybackChannel", "Error create Opus custom mode; %d", error[0]);
				return;
			}
			DebugLog.debug("PlaybackChannel", "Opus custom decoder created");
		}
	}

	private int decodeOpus(byte[] out, short[] outPcm) {
		if (opusDecoder == 0) return -1;
		return Opus.opus_decode(opusDecoder, out, out.length, outPcm);
	}

	private void releaseOpus() {
		if (opusDecoder != 0) {
			Opus.opus_decoder_destroy(opusDecoder);
			opusDecoder = 0;
		}
	}

	/**
	 * The creation result is not checked: a 0 handle makes decodeOpus return -1, and that frame is
	 * logged and dropped.
	 */
	private void createOpusDecoder(long copied, long interval) {
		releaseOpus();
		opusDecoder = Opus.opus_decoder_create((int)copied, (int)interval);
	}

	private void onAudioFrame(PlaybackDataMessage dm) {
		long now;
		// An out-of-order frame only triggers a warning; lastTimestamp is still overwritten with
		// the older time.
		if (lastTimestamp > dm.time) {
			DebugLog.warn("PlaybackChannel", "playback frame out of sequence (last %d, mTime %d)", lastTimestamp, dm.time);
		}
		lastTimestamp = dm.time;
		now = session.getElapsedTime();
		// The difference is now minus the frame time. Zero or more logs a warning, -99 to -1 logs
		// at debug, and -100 or less logs nothing. For example, now 1000 and a frame time of 1050
		// give -50, so only a debug line is written.
		long time_difference = now - dm.time;
		if (time_difference >= 0) {
			DebugLog.warn("PlaybackChannel", "Audio is behind (%d - %d = %d)!", now, dm.time, time_difference);
		} else if (time_difference > -100) {
			DebugLog.debug("PlaybackChannel", "Audio may be falling behind (%d - %d = %d)!", now, dm.time, time_difference);
		}
		switch (playbackMode) {
		case 1:
			EventBus.DEFAULT.post(new AudioDataMessage(dm.data, dm.time));
			break;
		case 3:
			// Decoding needs a live decoder and a frameCount of exactly 1 or 2. Otherwise the
			// frame is skipped without posting anything.
			if (opusDecoder == 0 || frameCount < 1 || frameCount > 2) {
				DebugLog.debug("PlaybackChannel", "Opus decode skipped, unsupported channel count %d", frameCount);
				break;
			}
			// The buffer holds frameCount × 480 shorts: 480 for 1 and 960 for 2.
			int outLen = (int)(frameCount * 960 / 2);
			short[] outPcm = new short[outLen];
			int err = this.decodeOpus(dm.data.toBytes(), outPcm);
			// A negative result is a decoder error and drops the frame; otherwise it is the
			// number of samples decoded per channel and the buffer is posted.
			if (err < 0) {
			    DebugLog.debug("PlaybackChannel", "Opus decode returns error %d. outPcm.length=%d", err, outPcm.length);
			} else {
				EventBus.DEFAULT.post(new AudioDataMessage(outPcm, dm.time));
			}
			break;
		case 4:
			// A fixed buffer of 512 shorts is used, while decodeCustom passes a frame size of 256
			// to the native call.
			short[] outPcmBuffer = new short[512];
		    int result = this.decodeCustom(dm.data.toBytes(), outPcmBuffer);
		    if (result < 0) {
		      DebugLog.error("PlaybackChannel", "Opus custom decode returns error %d. outPcm.length=%d", result, outPcmBuffer.length);
		    }
		    else {
				EventBus.DEFAULT.post(new AudioDataMessage(outPcmBuffer, dm.time));
		    }
			break;
		default:
			DebugLog.debug("PlaybackChannel", "Unknown/invalid audio playback mode (%d)\n", playbackMode);
		}
	}

	private void onAudioVolume(SerialNumberMessage sm) {
		EventBus.DEFAULT.post(new AudioContextMessage(sm.serial));
	}

	private void onAudioLatency(TimestampMessage sm) {
		EventBus.DEFAULT.post(new AudioSourceMessage(sm.time));
	}

	private void onPlaybackMode(PlaybackStartMessage sm) {
		// Only formats 1, 3 and 4 are accepted. Any other format leaves the previously stored mode
		// unchanged.
		switch (sm.format) {
		case 1:
		case 3:
		case 4:
			playbackMode = sm.format;
			break;
		default:
			DebugLog.debug("PlaybackChannel", "Unknown/invalid audio playback mode (%d)\n", sm.format);
			return;
		}
	}

	private void onStreamStart(PlaybackStopMessage sm) {
		// Resetting lastTimestamp to the stream's end value sets the baseline that the first data
		// frame's order check compares against.
		lastTimestamp = sm.end;
		switch (playbackMode) {
		case 1:
			DebugLog.debug("PlaybackChannel", "Start raw audio decoding stream");
			break;
		case 3:
			// An existing decoder is released and replaced by one created with the new stream
			// parameters.
			createOpusDecoder(sm.start, sm.time);
			DebugLog.debug("PlaybackChannel", "Start Opus audio decoding stream");
			break;
		case 4:
			createCustomDecoder(sm.start, sm.time);
			DebugLog.debug("PlaybackChannel", "Start Opus Custom audio decoding stream");
			break;
		default:
			DebugLog.debug("PlaybackChannel", "Playback: Unknown/invalid audio playback mode (%d)\n", playbackMode);
			return;
		}
		// The default branch returns early, so frameCount changes only for modes 1, 3 and 4, and
		// the stream event is posted only for those modes.
		frameCount = sm.time;
		EventBus.DEFAULT.post(new AudioStreamMessage(sm.start, frameCount, sm.end, sm.format));
	}

	private void onStreamStop() {
		EventBus.DEFAULT.post(new AudioStreamMessage());
	}

	@Override
	public void onClose2() {
		// The native decoders are released before the base close runs, and each handle is zeroed
		// so a second release does nothing.
		releaseOpus();
		releaseCustom();
		super.onClose2();
	}

	@Override
	public byte getChannelType() {
		return 5;
	}

	@Override
	public boolean dispatchMessage(Record header, RecordHandle payload) {
		switch (header.getId()) {
		case 101:
			onAudioFrame((PlaybackDataMessage)payload);
			break;
		case 102:
			onPlaybackMode((PlaybackStartMessage)payload);
			break;
		case 103:
			onStreamStart((PlaybackStopMessage)payload);
			break;
		case 104:
			onStreamStop();
			break;
		case 105:
			// ignored
			break;
		case 106:
			// ignored
			break;
		case 107:
			onAudioLatency((TimestampMessage)payload);
			break;
		case 108:
			onAudioVolume((SerialNumberMessage)payload);
			break;
		default:
			if (!super.dispatchMessage(header, payload)) {
				DebugLog.debug("PlaybackChannel", "PlaybackChannel: Can't handle '" + payload.getClass().getName() + "'");
				return false;
			}
		}
		return true;
	}

	@Override
	public void start2(SpiceSession session, String host, int port, int type) {
		// Capability 2 depends on the "opus-decode" setting, which defaults to true. Capabilities
		// 5, 3 and 4 are always added, all before the base start is called.
		if (session.getBoolean("opus-decode", true)) addCapability(2);
		addCapability(5);
		addCapability(3);
		addCapability(4);
		super.start2(session, host, port, type);
	}
}
