package features.landing

import landing.resources.ResourceReader

/** The bytes of a file of the landing module's resources (ResourceReader is an object of the Java side). */
internal suspend fun ResourceReader.readBytes(path: String): ByteArray = readResourceBytes(path) as ByteArray
