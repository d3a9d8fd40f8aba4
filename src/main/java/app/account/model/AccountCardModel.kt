package app.account.model

/** An account as the home's card shows it; a click on the card carries it. */
data class AccountCardModel(val uuid: String)
