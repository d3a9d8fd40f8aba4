package app.teltedor.viewmodel

/** The About sheet's state: loading, then loaded with the year its copyright line shows. */
sealed class AboutState {
    data object Loading : AboutState()
    data class Loaded(val year: Int) : AboutState()
}
