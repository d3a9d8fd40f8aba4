package app.channel;

import android.graphics.SurfaceTexture;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import transport.VideoDisplay;

import app.diag.DebugLog;
import account.AceAccountManager;

import app.display.proto.BlobEventMessage;
import app.display.proto.DisplayChannelGrpc;
import app.display.proto.EventTimingMessage;
import app.display.proto.FormatConfigMessage;
import app.display.proto.H264ProfileMessage;
import app.display.proto.SurfaceFormat;
import app.display.proto.SurfaceFormatMessage;

import decoder.DecoderException;
import decoder.VideoDecoder;
import decoder.VpxDecoder;

import transport.Connection;

import io.grpc.CallCredentials;
import io.grpc.ManagedChannel;
import io.grpc.stub.StreamObserver;

/**
 * Display channel that decodes the remote video stream into a SurfaceTexture and tells registered
 * listeners when that surface appears or goes away.
 */
public class VideoDisplayChannel extends BaseChannel implements VideoDisplay {

  private static final String LOG_TAG = "ye.g";

  private VideoDecoder decoder = null;

  private final ArrayList<VideoDisplay.Listener> listeners = new ArrayList();
  private SurfaceTexture surfaceTexture;
  private int streamWidth;
  private int streamHeight;
  private boolean displayReady = false;
  private boolean statsEnabled = false;
  private DisplayChannelGrpc.AsyncStub displayStub;
  private CallCredentials callCredentials;
  private DisplayChannelGrpc.BlockingStub capabilitiesStub;


  private long frameTimestampMillis = 0;
  private VideoDecoder.ErrorListener decoderCallback;

  private long startTimeMillis;
  private long lastFpsTimeMillis;
  private int framesSinceFpsReset = 0;
  private long lastFpmTimeMillis;
  private int framesSinceFpmReset = 0;
  private int frameCount = 0;


  public VideoDisplayChannel(String videoAddress, int videoPort, String videoChannelName, CallCredentials callCredentials, GrpcSession session) {
    super(session, videoAddress, videoPort, videoChannelName);
    this.callCredentials = callCredentials;
    statsEnabled = AceAccountManager.getInstance().isLatencyStatsShown();
  }

  @Override
  public void flush() {

  }

  @Override
  protected void onConnected(Connection connection) {
    // The connection must be a ChannelEvent; any other Connection type fails here with a
    // ClassCastException.
    handleChannelConnected((ChannelEvent) connection);
  }

  protected void handleChannelConnected(ChannelEvent connection) {

    ManagedChannel channel = connection.getChannel();

    capabilitiesStub = DisplayChannelGrpc.newBlockingStub(channel).withCallCredentials(this.callCredentials);
    displayStub = DisplayChannelGrpc.newAsyncStub(channel).withCallCredentials(this.callCredentials);

    // The stream is requested before markOpened, so if it throws, the channel never counts as
    // opened and closeChannel posts no closed event for it.
    startVideoStream();

    markOpened();
  }

  private void startVideoStream() {
    FormatConfigMessage formatConfig = null;

    // This is a blocking call on the connecting thread. The width and height it returns are kept
    // so that listeners added later get the same size.
    SurfaceFormatMessage displayInfoMessage = capabilitiesStub.getSurfaceParams((H264ProfileMessage) H264ProfileMessage.newBuilder().build());
    streamWidth = displayInfoMessage.getWidth();
    streamHeight = displayInfoMessage.getHeight();

    // The format is always VP8. The remote list below is only checked and logged; it never changes
    // this choice.
    SurfaceFormat format = SurfaceFormat.VP8;

    try {
      // The decoder exists before the stream starts, so the first frame already has a decoder. On
      // failure nothing is started and the exception propagates to the caller.
      createDecoderForFormat(format, streamWidth, streamHeight);
    } catch (Exception e) {
      DebugLog.error(LOG_TAG, "Unable to create Video Decoder", e);
      throw e;
    }

    List<SurfaceFormat> remoteSupportedFormats = displayInfoMessage.getSupportedFormatsList();
    if (!remoteSupportedFormats.contains(format)) {
      DebugLog.debug(LOG_TAG, "VP8 is not supported. We have nothing else to fallback on. So just attempting to use VP8 anyways.");
    }

    for (SurfaceFormat f : remoteSupportedFormats) {
      DebugLog.info(LOG_TAG, "Virtual Device Supports format: %s", f.name());
    }

    DebugLog.info(LOG_TAG, "Using Display Stream Format: %s", format.name());
    formatConfig = (FormatConfigMessage) FormatConfigMessage.newBuilder().setFormat(format).build();

    DebugLog.info(LOG_TAG, "!!! Starting Display Stream!!!");
    displayStub.startDisplayChannelStream(formatConfig, new DisplayListener());
  }


