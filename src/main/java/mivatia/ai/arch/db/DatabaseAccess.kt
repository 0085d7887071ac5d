package mivatia.ai.arch.db

import android.content.Context
import app.db.MivaTiaDatabaseProvider

private val provider = MivaTiaDatabaseProvider()

/**
 * The app's single MivaTiaDatabase, opened on first use with the application context (through one
 * shared MivaTiaDatabaseProvider, so racing first calls build it once).
 */
fun MivaTiaDatabase.Companion.getDatabase(context: Context): MivaTiaDatabase = provider.getDatabase(context)
