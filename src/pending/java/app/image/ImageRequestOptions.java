/*
 * Keeps a RequestOptions builder chain typed as ImageRequestOptions. Most methods pass their
 * arguments unchanged to the superclass method of the same name and cast the result. clone reuses
 * c_4, E goes through G, and m sets a field itself instead of delegating. Each cast throws
 * ClassCastException if the superclass call returns an object that is not an ImageRequestOptions.
 */
package app.image;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;

import markdown.m_2;

import k0.RequestOptions;

import v.Transformation;
import v.g_2;
import v.j_2;

import x.r_2;

/**
 * Overrides every chained option so each call returns ImageRequestOptions, keeping the subclass
 * type through a chain without casts.
 */
public final class ImageRequestOptions extends RequestOptions {
    @Override
    public final ImageRequestOptions a(final k0.a options) {
        // Only a declares ImageRequestOptions as its return type. The other overrides declare k0.a
        // or Object, so their callers see the subtype only at runtime unless they cast.
        return (ImageRequestOptions)super.a(options);
    }
    
    @Override
    public final k0.a b() {
        return (ImageRequestOptions)super.b();
    }
    
    @Override
    public final k0.a c_4() {
        return (ImageRequestOptions)super.c_4();
    }
    
    @Override
    public final Object clone() {
        // clone goes through the same c_4 path, so both return the same kind of result.
        return (ImageRequestOptions)super.c_4();
    }
    
    @Override
    public final k0.a d(final Class clazz) {
        return (ImageRequestOptions)super.d(clazz);
    }
    
    @Override
    public final k0.a e(final r_2 strategy) {
        return (ImageRequestOptions)super.e(strategy);
    }
    
    @Override
    public final k0.a g() {
        return (ImageRequestOptions)super.g();
    }
    
    @Override
    public final k0.a h(final m_2 setting) {
        return (ImageRequestOptions)super.h(setting);
    }
    
    @Override
    public final k0.a i(final Drawable drawable) {
        return (ImageRequestOptions)super.i(drawable);
    }
    
    @Override
    public final k0.a r(final int n, final int n2) {
        return (ImageRequestOptions)super.r(n, n2);
    }
    
    @Override
    public final k0.a s(final int n) {
        return (ImageRequestOptions)super.s(n);
    }
    
    @Override
    public final k0.a t(final Priority priority) {
        return (ImageRequestOptions)super.t(priority);
    }
    
    @Override
    public final k0.a w(final j_2 option, final Object o) {
        // The option and its value go to the superclass exactly as given; no check of o happens in
        // this class.
        return (ImageRequestOptions)super.w(option, o);
    }
    
    @Override
    public final k0.a x(final g_2 key) {
        return (ImageRequestOptions)super.x(key);
    }
    
    @Override
    public final k0.a z(final float n) {
        return (ImageRequestOptions)super.z(n);
    }
    
    @Override
    public final k0.a A(final boolean b) {
        return (ImageRequestOptions)super.A(b);
    }
    
    @Override
    public final k0.a B(final Resources.Theme theme) {
        // The method B, which takes a theme, is separate from the field B that m assigns.
        return (ImageRequestOptions)super.B(theme);
    }
    
    @Override
    public final k0.a E(final Transformation transformation) {
        // Applies the transformation through G with true rather than through the superclass E.
        return (ImageRequestOptions)this.G(transformation, true);
    }
    
    @Override
    public final k0.a I() {
        return (ImageRequestOptions)super.I();
    }
    
    @Override
    public final k0.a m() {
        // Sets flag B directly and returns this instance without calling the superclass.
        this.B = true;
        return this;
    }
    
    @Override
    public final k0.a n() {
        return (ImageRequestOptions)super.n();
    }
    
    @Override
    public final k0.a o() {
        return (ImageRequestOptions)super.o();
    }
    
    @Override
    public final k0.a p() {
        // After the cast, chaining can continue on this object, just as with the other delegating
        // overrides.
        return (ImageRequestOptions)super.p();
    }
}
