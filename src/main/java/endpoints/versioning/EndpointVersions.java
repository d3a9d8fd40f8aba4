package endpoints.versioning;

import app.ble.EndpointInfo;
import app.ble.VersionInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The protocol versions one endpoint speaks, under the endpoint's name. Two lists negotiate to the
 * highest major version both hold, at the lower of the two minor versions for that major.
 */
public final class EndpointVersions {
    private final String name;
    private final List<Version> versions;

    /**
     * @throws VersionException when the name is empty, the list is empty, or the list holds null
     *         or the same major version twice
     */
    public EndpointVersions(String name, List<Version> versions) throws VersionException {
        if (name == null || name.isEmpty()) {
            throw new VersionException("Endpoint versions need a name");
        }
        if (versions == null || versions.isEmpty()) {
            throw new VersionException("No versions given for " + name);
        }
        List<Version> sorted = new ArrayList<>(versions.size());
        for (Version version : versions) {
            if (version == null) {
                throw new VersionException("Null version given for " + name);
            }
            for (Version other : sorted) {
                if (other.getMajor() == version.getMajor()) {
                    throw new VersionException("Major version " + version.getMajor() + " given twice for " + name);
                }
            }
            sorted.add(version);
        }
        Collections.sort(sorted);
        this.name = name;
        this.versions = Collections.unmodifiableList(sorted);
    }

    /**
     * Reads the versions a peer reported for one endpoint.
     */
    public EndpointVersions(EndpointInfo message) throws VersionException {
        this(message.getEndpointName(), toVersions(message.getVersionsList()));
    }

    private static List<Version> toVersions(List<VersionInfo> infos) {
        List<Version> result = new ArrayList<>(infos.size());
        for (VersionInfo info : infos) {
            result.add(new Version(info.getMajor(), info.getMinor()));
        }
        return result;
    }

    public String getName() {
        return name;
    }

    /**
     * Ascending order.
     */
    public List<Version> getVersions() {
        return versions;
    }

    /**
     * Picks the version to speak with a peer endpoint of the same name.
     *
     * @throws VersionException when the peer is missing, has another name, or shares no major
     *         version
     */
    public Version negotiateWith(EndpointVersions peer) throws VersionException {
        if (peer == null) {
            throw new VersionException("The peer does not offer " + name);
        }
        if (!name.equals(peer.name)) {
            throw new VersionException("Cannot negotiate " + name + " with " + peer.name);
        }
        for (int i = versions.size() - 1; i >= 0; i--) {
            Version mine = versions.get(i);
            for (Version theirs : peer.versions) {
                if (theirs.getMajor() == mine.getMajor()) {
                    return new Version(mine.getMajor(), Math.min(mine.getMinor(), theirs.getMinor()));
                }
            }
        }
        throw new VersionException("No common version for " + name + ": ours " + versions + ", theirs " + peer.versions);
    }

    public EndpointInfo toMessage() {
        EndpointInfo.EndpointInfoBuilder builder = EndpointInfo.newBuilder();
        builder.setEndpointName(name);
        for (Version version : versions) {
            builder.addVersions(VersionInfo.newBuilder().setMajor(version.getMajor()).setMinor(version.getMinor()));
        }
        return builder.build();
    }

    @Override
    public String toString() {
        return name + " " + versions;
    }
}
