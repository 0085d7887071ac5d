/*
 * Fans out billing client connection callbacks to every registered listener. The listener list is
 * guarded by a read/write lock. Both callbacks iterate over a copy taken under the read lock, so
 * listeners run outside the lock and may register or unregister during dispatch.
 */
package com.renrafen.lib.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class BillingClientStateCallbackHandler implements BillingClientStateListener {

    /**
     * Holds each listener at most once, because register checks contains before adding.
     */
    private final List<BillingClientStateListener> mBillingClientStateListeners = new ArrayList<>();
    private final ReadWriteLock mBillingClientStateListenerLock = new ReentrantReadWriteLock();


    /**
     * The copy lets callers iterate without holding the lock, and it is not affected by later
     * changes to the list.
     */
    public List<BillingClientStateListener> getBillingClientStateListeners() {
        List<BillingClientStateListener> result;
        mBillingClientStateListenerLock.readLock().lock();
        result = new ArrayList<>(mBillingClientStateListeners);
        mBillingClientStateListenerLock.readLock().unlock();

        return result;
    }

    @Override
    public void onBillingServiceDisconnected() {
        for (BillingClientStateListener billingClientStateListener : getBillingClientStateListeners()) {
            // register does not reject null, so a single null entry can be stored and is skipped
            // here.
            if (null != billingClientStateListener) {
                billingClientStateListener.onBillingServiceDisconnected();
            }
        }
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        for (BillingClientStateListener billingClientStateListener : getBillingClientStateListeners()) {
            if (null != billingClientStateListener) {
                billingClientStateListener.onBillingSetupFinished(billingResult);
            }
        }
    }

    /**
     * Adding a listener that is already present, by equals, does nothing.
     */
    public void registerBillingClientStateListener(BillingClientStateListener billingClientStateListener) {
        mBillingClientStateListenerLock.writeLock().lock();
        if (!mBillingClientStateListeners.contains(billingClientStateListener)) {
            mBillingClientStateListeners.add(billingClientStateListener);
        }
        mBillingClientStateListenerLock.writeLock().unlock();
    }

    /**
     * Removes the first equal entry; a listener that is not registered is a no-op.
     */
    public void unregisterBillingClientStateListener(BillingClientStateListener billingClientStateListener) {
        mBillingClientStateListenerLock.writeLock().lock();
        mBillingClientStateListeners.remove(billingClientStateListener);
        mBillingClientStateListenerLock.writeLock().unlock();
    }
}
