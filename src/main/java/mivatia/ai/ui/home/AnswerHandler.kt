/*
 * Fills an answer model from a streaming chat reply. Received text replaces the model's content.
 * Content passed to handleContent sets state 4 and is kept as an error message. Errors map to
 * localized tip strings. When a reply ends, the stored usage count drops by one, and for a non-VIP
 * user whose usage is below 20 a reward ad is preloaded.
 */
package mivatia.ai.ui.home

import app.util.ChatCallback
import app.conversation.db.LogUtils
import context.VipNavigator as AppHelper
import app.prefs.UserPrefs
import app.chat.message.AnsModel
import app.ui.UiUtils
import app.ads.gate.VipManager
import mivatia.ai.arch.net.chat.error.ContentInAppropriateException
import mivatia.ai.arch.net.chat.error.FrequencyLimitException
import mivatia.ai.arch.net.chat.error.NetworkException
import mivatia.ai.arch.net.chat.error.NoUsageException
import mivatia.ai.arch.net.chat.error.RequestLimitException
import mivatia.ai.arch.net.chat.error.RewardLimitException
import mivatia.ai.arch.net.chat.error.ServerException
import mivatia.ai.arch.net.chat.error.TokenLimitException
import mivatia.ai.arch.net.chat.error.VIPRequestLimitException
import mivatia.ai.R

abstract class AnswerHandler(val ansModel: AnsModel) : ChatCallback() {

    /**
     * A value of 0 means no timestamp yet. onTextReceived and onError set it only while it is 0,
     * but handleContent resets it whenever j is 0 and str is not empty.
     */
    private var startTime: Long = 0
    private var lastUpdateTime: Long = 0
    /**
     * Holds the last text given to handleContent; once it is set, onError shows it instead of the
     * mapped tip.
     */
    private var errorMessage: String = ""

    override suspend fun onTextReceived(str: String?) {
        super.onTextReceived(str)
        if (this.startTime == 0L) {
            this.startTime = System.currentTimeMillis()
        }
        // Each call replaces the content rather than appending to it, and a null str yields an
        // empty string.
        this.ansModel.content = str.orEmpty()
    }

    override suspend fun handleContent(str: String, str2: String, j: Long) {
        if (j == 0L && str.isNotEmpty()) {
            startTime = System.currentTimeMillis()
        }
        ansModel.data.state = 4
        ansModel.content = str2
        errorMessage = str2
    }

    override suspend fun onError(exc: Exception?, i: Int) {
        super.onError(exc, i)
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        // Only a ServerException supplies a flag; any other exception, or null, stores 0.
        var i2: Int = (exc as? ServerException)?.dbFlag ?: 0
        ansModel.data.flag = i2
        // NoUsage, RequestLimit and VIPRequestLimit errors zero the stored usage, and NoUsage also
        // resets VIP status.
        if (exc is NoUsageException) {
            ansModel.content = UiUtils.getString2(R.string.tip_no_usage)
            VipManager.resetVip()
            UserPrefs.setUsage(0)
        } else if (exc is ContentInAppropriateException) {
            ansModel.content = UiUtils.getString2(R.string.detected_inappropriate_content)
        } else if (exc is TokenLimitException) {
            ansModel.content = UiUtils.getString2(R.string.tip_token_limit)
        } else if (exc is FrequencyLimitException) {
            ansModel.content = UiUtils.getString2(R.string.tip_frequency_limit)
        } else if (exc is RequestLimitException) {
            ansModel.content = UiUtils.getString2(R.string.tip_request_limit)
            UserPrefs.setUsage(0)
        } else if (exc is VIPRequestLimitException) {
            ansModel.content = UiUtils.getString2(R.string.an_error_occurred_retry)
            UserPrefs.setUsage(0)
        } else if (exc is RewardLimitException) {
            ansModel.content = UiUtils.getString2(R.string.tip_reward_limit)
        } else if (exc is NetworkException) {
            ansModel.content = UiUtils.getString2(R.string.network_error)
        } else {
            ansModel.content = UiUtils.getString2(R.string.an_error_occurred_retry)
        }
        // This runs after the mapping, so text from an earlier handleContent call wins over any
        // tip.
        if (errorMessage.isNotEmpty()) {
            ansModel.content = errorMessage
        }
    }

    override suspend fun onEnd(i: Int) {
        LogUtils.log(this, "onEnd: $i", 4)
        // The count drops on every end, whatever i is. For example, usage 20 becomes 19, which is
        // below 20, so a non-VIP user triggers an ad preload.
        UserPrefs.setUsage(UserPrefs.getUsage() - 1)
        if (UserPrefs.getUsage() < 20 && !VipManager.isVip()) {
            AppHelper.preloadRewardAd()
        }
        // An i of 0 or 2 sets state 0 and an i of 1 sets state 1, while any other value leaves
        // state unchanged. For 2, the Stopped text appears only when data.content is empty.
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    ansModel.data.state = 0
                    if (ansModel.data.content.isEmpty()) {
                        ansModel.content = UiUtils.getString2(R.string.Stopped)
                    }
                }
            } else {
                ansModel.data.state = 1
            }
        } else {
            ansModel.data.state = 0
        }
    }
}
