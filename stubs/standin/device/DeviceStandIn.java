package standin.device;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;

/**
 * Stand-in for the remote virtual device: the server end of the session the program opens
 * (CommService, channel/). It accepts the program's channel connections on one port (plain TCP,
 * or TLS with a certificate of its own CA, see {@link DeviceTls}), answers each channel's link
 * (the link header and reply, the token the program sends as its password, checked with the
 * biometric envelope that follows a token asking for one, the link result), then
 * exchanges the channel messages as the program's channel classes write and read them: a small
 * mini header (type, size) before each message body, little-endian.
 *
 * What the device does with each message is kept in areas, one class per part of the device,
 * each registering its handlers per channel type and message type. An area is added by one line
 * in {@link #AREAS}. Every message received is printed ("device: ..."), so that a run shows what
 * the program sent.
 *
 * Run: java standin.device.DeviceStandIn [--port N] [--store DIR | --tls CA-OUT.pem] [--host-name NAME] [--engineering]
 * (--engineering: a device under engineering, which takes links without a session token; --store: TLS with the operator's CA kept by the management server stand-in in DIR, whose
 * trust store then covers the device too; --tls: TLS with a CA of its own, written to the file.)
 */
public final class DeviceStandIn implements Closeable {

    /** The parts of the device. Each registers its handlers; add an area with one line here. */
    static final List<Area> AREAS = List.of(
            new MainArea(),
            new DisplayArea(),
            new InputsArea(),
            new CloudArea(),
            new InformantArea(),
            new AudioArea(),
            new LauncherArea(),
            new DisplayConfigArea(),
            new CameraArea(),
            new ImeArea(),
            new BluetoothArea(),
            new ExperienceArea());

    /** A part of the device: registers what it does with the messages of its channels. */
    public interface Area {
        void register(DeviceStandIn device);
    }

    /** Handles one message type of one channel type; returns the text printed for it. */
    public interface Handler {
        String handle(Peer peer, Wire.Reader body) throws IOException;
    }

    /** Answers an HTTP request on the device's port (path, the token it came with); returns the status. */
    public interface HttpHandler {
        int handle(String path, String token) throws IOException;
    }

    /** Runs when a channel of a type has linked. */
    public interface Opener {
        void opened(Peer peer) throws IOException;
    }

    /** Channel types, as the program's ChannelRegistry numbers them. */
    public static final int MAIN = 1;
    public static final int DISPLAY = 2;
    public static final int INPUTS = 3;
    public static final int PLAYBACK = 5;
    public static final int RECORD = 6;
    public static final int CLOUD = 12;
    public static final int CAMERA = 13;

    /** Magic and version of the link header ("REDQ", 2.2). */
    static final int LINK_MAGIC = 0x51444552;
    /** "GET ", read as the link magic: an HTTP request on the device's port. */
    static final int HTTP_GET = 0x20544547;
    static final int LINK_MAJOR = 2;
    static final int LINK_MINOR = 2;
    /** Common capabilities: the mini message header; the program sends cap 7 for a plain token. */
    static final int CAP_MINI_HEADER = 3;
    static final int CAP_PLAIN_TOKEN = 7;
    /** Link results: denied (no or bad token). */
    static final int LINK_OK = 0;
    static final int LINK_PERMISSION_DENIED = 7;

    private final Map<Integer, Map<Integer, Handler>> handlers = new HashMap<>();
    private final Map<Integer, List<Opener>> openers = new HashMap<>();
    private final Map<Integer, Integer> channelCaps = new HashMap<>();
    private final List<Runnable> closers = new ArrayList<>();
    private final Map<String, HttpHandler> httpHandlers = new HashMap<>();
    private final Map<Long, Connection> connections = new ConcurrentHashMap<>();
    private final ServerSocket server;
    private final KeyPair linkKey;
    private final PrintStream out;
    private final Thread acceptor;
    private final TokenCheck tokenCheck;
    private volatile boolean closed;
    private long nextConnectionId = 1;

    /** Checks the token a channel links with; returns null when it is good, else the reason. */
    public interface TokenCheck {
        String check(String token);
    }

    /** A device under engineering: takes a link without a session token; a token sent is checked as ever. */
    public static final TokenCheck ENGINEERING = token -> token == null || token.isEmpty() ? null : Token.check(token);

    /**
     * Starts listening on port (0: any free port) of this machine; tls is null for plain TCP.
     */
    public DeviceStandIn(int port, DeviceTls tls, PrintStream out) throws Exception {
        this(port, tls, out, Token::check);
    }

