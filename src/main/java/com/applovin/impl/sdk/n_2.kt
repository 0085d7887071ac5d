package com.applovin.impl.sdk

/**
 * The AppLovin SDK instance as the merged ad code passes it along (to image loading, postbacks,
 * click handling); the callers use it only as a handle, none of its members.
 */
class n_2
