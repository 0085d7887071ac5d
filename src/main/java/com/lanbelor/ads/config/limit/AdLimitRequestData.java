package com.lanbelor.ads.config.limit;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * Represents the data structure of an ad limit response, encapsulating
 * the status, error information, and strategy beans for both impression
 * and click limits.
 */
@Keep
public class AdLimitRequestData {
    /**
     * The status of the request.
     */
    private String status;

    /**
     * Error number of the request.
     */
    private String errno;

    /**
     * A flag indicating whether the policy should be overwritten.
     */
    @SerializedName("policy_overwrite")
    private String policyOverwrite;

    /**
     * The strategy beans containing details for impression and click limits.
     */
    @SerializedName("data")
    private StrategyBeans strategyBeans;

    /**
     * Retrieves the click limit strategy details.
     *
     * @return The click limit strategy or null if not available.
     */
    public LimitStrategy getClickLimitStrategy() {
        // A response with no data block yields no strategy at all.
        if (strategyBeans == null) {
            return null;
        }
        return strategyBeans.clickLimitStrategy != null ? strategyBeans.clickLimitStrategy.toLimitStrategy() : null;
    }

    /**
     * Retrieves the impression limit strategy details.
     *
     * @return The impression limit strategy or null if not available.
     */
    public LimitStrategy getImpressionLimitStrategy() {
        if (strategyBeans == null) {
            return null;
        }
        return strategyBeans.impressionLimitStrategy != null ? strategyBeans.impressionLimitStrategy.toLimitStrategy() : null;
    }

    /**
     * Checks if the request was successful based on the status flag.
     *
     * @return True if the request is successful, otherwise false.
     */
    public boolean isSuccess() {
        // The status match ignores case, so "ok" also counts as success.
        return !TextUtils.isEmpty(status) && "OK".equals(status.toUpperCase());
    }

    /**
     * Determines if the policy needs to be overwritten based on the policyOverwrite flag.
     *
     * @return True if the policy should be overwritten, otherwise false.
     */
    public boolean needOverwrite() {
        // Only the exact string "1" means overwrite; null or any other value means false.
        return "1".equals(policyOverwrite);
    }

    /**
     * Sets the error number.
     *
     * @param errno The error number to set.
     */
    public void setErrno(String errno) {
        this.errno = errno;
    }

    /**
     * Sets the policy overwrite flag.
     *
     * @param policyOverwrite The policy overwrite flag to set.
     */
    public void setPolicyOverwrite(String policyOverwrite) {
        this.policyOverwrite = policyOverwrite;
    }

    /**
     * Sets the status of the request.
     *
     * @param status The status of the request.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Sets the strategy beans.
     *
     * @param strategyBeans The strategy beans containing impression and click limits.
     */
    public void setStrategyBeans(StrategyBeans strategyBeans) {
        this.strategyBeans = strategyBeans;
    }

    @Override
    public String toString() {
        return "AdLimitRequestData{" +
                "status='" + status + '\'' +
                ", errno='" + errno + '\'' +
                ", policyOverwrite='" + policyOverwrite + '\'' +
                ", strategyBeans=" + strategyBeans +
                '}';
    }

    /**
     * Represents the strategy beans containing impression and click limit strategies.
     */
    @Keep
    public static class StrategyBeans {
        @SerializedName("impression_limit")
        private ImpressionLimitStrategy impressionLimitStrategy;

        @SerializedName("click_limit")
        private ClickLimitStrategy clickLimitStrategy;

        private StrategyBeans() {}

        /**
         * Sets the click limit strategy.
         *
         * @param clickLimitStrategy The click limit strategy to set.
         */
        public void setClickLimitStrategy(ClickLimitStrategy clickLimitStrategy) {
            this.clickLimitStrategy = clickLimitStrategy;
        }

        /**
         * Sets the impression limit strategy.
         *
         * @param impressionLimitStrategy The impression limit strategy to set.
         */
        public void setImpressionLimitStrategy(ImpressionLimitStrategy impressionLimitStrategy) {
            this.impressionLimitStrategy = impressionLimitStrategy;
        }

        @Override
        public String toString() {
            return "StrategyBeans{" +
                    "impressionLimitStrategy=" + impressionLimitStrategy +
                    ", clickLimitStrategy=" + clickLimitStrategy +
                    '}';
        }
    }

