/*
 * Starts a set of endpoints and then a worker thread that runs queued jobs. Informant.start builds
 * each endpoint class through EndpointRegistry.getInterface, starts every endpoint, and only then
 * calls Broadcaster.initialize, which stores the registry and starts JobRunner. Broadcaster wraps
 * events in ObjectCommand jobs on a LinkedBlockingQueue. JobRunner takes the jobs one at a time
 * and applies them to the Broadcaster. deliver sends an event to each endpoint. It logs an error
 * instead if it runs before initialize has set the registry. logFlags separately uses reflection
 * to log which has-methods of a protobuf message return true.
 */
package endpoints.versioning;

import android.content.Context;

import app.account4.ClientContext;
import app.diag.DebugLog;

import java.util.concurrent.LinkedBlockingQueue;

public final
class Informant
{
  private final Broadcaster dispatcher;
  private final EndpointRegistry registry;
  private boolean started = false;

  public static
  void logFlags(
    String tag, String title, com.google.protobuf.MessageLiteOrBuilder pb
  ) {
    logSetFlags(tag, title, pb);
  }

  /**
   * Scans the public methods for no-argument ones whose names start with "has" and return boolean,
   * and invokes each one. When a method returns true it logs the title plus the name without
   * "has", so hasFoo with title "Set: " logs "Set: Foo". If an invocation throws, that method is
   * skipped.
   */
  private static
  void logSetFlags(String tag, String title, Object message) {
    java.lang.reflect.Method[] methods = message.getClass().getMethods();

    for(java.lang.reflect.Method method : methods) {
      String name = method.getName();

      if(
        name.startsWith("has")            &&
        method.getReturnType() == boolean.class &&
        method.getParameterTypes().length == 0
      ) {
        Boolean result;
        try { result = (Boolean)method.invoke(message); }
        catch(Exception e) {
          continue;
        }

        if(result != null && result)
          DebugLog.verbose(tag, "%s", title + name.substring(3));
      }
    }
  }

  Informant(Broadcaster dispatcher, EndpointRegistry registry) {
    DebugLog.debug("TheInformant", "Constructing");
    this.dispatcher = dispatcher;
    this.registry = registry;
  }

  /**
   * Builds and starts every endpoint, then the worker thread, on the first call only.
   */
  public synchronized
  void start() {
    if(!started)
      startEndpoints();
  }

  public
  EndpointRegistry getEndpoints() {
    return registry;
  }

  /**
   * Static and independent of any Informant instance: it only starts the backend client obtained
   * from the given context.
   */
  public static synchronized
  void start(Context context) {
    DebugLog.debug("TheInformant", "Pssst");
    ClientContext.from(context).getBackendClient().start();
  }

  private
  void startEndpoints() {
    // The return value is discarded. This loop runs getInterface once per registered class before
    // the registry itself is iterated below.
    for(Class endpointClass : registry.getEndpoints()) {
      DebugLog.debug("TheInformant",
        "Constructing endpoint: %s", endpointClass.getName()
      );
      registry.getInterface(endpointClass);
    }

    DebugLog.debug("TheInformant",
      "\nVersion Crate\n-------------%s\n",
      Broadcaster.getEndpointFactory(dispatcher).toString()
    );

    // The flag is set before any endpoint starts, so if an endpoint's start throws, later calls to
    // start() do not retry.
    started = true;

    for(Endpoint endpoint : registry) {
      DebugLog.debug("TheInformant",
        "Starting endpoint: %s", endpoint.getClass().getName()
      );
      endpoint.start();
    }

    // The worker starts last, so jobs queued earlier wait in the queue until every endpoint has
    // been started.
    Broadcaster.initialize(dispatcher, registry);
  }

  public static
  class Broadcaster {
    /**
     * Volatile so that the registry set in startThread is visible to other threads that read it in
     * deliver.
     */
    private volatile EndpointRegistry endpoints;
    private final LinkedBlockingQueue jobs =
      new LinkedBlockingQueue();

    /**
     * Created with the queue at construction but started only in startThread. Thread.start throws
     * IllegalThreadStateException on a second call, so initialize must run only once.
     */
    private final JobRunner workerThread = new JobRunner(this, jobs);
    private final InterfaceRegistry endpointFactory;

    Broadcaster(InterfaceRegistry endpointFactory) {
      this.endpointFactory = endpointFactory;
    }

    static
    InterfaceRegistry getEndpointFactory(Broadcaster broadcaster) {
      return broadcaster.endpointFactory;
    }

    static
    void initialize(
      Broadcaster broadcaster, EndpointRegistry endpoints
    ) {
      broadcaster.startThread(endpoints);
    }

    private
    void startThread(EndpointRegistry endpoints) {
      this.endpoints = endpoints;

      workerThread.setName("The Informant");
      workerThread.start();
    }

    public
    void enqueue(Command job) {
      DebugLog.verbose("TheInformant", "Enqueueing job: %s",
        job.getClass().getName()
      );
      jobs.add(job);
    }

    public
    void broadcast(Object event) {
      // A null event is dropped with a warning instead of being wrapped and queued.
      if(event == null) {
        DebugLog.warn("TheInformant", "Attempt to broadcast null");
        return;
      }

      enqueue(new ObjectCommand(event));
    }

    public
    void deliver(Object event) {
      // Keeps only the simple name, so "a.b.Event" becomes "Event". With no dot, lastIndexOf gives
      // -1 and the full name stays.
      String type = event.getClass().getName();
      type = type.substring(type.lastIndexOf(".")+1);
      DebugLog.verbose("TheInformant", "Broadcasting: %s", type);

      // The volatile field is read once, so the null check and the loop use the same value.
      Iterable endpointsList = endpoints;
      if(endpointsList == null)
        DebugLog.error(
          "TheInformant",
          "Endpoints broadcast internal is null for %s",
          type
        );
      else
        for(Endpoint endpoint : (Iterable<Endpoint>)endpointsList)
          endpoint.send(event);
    }

    public
    InterfaceDescriptor getEndpoint(Class cls) {
      return endpointFactory.findInterface(cls);
    }
  }

  private static final
  class JobRunner extends Thread {
    private final LinkedBlockingQueue jobs;
    private final Broadcaster owner;

    @Override
    public
    void run() {
      DebugLog.debug("TheInformant", "Running");
      // Never exits. take blocks until a job arrives, and jobs run one at a time on this thread in
      // queue order.
      for(;;) {
        Command job = null;
        try { job = (Command)jobs.take(); }
        catch(InterruptedException ie) { }

        DebugLog.verbose("TheInformant", "Executing job: %s",
          job.getClass().getName()
        );
        job.apply(owner);
      }
    }

    private
    JobRunner(Broadcaster owner, LinkedBlockingQueue jobs) {
      this.owner = owner;
      this.jobs = jobs;
    }
  }
}