    public DeviceStandIn(int port, DeviceTls tls, PrintStream out, TokenCheck tokenCheck) throws Exception {
        this.out = out;
        this.tokenCheck = tokenCheck;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        linkKey = generator.generateKeyPair();
        for (Area area : AREAS) {
            area.register(this);
        }
        if (tls == null) {
            server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        } else {
            SSLContext context = tls.serverContext();
            SSLServerSocket secure = (SSLServerSocket) context.getServerSocketFactory()
                    .createServerSocket(port, 50, InetAddress.getLoopbackAddress());
            secure.setWantClientAuth(true);
            server = secure;
        }
        acceptor = new Thread(this::acceptLoop, "device stand-in");
        acceptor.setDaemon(true);
        acceptor.start();
        print("listening on " + server.getInetAddress().getHostAddress() + ":" + getPort()
                + (tls == null ? " (plain TCP)" : " (TLS)"));
    }

    public int getPort() {
        return server.getLocalPort();
    }

    // ---- registration ----

    /** Registers what the device does with one message type of one channel type. */
    public void on(int channelType, int messageType, Handler handler) {
        handlers.computeIfAbsent(channelType, k -> new HashMap<>()).put(messageType, handler);
    }

    /** Registers what the device does once a channel of this type has linked. */
    public void onOpen(int channelType, Opener opener) {
        openers.computeIfAbsent(channelType, k -> new ArrayList<>()).add(opener);
    }

    /** Registers what the device answers to HTTP GETs of a path (the part before any query). */
    public void onHttp(String path, HttpHandler handler) {
        httpHandlers.put(path, handler);
    }

    /** Adds channel capability bits this device advertises for a channel type. */
    public void advertise(int channelType, int capability) {
        channelCaps.merge(channelType, 1 << capability, (a, b) -> a | b);
    }

    /** Runs when the device stops. */
    public void onClose(Runnable closer) {
        closers.add(closer);
    }

    public static String channelName(int type) {
        switch (type) {
            case MAIN: return "main";
            case DISPLAY: return "display";
            case INPUTS: return "inputs";
            case PLAYBACK: return "playback";
            case RECORD: return "record";
            case CLOUD: return "cloud";
            case CAMERA: return "camera";
            default: return "channel" + type;
        }
    }

    /** Prints one line of what the device received or did. */
    public synchronized void print(String line) {
        out.println("device: " + line);
        out.flush();
    }

    /** The sessions (connections) currently linked, oldest first. */
    public List<Connection> connections() {
        return new ArrayList<>(connections.values());
    }

    // ---- the server ----

    private void acceptLoop() {
        while (!closed) {
            Socket socket;
            try {
                socket = server.accept();
            } catch (IOException e) {
                if (!closed) {
                    print("accept failed: " + e);
                }
                return;
            }
            Thread thread = new Thread(() -> serve(socket), "device stand-in peer");
            thread.setDaemon(true);
            thread.start();
        }
    }

    private void serve(Socket socket) {
        Peer peer = null;
        try (Socket s = socket) {
            s.setTcpNoDelay(true);
            if (s instanceof SSLSocket) {
                ((SSLSocket) s).startHandshake();
            }
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream output = s.getOutputStream();
            peer = link(s, in, output);
            if (peer == null) {
                return;
            }
            for (Opener opener : openers.getOrDefault(peer.type, List.of())) {
                opener.opened(peer);
            }
            receive(peer, in);
        } catch (java.io.EOFException e) {
            // the program closed the channel
        } catch (IOException e) {
            if (!closed && peer != null && !peer.closing) {
                print(peer.name() + " connection ended: " + e.getMessage());
            }
        } catch (Exception e) {
            print("connection failed: " + e);
        } finally {
            if (peer != null) {
                peer.connection.channels.remove(peer.type, peer);
                if (peer.type == MAIN) {
                    connections.remove(peer.connection.id);
                }
                if (!closed) {
                    print(peer.name() + " closed");
                }
            }
        }
    }