  private void createDecoderForFormat(SurfaceFormat format, int width, int height) {
    switch (format) {
      case VP9:
        DebugLog.debug(LOG_TAG, "created VP9 decoder");
        createDecoder(width, height, true);
        break;
      case VP8:
        DebugLog.debug(LOG_TAG, "created VP8 decoder");
        createDecoder(width, height, false);
        break;
      default:
        break;
    }
  }

  /**
   * Any existing decoder is released first, which sends onStreamStopped for its surface before the
   * new one is announced.
   */
  private void createDecoder(int videoWidth, int videoHeight, boolean isVP9) {
    if (decoder != null) {
      DebugLog.error(LOG_TAG, "Trying to create a new VP8 video decoder instance while previous instance exists.");
      releaseDecoder();
    }
    try {
      VideoDecoder newDecoder;
      if (isVP9) {
        newDecoder = new VpxDecoder("video/x-vnd.on2.vp9");
      } else {
        newDecoder = new VpxDecoder("video/x-vnd.on2.vp8");
      }
      decoder = newDecoder;
      VideoDecoder.ErrorListener listener = new DecoderErrorListener(newDecoder);
      decoderCallback = new DecoderErrorListener(newDecoder);

      newDecoder.addListener(listener);
      // Creating the surface and notifying listeners under the listeners lock means addListener
      // either runs before this and gets this notification, or runs after and replays it. No
      // listener misses the start or gets it twice.
      synchronized (listeners) {
        surfaceTexture = decoder.createSurfaceTexture(videoWidth, videoHeight);

        // With no surface, no listener is notified, but the decoder stays assigned.
        if (surfaceTexture != null) {
          notifyStreamStarted(videoWidth, videoHeight, surfaceTexture);
        } else {
          DebugLog.error(LOG_TAG, "Failed to start video decoder!!!");
        }
      }
    } catch (DecoderException e) {
      // DecoderException is checked, so it is wrapped here to pass through startVideoStream's
      // rethrow.
      throw new RuntimeException(e);
    }
  }

  /**
   * Frames that arrive while no decoder exists are dropped.
   */
  private void feedDecoder(byte[] data, int size) {
    if (decoder != null) {
      decoder.decode(data, size);
    }
  }


  /**
   * Listeners hear onStreamStopped while the decoder behind the texture still exists. This is a
   * no-op when no decoder was created.
   */
  private void releaseDecoder() {
    if (decoder != null) {
      if (surfaceTexture != null) {
        notifyStreamStopped(surfaceTexture);
      }
      final VideoDecoder.ErrorListener listener = decoderCallback;
      decoderCallback = null;
      if (listener != null) {
        decoder.removeListener(listener);
      }
      decoder.destroy();
      decoder = null;
      surfaceTexture = null;
    }
  }


  /**
   * Empty blobs skip decoding but still count toward the frame rates.
   */
  private void onFrameReceived(BlobEventMessage it) {
    byte[] bytes = it.getBlob().toByteArray();

    if (bytes.length > 0) {
      feedDecoder(bytes, bytes.length);
    }

    // calculate fps
    if(frameCount == 0){
      startTimeMillis = System.currentTimeMillis();
      frameCount = 1;
      lastFpsTimeMillis = startTimeMillis;
      lastFpmTimeMillis = startTimeMillis;
    } else {
      long currentTimeMillis = System.currentTimeMillis();
      ++framesSinceFpsReset;

      ++frameCount;

      ++framesSinceFpmReset;

      // This logs the raw count once more than 1000 ms have passed, without dividing by elapsed
      // time. For example, 31 frames over 1200 ms logs 31.
      if (currentTimeMillis - lastFpsTimeMillis > 1000) {
        double currentFps = (double) framesSinceFpsReset;
        DebugLog.verbose(LOG_TAG, "FPS Data: Current FPS: %d", (int)(currentFps));
        lastFpsTimeMillis = currentTimeMillis;
        framesSinceFpsReset = 0;
      }

      if (currentTimeMillis - lastFpmTimeMillis > 60 * 1000) {
        // This is a per-second rate averaged over a window longer than 60 s. For example, 1830
        // frames over 61000 ms gives 30.0.
        double currentFpm = 1000.0 * (double) framesSinceFpmReset / (double) (currentTimeMillis - lastFpmTimeMillis);
        DebugLog.verbose(LOG_TAG, "FPS Data: Current FPM: %f", currentFpm);
        lastFpmTimeMillis = currentTimeMillis;
        framesSinceFpmReset = 0;
      }
    }
  }

