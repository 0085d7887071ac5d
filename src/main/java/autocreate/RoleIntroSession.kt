/*
 * Tracks the coroutine jobs of one role-intro generation and fetches an AI-written role for a
 * keyword. The jobs list is reached from several threads, so adds and removals hold the session's
 * own lock, as cancelAll does. createRoleInfo runs the request on the IO dispatcher, reports an
 * analytics result event in both outcomes, and numbers each returned role from a counter shared by
 * all sessions.
 */
package autocreate

import android.util.LruCache
import app.roles.ApiUrls
import app.roles.FetchAiWriterRequest
import analytics.EventTracker
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import mivatia.ai.arch.net.bean.ResponseData
import mivatia.ai.arch.net.role.AutoRoleInfo
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.ui.role.create.auto.AutoCreateOperation.StopCancellationException

class RoleIntroSession {
    val jobs = ArrayList<Job>()

    fun cancelAll() {
        synchronized(this) {
            // Remove from the end so the remaining indices stay valid.
            for (i in jobs.indices.reversed()) {
                val job = jobs.removeAt(i)
                job.cancel(StopCancellationException())
            }
        }
    }


    suspend fun createRoleInfo(keyword: String): RoleInfo? {
        val resourceUrl = ApiUrls.bizUrl
        val requestData: ResponseData<AutoRoleInfo?> = withContext(Dispatchers.IO) {
            FetchAiWriterRequest(
                keyword = keyword,
            ).execute()
        }
        val info = requestData.data
        // auta 角色信息拉取
        if (info == null) {
            // A null payload is reported with the mapped error code and an empty intro message.
            val code = requestData.mapErrorCode()
            EventTracker.trackTriple(
                "AI_creating_character_intro_result",
                "error", code.toString(),
                "keyword", keyword,
                "name_intro_message", "",
            )
        } else {
            // 拿到结果
            val message = info.concat().take(80)
            EventTracker.trackTriple(
                "AI_creating_character_intro_result",
                "error", "0",
                "keyword", keyword,
                "name_intro_message", message,
            )
        }
        // Ids start at 1 and rise by one per returned role; a null result consumes no id.
        return info?.toRoleInfo(idCounter.getAndIncrement())
    }

    companion object {
        val cache = LruCache<Int, Any>(6)
        val keywords = HashSet<Int>()
        val idCounter = AtomicInteger(1)
    }
}
