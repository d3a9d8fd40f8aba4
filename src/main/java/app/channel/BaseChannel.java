package app.channel;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.network.NetworkState;

import credentials.ClientCertConfig;

import transport.Transport;
import transport.WrappedChannel;

import app.diag.DebugLog;
import app.events.EventBus;
import app.events.EventBusHolder;
import spice.channel.ChannelStates;
import spice.channel.SpiceChannel;

import io.grpc.ManagedChannel;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.okhttp.OkHttpChannelBuilder;

/**
 * Base for the session's channels. It builds the transport and turns connection errors and state
 * changes into channel events.
 */
public abstract class BaseChannel extends WrappedChannel implements Transport {

   private static final String LOG_TAG = "ye.k";

   protected final GrpcSession session;
   private boolean opened = false;


   protected String host;
   protected int port;
   protected String channelName;


   BaseChannel(GrpcSession session, String host, int port, String channelName) {
      this.session = session;
      this.host = host;
      this.port = port;
      this.channelName = channelName;
   }


   @Override
   public ManagedChannel createSource(String targetHost, int targetPort, GrpcSession targetSession, NetworkState networkState) {
      ClientCertConfig sec = targetSession.getSecurityProvider();
      OkHttpChannelBuilder sourceBuilder = (OkHttpChannelBuilder) OkHttpChannelBuilder.forAddress(targetHost, targetPort).socketFactory(targetSession.getSocketFactory())
              .keepAliveTime(120L, TimeUnit.SECONDS).keepAliveTimeout(30L, TimeUnit.SECONDS).keepAliveWithoutCalls(true).enableRetry();

      // With security disabled, no certificate and no SNI are applied.
      if(sec.isUnsecured()) {
         DebugLog.info(LOG_TAG, "init with security disabled");
         return sourceBuilder.usePlaintext().build();
      }

      DebugLog.info(LOG_TAG, "init with security enabled");
      sourceBuilder.sslSocketFactory(sec.getSocketFactory()).useTransportSecurity();
      // The SNI override and the host-bound socket factory are used only when the session has an
      // SNI.
      String sni = targetSession.sni;
      if(sni != null){
         ((OkHttpChannelBuilder) sourceBuilder.overrideAuthority(sni)).hostnameVerifier(new HostnameVerifierWrapper(targetHost));
      }
      return sourceBuilder.build();
   }


   public final void connect(GrpcSession session) throws IOException {
      openChannel(host, port, session);
   }


    @Override
    protected void closeChannel() {
        DebugLog.info(LOG_TAG, "Close channel : " + getChannelName());
      if(opened){
         EventBusHolder.eventBus.post(new SpiceChannel(this, ChannelStates.closed));
         }
    }

   public String getChannelName() {
      return channelName;
   }

   @Override
   public GrpcSession getSession() {
      return this.session;
   }

   /**
    * Only ChannelException is reported and retried; any other IOException is not.
    */
   @Override
   protected boolean shouldRetry(IOException e) {
      if (e instanceof WrappedChannel.ChannelException) {
         WrappedChannel.ChannelException c = (WrappedChannel.ChannelException) e;
         handleGrpcError(c.getSource());
         return true;
      }
      return false;
   }

   protected void markOpened(){
      // Pending output is flushed before the opened event, and the flag is set after it is posted.
      flush();
      EventBus.DEFAULT.post(new SpiceChannel(this, SpiceChannel.ChannelState.SPICE_CHANNEL_OPENED));
      opened = true;
   }


   public void handleGrpcError(StatusRuntimeException e) {
      Status status = e.getStatus();
      DebugLog.error(LOG_TAG, e, "gRPCException!. status=%s", status);
      // UNAVAILABLE, DEADLINE_EXCEEDED and INTERNAL map to errorConnect, and UNAUTHENTICATED maps
      // to errorAuth. Every other status, including null, maps to errorIo.
      if(status != null && (status.getCode() == Status.Code.UNAVAILABLE || status.getCode() == Status.Code.DEADLINE_EXCEEDED ||
              status.getCode() == Status.Code.INTERNAL)){
         EventBusHolder.eventBus.post(new SpiceChannel(this, ChannelStates.errorConnect));
      }else if(status != null && status.getCode() == Status.Code.UNAUTHENTICATED){
         EventBusHolder.eventBus.post(new SpiceChannel(this, ChannelStates.errorAuth));
      }else{
         EventBusHolder.eventBus.post(new SpiceChannel(this, ChannelStates.errorIo));
      }
   }
}