  /**
   * Callbacks run while the lock is held. A listener that adds or removes a listener from inside
   * the callback changes the list mid-iteration and gets a ConcurrentModificationException.
   */
  private void notifyStreamStarted(int videoWidth, int videoHeight, SurfaceTexture displaySurfaceTexture) {
    synchronized (listeners) {
      for (Listener listener : listeners) {
        listener.onStreamStarted(videoWidth, videoHeight, displaySurfaceTexture);
      }
    }
  }

  private void notifyStreamStopped(SurfaceTexture surfaceTexture) {
    synchronized (listeners) {
      for (Listener listener : listeners) {
        listener.onStreamStopped(surfaceTexture);
      }
    }
  }

  @Override
  public String getAddress() {
    return getChannelName();
  }

  @Override
  public void addListener(Listener listener) {
    if (listener == null) {
      return;
    }
    synchronized (listeners) {
      if (!listeners.contains(listener)) {
        if (surfaceTexture != null) {
          listener.onStreamStarted(streamWidth, streamHeight, surfaceTexture);
        }
        listener.onDisplayReady(displayReady);

        listeners.add(listener);
      }
    }
  }

  @Override
  public void removeListener(Listener listener) {
    if (listener != null) {
      synchronized (listeners) {
        listeners.remove(listener);
      }
    }
  }

  @Override
  protected void closeChannel() {
    releaseDecoder();
    super.closeChannel();
  }

  /**
   * A stream end and a stream error both close the whole session, not just this channel.
   */
  private class DisplayListener implements StreamObserver {

    FrameTimingThread frameStats;

    public void onMessage(BlobEventMessage it) {
      DebugLog.verbose(LOG_TAG, "DisplayChannel received bytes: " + it.getBlob().size());
      // The receive time is taken before decoding, so decode time is not counted as transit.
      long currentClientTimeMillis = SystemClock.uptimeMillis();

      VideoDisplayChannel.this.onFrameReceived(it);
      // The timing thread is bound to whichever listener is first when the first frame arrives
      // with stats on, and it is never rebound.
      if (statsEnabled && !listeners.isEmpty()) {
        if(frameStats == null) {
          frameStats = new FrameTimingThread(listeners.get(0));
          frameStats.start();
        }
        frameStats.enqueueFrame(currentClientTimeMillis, it.getEventTransitTimestampsList());
      }
    }

    @Override
    public void onCompleted() {
      if (frameStats != null) frameStats.interrupt();
      VideoDisplayChannel.this.session.close();
    }

    @Override
    public void onNext(Object message) {
      onMessage((BlobEventMessage) message);
    }

    @Override
    public void onError(Throwable t) {
      if (frameStats != null) frameStats.interrupt();
      VideoDisplayChannel.this.session.close();
    }
  }

  // Computes per-stage latency statistics of frames off the stream thread.
  private static class FrameTimingThread extends Thread {
    private final Listener listener;


    /**
     * The queue is unbounded, so the stream thread never blocks while handing off timings.
     */
    BlockingQueue<EventTimingMessage> pendingFrames = new LinkedBlockingQueue();

    RollingStats stage1Stats;
    RollingStats stage2Stats;
    RollingStats stage3Stats;
    RollingStats stage4Stats;
    RollingStats stage5Stats;
    RollingStats stage6Stats;
    RollingStats stage7Stats;

    // Mean, standard deviation, min and max over the last 100 samples.
    private static class RollingStats {
      int index = 0;
      int stdDev;

      int mean;

      int count = 0;

      int max;
      int min;

      int[] window = new int[100];


      /**
       * The deviation is measured against the mean from the previous call, which is 0 on the first
       * call. The mean uses integer division: samples 3 and 4 give a mean of 3.
       */
      void add(int value) {
        count++;
        window[index] = value;

        // Min and max are recomputed over the window on every add, so old extremes drop out once
        // they are overwritten.
        max = 0;
        min = Integer.MAX_VALUE;

        int sum = 0;
        double stdDevSum = 0;
        // Until 100 samples exist, only the filled slots count. After 3 adds, only slots 0 to 2
        // are read.
        for(int i = 0; i < Math.min(100, count); i++) {
          sum += window[i];
          stdDevSum += Math.pow(window[i] - mean, 2);

          if(window[i] > max) {
            max = window[i];
          }

          if(window[i] < min) {
            min = window[i];
          }
        }

        mean = sum / Math.min(100, count);
        stdDev = (int)Math.sqrt(stdDevSum / Math.min(100, count));

        // The index wraps from 99 to 0, overwriting the oldest sample.
        index = ++index % 100;
      }

