package endpoints.versioning;

import java.util.Collections;
import java.util.List;

/**
 * An InterfaceEntry that also carries the list of item names the peer announced with its versions.
 */
public class ItemEntry extends InterfaceEntry {
    private final List<String> items;

    public ItemEntry(Class interfaceClass, InterfaceDescriptor descriptor, List<String> items) {
        super(interfaceClass, descriptor);
        this.items = Collections.unmodifiableList(items);
    }

    public List<String> getItems() {
        return items;
    }
}
