@file:JvmName("RemoteDataStoreFactory")

package app.remote

import android.content.Context
import datastore.DataStoreSource
import org.koin.core.context.GlobalContext

/** The policies' preferences file in the app's files directory (CoreModule's local policy store). */
fun create(): DataStoreSource =
    DataStoreSource(GlobalContext.get().get<Context>().filesDir.resolve("datastore/halo_policies.preferences_pb").path)
