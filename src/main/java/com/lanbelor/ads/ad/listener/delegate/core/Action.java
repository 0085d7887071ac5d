package com.lanbelor.ads.ad.listener.delegate.core;

/**
 * Direction of an ad listener chain: IN carries a platform ad's events into the load logic, OUT
 * carries a request's events out to the app's listener.
 */
public enum Action {
    IN,
    OUT
}
