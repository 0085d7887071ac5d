package com.bumptech.glide.manager

import app.config.NetworkStateCallback

/**
 * Main-thread report of a network change from a [NetworkStateCallback] of type 2: kind 0 tells
 * the connectivity listener held in the callback's `p` whether the network is now available.
 */
class r_2(
    private val kind: Int,
    private val callback: NetworkStateCallback,
    private val connected: Boolean
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (callback.p as? ConnectivityMonitor.ConnectivityListener)?.onConnectivityChanged(connected)
        }
    }
}
