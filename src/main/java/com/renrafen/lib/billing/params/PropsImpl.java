package com.renrafen.lib.billing.params;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The property implementation class uses a map storage,
 * and offers a static method to construct a Props from a product id, name and scene.
 */
public class PropsImpl implements Props {

    /**
     * Keys are Prop name-based, so Props created separately with the same name share one slot.
     * Null values are never stored.
     */
    private final Map<Prop, Object> values = new HashMap<>(3);
    /**
     * Reads share the lock and writes exclude them; every public method takes it for each single
     * map access.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * copy.
     *
     * @return copy props.
     */
    @Override
    public PropsImpl copy() {
        // The read lock stays held while the copy is filled, so no writer changes the map
        // mid-iteration. The copy takes its own write lock, which is a different lock object.
        lock.readLock().lock();
        PropsImpl copyProps = new PropsImpl();

        for (Prop prop : values.keySet()) {
            copyProps.set(prop, values.get(prop));
        }
        lock.readLock().unlock();
        return copyProps;
    }

    /**
     * Constructing a PropsImpl from skuID, SKU name, and SKU scenario.
     *
     * @param productId    sku id.
     * @param productName  sku name.
     * @param productScene sku scene.
     * @return props.
     */
    public static Props with(
            String productId,
            String productName,
            String productScene) {
        // Null arguments leave those properties unset, since set removes on null.
        Props props = new PropsImpl();
        props.set(BasicProp.productId, productId);
        props.set(BasicProp.productName, productName);
        props.set(BasicProp.productScene, productScene);
        return props;
    }

    @Override
    public <T> void clear(@NonNull Prop<T> prop) {
        lock.writeLock().lock();
        values.remove(prop);
        lock.writeLock().unlock();
    }

    @Override
    public void clearAll() {
        lock.writeLock().lock();
        values.clear();
        lock.writeLock().unlock();
    }

    @Override
    @Nullable
    public <T> T get(@NonNull Prop<T> prop) {
        lock.readLock().lock();
        T value = (T) values.get(prop);
        lock.readLock().unlock();
        return value;
    }

    @NonNull
    @Override
    public <T> T get(@NonNull Prop<T> prop, @NonNull T defaultValue) {
        lock.readLock().lock();
        T value = (T) values.get(prop);
        lock.readLock().unlock();
        // A stored value always wins; the default only covers an absent key, because null is never
        // stored.
        return value != null ? value : defaultValue;
    }

    @Override
    public <T> void set(@NonNull Prop<T> prop, @Nullable T value) {
        lock.writeLock().lock();
        // Null means remove, so get cannot tell "set to null" from "never set".
        if (value == null) {
            values.remove(prop);
        } else {
            values.put(prop, value);
        }
        lock.writeLock().unlock();
    }

    @NonNull
    @Override
    public String toString() {
        lock.readLock().lock();
        String string = "PropsImpl{values=" + values + "}";
        lock.readLock().unlock();
        return string;
    }
}
