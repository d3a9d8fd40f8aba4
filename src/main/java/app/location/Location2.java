/*
 * Holds one location fix as six immutable values: latitude, longitude, accuracy, altitude, speed
 * and timestamp. Only latitude and longitude have getters, while equals, hashCode and toString
 * cover all six.
 */
package app.location;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Location2 {
   private final double latitude;
   private final double longitude;
   private final double accuracy;
   private final double altitude;
   private final double speed;
   private final long timestamp;

   public Location2(double latitude, double longitude, double accuracy, double altitude, double speed, long timestamp) {
      this.latitude = latitude;
      this.longitude = longitude;
      this.accuracy = accuracy;
      this.altitude = altitude;
      this.speed = speed;
      this.timestamp = timestamp;
   }

   // Default-argument constructor: set bits in mask select the default values.
   public Location2(double latitude, double longitude, double accuracy, double altitude, double speed, long timestamp, int mask, DefaultConstructorMarker marker) {
      // Bits 4, 8, 16 and 32 zero accuracy, altitude, speed and timestamp. Bits 1 and 2 are not
      // read, so latitude and longitude are always taken as passed.
      this(latitude, longitude, (mask & 4) != 0 ? 0.0 : accuracy, (mask & 8) != 0 ? 0.0 : altitude, (mask & 16) != 0 ? 0.0 : speed, (mask & 32) != 0 ? 0L : timestamp);
   }

   public final double getLatitude() {
      return this.latitude;
   }

   public final double getLongitude() {
      return this.longitude;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Location2)) {
         return false;
      } else {
         Location2 location = (Location2)other;
         // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, unlike ==.
         if (Double.compare(this.latitude, ((Location2)other).latitude) != 0) {
            return false;
         } else if (Double.compare(this.longitude, location.longitude) != 0) {
            return false;
         } else if (Double.compare(this.accuracy, location.accuracy) != 0) {
            return false;
         } else if (Double.compare(this.altitude, location.altitude) != 0) {
            return false;
         } else if (Double.compare(this.speed, location.speed) != 0) {
            return false;
         } else {
            return this.timestamp == location.timestamp;
         }
      }
   }

   @Override
   public int hashCode() {
      int latitudeHash = Double.hashCode(this.latitude);
      int longitudeHash = Double.hashCode(this.longitude);
      int accuracyHash = Double.hashCode(this.accuracy);
      int altitudeHash = Double.hashCode(this.altitude);
      int speedHash = Double.hashCode(this.speed);
      // Folds the field hashes with factor 31 in the order equals compares them. Double.hashCode
      // works on the same bit pattern that Double.compare distinguishes, so locations equal under
      // equals hash alike.
      return ((((latitudeHash * 31 + longitudeHash) * 31 + accuracyHash) * 31 + altitudeHash) * 31 + speedHash) * 31 + Long.hashCode(this.timestamp);
   }

   @Override
   public String toString() {
      // The text starts with "Location(" rather than the class name.
      return "Location(latitude="
         + this.latitude
         + ", longitude="
         + this.longitude
         + ", accuracy="
         + this.accuracy
         + ", altitude="
         + this.altitude
         + ", speed="
         + this.speed
         + ", timestamp="
         + this.timestamp
         + ")";
   }
}
