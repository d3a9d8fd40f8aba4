package standin.management;

/**
 * One API area of the management server stand-in (see {@link ManagementServer}): it adds its
 * routes with {@link ManagementServer#route}. An area is registered by one line in
 * ManagementServer.AREAS.
 */
public interface Area {
    void register(ManagementServer server);
}
