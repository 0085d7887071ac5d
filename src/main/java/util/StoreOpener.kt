package util

import android.content.Context
import com.tencent.mmkv.MMKV

/** The app's MMKV store [name] under [context], set up on first use (see [ExecutorUtils.openStore]). */
fun open(context: Context, name: String): MMKV = ExecutorUtils.openStore(context, name)
