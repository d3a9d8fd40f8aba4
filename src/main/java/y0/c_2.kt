/*
 * Shows one composable session at a time. A call to a suspends while its session sits in
 * observable state, d renders the stored lambda for that session, and h ends it. MutatorMutex
 * makes a newer call to a cancel the one still waiting, and the finally block clears the state so
 * that d stops drawing.
 */
package y0

import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.channels.Channel
import u0.g_2

class c_2(private val a: @Composable (g_2, j_2, () -> Unit) -> Unit) :
    k_2 {
    private val b = MutatorMutex()

    private var c: a_2? by mutableStateOf(null)

    // Keeps the session shown until it is closed.
    override suspend fun a(owner: j_2) {
        val session = a_2(owner)
        b.mutate {
            try {
                c = session
                session.a()
            } finally {
                c = null
            }
        }
    }

    @Composable
    fun d(content: () -> Unit) {
        val session = c ?: return

        a(session, session.a, content)
    }

    fun h() {
        c?.close()
    }

    private class a_2(val a: j_2) : g_2 {
        private val b = Channel<Unit>()

        suspend fun a() {
            b.receive()
        }

        override fun close() {
            // On this rendezvous channel, trySend delivers only while a() is suspended in receive;
            // at any other time it has no effect.
            b.trySend(Unit)
        }
    }
}
