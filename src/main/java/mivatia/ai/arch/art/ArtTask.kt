/*
 * Holds the enums that describe an image generation task: its type, its status, its bit flags and
 * its failure causes, each with an integer value.
 */
package mivatia.ai.arch.art

import com.google.gson.annotations.SerializedName
class ArtTask {
    enum class Type(@SerializedName("value") val value: Int) {
        TEXT2IMG(0),
        AI_PHOTO(1),
        AI_PHOTO_PROMPT(2),
        AI_FILTER(3),
    }

    enum class Status(@SerializedName("value") val value: Int) {
        IN_THE_LINE(0),
        GENERATING(1),
        SUCCESS(2),
        FAILURE(3),
        STOPPED(4),
        ;

        /**
         * Both FAILURE and STOPPED become -1 and every other status keeps its own value, so
         * GENERATING gives 1.
         */
        fun toSdStatus(): Int = when (this) {
            FAILURE -> -1
            STOPPED -> -1
            else -> value
        }
    }

    /**
     * Each value is a separate power of two, so several flags can be combined in one Int with a
     * bitwise or.
     */
    enum class Flag(@SerializedName("value") val value: Int) {
        AD_WATCHING(0x1),
        WHEN_VIP(0x2),
        KILL_WHEN_AD(0x4),
        KILL_WHEN_GENERATING(0x8),
        DELETE(0x10),
        SAMPLE_PROMPT(0x20),
        REVIEW_HIDE(0x40);
    }

    /**
     * The values are not contiguous, so a value cannot be used as an index.
     */
    enum class FailType(@SerializedName("value") val value: Int) {
        DEFAULT(0),
        CLIENT_ERROR(1),
        CLIENT_TIMEOUT(5),
        CLIENT_NET_ERROR(8),
        CLIENT_PARAMS_ERROR(9),
        CLIENT_REQUEST_ERROR(10),
        CLIENT_UPLOAD_ERROR(11),
        SERVER_PARAMS_ERROR(1000),
        SERVER_FREQUENCY_LIMIT(1006),
        SERVER_SENSITIVE_WORDS(1007),
        SERVER_ERROR(1008),
        SERVER_VIP_NOT_MATCH(1009),
        SERVER_USAGE_UP(1011);
    }
}
