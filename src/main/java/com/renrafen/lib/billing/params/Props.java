package com.renrafen.lib.billing.params;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Specialty properties.
 */
public interface Props {

    /**
     * Clear property.
     *
     * @param prop    property name.
     * @param <T>     property type.
     */
    <T> void clear(@NonNull Prop<T> prop);

    /**
     * Clear all properties.
     */
    void clearAll();

    /**
     * Get property based on property name.
     *
     * @param prop    property name.
     * @param <T>     property type.
     * @return property data.
     * @see Prop#get(Props)
     */
    @Nullable
    <T> T get(@NonNull Prop<T> prop);

    /**
     * Get property based on property name.
     *
     * @param prop         property name.
     * @param defaultValue def data.
     * @param <T>          property type.
     * @return property data.
     * @see Prop#get(Props, Object)
     */
    @NonNull
    <T> T get(@NonNull Prop<T> prop, @NonNull T defaultValue);

    /**
     * Setting attributes.
     *
     * @param prop  property name.
     * @param value property data.
     * @param <T>   property type.
     * @see Prop#set(Props, Object)
     */
    <T> void set(@NonNull Prop<T> prop, @Nullable T value);

    /**
     * Returns a new Props holding the same values; the values themselves are shared, not cloned.
     */
    Props copy();
}