      int getMean() {
        return mean;
      }

      int getMax() {
        return max;
      }

      int getMin() {
        return min;
      }

      int getStdDev() {
        return stdDev;
      }
    }

    FrameTimingThread(Listener listener) {
      stage1Stats = new RollingStats();
      stage2Stats = new RollingStats();
      stage3Stats = new RollingStats();
      stage4Stats = new RollingStats();
      stage5Stats = new RollingStats();
      stage6Stats = new RollingStats();
      stage7Stats = new RollingStats();

      this.listener = listener;
    }

    /**
     * Entries with no client creation time are skipped. Every entry from one message is stamped
     * with the same receive time.
     */
    public void enqueueFrame(long time, List<EventTimingMessage> frames) {
      for (EventTimingMessage frame : frames) {
        if(frame.getEventCreatedClientTime() == 0) {
          continue;
        }
        pendingFrames.add(frame.toBuilder().setEventReceivedClientTime(time).build());
      }
    }

    @Override
    public void run() {
      while (true) {
        // The thread exits only when interrupted, either here or while blocked in take.
        if(currentThread().isInterrupted()) {
          return;
        }

        EventTimingMessage frame = null;
        try {
          frame = pendingFrames.take();
        } catch (InterruptedException e) {
          return;
        }

        // This uses the same formula as stage1, so onFrameStats gets this as stage1's current
        // value.
        int totalLatency = (int) (frame.getEventReceivedClientTime() - frame.getEventCreatedClientTime());

        // Each stage subtracts times from one clock only, client from client or server from
        // server, so any offset between the two clocks cancels out.
        int stage1 = (int) (frame.getEventReceivedClientTime() - frame.getEventCreatedClientTime());
        int stage2 = (int) (frame.getEventTransmittedClientTime() - frame.getEventCreatedClientTime());
        // This is the client round trip minus the server's holding time. For example, client 1000
        // to 1080 with server 2000 to 2050 gives 80 - 50 = 30.
        int stage3 = (int) (frame.getEventReceivedClientTime() - frame.getEventTransmittedClientTime() - (frame.getEventTransmittedServerTime() - frame.getEventReceivedServerTime()));
        int stage4 = (int) (frame.getEventProcessedServerTime() - frame.getEventReceivedServerTime());
        int stage5 = (int) (frame.getEventReceivedByDisplayChannelServerTime() - frame.getEventProcessedServerTime());
        int stage6 = (int) (frame.getEventRenderedServerTime() - frame.getEventReceivedByDisplayChannelServerTime());
        int stage7 = (int) (frame.getEventTransmittedServerTime() - frame.getEventRenderedServerTime());

        stage1Stats.add(stage1);
        stage2Stats.add(stage2);
        stage3Stats.add(stage3);
        stage4Stats.add(stage4);
        stage5Stats.add(stage5);
        stage6Stats.add(stage6);
        stage7Stats.add(stage7);

        listener.onFrameStats(totalLatency,
                stage1Stats.getMean(), stage1Stats.getStdDev(), stage1Stats.getMin(), stage1Stats.getMax(),
                stage2, stage2Stats.getMean(), stage2Stats.getStdDev(), stage2Stats.getMin(), stage2Stats.getMax(),
                stage3, stage3Stats.getMean(), stage3Stats.getStdDev(), stage3Stats.getMin(), stage3Stats.getMax(),
                stage4, stage4Stats.getMean(), stage4Stats.getStdDev(), stage4Stats.getMin(), stage4Stats.getMax(),
                stage5, stage5Stats.getMean(), stage5Stats.getStdDev(), stage5Stats.getMin(), stage5Stats.getMax(),
                stage6, stage6Stats.getMean(), stage6Stats.getStdDev(), stage6Stats.getMin(), stage6Stats.getMax(),
                stage7, stage7Stats.getMean(), stage7Stats.getStdDev(), stage7Stats.getMin(), stage7Stats.getMax()
        );

        // Stage 1 is not passed here.
        listener.onStageStats(stage2, stage3, stage4, stage5, stage6, stage7);
      }
    }
  }

}