    /** The link exchange; returns the linked channel, or null when the link was refused. */
    private Peer link(Socket socket, DataInputStream in, OutputStream output) throws Exception {
        Wire.Reader header = Wire.Reader.read(in, 16);
        int magic = header.int32();
        int major = header.int32();
        int minor = header.int32();
        int size = header.int32();
        if (magic == HTTP_GET) {
            http(header, in, output);
            return null;
        }
        if (magic != LINK_MAGIC || major != LINK_MAJOR) {
            print("link refused: not a session link (magic " + Integer.toHexString(magic) + ", version " + major + "." + minor + ")");
            return null;
        }
        Wire.Reader mess = Wire.Reader.read(in, size);
        long connectionId = mess.uint32();
        int type = mess.uint8();
        int id = mess.uint8();
        int commonCount = mess.int32();
        int channelCount = mess.int32();
        int capsOffset = mess.int32();
        mess.seek(capsOffset);
        int common = commonCount > 0 ? mess.int32() : 0;
        int channelCapsSent = channelCount > 0 ? mess.int32() : 0;

        // The reply: status, the key a token is encrypted with, the capabilities.
        byte[] publicKey = linkKey.getPublic().getEncoded();
        Wire.Writer reply = new Wire.Writer();
        reply.int32(LINK_OK);
        reply.bytes(publicKey);
        reply.int32(1);
        reply.int32(1);
        reply.int32(4 + publicKey.length + 12);
        reply.int32(1 << CAP_MINI_HEADER);
        reply.int32(channelCaps.getOrDefault(type, 0));
        Wire.Writer linkHeader = new Wire.Writer();
        linkHeader.int32(LINK_MAGIC).int32(LINK_MAJOR).int32(LINK_MINOR).int32(reply.size());
        output.write(linkHeader.toBytes());
        output.write(reply.toBytes());
        output.flush();

        // The token: length-prefixed and plain, or encrypted with the link key.
        String token;
        if ((common & (1 << CAP_PLAIN_TOKEN)) != 0) {
            int length = Wire.Reader.read(in, 4).int32();
            token = new String(Wire.Reader.read(in, length).rest(), java.nio.charset.StandardCharsets.US_ASCII);
        } else {
            byte[] encrypted = Wire.Reader.read(in, 128).rest();
            token = decrypt(linkKey.getPrivate(), encrypted);
        }

        // A token that asks for the phone's biometric confirmation comes with the biometric
        // envelope after it, separated by a space.
        String envelope = null;
        int space = token.indexOf(' ');
        if (space >= 0) {
            envelope = token.substring(space + 1);
            token = token.substring(0, space);
        }
        String name = channelName(type);
        String refused = tokenCheck.check(token);
        if (refused == null && type == MAIN && !token.isEmpty()) {
            refused = Token.checkEnvelope(token, envelope);
        }
        Connection connection;
        synchronized (this) {
            if (refused == null && type == MAIN) {
                connection = new Connection(nextConnectionId++, token);
                connections.put(connection.id, connection);
            } else {
                connection = connections.get(connectionId);
                if (refused == null && connection == null) {
                    refused = "no session " + connectionId;
                }
            }
        }
        Wire.Writer result = new Wire.Writer().int32(refused == null ? LINK_OK : LINK_PERMISSION_DENIED);
        output.write(result.toBytes());
        output.flush();
        if (refused != null) {
            print(name + " link refused: " + refused);
            return null;
        }
        Peer peer = new Peer(this, connection, type, id, socket, output, channelCapsSent);
        connection.channels.put(type, peer);
        print(name + " linked" + (type == MAIN ? ": " + Token.describe(token) : "")
                + ((common & (1 << CAP_PLAIN_TOKEN)) != 0 ? "" : " (token encrypted)")
                + (socket instanceof SSLSocket ? DeviceTls.describeClient((SSLSocket) socket) : ""));
        if (type == MAIN && envelope != null) {
            print(name + " biometric envelope: the token's SHA-256 signed by " + Token.envelopeSigner(envelope) + ", signature valid");
        }
        return peer;
    }

