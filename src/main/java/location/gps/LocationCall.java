package location.gps;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;

public final class LocationCall extends GeneratedMessageLite<LocationCall, LocationCall.LocationCallBuilder> implements MessageLiteOrBuilder {
    public static final int ADDLISTENER_FIELD_NUMBER = 2;
    public static final int GPSSTATUS_LISTENER_ONGPSSTATUSCHANGED_FIELD_NUMBER = 6;
    public static final int GPSSTATUS_NMEALISTENER_ONNMEARECEIVED_FIELD_NUMBER = 5;
    public static final int LOCATIONLISTENERUPDATE_FIELD_NUMBER = 9;
    private static volatile Parser PARSER = null;
    public static final int REMOVELISTENER_FIELD_NUMBER = 3;
    public static final int REMOVELOCATIONUPDATE_FIELD_NUMBER = 8;
    public static final int REQUESTLOCATIONUPDATE_FIELD_NUMBER = 7;
    public static final int SYNCALLPROVIDERS_FIELD_NUMBER = 4;
    public static final int TYPE_FIELD_NUMBER = 1;
    private static final LocationCall DEFAULT_INSTANCE = new LocationCall();
    private AddListener addListener_;
    private int bitField0_;
    private GpsStatusEvent gpsStatusListenerOnGpsStatusChanged_;
    private NmeaMessage gpsStatusNmeaListenerOnNmeaReceived_;
    private LocationListenerUpdate locationListenerUpdate_;
    private RemoveListener removeListener_;
    private RemoveLocationUpdate removeLocationUpdate_;
    private RequestLocationUpdate requestLocationUpdate_;
    private SyncAllProviders syncAllProviders_;
    private byte memoizedIsInitialized = 2;
    private int type_ = 1;

    static {
        GeneratedMessageLite.registerDefaultInstance(LocationCall.class, DEFAULT_INSTANCE);
    }

    private LocationCall() {
    }

    static void applyGpsStatusListenerOnGpsStatusChanged(LocationCall locationCall, GpsStatusEvent gpsStatusEvent) {
        locationCall.setGpsStatusListenerOnGpsStatusChanged(gpsStatusEvent);
    }

    static void applyGpsStatusNmeaListenerOnNmeaReceived(LocationCall locationCall, NmeaMessage nmeaMessage) {
        locationCall.setGpsStatusNmeaListenerOnNmeaReceived(nmeaMessage);
    }

    static void applyLocationListenerUpdate(LocationCall locationCall, LocationListenerUpdate locationListenerUpdate) {
        locationCall.setLocationListenerUpdate(locationListenerUpdate);
    }

    static void applySyncAllProviders(LocationCall locationCall, SyncAllProviders syncAllProviders) {
        locationCall.setSyncAllProviders(syncAllProviders);
    }

    static void applyType(LocationCall locationCall, LocationCallType locationCallType) {
        locationCall.setType(locationCallType);
    }

