/*
 * Keeps the signed-in user's profile in a preferences store opened as "auth_prefs" and mirrors it
 * into a LiveData for observers. The init block publishes the stored user on first access.
 * saveAuthUser writes the snapshot fields, archives sessions and replaces role config for that id,
 * then sets the LiveData on the main thread. clearSession resets the same keys, the role cache and
 * a draft flag. requireAuth and login go through showLoginDialog, and signOut deletes the account
 * on the IO dispatcher before clearing local data.
 */
package app.login

import android.content.Context
import app.user.api.DeviceIdProvider
import callback.CancelCallback
import com.facebook.share.internal.d
import chat.storage.RoleConfigDao
import chat.storage.SessionDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import appcontext.AppContextProvider
import app.roles.RoleRepository
import app.voice.AppScopes
import app.prefs.UserPrefs
import storage.edit
import util.open
import prefs.readString
import mivatia.ai.ui.dialog.LoginDialog

object AuthManager {

    // ---------- MMKV ----------
    val prefs = open(AppContextProvider.get(), "auth_prefs")

    private const val KEY_REGISTERED = "pref_is_registered"
    private const val KEY_UID = "pref_uid"
    private const val KEY_SUID = "pref_suid"
    private const val KEY_NICKNAME = "pref_nickname"
    private const val KEY_AVATAR_URL = "pref_avatar_url"

    /**
     * userData is the same object as userLiveData, so writes through either name reach the same
     * observers.
     */
    val userLiveData = androidx.lifecycle.MutableLiveData<AuthUser?>()
    val userData = userLiveData

    // 启动时恢复
    init {
        // postValue is used because init may run off the main thread, so observers get the value a
        // little later.
        if (isRegistered()) {
            userData.postValue(AuthUser(getUid(), getNickname(), getAvatarUrl()))
        } else {
            userData.postValue(null)
        }
    }

    /** 登录成功保存 */
    suspend fun saveAuthUser(user: AuthSnapshot) {
        prefs.edit { putBoolean(KEY_REGISTERED, true) }
        // The id is stored under the uid key, so getUid returns it. Likewise, setRefreshToken
        // stores the nickname and setSessionKey stores the avatar URL.
        setAuthToken(user.id)
        prefs.edit { putInt(KEY_SUID, user.state) }
        setRefreshToken(user.nickname)
        setSessionKey(user.avatar)

        SessionDao.getInstance().archiveSessionsForUser(user.id)

        RoleConfigDao.getInstance().replaceForUser(user.id)

        // Setting value directly needs the main thread. It runs last, so observers see the user
        // only after storage and both DAOs are updated.
        withContext(Dispatchers.Main) { userLiveData.value = user }
    }

    fun getUid(): String = prefs.readString(KEY_UID) ?: ""
    fun getSuid(): Int = prefs.getInt(KEY_SUID, 0)
    /**
     * Both conditions must hold, so a stored true flag alone does not count as registered.
     */
    fun isRegistered(): Boolean = d.R().f != null && prefs.getBoolean(
        KEY_REGISTERED, false)
    fun getNickname(): String = prefs.readString(KEY_NICKNAME) ?: ""
    fun getAvatarUrl(): String = prefs.readString(KEY_AVATAR_URL) ?: ""

    /** 清除登录态 */
    fun clearSession() {
        prefs.edit { putBoolean(KEY_REGISTERED, false) }
        setAuthToken("")
        prefs.edit { putInt(KEY_SUID, 0) }
        setRefreshToken("")
        setSessionKey("")
        RoleRepository.characterCache.clear()
        RoleRepository.hasLoadedAllCharacters = false
        userLiveData.value = null

        UserPrefs.store.edit { putBoolean(UserPrefs.KEY_DRAFT, false) }
    }

    fun setSessionKey(value: String) {
        prefs.edit { putString(KEY_AVATAR_URL, value) }
    }
    fun setRefreshToken(value: String) {
        prefs.edit { putString(KEY_NICKNAME, value) }
    }
    fun setAuthToken(value: String) {
        prefs.edit { putString(KEY_UID, value) }
    }

    fun requireAuth(context: Context, onAuthed: (AuthUser) -> Unit) {
        if (isRegistered()) onAuthed(AuthUser(getUid(), getNickname(), getAvatarUrl()))
        else showLoginDialog(context, onAuthed, null)
    }

    /** Opens the login dialog; [onLoginSuccess], when given, runs after a successful login. */
    fun login(context: Context, onLoginSuccess: ((AuthUser) -> Unit)?, onCancel: CancelCallback?) {
        showLoginDialog(context, { user -> onLoginSuccess?.invoke(user) }, onCancel)
    }

    // 弹窗登录
    fun showLoginDialog(context: Context, onLoginSuccess: (AuthUser) -> Unit, onCancel: CancelCallback?) {
        // This lets the dismiss callback tell a real cancel apart from the dismissal that follows
        // a login.
        var loggedIn = false
        LoginDialog(
            context = context,
            callback = object : LoginDialog.ILoginCallback {
                override fun onLoginClick(suid: Int, sign: String, uid: String, token: String, nickname: String, avatarUrl: String) {
                    loggedIn = true
                    // The callback receives an AuthSnapshot built from the dialog fields, and sign
                    // and token are not passed on.
                    onLoginSuccess(AuthSnapshot(uid, nickname, avatarUrl, suid))
                }
            },
            onDismissCallback = { if (!loggedIn) onCancel?.onCancel() }
        ).show()
    }

    /** 1015 回包且已登录时，在主线程执行后续处理 */
    fun onRequestResult(code: Int) {
        when (code) {
            1015 -> {
                // Code 1015 is ignored when not registered, and other codes do nothing.
                if (!isRegistered()) return
                AppScopes.launch(Dispatchers.Main) { loginDialogCoroutine() }
            }
        }
    }

    /**
     * 账户注销/删号：
     * 1) 删除账户；
     * 2) 若成功或强制，清理本地登录态与该用户数据
     * 3) 返回是否成功，供上层决定弹窗文案
     */
    suspend fun signOut(uid: String, force: Boolean): Boolean {
        val ok = withContext(Dispatchers.IO) { DeviceIdProvider.DeleteUser(uid) }
        if (ok || force) {
            // Local session state is cleared only when registered, but the DAO cleanup for uid
            // below runs either way.
            if (isRegistered()) {
                d.R().e()
                clearSession()
            }

            SessionDao.getInstance().deleteByUserId(uid)

            RoleConfigDao.getInstance().clearForUser(uid)
        }
        // This returns the deletion result even when force has already wiped local data.
        return ok
    }

}
