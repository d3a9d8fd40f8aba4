@file:JvmName("TokenDataStoreFactory")

package app.tokenstore

import android.content.Context
import datastore.DataStoreSource
import org.koin.core.context.GlobalContext

/** The tokens' preferences file in the app's files directory (CoreModule's token store). */
fun create(): DataStoreSource =
    DataStoreSource(GlobalContext.get().get<Context>().filesDir.resolve("datastore/halo_tokens.preferences_pb").path)
