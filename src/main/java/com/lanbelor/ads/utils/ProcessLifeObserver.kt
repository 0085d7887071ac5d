package com.lanbelor.ads.utils

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Observer of the process lifecycle that ActivityTracker registers on first use (which also starts
 * ProcessLifecycleOwner); like ActivityLifeAware's process observer it takes no action on the app's
 * foreground/background changes.
 */
class ProcessLifeObserver : DefaultLifecycleObserver