    /**
     * An HTTP request on the device's port (an area answers its path, see onHttp; a request whose
     * X-Auth-Token the device does not take is refused). first holds the bytes already read.
     */
    private void http(Wire.Reader first, DataInputStream in, OutputStream output) throws IOException {
        first.seek(0);
        StringBuilder head = new StringBuilder(new String(first.rest(), java.nio.charset.StandardCharsets.ISO_8859_1));
        while (head.indexOf("\r\n\r\n") < 0) {
            head.append((char) in.readUnsignedByte());
        }
        String[] lines = head.toString().split("\r\n");
        String token = null;
        for (String line : lines) {
            if (line.toLowerCase(java.util.Locale.ROOT).startsWith("x-auth-token:")) {
                token = line.substring(line.indexOf(':') + 1).trim();
            }
        }
        String path = lines[0].split(" ").length > 1 ? lines[0].split(" ")[1] : "";
        String refused = tokenCheck.check(token);
        HttpHandler handler = httpHandlers.get(path.split("\\?")[0]);
        int status = handler == null ? 404 : refused != null ? 401 : handler.handle(path, token);
        output.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : status == 401 ? " Unauthorized" : " Not Found")
                + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
        output.flush();
        print("https " + lines[0] + " -> " + status + (refused == null ? " (" + Token.describe(token) + ")" : " (" + refused + ")"));
    }

    private static String decrypt(PrivateKey key, byte[] encrypted) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] plain = cipher.doFinal(encrypted);
        int end = 0;
        while (end < plain.length && plain[end] != 0) {
            end++;
        }
        return new String(plain, 0, end, java.nio.charset.StandardCharsets.US_ASCII);
    }

    /** Reads messages (mini header: type, size) until the channel closes. */
    private void receive(Peer peer, InputStream in) throws IOException {
        DataInputStream data = new DataInputStream(in);
        while (!closed) {
            Wire.Reader head = Wire.Reader.read(data, 6);
            int type = head.uint16();
            int size = head.int32();
            Wire.Reader body = Wire.Reader.read(data, size);
            dispatch(peer, type, body);
        }
    }

    void dispatch(Peer peer, int type, Wire.Reader body) throws IOException {
        Handler handler = handlers.getOrDefault(peer.type, Map.of()).get(type);
        if (handler == null) {
            handler = handlers.getOrDefault(0, Map.of()).get(type);
        }
        String text = handler == null ? "message " + type + " (" + body.remaining() + " bytes)" : handler.handle(peer, body);
        if (text != null) {
            print(peer.name() + " " + text);
        }
    }

    @Override
    public void close() {
        closed = true;
        try {
            server.close();
        } catch (IOException e) {
            // closing anyway
        }
        for (Connection connection : connections()) {
            connection.close();
        }
        for (Runnable closer : closers) {
            closer.run();
        }
    }

    // ---- sessions and channels ----

    /** One session: the main channel's connection and the channels that joined it. */
    public static final class Connection {
        public final long id;
        public final String token;
        public final Map<Integer, Peer> channels = new ConcurrentHashMap<>();
        /** What the areas keep for this session, by name. */
        public final Map<String, Object> state = new ConcurrentHashMap<>();

        Connection(long id, String token) {
            this.id = id;
            this.token = token;
        }

        public Peer channel(int type) {
            return channels.get(type);
        }

        /** Ends the session: every channel's connection closes. */
        public void close() {
            for (Peer peer : channels.values()) {
                peer.close();
            }
        }
    }

    /** One linked channel of a session. */
    public static final class Peer {
        public final DeviceStandIn device;
        public final Connection connection;
        public final int type;
        public final int id;
        /** The channel capabilities the program sent in its link. */
        public final int caps;
        private final Socket socket;
        private final OutputStream output;
        volatile boolean closing;

        Peer(DeviceStandIn device, Connection connection, int type, int id, Socket socket, OutputStream output, int caps) {
            this.device = device;
            this.connection = connection;
            this.type = type;
            this.id = id;
            this.socket = socket;
            this.output = output;
            this.caps = caps;
        }

        public String name() {
            return channelName(type);
        }

        /** Sends one message: the mini header, then the body. */
        public synchronized void send(int messageType, byte[] body) throws IOException {
            Wire.Writer head = new Wire.Writer().int16(messageType).int32(body.length);
            output.write(head.toBytes());
            output.write(body);
            output.flush();
        }

        public void send(int messageType, Wire.Writer body) throws IOException {
            send(messageType, body.toBytes());
        }

        public void close() {
            closing = true;
            try {
                socket.close();
            } catch (IOException e) {
                // closing anyway
            }
        }
    }

    // ---- the command ----

    public static void main(String[] args) throws Exception {
        int port = 0;
        String caOut = null;
        String store = null;
        String hostName = "localhost";
        TokenCheck tokenCheck = Token::check;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--port": port = Integer.parseInt(args[++i]); break;
                case "--tls": caOut = args[++i]; break;
                case "--store": store = args[++i]; break;
                case "--host-name": hostName = args[++i]; break;
                case "--engineering": tokenCheck = ENGINEERING; break;
                default:
                    System.err.println("usage: DeviceStandIn [--port N] [--store DIR | --tls CA-OUT.pem] [--host-name NAME] [--engineering]");
                    System.exit(2);
            }
        }
        DeviceTls tls = store != null ? DeviceTls.fromStore(java.nio.file.Path.of(store))
                : caOut == null ? null : DeviceTls.create(hostName);
        if (caOut != null) {
            tls.writeCa(java.nio.file.Path.of(caOut));
        }
        DeviceStandIn device = new DeviceStandIn(port, tls, System.out, tokenCheck);
        if (store != null || caOut != null) {
            device.print("its CA certificate is in " + (caOut != null ? caOut : store + "/truststore.p12"));
        }
        Runtime.getRuntime().addShutdownHook(new Thread(device::close));
        Thread.currentThread().join();
    }
}
