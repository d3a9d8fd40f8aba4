package app.teltedor.viewmodel

/** What the engineering-mode sheet sends its view model: the fields' edits and Connect. */
sealed class ViewEvent {
    data class HostChanged(val host: String) : ViewEvent()
    data class PortChanged(val port: String) : ViewEvent()
    data object Connect : ViewEvent()
}
