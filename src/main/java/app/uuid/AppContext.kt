package app.uuid

import java.util.UUID

/** Where the account stores take new account ids from. */
class AppContext private constructor() {
    /** Hands out new ids. */
    class Container {
        fun newUuid(): String = UUID.randomUUID().toString()
    }

    private val container = Container()

    fun container(): Container = container

    companion object {
        val instance = AppContext()
    }
}