    static LocationCall defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LocationCallBuilder newBuilder() {
        return (LocationCallBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static LocationCall parseFromBytes(ByteString byteString) throws InvalidProtocolBufferException {
        return (LocationCall) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static LocationCall parseFromStream(InputStream inputStream) throws InvalidProtocolBufferException {
        return (LocationCall) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    private void setGpsStatusListenerOnGpsStatusChanged(GpsStatusEvent gpsStatusEvent) {
        gpsStatusEvent.getClass();
        this.gpsStatusListenerOnGpsStatusChanged_ = gpsStatusEvent;
        this.bitField0_ |= 32;
    }

    private void setGpsStatusNmeaListenerOnNmeaReceived(NmeaMessage nmeaMessage) {
        nmeaMessage.getClass();
        this.gpsStatusNmeaListenerOnNmeaReceived_ = nmeaMessage;
        this.bitField0_ |= 16;
    }

    private void setLocationListenerUpdate(LocationListenerUpdate locationListenerUpdate) {
        locationListenerUpdate.getClass();
        this.locationListenerUpdate_ = locationListenerUpdate;
        this.bitField0_ |= 256;
    }

    private void setSyncAllProviders(SyncAllProviders syncAllProviders) {
        syncAllProviders.getClass();
        this.syncAllProviders_ = syncAllProviders;
        this.bitField0_ |= 8;
    }

    private void setType(LocationCallType locationCallType) {
        this.type_ = locationCallType.getNumber();
        this.bitField0_ |= 1;
    }

    public AddListener getAddListener() {
        AddListener addListener = this.addListener_;
        return addListener == null ? AddListener.getDefault() : addListener;
    }

    public RemoveListener getRemoveListener() {
        RemoveListener removeListener = this.removeListener_;
        return removeListener == null ? RemoveListener.getDefault() : removeListener;
    }

    public RemoveLocationUpdate getRemoveLocationUpdate() {
        RemoveLocationUpdate removeLocationUpdate = this.removeLocationUpdate_;
        return removeLocationUpdate == null ? RemoveLocationUpdate.getDefault() : removeLocationUpdate;
    }

    public RequestLocationUpdate getRequestLocationUpdate() {
        RequestLocationUpdate requestLocationUpdate = this.requestLocationUpdate_;
        return requestLocationUpdate == null ? RequestLocationUpdate.getDefault() : requestLocationUpdate;
    }

    public LocationCallType getType() {
        LocationCallType forNumber = LocationCallType.forNumber(this.type_);
        return forNumber == null ? LocationCallType.ADD_LISTENER : forNumber;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new LocationCall();
            case NEW_BUILDER:
                return new LocationCallBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = new Object[11];
                objArr[0] = "bitField0_";
                objArr[1] = "type_";
                objArr[2] = LocationCallType.getVerifier();
                objArr[3] = "addListener_";
                objArr[4] = "removeListener_";
                objArr[5] = "syncAllProviders_";
                objArr[6] = "gpsStatusNmeaListenerOnNmeaReceived_";
                objArr[7] = "gpsStatusListenerOnGpsStatusChanged_";
                objArr[8] = "requestLocationUpdate_";
                objArr[9] = "removeLocationUpdate_";
                objArr[10] = "locationListenerUpdate_";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\t\u0000\u0001\u0001\t\t\u0000\u0000\u0000\u0001\u180c\u0000\u0002\u1009\u0001\u0003\u1009\u0002\u0004\u1009\u0003\u0005\u1009\u0004\u0006\u1009\u0005\u0007\u1009\u0006\b\u1009\u0007\t\u1009\b", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (LocationCall.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf(this.memoizedIsInitialized);
            case SET_MEMOIZED_IS_INITIALIZED:
                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public enum LocationCallType implements Internal.EnumLite {
        ADD_LISTENER(1),
        REMOVE_LISTENER(2),
        SYNC_ALL_PROVIDERS(3),
        GPSSTATUS_NMEALISTENER_ONNMEARECEIVED(4),
        GPSSTATUS_LISTENER_ONGPSSTATUSCHANGED(5),
        REQUEST_LOCATION_UPDATE(6),
        REMOVE_LOCATION_UPDATE(7),
        LOCATION_LISTENER_UPDATE(8);

        private static final Internal.EnumLiteMap EMPTY_ENUM_MAP = new Internal.EnumLiteMap() {
            @Override
            public LocationCallType findValueByNumber(int number) {
                return LocationCallType.forNumber(number);
            }
        };
        private final int value;

        private static final class LocationCallTypeVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new LocationCallTypeVerifier();

            @Override // com.google.protobuf.Internal.EnumVerifier
            public boolean isInRange(int i) {
                return LocationCallType.forNumber(i) != null;
            }
        }

        LocationCallType(int i) {
            this.value = i;
        }

        public static LocationCallType forNumber(int i) {
            switch (i) {
                case 1:
                    return ADD_LISTENER;
                case 2:
                    return REMOVE_LISTENER;
                case 3:
                    return SYNC_ALL_PROVIDERS;
                case 4:
                    return GPSSTATUS_NMEALISTENER_ONNMEARECEIVED;
                case 5:
                    return GPSSTATUS_LISTENER_ONGPSSTATUSCHANGED;
                case 6:
                    return REQUEST_LOCATION_UPDATE;
                case 7:
                    return REMOVE_LOCATION_UPDATE;
                case 8:
                    return LOCATION_LISTENER_UPDATE;
                default:
                    return null;
            }
        }

        public static Internal.EnumVerifier getVerifier() {
            return LocationCallTypeVerifier.INSTANCE;
        }

        @Override // com.google.protobuf.Internal.EnumLite
        public final int getNumber() {
            return this.value;
        }
    }

    public static final class AddListener extends GeneratedMessageLite<AddListener, AddListener.AddListenerBuilder> implements MessageLiteOrBuilder {
        private static volatile Parser PARSER = null;
        public static final int TYPE_FIELD_NUMBER = 1;
        private static final AddListener DEFAULT_INSTANCE = new AddListener();
        private int bitField0_;
        private byte memoizedIsInitialized = 2;
        private int type_ = 1;

        static {
            GeneratedMessageLite.registerDefaultInstance(AddListener.class, DEFAULT_INSTANCE);
        }

        private AddListener() {
        }

        static AddListener defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static AddListener getDefault() {
            return DEFAULT_INSTANCE;
        }

        public ListenerType getType() {
            ListenerType forNumber = ListenerType.forNumber(this.type_);
            return forNumber == null ? ListenerType.GPS_STATUS : forNumber;
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new AddListener();
                case NEW_BUILDER:
                    return new AddListenerBuilder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u180c\u0000", new Object[]{"bitField0_", "type_", ListenerType.getVerifier()});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (AddListener.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf(this.memoizedIsInitialized);
                case SET_MEMOIZED_IS_INITIALIZED:
                    this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public enum ListenerType implements Internal.EnumLite {
            GPS_STATUS(1),
            NMEA(2);

            private static final Internal.EnumLiteMap EMPTY_ENUM_MAP = new Internal.EnumLiteMap() {
                @Override
                public ListenerType findValueByNumber(int number) {
                    return ListenerType.forNumber(number);
                }
            };
            private final int value;

            private static final class ListenerTypeVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new ListenerTypeVerifier();

                @Override // com.google.protobuf.Internal.EnumVerifier
                public boolean isInRange(int i) {
                    return ListenerType.forNumber(i) != null;
                }
            }

            ListenerType(int i) {
                this.value = i;
            }

            public static ListenerType forNumber(int i) {
                if (i != 1) {
                    if (i != 2) {
                        return null;
                    }
                    return NMEA;
                }
                return GPS_STATUS;
            }

            public static Internal.EnumVerifier getVerifier() {
                return ListenerTypeVerifier.INSTANCE;
            }

            @Override // com.google.protobuf.Internal.EnumLite
            public final int getNumber() {
                return this.value;
            }
        }

        public static final class AddListenerBuilder extends GeneratedMessageLite.Builder<AddListener, AddListenerBuilder> implements MessageLiteOrBuilder {
            private AddListenerBuilder() {
                super(AddListener.defaultInstance());
            }
        }
    }

    public static final class RemoveListener extends GeneratedMessageLite<RemoveListener, RemoveListener.RemoveListenerBuilder> implements MessageLiteOrBuilder {
        private static volatile Parser PARSER = null;
        public static final int TYPE_FIELD_NUMBER = 1;
        private static final RemoveListener DEFAULT_INSTANCE = new RemoveListener();
        private int bitField0_;
        private byte memoizedIsInitialized = 2;
        private int type_ = 1;

        static {
            GeneratedMessageLite.registerDefaultInstance(RemoveListener.class, DEFAULT_INSTANCE);
        }

        private RemoveListener() {
        }

        static RemoveListener defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static RemoveListener getDefault() {
            return DEFAULT_INSTANCE;
        }

        public RemoveListenerType getType() {
            RemoveListenerType forNumber = RemoveListenerType.forNumber(this.type_);
            return forNumber == null ? RemoveListenerType.GPS_STATUS : forNumber;
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new RemoveListener();
                case NEW_BUILDER:
                    return new RemoveListenerBuilder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u180c\u0000", new Object[]{"bitField0_", "type_", RemoveListenerType.getVerifier()});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (RemoveListener.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf(this.memoizedIsInitialized);
                case SET_MEMOIZED_IS_INITIALIZED:
                    this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public enum RemoveListenerType implements Internal.EnumLite {
            GPS_STATUS(1),
            NMEA(2);

            private static final Internal.EnumLiteMap EMPTY_ENUM_MAP = new Internal.EnumLiteMap() {
                @Override
                public RemoveListenerType findValueByNumber(int number) {
                    return RemoveListenerType.forNumber(number);
                }
            };
            private final int value;

            private static final class RemoveListenerTypeVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new RemoveListenerTypeVerifier();

                @Override // com.google.protobuf.Internal.EnumVerifier
                public boolean isInRange(int i) {
                    return RemoveListenerType.forNumber(i) != null;
                }
            }

            RemoveListenerType(int i) {
                this.value = i;
            }

            public static RemoveListenerType forNumber(int i) {
                if (i != 1) {
                    if (i != 2) {
                        return null;
                    }
                    return NMEA;
                }
                return GPS_STATUS;
            }

            public static Internal.EnumVerifier getVerifier() {
                return RemoveListenerTypeVerifier.INSTANCE;
            }

            @Override // com.google.protobuf.Internal.EnumLite
            public final int getNumber() {
                return this.value;
            }
        }

        public static final class RemoveListenerBuilder extends GeneratedMessageLite.Builder<RemoveListener, RemoveListenerBuilder> implements MessageLiteOrBuilder {
            private RemoveListenerBuilder() {
                super(RemoveListener.defaultInstance());
            }
        }
    }

    public static final class SyncAllProviders extends GeneratedMessageLite<SyncAllProviders, SyncAllProviders.SyncAllProvidersBuilder> implements MessageLiteOrBuilder {
        private static volatile Parser PARSER = null;
        public static final int PROVIDER_FIELD_NUMBER = 1;
        private static final SyncAllProviders DEFAULT_INSTANCE = new SyncAllProviders();
        private byte memoizedIsInitialized = 2;
        private Internal.ProtobufList provider_ = emptyProtobufList();

        static {
            GeneratedMessageLite.registerDefaultInstance(SyncAllProviders.class, DEFAULT_INSTANCE);
        }

        public static final class SyncAllProvidersBuilder extends GeneratedMessageLite.Builder<SyncAllProviders, SyncAllProvidersBuilder> implements MessageLiteOrBuilder {
            public SyncAllProvidersBuilder addProvider(ProviderInfo providerInfo) {
                copyOnWrite();
                SyncAllProviders.applyAddProvider((SyncAllProviders) this.instance, providerInfo);
                return this;
            }

            private SyncAllProvidersBuilder() {
                super(SyncAllProviders.getDefault());
            }
        }

        private SyncAllProviders() {
        }

        static void applyAddProvider(SyncAllProviders syncAllProviders, ProviderInfo providerInfo) {
            syncAllProviders.addProvider(providerInfo);
        }

        static SyncAllProviders getDefault() {
            return DEFAULT_INSTANCE;
        }

        private void addProvider(ProviderInfo providerInfo) {
            providerInfo.getClass();
            ensureProviderIsMutable();
            this.provider_.add(providerInfo);
        }

        private void ensureProviderIsMutable() {
            Internal.ProtobufList protobufList = this.provider_;
            if (protobufList.isModifiable()) {
                return;
            }
            this.provider_ = GeneratedMessageLite.mutableCopy(protobufList);
        }

        public static SyncAllProvidersBuilder newBuilder() {
            return (SyncAllProvidersBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new SyncAllProviders();
                case NEW_BUILDER:
                    return new SyncAllProvidersBuilder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"provider_", ProviderInfo.class});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (SyncAllProviders.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf(this.memoizedIsInitialized);
                case SET_MEMOIZED_IS_INITIALIZED:
                    this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public static final class NmeaMessage extends GeneratedMessageLite<NmeaMessage, NmeaMessage.NmeaMessageBuilder> implements MessageLiteOrBuilder {
        public static final int NMEA_FIELD_NUMBER = 2;
        private static volatile Parser PARSER = null;
        public static final int TIMESTAMP_FIELD_NUMBER = 1;
        private static final NmeaMessage DEFAULT_INSTANCE = new NmeaMessage();
        private int bitField0_;
        private long timestamp_;
        private byte memoizedIsInitialized = 2;
        private String nmea_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(NmeaMessage.class, DEFAULT_INSTANCE);
        }

        private NmeaMessage() {
        }

        static void applyNmea(NmeaMessage nmeaMessage, String str) {
            nmeaMessage.setNmea(str);
        }

        static void applyTimestamp(NmeaMessage nmeaMessage, long j) {
            nmeaMessage.setTimestamp(j);
        }

        static NmeaMessage defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static NmeaMessageBuilder newBuilder() {
            return (NmeaMessageBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        private void setNmea(String str) {
            str.getClass();
            this.bitField0_ |= 2;
            this.nmea_ = str;
        }

        private void setTimestamp(long j) {
            this.bitField0_ |= 1;
            this.timestamp_ = j;
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new NmeaMessage();
                case NEW_BUILDER:
                    return new NmeaMessageBuilder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1002\u0000\u0002\u1008\u0001", new Object[]{"bitField0_", "timestamp_", "nmea_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (NmeaMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf(this.memoizedIsInitialized);
                case SET_MEMOIZED_IS_INITIALIZED:
                    this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class NmeaMessageBuilder extends GeneratedMessageLite.Builder<NmeaMessage, NmeaMessageBuilder> implements MessageLiteOrBuilder {
            public NmeaMessageBuilder setNmea(String str) {
                copyOnWrite();
                NmeaMessage.applyNmea((NmeaMessage) this.instance, str);
                return this;
            }

            public NmeaMessageBuilder setTimestamp(long j) {
                copyOnWrite();
                NmeaMessage.applyTimestamp((NmeaMessage) this.instance, j);
                return this;
            }

            private NmeaMessageBuilder() {
                super(NmeaMessage.defaultInstance());
            }
        }
    }

    public static final class LocationListenerUpdate extends GeneratedMessageLite<LocationListenerUpdate, LocationListenerUpdate.LocationListenerUpdateBuilder> implements MessageLiteOrBuilder {
        public static final int LOCATION_FIELD_NUMBER = 2;
        public static final int ONSTATUSCHANGED_FIELD_NUMBER = 4;
        private static volatile Parser PARSER = null;
        public static final int PROVIDERNAME_FIELD_NUMBER = 3;
        public static final int TYPE_FIELD_NUMBER = 1;
        private static final LocationListenerUpdate DEFAULT_INSTANCE = new LocationListenerUpdate();
        private int bitField0_;
        private Location2 location_;
        private StatusChangedEvent onStatusChanged_;
        private byte memoizedIsInitialized = 2;
        private int type_ = 1;
        private String providerName_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(LocationListenerUpdate.class, DEFAULT_INSTANCE);
        }

        private LocationListenerUpdate() {
        }

        static void applyLocation(LocationListenerUpdate locationListenerUpdate, Location2 location2) {
            locationListenerUpdate.setLocation(location2);
        }

        static void applyOnStatusChanged(LocationListenerUpdate locationListenerUpdate, StatusChangedEvent statusChangedEvent) {
            locationListenerUpdate.setOnStatusChanged(statusChangedEvent);
        }

        static void applyProviderName(LocationListenerUpdate locationListenerUpdate, String str) {
            locationListenerUpdate.setProviderName(str);
        }

        static void applyType(LocationListenerUpdate locationListenerUpdate, LocationEventType locationEventType) {
            locationListenerUpdate.setType(locationEventType);
        }

        static LocationListenerUpdate defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static LocationListenerUpdateBuilder newBuilder() {
            return (LocationListenerUpdateBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        private void setLocation(Location2 location2) {
            location2.getClass();
            this.location_ = location2;
            this.bitField0_ |= 2;
        }

        private void setOnStatusChanged(StatusChangedEvent statusChangedEvent) {
            statusChangedEvent.getClass();
            this.onStatusChanged_ = statusChangedEvent;
            this.bitField0_ |= 8;
        }

        private void setProviderName(String str) {
            str.getClass();
            this.bitField0_ |= 4;
            this.providerName_ = str;
        }

        private void setType(LocationEventType locationEventType) {
            this.type_ = locationEventType.getNumber();
            this.bitField0_ |= 1;
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new LocationListenerUpdate();
                case NEW_BUILDER:
                    return new LocationListenerUpdateBuilder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u180c\u0000\u0002\u1009\u0001\u0003\u1008\u0002\u0004\u1009\u0003", new Object[]{"bitField0_", "type_", LocationEventType.getVerifier(), "location_", "providerName_", "onStatusChanged_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (LocationListenerUpdate.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf(this.memoizedIsInitialized);
                case SET_MEMOIZED_IS_INITIALIZED:
                    this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public enum LocationEventType implements Internal.EnumLite {
            ON_LOCATION_CHANGED(1),
            ON_PROVIDER_DISABLED(2),
            ON_PROVIDER_ENABLED(3),
            ON_STATUS_CHANGED(4);

            private static final Internal.EnumLiteMap EMPTY_ENUM_MAP = new Internal.EnumLiteMap() {
                @Override
                public LocationEventType findValueByNumber(int number) {
                    return LocationEventType.forNumber(number);
                }
            };
            private final int value;

            public static LocationEventType forNumber(int i) {
                switch (i) {
                    case 1:
                        return ON_LOCATION_CHANGED;
                    case 2:
                        return ON_PROVIDER_DISABLED;
                    case 3:
                        return ON_PROVIDER_ENABLED;
                    case 4:
                        return ON_STATUS_CHANGED;
                    default:
                        return null;
                }
            }

            public static Internal.EnumVerifier getVerifier() {
                return LocationEventTypeVerifier.INSTANCE;
            }

            @Override // com.google.protobuf.Internal.EnumLite
            public final int getNumber() {
                return this.value;
            }

            LocationEventType(int i) {
                this.value = i;
            }

            private static final class LocationEventTypeVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new LocationEventTypeVerifier();

                @Override // com.google.protobuf.Internal.EnumVerifier
                public boolean isInRange(int i) {
                    return LocationEventType.forNumber(i) != null;
                }
            }
        }

        public static final class ExtraEntry extends GeneratedMessageLite<ExtraEntry, ExtraEntry.ExtraEntryBuilder> implements MessageLiteOrBuilder {
            public static final int KEY_FIELD_NUMBER = 1;
            private static volatile Parser PARSER = null;
            public static final int VALUE_FIELD_NUMBER = 2;
            private static final ExtraEntry DEFAULT_INSTANCE = new ExtraEntry();
            private int bitField0_;
            private byte memoizedIsInitialized = 2;
            private String key_ = "";
            private String value_ = "";

            static {
                GeneratedMessageLite.registerDefaultInstance(ExtraEntry.class, DEFAULT_INSTANCE);
            }

            private ExtraEntry() {
            }

            static void applyKey(ExtraEntry extraEntry, String str) {
                extraEntry.setKey(str);
            }

            static void applyValue(ExtraEntry extraEntry, String str) {
                extraEntry.setValue(str);
            }

            static ExtraEntry defaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static ExtraEntryBuilder newBuilder() {
                return (ExtraEntryBuilder) DEFAULT_INSTANCE.createBuilder();
            }

            private void setKey(String str) {
                str.getClass();
                this.bitField0_ |= 1;
                this.key_ = str;
            }

            private void setValue(String str) {
                str.getClass();
                this.bitField0_ |= 2;
                this.value_ = str;
            }

            @Override // com.google.protobuf.GeneratedMessageLite
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
                switch (methodToInvoke) {
                    case NEW_MUTABLE_INSTANCE:
                        return new ExtraEntry();
                    case NEW_BUILDER:
                        return new ExtraEntryBuilder();
                    case BUILD_MESSAGE_INFO:
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u1008\u0001", new Object[]{"bitField0_", "key_", "value_"});
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        Parser parser = PARSER;
                        if (parser == null) {
                            synchronized (ExtraEntry.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    case GET_MEMOIZED_IS_INITIALIZED:
                        return Byte.valueOf(this.memoizedIsInitialized);
                    case SET_MEMOIZED_IS_INITIALIZED:
                        this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                        return null;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            public static final class ExtraEntryBuilder extends GeneratedMessageLite.Builder<ExtraEntry, ExtraEntryBuilder> implements MessageLiteOrBuilder {
                public ExtraEntryBuilder setKey(String str) {
                    copyOnWrite();
                    ExtraEntry.applyKey((ExtraEntry) this.instance, str);
                    return this;
                }

                public ExtraEntryBuilder setValue(String str) {
                    copyOnWrite();
                    ExtraEntry.applyValue((ExtraEntry) this.instance, str);
                    return this;
                }

                private ExtraEntryBuilder() {
                    super(ExtraEntry.defaultInstance());
                }
            }
        }

        public static final class StatusChangedEvent extends GeneratedMessageLite<StatusChangedEvent, StatusChangedEvent.StatusChangedEventBuilder> implements MessageLiteOrBuilder {
            public static final int EXTRA_FIELD_NUMBER = 3;
            private static volatile Parser PARSER = null;
            public static final int PROVIDERNAME_FIELD_NUMBER = 1;
            public static final int STATUS_FIELD_NUMBER = 2;
            private static final StatusChangedEvent DEFAULT_INSTANCE = new StatusChangedEvent();
            private int bitField0_;
            private int status_;
            private byte memoizedIsInitialized = 2;
            private String providerName_ = "";
            private Internal.ProtobufList extra_ = emptyProtobufList();

            static {
                GeneratedMessageLite.registerDefaultInstance(StatusChangedEvent.class, DEFAULT_INSTANCE);
            }

            private StatusChangedEvent() {
            }

            static void applyExtra(StatusChangedEvent statusChangedEvent, Iterable iterable) {
                statusChangedEvent.addAllExtra(iterable);
            }

            static void applyProviderName(StatusChangedEvent statusChangedEvent, String str) {
                statusChangedEvent.setProviderName(str);
            }

            static void applyStatus(StatusChangedEvent statusChangedEvent, int i) {
                statusChangedEvent.setStatus(i);
            }

            static StatusChangedEvent defaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private void addAllExtra(Iterable iterable) {
                ensureExtraMutable();
                AbstractMessageLite.addAll(iterable, this.extra_);
            }

            private void ensureExtraMutable() {
                Internal.ProtobufList protobufList = this.extra_;
                if (protobufList.isModifiable()) {
                    return;
                }
                this.extra_ = GeneratedMessageLite.mutableCopy(protobufList);
            }

            public static StatusChangedEventBuilder newBuilder() {
                return (StatusChangedEventBuilder) DEFAULT_INSTANCE.createBuilder();
            }

            private void setProviderName(String str) {
                str.getClass();
                this.bitField0_ |= 1;
                this.providerName_ = str;
            }

            private void setStatus(int i) {
                this.bitField0_ |= 2;
                this.status_ = i;
            }

            @Override // com.google.protobuf.GeneratedMessageLite
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
                switch (methodToInvoke) {
                    case NEW_MUTABLE_INSTANCE:
                        return new StatusChangedEvent();
                    case NEW_BUILDER:
                        return new StatusChangedEventBuilder();
                    case BUILD_MESSAGE_INFO:
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u1008\u0000\u0002\u1004\u0001\u0003\u001b", new Object[]{"bitField0_", "providerName_", "status_", "extra_", ExtraEntry.class});
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        Parser parser = PARSER;
                        if (parser == null) {
                            synchronized (StatusChangedEvent.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    case GET_MEMOIZED_IS_INITIALIZED:
                        return Byte.valueOf(this.memoizedIsInitialized);
                    case SET_MEMOIZED_IS_INITIALIZED:
                        this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                        return null;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            public static final class StatusChangedEventBuilder extends GeneratedMessageLite.Builder<StatusChangedEvent, StatusChangedEventBuilder> implements MessageLiteOrBuilder {
                public StatusChangedEventBuilder addAllExtra(Iterable iterable) {
                    copyOnWrite();
                    StatusChangedEvent.applyExtra((StatusChangedEvent) this.instance, iterable);
                    return this;
                }

                public StatusChangedEventBuilder setProviderName(String str) {
                    copyOnWrite();
                    StatusChangedEvent.applyProviderName((StatusChangedEvent) this.instance, str);
                    return this;
                }

                public StatusChangedEventBuilder setStatus(int i) {
                    copyOnWrite();
                    StatusChangedEvent.applyStatus((StatusChangedEvent) this.instance, i);
                    return this;
                }

                private StatusChangedEventBuilder() {
                    super(StatusChangedEvent.defaultInstance());
                }
            }
        }

        public static final class Location2 extends GeneratedMessageLite<Location2, Location2.LocationBuilder> implements MessageLiteOrBuilder {
            public static final int ACCURACY_FIELD_NUMBER = 1;
            public static final int ALTITUDE_FIELD_NUMBER = 2;
            public static final int BEARING_FIELD_NUMBER = 3;
            public static final int ELAPSEDREALTIMENANOS_FIELD_NUMBER = 4;
            public static final int EXTRA_FIELD_NUMBER = 5;
            public static final int LATITUDE_FIELD_NUMBER = 6;
            public static final int LONGITUDE_FIELD_NUMBER = 7;
            private static volatile Parser PARSER = null;
            public static final int PROVIDERNAME_FIELD_NUMBER = 8;
            public static final int SPEED_FIELD_NUMBER = 9;
            public static final int TIME_FIELD_NUMBER = 10;
            private static final Location2 DEFAULT_INSTANCE = new Location2();
            private float accuracy_;
            private double altitude_;
            private float bearing_;
            private int bitField0_;
            private long elapsedRealtimeNanos_;
            private double latitude_;
            private double longitude_;
            private float speed_;
            private long time_;
            private byte memoizedIsInitialized = 2;
            private Internal.ProtobufList extra_ = emptyProtobufList();
            private String providerName_ = "";

            static {
                GeneratedMessageLite.registerDefaultInstance(Location2.class, DEFAULT_INSTANCE);
            }

            private Location2() {
            }

            static void applyExtra(Location2 location2, Iterable iterable) {
                location2.addAllExtra(iterable);
            }

            static void applyAccuracy(Location2 location2, float f) {
                location2.setAccuracy(f);
            }

            static void applyAltitude(Location2 location2, double d) {
                location2.setAltitude(d);
            }

            static void applyBearing(Location2 location2, float f) {
                location2.setBearing(f);
            }

            static void applyElapsedRealtimeNanos(Location2 location2, long j) {
                location2.setElapsedRealtimeNanos(j);
            }

            static void applyLatitude(Location2 location2, double d) {
                location2.setLatitude(d);
            }

            static void applyLongitude(Location2 location2, double d) {
                location2.setLongitude(d);
            }

            static void applyProviderName(Location2 location2, String str) {
                location2.setProviderName(str);
            }

            static void applySpeed(Location2 location2, float f) {
                location2.setSpeed(f);
            }

            static void applyTime(Location2 location2, long j) {
                location2.setTime(j);
            }

            static Location2 defaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private void addAllExtra(Iterable iterable) {
                ensureExtraMutable();
                AbstractMessageLite.addAll(iterable, this.extra_);
            }

            private void ensureExtraMutable() {
                Internal.ProtobufList protobufList = this.extra_;
                if (protobufList.isModifiable()) {
                    return;
                }
                this.extra_ = GeneratedMessageLite.mutableCopy(protobufList);
            }

            public static LocationBuilder newBuilder() {
                return (LocationBuilder) DEFAULT_INSTANCE.createBuilder();
            }

            private void setAccuracy(float f) {
                this.bitField0_ |= 1;
                this.accuracy_ = f;
            }

            private void setAltitude(double d) {
                this.bitField0_ |= 2;
                this.altitude_ = d;
            }

            private void setBearing(float f) {
                this.bitField0_ |= 4;
                this.bearing_ = f;
            }

            private void setElapsedRealtimeNanos(long j) {
                this.bitField0_ |= 8;
                this.elapsedRealtimeNanos_ = j;
            }

            private void setLatitude(double d) {
                this.bitField0_ |= 16;
                this.latitude_ = d;
            }

            private void setLongitude(double d) {
                this.bitField0_ |= 32;
                this.longitude_ = d;
            }

            private void setProviderName(String str) {
                str.getClass();
                this.bitField0_ |= 64;
                this.providerName_ = str;
            }

            private void setSpeed(float f) {
                this.bitField0_ |= 128;
                this.speed_ = f;
            }

            private void setTime(long j) {
                this.bitField0_ |= 256;
                this.time_ = j;
            }

            @Override // com.google.protobuf.GeneratedMessageLite
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
                switch (methodToInvoke) {
                    case NEW_MUTABLE_INSTANCE:
                        return new Location2();
                    case NEW_BUILDER:
                        return new LocationBuilder();
                    case BUILD_MESSAGE_INFO:
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\n\u0000\u0001\u0001\n\n\u0000\u0001\u0000\u0001\u1001\u0000\u0002\u1000\u0001\u0003\u1001\u0002\u0004\u1002\u0003\u0005\u001b\u0006\u1000\u0004\u0007\u1000\u0005\b\u1008\u0006\t\u1001\u0007\n\u1002\b", new Object[]{"bitField0_", "accuracy_", "altitude_", "bearing_", "elapsedRealtimeNanos_", "extra_", ExtraEntry.class, "latitude_", "longitude_", "providerName_", "speed_", "time_"});
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        Parser parser = PARSER;
                        if (parser == null) {
                            synchronized (Location2.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    case GET_MEMOIZED_IS_INITIALIZED:
                        return Byte.valueOf(this.memoizedIsInitialized);
                    case SET_MEMOIZED_IS_INITIALIZED:
                        this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                        return null;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            public static final class LocationBuilder extends GeneratedMessageLite.Builder<Location2, LocationBuilder> implements MessageLiteOrBuilder {
                public LocationBuilder addAllExtra(Iterable iterable) {
                    copyOnWrite();
                    Location2.applyExtra((Location2) this.instance, iterable);
                    return this;
                }

                public LocationBuilder setAccuracy(float f) {
                    copyOnWrite();
                    Location2.applyAccuracy((Location2) this.instance, f);
                    return this;
                }

                public LocationBuilder setAltitude(double d) {
                    copyOnWrite();
                    Location2.applyAltitude((Location2) this.instance, d);
                    return this;
                }

                public LocationBuilder setBearing(float f) {
                    copyOnWrite();
                    Location2.applyBearing((Location2) this.instance, f);
                    return this;
                }

                public LocationBuilder setElapsedRealtimeNanos(long j) {
                    copyOnWrite();
                    Location2.applyElapsedRealtimeNanos((Location2) this.instance, j);
                    return this;
                }

                public LocationBuilder setLatitude(double d) {
                    copyOnWrite();
                    Location2.applyLatitude((Location2) this.instance, d);
                    return this;
                }

                public LocationBuilder setLongitude(double d) {
                    copyOnWrite();
                    Location2.applyLongitude((Location2) this.instance, d);
                    return this;
                }

                public LocationBuilder setProviderName(String str) {
                    copyOnWrite();
                    Location2.applyProviderName((Location2) this.instance, str);
                    return this;
                }

                public LocationBuilder setSpeed(float f) {
                    copyOnWrite();
                    Location2.applySpeed((Location2) this.instance, f);
                    return this;
                }

                public LocationBuilder setTime(long j) {
                    copyOnWrite();
                    Location2.applyTime((Location2) this.instance, j);
                    return this;
                }

                private LocationBuilder() {
                    super(Location2.defaultInstance());
                }
            }
        }

        public static final class LocationListenerUpdateBuilder extends GeneratedMessageLite.Builder<LocationListenerUpdate, LocationListenerUpdateBuilder> implements MessageLiteOrBuilder {
            public LocationListenerUpdateBuilder setLocation(Location2.LocationBuilder locationBuilder) {
                copyOnWrite();
                LocationListenerUpdate.applyLocation((LocationListenerUpdate) this.instance, (Location2) locationBuilder.build());
                return this;
            }

            public LocationListenerUpdateBuilder setOnStatusChanged(StatusChangedEvent statusChangedEvent) {
                copyOnWrite();
                LocationListenerUpdate.applyOnStatusChanged((LocationListenerUpdate) this.instance, statusChangedEvent);
                return this;
            }

            public LocationListenerUpdateBuilder setProviderName(String str) {
                copyOnWrite();
                LocationListenerUpdate.applyProviderName((LocationListenerUpdate) this.instance, str);
                return this;
            }

            public LocationListenerUpdateBuilder setType(LocationEventType locationEventType) {
                copyOnWrite();
                LocationListenerUpdate.applyType((LocationListenerUpdate) this.instance, locationEventType);
                return this;
            }

            private LocationListenerUpdateBuilder() {
                super(LocationListenerUpdate.defaultInstance());
            }
        }
    }

    public static final class ProviderInfo extends GeneratedMessageLite<ProviderInfo, ProviderInfo.ProviderInfoBuilder> implements MessageLiteOrBuilder {
        public static final int ACCURACY_FIELD_NUMBER = 2;
        public static final int HASMONETARYCOST_FIELD_NUMBER = 4;
        public static final int ISENABLED_FIELD_NUMBER = 11;
        public static final int NAME_FIELD_NUMBER = 1;
        private static volatile Parser PARSER = null;
        public static final int POWERREQUIREMENT_FIELD_NUMBER = 3;
        public static final int REQUIRESCELL_FIELD_NUMBER = 5;
        public static final int REQUIRESNETWORK_FIELD_NUMBER = 6;
        public static final int REQUIRESSATELLITE_FIELD_NUMBER = 7;
        public static final int SUPPORTSALTITUDE_FIELD_NUMBER = 8;
        public static final int SUPPORTSBEARING_FIELD_NUMBER = 9;
        public static final int SUPPORTSSPEED_FIELD_NUMBER = 10;
        private static final ProviderInfo DEFAULT_INSTANCE = new ProviderInfo();
        private int accuracy_;
        private int bitField0_;
        private boolean hasMonetaryCost_;
        private boolean isEnabled_;
        private int powerRequirement_;
        private boolean requiresCell_;
        private boolean requiresNetwork_;
        private boolean requiresSatellite_;
        private boolean supportsAltitude_;
        private boolean supportsBearing_;
        private boolean supportsSpeed_;
        private byte memoizedIsInitialized = 2;
        private String name_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(ProviderInfo.class, DEFAULT_INSTANCE);
        }

        private ProviderInfo() {
        }

        static void applyAccuracy(ProviderInfo providerInfo, int i) {
            providerInfo.setAccuracy(i);
        }

        static void applyHasMonetaryCost(ProviderInfo providerInfo, boolean z) {
            providerInfo.setHasMonetaryCost(z);
        }

        static void applyIsEnabled(ProviderInfo providerInfo, boolean z) {
            providerInfo.setIsEnabled(z);
        }

        static void applyName(ProviderInfo providerInfo, String str) {
            providerInfo.setName(str);
        }

        static void applyPowerRequirement(ProviderInfo providerInfo, int i) {
            providerInfo.setPowerRequirement(i);
        }

        static void applyRequiresCell(ProviderInfo providerInfo, boolean z) {
            providerInfo.setRequiresCell(z);
        }

        static void applyRequiresNetwork(ProviderInfo providerInfo, boolean z) {
            providerInfo.setRequiresNetwork(z);
        }

        static void applyRequiresSatellite(ProviderInfo providerInfo, boolean z) {
            providerInfo.setRequiresSatellite(z);
        }

        static void applySupportsAltitude(ProviderInfo providerInfo, boolean z) {
            providerInfo.setSupportsAltitude(z);
        }

        static void applySupportsBearing(ProviderInfo providerInfo, boolean z) {
            providerInfo.setSupportsBearing(z);
        }

        static void applySupportsSpeed(ProviderInfo providerInfo, boolean z) {
            providerInfo.setSupportsSpeed(z);
        }

        static ProviderInfo defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ProviderInfoBuilder newBuilder() {
            return (ProviderInfoBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        private void setAccuracy(int i) {
            this.bitField0_ |= 2;
            this.accuracy_ = i;
        }

        private void setHasMonetaryCost(boolean z) {
            this.bitField0_ |= 8;
            this.hasMonetaryCost_ = z;
        }

        private void setIsEnabled(boolean z) {
            this.bitField0_ |= 1024;
            this.isEnabled_ = z;
        }

        private void setName(String str) {
            str.getClass();
            this.bitField0_ |= 1;
            this.name_ = str;
        }

        private void setPowerRequirement(int i) {
            this.bitField0_ |= 4;
            this.powerRequirement_ = i;
        }

        private void setRequiresCell(boolean z) {
            this.bitField0_ |= 16;
            this.requiresCell_ = z;
        }

        private void setRequiresNetwork(boolean z) {
            this.bitField0_ |= 32;
            this.requiresNetwork_ = z;
        }

        private void setRequiresSatellite(boolean z) {
            this.bitField0_ |= 64;
            this.requiresSatellite_ = z;
        }

        private void setSupportsAltitude(boolean z) {
            this.bitField0_ |= 128;
            this.supportsAltitude_ = z;
        }

        private void setSupportsBearing(boolean z) {
            this.bitField0_ |= 256;
            this.supportsBearing_ = z;
        }

        private void setSupportsSpeed(boolean z) {
            this.bitField0_ |= 512;
            this.supportsSpeed_ = z;
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new ProviderInfo();
                case NEW_BUILDER:
                    return new ProviderInfoBuilder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u000b\u0000\u0001\u0001\u000b\u000b\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u1004\u0001\u0003\u1004\u0002\u0004\u1007\u0003\u0005\u1007\u0004\u0006\u1007\u0005\u0007\u1007\u0006\b\u1007\u0007\t\u1007\b\n\u1007\t\u000b\u1007\n", new Object[]{"bitField0_", "name_", "accuracy_", "powerRequirement_", "hasMonetaryCost_", "requiresCell_", "requiresNetwork_", "requiresSatellite_", "supportsAltitude_", "supportsBearing_", "supportsSpeed_", "isEnabled_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (ProviderInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf(this.memoizedIsInitialized);
                case SET_MEMOIZED_IS_INITIALIZED:
                    this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class ProviderInfoBuilder extends GeneratedMessageLite.Builder<ProviderInfo, ProviderInfoBuilder> implements MessageLiteOrBuilder {
            public ProviderInfoBuilder setAccuracy(int i) {
                copyOnWrite();
                ProviderInfo.applyAccuracy((ProviderInfo) this.instance, i);
                return this;
            }

            public ProviderInfoBuilder setHasMonetaryCost(boolean z) {
                copyOnWrite();
                ProviderInfo.applyHasMonetaryCost((ProviderInfo) this.instance, z);
                return this;
            }

            public ProviderInfoBuilder setIsEnabled(boolean z) {
                copyOnWrite();
                ProviderInfo.applyIsEnabled((ProviderInfo) this.instance, z);
                return this;
            }

            public ProviderInfoBuilder setName(String str) {
                copyOnWrite();
                ProviderInfo.applyName((ProviderInfo) this.instance, str);
                return this;
            }

            public ProviderInfoBuilder setPowerRequirement(int i) {
                copyOnWrite();
                ProviderInfo.applyPowerRequirement((ProviderInfo) this.instance, i);
                return this;
            }

            public ProviderInfoBuilder setRequiresCell(boolean z) {
                copyOnWrite();
                ProviderInfo.applyRequiresCell((ProviderInfo) this.instance, z);
                return this;
            }

            public ProviderInfoBuilder setRequiresNetwork(boolean z) {
                copyOnWrite();
                ProviderInfo.applyRequiresNetwork((ProviderInfo) this.instance, z);
                return this;
            }

            public ProviderInfoBuilder setRequiresSatellite(boolean z) {
                copyOnWrite();
                ProviderInfo.applyRequiresSatellite((ProviderInfo) this.instance, z);
                return this;
            }

            public ProviderInfoBuilder setSupportsAltitude(boolean z) {
                copyOnWrite();
                ProviderInfo.applySupportsAltitude((ProviderInfo) this.instance, z);
                return this;
            }

            public ProviderInfoBuilder setSupportsBearing(boolean z) {
                copyOnWrite();
                ProviderInfo.applySupportsBearing((ProviderInfo) this.instance, z);
                return this;
            }

            public ProviderInfoBuilder setSupportsSpeed(boolean z) {
                copyOnWrite();
                ProviderInfo.applySupportsSpeed((ProviderInfo) this.instance, z);
                return this;
            }

            private ProviderInfoBuilder() {
                super(ProviderInfo.defaultInstance());
            }
        }
    }

    public static final class RemoveLocationUpdate extends GeneratedMessageLite<RemoveLocationUpdate, RemoveLocationUpdate.RemoveLocationUpdateBuilder> implements MessageLiteOrBuilder {
        private static volatile Parser PARSER = null;
        public static final int PROVIDERNAME_FIELD_NUMBER = 2;
        public static final int REQUESTORUID_FIELD_NUMBER = 1;
        private static final RemoveLocationUpdate DEFAULT_INSTANCE = new RemoveLocationUpdate();
        private int bitField0_;
        private int requestorUid_;
        private byte memoizedIsInitialized = 2;
        private String providerName_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(RemoveLocationUpdate.class, DEFAULT_INSTANCE);
        }

        private RemoveLocationUpdate() {
        }

        static RemoveLocationUpdate defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static RemoveLocationUpdate getDefault() {
            return DEFAULT_INSTANCE;
        }

        public String getProviderName() {
            return this.providerName_;
        }

        public int getRequestorUid() {
            return this.requestorUid_;
        }

        public boolean hasProviderName() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new RemoveLocationUpdate();
                case NEW_BUILDER:
                    return new RemoveLocationUpdateBuilder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1004\u0000\u0002\u1008\u0001", new Object[]{"bitField0_", "requestorUid_", "providerName_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (RemoveLocationUpdate.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf(this.memoizedIsInitialized);
                case SET_MEMOIZED_IS_INITIALIZED:
                    this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class RemoveLocationUpdateBuilder extends GeneratedMessageLite.Builder<RemoveLocationUpdate, RemoveLocationUpdateBuilder> implements MessageLiteOrBuilder {
            private RemoveLocationUpdateBuilder() {
                super(RemoveLocationUpdate.defaultInstance());
            }
        }
    }

    public static final class RequestLocationUpdate extends GeneratedMessageLite<RequestLocationUpdate, RequestLocationUpdate.RequestLocationUpdateBuilder> implements MessageLiteOrBuilder {
        public static final int MINDISTANCE_FIELD_NUMBER = 4;
        public static final int MINTIME_FIELD_NUMBER = 3;
        private static volatile Parser PARSER = null;
        public static final int PROVIDERNAME_FIELD_NUMBER = 2;
        public static final int REQUESTORUID_FIELD_NUMBER = 1;
        public static final int SINGLESHOT_FIELD_NUMBER = 5;
        private static final RequestLocationUpdate DEFAULT_INSTANCE = new RequestLocationUpdate();
        private int bitField0_;
        private float minDistance_;
        private long minTime_;
        private int requestorUid_;
        private boolean singleShot_;
        private byte memoizedIsInitialized = 2;
        private String providerName_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(RequestLocationUpdate.class, DEFAULT_INSTANCE);
        }

        private RequestLocationUpdate() {
        }

        static RequestLocationUpdate defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static RequestLocationUpdate getDefault() {
            return DEFAULT_INSTANCE;
        }

        public float getMinDistance() {
            return this.minDistance_;
        }

        public long getMinTime() {
            return this.minTime_;
        }

        public String getProviderName() {
            return this.providerName_;
        }

        public int getRequestorUid() {
            return this.requestorUid_;
        }

        public boolean isSingleShot() {
            return this.singleShot_;
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new RequestLocationUpdate();
                case NEW_BUILDER:
                    return new RequestLocationUpdateBuilder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u1004\u0000\u0002\u1008\u0001\u0003\u1002\u0002\u0004\u1001\u0003\u0005\u1007\u0004", new Object[]{"bitField0_", "requestorUid_", "providerName_", "minTime_", "minDistance_", "singleShot_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (RequestLocationUpdate.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf(this.memoizedIsInitialized);
                case SET_MEMOIZED_IS_INITIALIZED:
                    this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class RequestLocationUpdateBuilder extends GeneratedMessageLite.Builder<RequestLocationUpdate, RequestLocationUpdateBuilder> implements MessageLiteOrBuilder {
            private RequestLocationUpdateBuilder() {
                super(RequestLocationUpdate.defaultInstance());
            }
        }
    }

    public static final class GpsStatusEvent extends GeneratedMessageLite<GpsStatusEvent, GpsStatusEvent.GpsStatusEventBuilder> implements MessageLiteOrBuilder {
        public static final int EVENT_FIELD_NUMBER = 1;
        private static volatile Parser PARSER = null;
        public static final int SATELLITES_FIELD_NUMBER = 3;
        public static final int TIMETOFIRSTFIX_FIELD_NUMBER = 2;
        private static final GpsStatusEvent DEFAULT_INSTANCE = new GpsStatusEvent();
        private int bitField0_;
        private byte memoizedIsInitialized = 2;
        private int event_ = 1;
        private Internal.ProtobufList satellites_ = emptyProtobufList();
        private int timeToFirstFix_;

        static {
            GeneratedMessageLite.registerDefaultInstance(GpsStatusEvent.class, DEFAULT_INSTANCE);
        }

        public static final class GpsStatusEventBuilder extends GeneratedMessageLite.Builder<GpsStatusEvent, GpsStatusEventBuilder> implements MessageLiteOrBuilder {
            public GpsStatusEventBuilder addSatellite(SatelliteInfo satelliteInfo) {
                copyOnWrite();
                GpsStatusEvent.applySatellite((GpsStatusEvent) this.instance, satelliteInfo);
                return this;
            }

            public GpsStatusEventBuilder setEvent(GpsEventType gpsEventType) {
                copyOnWrite();
                GpsStatusEvent.applyEvent((GpsStatusEvent) this.instance, gpsEventType);
                return this;
            }

            public GpsStatusEventBuilder setTimeToFirstFix(int i) {
                copyOnWrite();
                GpsStatusEvent.applyTimeToFirstFix((GpsStatusEvent) this.instance, i);
                return this;
            }

            private GpsStatusEventBuilder() {
                super(GpsStatusEvent.defaultInstance());
            }
        }

        private GpsStatusEvent() {
        }

        static void applySatellite(GpsStatusEvent gpsStatusEvent, SatelliteInfo satelliteInfo) {
            gpsStatusEvent.addSatellite(satelliteInfo);
        }

        static void applyEvent(GpsStatusEvent gpsStatusEvent, GpsEventType gpsEventType) {
            gpsStatusEvent.setEvent(gpsEventType);
        }

        static void applyTimeToFirstFix(GpsStatusEvent gpsStatusEvent, int i) {
            gpsStatusEvent.setTimeToFirstFix(i);
        }

        static GpsStatusEvent defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void addSatellite(SatelliteInfo satelliteInfo) {
            satelliteInfo.getClass();
            ensureSatellitesMutable();
            this.satellites_.add(satelliteInfo);
        }

        private void ensureSatellitesMutable() {
            Internal.ProtobufList protobufList = this.satellites_;
            if (protobufList.isModifiable()) {
                return;
            }
            this.satellites_ = GeneratedMessageLite.mutableCopy(protobufList);
        }

        public static GpsStatusEventBuilder newBuilder() {
            return (GpsStatusEventBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        private void setEvent(GpsEventType gpsEventType) {
            this.event_ = gpsEventType.getNumber();
            this.bitField0_ |= 1;
        }

        private void setTimeToFirstFix(int i) {
            this.bitField0_ |= 2;
            this.timeToFirstFix_ = i;
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new GpsStatusEvent();
                case NEW_BUILDER:
                    return new GpsStatusEventBuilder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u180c\u0000\u0002\u1004\u0001\u0003\u001b", new Object[]{"bitField0_", "event_", GpsEventType.getVerifier(), "timeToFirstFix_", "satellites_", SatelliteInfo.class});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (GpsStatusEvent.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf(this.memoizedIsInitialized);
                case SET_MEMOIZED_IS_INITIALIZED:
                    this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public enum GpsEventType implements Internal.EnumLite {
            GPS_EVENT_STARTED(1),
            GPS_EVENT_STOPPED(2),
            GPS_EVENT_FIRST_FIX(3),
            GPS_EVENT_SATELLITE_STATUS(4);

            private static final Internal.EnumLiteMap EMPTY_ENUM_MAP = new Internal.EnumLiteMap() {
                @Override
                public GpsEventType findValueByNumber(int number) {
                    return GpsEventType.forNumber(number);
                }
            };
            private final int value;

            public static GpsEventType forNumber(int i) {
                if (i == 1) {
                    return GPS_EVENT_STARTED;
                }
                if (i == 2) {
                    return GPS_EVENT_STOPPED;
                }
                if (i == 3) {
                    return GPS_EVENT_FIRST_FIX;
                }
                if (i != 4) {
                    return null;
                }
                return GPS_EVENT_SATELLITE_STATUS;
            }

            public static Internal.EnumVerifier getVerifier() {
                return GpsEventTypeVerifier.INSTANCE;
            }

            @Override // com.google.protobuf.Internal.EnumLite
            public final int getNumber() {
                return this.value;
            }

            GpsEventType(int i) {
                this.value = i;
            }

            private static final class GpsEventTypeVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new GpsEventTypeVerifier();

                @Override // com.google.protobuf.Internal.EnumVerifier
                public boolean isInRange(int i) {
                    return GpsEventType.forNumber(i) != null;
                }
            }
        }
    }

    public static final class SatelliteInfo extends GeneratedMessageLite<SatelliteInfo, SatelliteInfo.SatelliteInfoBuilder> implements MessageLiteOrBuilder {
        public static final int AZIMUTH_FIELD_NUMBER = 1;
        public static final int ELEVATION_FIELD_NUMBER = 2;
        public static final int HASALMANAC_FIELD_NUMBER = 5;
        public static final int HASEPHEMERIS_FIELD_NUMBER = 6;
        private static volatile Parser PARSER = null;
        public static final int PRN_FIELD_NUMBER = 3;
        public static final int SNR_FIELD_NUMBER = 4;
        public static final int USEDINFIX_FIELD_NUMBER = 7;
        private static final SatelliteInfo DEFAULT_INSTANCE = new SatelliteInfo();
        private float azimuth_;
        private int bitField0_;
        private float elevation_;
        private boolean hasAlmanac_;
        private boolean hasEphemeris_;
        private int prn_;
        private float snr_;
        private boolean usedInFix_;
        private byte memoizedIsInitialized = 2;

        static {
            GeneratedMessageLite.registerDefaultInstance(SatelliteInfo.class, DEFAULT_INSTANCE);
        }

        private SatelliteInfo() {
        }

        static void applyAzimuth(SatelliteInfo satelliteInfo, float f) {
            satelliteInfo.setAzimuth(f);
        }

        static void applyElevation(SatelliteInfo satelliteInfo, float f) {
            satelliteInfo.setElevation(f);
        }

        static void applyHasAlmanac(SatelliteInfo satelliteInfo, boolean z) {
            satelliteInfo.setHasAlmanac(z);
        }

        static void applyHasEphemeris(SatelliteInfo satelliteInfo, boolean z) {
            satelliteInfo.setHasEphemeris(z);
        }

        static void applyPrn(SatelliteInfo satelliteInfo, int i) {
            satelliteInfo.setPrn(i);
        }

        static void applySnr(SatelliteInfo satelliteInfo, float f) {
            satelliteInfo.setSnr(f);
        }

        static void applyUsedInFix(SatelliteInfo satelliteInfo, boolean z) {
            satelliteInfo.setUsedInFix(z);
        }

        static SatelliteInfo defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static SatelliteInfoBuilder newBuilder() {
            return (SatelliteInfoBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        private void setAzimuth(float f) {
            this.bitField0_ |= 1;
            this.azimuth_ = f;
        }

        private void setElevation(float f) {
            this.bitField0_ |= 2;
            this.elevation_ = f;
        }

        private void setHasAlmanac(boolean z) {
            this.bitField0_ |= 16;
            this.hasAlmanac_ = z;
        }

        private void setHasEphemeris(boolean z) {
            this.bitField0_ |= 32;
            this.hasEphemeris_ = z;
        }

        private void setPrn(int i) {
            this.bitField0_ |= 4;
            this.prn_ = i;
        }

        private void setSnr(float f) {
            this.bitField0_ |= 8;
            this.snr_ = f;
        }

        private void setUsedInFix(boolean z) {
            this.bitField0_ |= 64;
            this.usedInFix_ = z;
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new SatelliteInfo();
                case NEW_BUILDER:
                    return new SatelliteInfoBuilder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u1001\u0000\u0002\u1001\u0001\u0003\u1004\u0002\u0004\u1001\u0003\u0005\u1007\u0004\u0006\u1007\u0005\u0007\u1007\u0006", new Object[]{"bitField0_", "azimuth_", "elevation_", "prn_", "snr_", "hasAlmanac_", "hasEphemeris_", "usedInFix_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (SatelliteInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf(this.memoizedIsInitialized);
                case SET_MEMOIZED_IS_INITIALIZED:
                    this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class SatelliteInfoBuilder extends GeneratedMessageLite.Builder<SatelliteInfo, SatelliteInfoBuilder> implements MessageLiteOrBuilder {
            public SatelliteInfoBuilder setAzimuth(float f) {
                copyOnWrite();
                SatelliteInfo.applyAzimuth((SatelliteInfo) this.instance, f);
                return this;
            }

            public SatelliteInfoBuilder setElevation(float f) {
                copyOnWrite();
                SatelliteInfo.applyElevation((SatelliteInfo) this.instance, f);
                return this;
            }

            public SatelliteInfoBuilder setHasAlmanac(boolean z) {
                copyOnWrite();
                SatelliteInfo.applyHasAlmanac((SatelliteInfo) this.instance, z);
                return this;
            }

            public SatelliteInfoBuilder setHasEphemeris(boolean z) {
                copyOnWrite();
                SatelliteInfo.applyHasEphemeris((SatelliteInfo) this.instance, z);
                return this;
            }

            public SatelliteInfoBuilder setPrn(int i) {
                copyOnWrite();
                SatelliteInfo.applyPrn((SatelliteInfo) this.instance, i);
                return this;
            }

            public SatelliteInfoBuilder setSnr(float f) {
                copyOnWrite();
                SatelliteInfo.applySnr((SatelliteInfo) this.instance, f);
                return this;
            }

            public SatelliteInfoBuilder setUsedInFix(boolean z) {
                copyOnWrite();
                SatelliteInfo.applyUsedInFix((SatelliteInfo) this.instance, z);
                return this;
            }

            private SatelliteInfoBuilder() {
                super(SatelliteInfo.defaultInstance());
            }
        }
    }

    public static final class LocationCallBuilder extends GeneratedMessageLite.Builder<LocationCall, LocationCallBuilder> implements MessageLiteOrBuilder {
        public LocationCallBuilder setGpsStatusListenerOnGpsStatusChanged(GpsStatusEvent gpsStatusEvent) {
            copyOnWrite();
            LocationCall.applyGpsStatusListenerOnGpsStatusChanged((LocationCall) this.instance, gpsStatusEvent);
            return this;
        }

        public LocationCallBuilder setGpsStatusNmeaListenerOnNmeaReceived(NmeaMessage nmeaMessage) {
            copyOnWrite();
            LocationCall.applyGpsStatusNmeaListenerOnNmeaReceived((LocationCall) this.instance, nmeaMessage);
            return this;
        }

        public LocationCallBuilder setLocationListenerUpdate(LocationListenerUpdate locationListenerUpdate) {
            copyOnWrite();
            LocationCall.applyLocationListenerUpdate((LocationCall) this.instance, locationListenerUpdate);
            return this;
        }

        public LocationCallBuilder setSyncAllProviders(SyncAllProviders.SyncAllProvidersBuilder syncAllProvidersBuilder) {
            copyOnWrite();
            LocationCall.applySyncAllProviders((LocationCall) this.instance, (SyncAllProviders) syncAllProvidersBuilder.build());
            return this;
        }

        public LocationCallBuilder setType(LocationCallType locationCallType) {
            copyOnWrite();
            LocationCall.applyType((LocationCall) this.instance, locationCallType);
            return this;
        }

        private LocationCallBuilder() {
            super(LocationCall.defaultInstance());
        }
    }
}
