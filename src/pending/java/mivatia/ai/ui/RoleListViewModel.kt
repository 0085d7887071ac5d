/*
 * Application-scoped ViewModel holding one MutableLiveData of ChatEventSource<Int>, shared by
 * whoever posts to or observes it.
 */
package mivatia.ai.ui

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import chat.ChatEventSource

class RoleListViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val resultLiveData = MutableLiveData<ChatEventSource<Int>>()
}
