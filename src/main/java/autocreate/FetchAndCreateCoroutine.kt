/*
 * Runs one creation attempt for a CreateSession and reports through onResult as (value, error)
 * pairs, starting with 0% progress. It then fetches role info for the session's search text. A
 * failed or empty fetch reports a CreateException and returns before any art task exists.
 * Otherwise the text and the returned gender become a draw request for a new task. That task is
 * stored on the session under its lock after createTask, and its status flow is collected by an
 * AutoCreateCollector.
 */
package autocreate

import app.progress.ProgressData
import app.roles.FetchAiWriterRequest
import app.ads.gate.VipManager
import app.art.sd.ArtEventReporter
import app.art.sd.ArtTaskManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import e1.l_2
import ve.i0_2
import ve.t0_2
import mivatia.ai.arch.art.ArtTaskEntity
import mivatia.ai.arch.art.net.DrawParameter
import mivatia.ai.arch.net.bean.ResponseData
import mivatia.ai.arch.net.role.AutoRoleInfo
import mivatia.ai.ui.role.create.auto.e.CreateException

class FetchAndCreateCoroutine(private val onResult: (Any?, Any?) -> Unit, private val owner: CreateSession) {

    suspend fun run(scope: i0_2) {
        onResult.invoke(ProgressData(0, null), null)

        val response =
            l_2.Z({ FetchAiWriterRequest(owner.searchText).execute() }, t0_2.b) as ResponseData<*>

        if (!response.success || response.data == null) {
            onResult.invoke(null, CreateException(response.mapErrorCode(2, 3).toString(), "fetch info"))
            return
        }
        val task = ArtTaskEntity(-1L, null)
        val gender = (response.data as AutoRoleInfo).gender
        // Gender 0 appends ",man" and 1 appends ",girl", so text cat with gender 1 gives the
        // prompt "cat,girl"; other genders add nothing.
        val des = when (gender) {
            0 -> ",man"
            1 -> ",girl"
            else -> ""
        }
        val drawParameter = DrawParameter(
            null,
            "${owner.searchText}${des}",
            gender,
            1,
            false,
            VipManager.isVip()
        )
        // If serialising fails, only the stack trace is printed and the task is still reset and
        // created.
        try {
            val gson = Gson()
            val type = object : TypeToken<DrawParameter>() {}.type

            task.parameter = gson.toJson(drawParameter, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        ArtTaskManager.resetTask(task)
        val isVip = VipManager.isVip()

        val reportType: Int
        reportType = 1
        val reporter = ArtEventReporter(reportType)

        ArtTaskManager.createTask(task, reporter, isVip)
        synchronized(owner.lock) {
            owner.task = task
        }
        val statusFlow = ArtTaskManager.query(task)
        val collector = AutoCreateCollector(task, onResult, response, scope)

        statusFlow.collect(collector)
    }
}
