/*
 * Wraps a ZoneId as a time zone whose equality, hash and text all come from that ZoneId. The
 * companion's fromZoneId returns the OffsetTimeZone subtype for offset zones, and parse routes
 * through it.
 */
package app.datetime

import app.datetime.serializers.TimeZoneSerializer
import java.time.DateTimeException
import java.time.ZoneId
import java.time.ZoneOffset
import kotlinx.serialization.Serializable

/**
 * This class represents a time zone which is identified by an instance of [ZoneId].
 */
@Serializable(with = TimeZoneSerializer::class)
open class ZoneIdTimeZone(val zoneId: ZoneId) {

  /**
   * The identifier of [zoneId].
   */
  val id: String
    get() = zoneId.id

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is ZoneIdTimeZone && zoneId == other.zoneId
  }

  override fun hashCode(): Int {
    return zoneId.hashCode()
  }

  override fun toString(): String {
    return zoneId.toString()
  }

  companion object {
    val utc: OffsetTimeZone = OffsetTimeZone(UtcOffset.ZERO, ZoneId.of("UTC"))

    fun parse(zoneId: String): ZoneIdTimeZone {
      try {
        // ZoneId.of accepts only uppercase "Z" for UTC, so a lone lowercase "z" is mapped to it
        // first.
        val id = if (zoneId == "z") "Z" else zoneId
        return fromZoneId(ZoneId.of(id))
      } catch (exception: Exception) {
        // Only DateTimeException, including its zone-rules subclasses, becomes
        // InvalidZoneIdException. Other exceptions propagate unchanged.
        if (exception is DateTimeException) {
          throw InvalidZoneIdException(exception)
        } else {
          throw exception
        }
      }
    }

    fun fromZoneId(zoneId: ZoneId): ZoneIdTimeZone {
      return when {
        zoneId is ZoneOffset -> OffsetTimeZone(UtcOffset(zoneId))
        // The zone's normalized form is cast to ZoneOffset for the offset, while the original
        // zoneId is kept too.
        ZoneIdCheck.isFixedOffset(zoneId) -> OffsetTimeZone(UtcOffset(zoneId.normalized() as ZoneOffset), zoneId)
        else -> ZoneIdTimeZone(zoneId)
      }
    }
  }
}
