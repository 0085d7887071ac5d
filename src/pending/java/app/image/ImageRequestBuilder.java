/*
 * Subclass of Glide's RequestBuilder. Its overrides delegate to the superclass, or to U and G, and
 * cast the result to ImageRequestBuilder, so chained option calls keep returning this type. A cast
 * would throw ClassCastException if a delegate returned another type. Several overrides reroute: a
 * goes through K_2, c_4 and clone go through M_2, S, T and Q go through U, E goes through G, and m
 * sets a field directly without calling the superclass.
 */
package app.image;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

import markdown.m_2;

import java.io.File;

import k0.f_2;

import v.Transformation;
import v.g_2;
import v.j_2;

import mivatia.ai.ui.views.gallery.preview.ImageLoadListener;

import x.r_2;

public final class ImageRequestBuilder extends RequestBuilder {
    /**
     * Passes null for all four superclass constructor arguments.
     */
    protected ImageRequestBuilder() {
        super(null, null, null, null);
    }
    
    @Override
    public final RequestBuilder K_2(final k0.a options) {
        return (ImageRequestBuilder)super.K_2(options);
    }
    
    @Override
    public final k0.a a(final k0.a options) {
        // Routed to K_2 rather than the superclass a, so both entry points apply options the same
        // way.
        return (ImageRequestBuilder)super.K_2(options);
    }
    
    @Override
    public final k0.a c_4() {
        return (ImageRequestBuilder)super.M_2();
    }
    
    @Override
    public final Object clone() {
        // clone is served by M_2, the same superclass method behind c_4 and M_2.
        return (ImageRequestBuilder)super.M_2();
    }
    
    @Override
    public final k0.a d(final Class clazz) {
        return (ImageRequestBuilder)super.d(clazz);
    }
    
    @Override
    public final k0.a e(final r_2 strategy) {
        return (ImageRequestBuilder)super.e(strategy);
    }
    
    @Override
    public final k0.a f() {
        return (ImageRequestBuilder)super.f();
    }
    
    @Override
    public final k0.a g() {
        return (ImageRequestBuilder)super.g();
    }
    
    @Override
    public final k0.a h(final m_2 setting) {
        return (ImageRequestBuilder)super.h(setting);
    }
    
    @Override
    public final k0.a i(final Drawable drawable) {
        return (ImageRequestBuilder)super.i(drawable);
    }
    
    @Override
    public final k0.a j() {
        return (ImageRequestBuilder)super.j();
    }
    
    @Override
    public final k0.a r(final int n, final int n2) {
        return (ImageRequestBuilder)super.r(n, n2);
    }
    
    @Override
    public final k0.a s(final int n) {
        return (ImageRequestBuilder)super.s(n);
    }
    
    @Override
    public final k0.a t(final Priority priority) {
        return (ImageRequestBuilder)super.t(priority);
    }
    
    @Override
    public final k0.a w(final j_2 option, final Object o) {
        return (ImageRequestBuilder)super.w(option, o);
    }
    
    @Override
    public final k0.a x(final g_2 key) {
        return (ImageRequestBuilder)super.x(key);
    }
    
    @Override
    public final k0.a z(final float n) {
        return (ImageRequestBuilder)super.z(n);
    }
    
    @Override
    public final RequestBuilder M_2() {
        return (ImageRequestBuilder)super.M_2();
    }
    
    @Override
    public final RequestBuilder R(final Integer n) {
        return (ImageRequestBuilder)super.R(n);
    }
    
    @Override
    public final RequestBuilder S(final Object o) {
        // S, T and Q all pass their argument to U, so object, string and file sources share one
        // loading path.
        return (ImageRequestBuilder)this.U(o);
    }
    
    @Override
    public final RequestBuilder T(final String s) {
        return (ImageRequestBuilder)this.U(s);
    }
    
    @Override
    public final RequestBuilder X(final RequestBuilder requestBuilder) {
        return (ImageRequestBuilder)super.X(requestBuilder);
    }
    
    @Override
    public final k0.a A(final boolean b) {
        return (ImageRequestBuilder)super.A(b);
    }
    
    @Override
    public final k0.a B(final Resources.Theme theme) {
        return (ImageRequestBuilder)super.B(theme);
    }
    
    @Override
    public final k0.a C(final int n) {
        return (ImageRequestBuilder)super.C(n);
    }
    
    @Override
    public final k0.a E(final Transformation transformation) {
        // Forwards to G with a fixed second argument of true, whereas H for an array of
        // transformations uses the superclass H.
        return (ImageRequestBuilder)this.G(transformation, true);
    }
    
    @Override
    public final k0.a H(final Transformation[] array) {
        return (ImageRequestBuilder)super.H(array);
    }
    
    @Override
    public final k0.a I() {
        return (ImageRequestBuilder)super.I();
    }
    
    @Override
    public final RequestBuilder J(final f_2 listener) {
        return (ImageRequestBuilder)super.J(listener);
    }
    
    @Override
    public final RequestBuilder P(final ImageLoadListener imageLoadListener) {
        return (ImageRequestBuilder)super.P(imageLoadListener);
    }
    
    @Override
    public final RequestBuilder Q(final File file) {
        return (ImageRequestBuilder)this.U(file);
    }
    
    @Override
    public final RequestBuilder Y(final f0.c_2 options) {
        return (ImageRequestBuilder)super.Y(options);
    }
    
    @Override
    public final k0.a m() {
        // Sets field B to true and returns this builder itself, with no copy and no superclass
        // call.
        this.B = true;
        return this;
    }
    
    @Override
    public final k0.a n() {
        return (ImageRequestBuilder)super.n();
    }
    
    @Override
    public final k0.a o() {
        return (ImageRequestBuilder)super.o();
    }
    
    @Override
    public final k0.a p() {
        return (ImageRequestBuilder)super.p();
    }
}
