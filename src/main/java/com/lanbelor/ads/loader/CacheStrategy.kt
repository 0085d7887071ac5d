/*
 * Chooses whether loaded ads share a cache by format or by placement.
 */
package com.lanbelor.ads.loader

enum class CacheStrategy {
    // 同格式共享缓存
    SameFormat,

    // 同广告位共享缓存
    SamePlacement
}