    /**
     * Represents the click limit strategy details.
     */
    @Keep
    public static class ClickLimitStrategy {
        /**
         * All numeric fields stay strings as received and are parsed only when needCheck or a
         * getter is called.
         */
        @SerializedName("limit_status")
        private String limitStatus;

        @SerializedName("click_limit_time")
        private String clickLimitTime;

        @SerializedName("limit_count")
        private String limitCount;

        @SerializedName("limit_time")
        private String limitDuration;

        @SerializedName("limit_platform")
        private ArrayList<String> limitPlatforms;

        private ClickLimitStrategy() {}

        /**
         * Sets the click limit time.
         *
         * @param clickLimitTime The click limit time to set.
         */
        public void setClickLimitTime(String clickLimitTime) {
            this.clickLimitTime = clickLimitTime;
        }

        /**
         * Sets the limit count.
         *
         * @param limitCount The limit count to set.
         */
        public void setLimitCount(String limitCount) {
            this.limitCount = limitCount;
        }

        /**
         * Sets the limit duration.
         *
         * @param limitDuration The limit duration to set.
         */
        public void setLimitDuration(String limitDuration) {
            this.limitDuration = limitDuration;
        }

        /**
         * Sets the limit platforms.
         *
         * @param limitPlatforms The limit platforms to set.
         */
        public void setLimitPlatforms(ArrayList<String> limitPlatforms) {
            this.limitPlatforms = limitPlatforms;
        }

        /**
         * Sets the limit status.
         *
         * @param limitStatus The limit status to set.
         */
        public void setLimitStatus(String limitStatus) {
            this.limitStatus = limitStatus;
        }

        /**
         * Converts the click limit strategy to a LimitStrategy object.
         *
         * @return A LimitStrategy object representing the click limit strategy.
         */
        public LimitStrategy toLimitStrategy() {
            return new LimitStrategy(
                    this.limitStatus,
                    this.clickLimitTime,
                    this.limitCount,
                    this.limitDuration,
                    this.limitPlatforms
            );
        }

        @Override
        public String toString() {
            return "ClickLimitStrategy{" +
                    "limitStatus='" + limitStatus + '\'' +
                    ", clickLimitTime='" + clickLimitTime + '\'' +
                    ", limitCount='" + limitCount + '\'' +
                    ", limitDuration='" + limitDuration + '\'' +
                    ", limitPlatforms=" + limitPlatforms +
                    '}';
        }
    }

    /**
     * Represents the impression limit strategy details.
     */
    @Keep
    public static class ImpressionLimitStrategy {
        /**
         * Same layout as the click strategy, except the time key is impression_limit_time.
         */
        @SerializedName("limit_status")
        private String limitStatus;

        @SerializedName("impression_limit_time")
        private String impressionLimitTime;

        @SerializedName("limit_count")
        private String limitCount;

        @SerializedName("limit_time")
        private String limitDuration;

        @SerializedName("limit_platform")
        private ArrayList<String> limitPlatforms;

        private ImpressionLimitStrategy() {}

        /**
         * Sets the impression limit time.
         *
         * @param impressionLimitTime The impression limit time to set.
         */
        public void setImpressionLimitTime(String impressionLimitTime) {
            this.impressionLimitTime = impressionLimitTime;
        }

        /**
         * Sets the limit count.
         *
         * @param limitCount The limit count to set.
         */
        public void setLimitCount(String limitCount) {
            this.limitCount = limitCount;
        }

        /**
         * Sets the limit duration.
         *
         * @param limitDuration The limit duration to set.
         */
        public void setLimitDuration(String limitDuration) {
            this.limitDuration = limitDuration;
        }

        /**
         * Sets the limit platforms.
         *
         * @param limitPlatforms The limit platforms to set.
         */
        public void setLimitPlatforms(ArrayList<String> limitPlatforms) {
            this.limitPlatforms = limitPlatforms;
        }

        /**
         * Sets the limit status.
         *
         * @param limitStatus The limit status to set.
         */
        public void setLimitStatus(String limitStatus) {
            this.limitStatus = limitStatus;
        }

        /**
         * Converts the impression limit strategy to a LimitStrategy object.
         *
         * @return A LimitStrategy object representing the impression limit strategy.
         */
        public LimitStrategy toLimitStrategy() {
            return new LimitStrategy(
                    this.limitStatus,
                    this.impressionLimitTime,
                    this.limitCount,
                    this.limitDuration,
                    this.limitPlatforms
            );
        }

