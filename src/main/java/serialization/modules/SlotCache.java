/*
 * Turns raw JSON elements, supplied per slot id, into typed slot objects on demand and keeps each
 * result. Every public getter calls loadSlot with its type's serializer; loadSlot reads the
 * caller's map, reuses a cached object or decodes with the shared JsonModules Json, then stores
 * it.
 */
package serialization.modules;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

import slot.Slot;
import slot.SlotConfig;
import slot.SlotMeta;
import slot.SlotRecord;
import slot.SlotRoster;
import slot.SlotValue;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Decodes slot JSON on first access and caches the result per slot id.
 */
public final class SlotCache {

    private final Map slots;
    private final Map cache;

    public SlotCache(Map slots) {
        // The map is kept by reference, so ids added to it later can still be loaded.
        this.slots = slots;
        this.cache = new LinkedHashMap();
    }

    private final Slot loadSlot(String sid, DeserializationStrategy serializer) {
        JsonElement element = (JsonElement) slots.get(sid);
        // An id with no element returns null before the cache is checked.
        if (element == null) return null;
        // The cache is keyed by id only, so whichever getter decodes an id first fixes the object
        // that later getters receive for it.
        Slot cached = (Slot) cache.get(sid);
        if (cached != null) return cached;
        Json json = JsonModules.getJson();
        // If decoding throws, nothing is cached and the next call decodes again.
        Slot decoded = (Slot) json.decodeFromJsonElement(serializer, element);
        cache.put(sid, decoded);
        return decoded;
    }

    public final SlotRecord getSlotRecord(String sid) {
        return (SlotRecord) loadSlot(sid, SlotRecord.Companion.serializer());
    }

    public final SlotMeta getSlotMeta(String sid) {
        return (SlotMeta) loadSlot(sid, SlotMeta.Companion.serializer());
    }

    public final SlotValue getSlotValue(String sid) {
        return (SlotValue) loadSlot(sid, SlotValue.Companion.serializer());
    }

    public final SlotConfig getSlotConfig(String sid) {
        return (SlotConfig) loadSlot(sid, SlotConfig.Companion.serializer());
    }

    public final SlotRoster getSlotRoster(String sid) {
        return (SlotRoster) loadSlot(sid, SlotRoster.Companion.serializer());
    }
}
