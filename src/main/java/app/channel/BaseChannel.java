package app.channel;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.network.NetworkState;

import security.ClientCertConfig;

import transport.Transport;
import transport.WrappedChannel;

import app.diag.DebugLog;
import app.events.EventBus;
import app.events.EventBusHolder;
import spice.channel.ChannelStates;
import spice.channel.SpiceChannel;

import za.V_2;
import za.o0_2;
import za.r0_2;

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
   public V_2 createSource(String targetHost, int targetPort, GrpcSession targetSession, NetworkState networkState) {
      ClientCertConfig sec = targetSession.getSecurityProvider();
      Aa.g_2 sourceBuilder = (Aa.g_2) Aa.g_2.h(targetHost, targetPort).o(targetSession.getSocketFactory())
              .l(120L, TimeUnit.SECONDS).m(30L, TimeUnit.SECONDS).n(true).b();

      // With security disabled, no certificate and no SNI are applied.
      if(sec.isSecurityDisabled()) {
         DebugLog.info(LOG_TAG, "init with security disabled");
         return sourceBuilder.q().a();
      }

      DebugLog.info(LOG_TAG, "init with security enabled");
      sourceBuilder.p(sec.getCertificate()).r();
      // The SNI override and the host-bound socket factory are used only when the session has an
      // SNI.
      String sni = targetSession.sni;
      if(sni != null){
         ((Aa.g_2) sourceBuilder.c(sni)).k(new SocketFactoryProvider(targetHost));
      }
      return sourceBuilder.a();
   }


   public final void connect(GrpcSession session) throws IOException {
      openChannel(host, port, session);
   }


    @Override
    protected void closeChannel() {
        DebugLog.info(LOG_TAG, "Close channel : " + getChannelName());
      if(opened){
         EventBusHolder.instance.post(new SpiceChannel(this, ChannelStates.closed));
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


   public void handleGrpcError(r0_2 e) {
      o0_2 status = e.a();
      DebugLog.error(LOG_TAG, e, "gRPCException!. status=%s", status);
      // UNAVAILABLE, DEADLINE_EXCEEDED and INTERNAL map to errorConnect, and UNAUTHENTICATED maps
      // to errorAuth. Every other status, including null, maps to errorIo.
      if(status != null && (status.n() == o0_2.b_2.UNAVAILABLE || status.n() == o0_2.b_2.DEADLINE_EXCEEDED ||
              status.n() == o0_2.b_2.INTERNAL)){
         EventBusHolder.instance.post(new SpiceChannel(this, ChannelStates.errorConnect));
      }else if(status != null && status.n() == o0_2.b_2.UNAUTHENTICATED){
         EventBusHolder.instance.post(new SpiceChannel(this, ChannelStates.errorAuth));
      }else{
         EventBusHolder.instance.post(new SpiceChannel(this, ChannelStates.errorIo));
      }
   }
}