        @Override
        public String toString() {
            return "ImpressionLimitStrategy{" +
                    "limitStatus='" + limitStatus + '\'' +
                    ", impressionLimitTime='" + impressionLimitTime + '\'' +
                    ", limitCount='" + limitCount + '\'' +
                    ", limitDuration='" + limitDuration + '\'' +
                    ", limitPlatforms=" + limitPlatforms +
                    '}';
        }
    }

    /**
     * A limit strategy, built from either the click or the impression limit strategy.
     */
    @Keep
    public static class LimitStrategy {
        /**
         * Values stay as strings; callers should run needCheck first, since the getters throw
         * NumberFormatException on null or unparsable values.
         */
        private String limitStatus;
        private String operatorLimitTime;
        private String limitCount;
        private String limitDuration;
        private ArrayList<String> limitPlatforms;

        /**
         * Constructor to initialize a LimitStrategy object.
         *
         * @param limitStatus The status of the limit.
         * @param operatorLimitTime The operator limit time.
         * @param limitCount The count limit.
         * @param limitDuration The duration for the limit.
         * @param limitPlatforms The platforms associated with the limit.
         */
        public LimitStrategy(String limitStatus, String operatorLimitTime,
                             String limitCount, String limitDuration,
                             ArrayList<String> limitPlatforms) {
            this.limitStatus = limitStatus;
            this.operatorLimitTime = operatorLimitTime;
            this.limitCount = limitCount;
            this.limitDuration = limitDuration;
            this.limitPlatforms = limitPlatforms;
        }

        /**
         * Gets the count limit.
         *
         * @return The count limit, capped at a maximum of 50.
         */
        public int getLimitCount() {
            // Capped at 50; example: "80" gives 50 and "12" gives 12. Values of zero or less are
            // not clamped.
            return Math.min(Integer.parseInt(limitCount), 50);
        }

        /**
         * Gets the duration for the limit.
         *
         * @return The limit duration as a long.
         */
        public long getLimitDuration() {
            return Long.parseLong(limitDuration);
        }

        /**
         * Gets the platforms associated with the limit.
         *
         * @return The list of limit platforms.
         */
        public ArrayList<String> getLimitPlatforms() {
            return limitPlatforms;
        }

        /**
         * Gets the operator limit time.
         *
         * @return The operator limit time as a long.
         */
        public long getOperatorLimitTime() {
            return Long.parseLong(operatorLimitTime);
        }

        /**
         * Checks whether the limit is enabled and all its numeric values can be parsed.
         *
         * @return True if the limit status is "1" and all values parse, otherwise false.
         */
        public boolean needCheck() {
            // A strategy counts only when its status is "1" and all three numbers parse; a bad
            // value disables it without throwing.
            if ("1".equals(limitStatus)) {
                try {
                    Long.parseLong(operatorLimitTime);
                    Integer.parseInt(limitCount);
                    Long.parseLong(limitDuration);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return false;
        }

        /**
         * Sets the count limit.
         *
         * @param limitCount The count limit to set.
         */
        public void setLimitCount(String limitCount) {
            this.limitCount = limitCount;
        }

        /**
         * Sets the duration for the limit.
         *
         * @param limitDuration The limit duration to set.
         */
        public void setLimitDuration(String limitDuration) {
            this.limitDuration = limitDuration;
        }

        /**
         * Sets the platforms associated with the limit.
         *
         * @param limitPlatforms The limit platforms to set.
         */
        public void setLimitPlatforms(ArrayList<String> limitPlatforms) {
            this.limitPlatforms = limitPlatforms;
        }

        /**
         * Sets the limit status.
         *
         * @param limitStatus The limit status to set.
         */
        public void setLimitStatus(String limitStatus) {
            this.limitStatus = limitStatus;
        }

        /**
         * Sets the operator limit time.
         *
         * @param operatorLimitTime The operator limit time to set.
         */
        public void setOperatorLimitTime(String operatorLimitTime) {
            this.operatorLimitTime = operatorLimitTime;
        }

        @Override
        public String toString() {
            return "LimitStrategy{" +
                    "limitStatus='" + limitStatus + '\'' +
                    ", operatorLimitTime='" + operatorLimitTime + '\'' +
                    ", limitCount='" + limitCount + '\'' +
                    ", limitDuration='" + limitDuration + '\'' +
                    ", limitPlatforms=" + limitPlatforms +
                    '}';
        }
    }
}
