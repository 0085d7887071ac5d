package ads.provider

import androidx.datastore.core.DataStore

/**
 * What ActionLambda kind 0 builds over a [DataStore]: the store the chat menu's actions read and
 * write. Nothing in the tree calls more than its constructor.
 */
class ChatMenuActionListener(@JvmField val dataStore: DataStore<*>)
