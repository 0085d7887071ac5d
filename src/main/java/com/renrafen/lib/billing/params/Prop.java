package com.renrafen.lib.billing.params;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Property type.
 */
public class Prop<T> {

    /**
     * Equality and hash use only this name, so two Props with the same name address the same
     * stored value whatever their type argument.
     */
    private final String name;

    public Prop(@NonNull String name) {
        this.name = name;
    }

    /**
     * Factory method that also takes the property type as a Class.
     *
     * @param <T>   property type.
     * @param clazz property type.
     * @param name  property name.
     * @return property instance.
     */
    @NonNull
    public static <T> Prop<T> of(@NonNull Class<T> clazz, @NonNull String name) {
        // The class is used only for type inference and is otherwise ignored; no runtime type
        // check happens.
        return of(name);
    }

    /**
     * Constructing property type.
     *
     * @param <T>  property type.
     * @param name property name.
     * @return property instance.
     */
    @NonNull
    public static <T> Prop<T> of(@NonNull String name) {
        return new Prop<>(name);
    }

    /**
     * Clear the props.
     *
     * @param props props.
     */
    public void clear(@NonNull Props props) {
        props.clear(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, so a subclass of Prop with the same name never equals a plain Prop.
        if (o == null || getClass() != o.getClass()) return false;
        Prop<?> prop = (Prop<?>) o;
        return name.equals(prop.name);
    }

    /**
     * get.
     *
     * @param props props.
     * @return value.
     */
    @Nullable
    public T get(@NonNull Props props) {
        return props.get(this);
    }

    /**
     * get.
     *
     * @param props        props.
     * @param defaultValue def value.
     * @return value.
     */
    @NonNull
    public T get(@NonNull Props props, @NonNull T defaultValue) {
        return props.get(this, defaultValue);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    /**
     * get name.
     *
     * @return name.
     */
    @NonNull
    public String name() {
        return name;
    }

    /**
     * get.
     *
     * @param props props.
     * @return value made by not null.
     */
    @NonNull
    public T require(@NonNull Props props) {
        // Throws NullPointerException with the property name as message when the value is absent,
        // because absent and null are the same in Props.
        T value = get(props);

        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }

    /**
     * set.
     *
     * @param props props.
     * @param value value.
     */
    public void set(@NonNull Props props, @Nullable T value) {
        // Passing null removes the property rather than storing null.
        props.set(this, value);
    }

    @Override
    public String toString() {
        return "Prop{" +
                "name='" + name + '\'' +
                '}';
    }
}
