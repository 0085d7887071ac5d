/*
 * Glide request manager (o_2) subclass that creates ImageRequestBuilder instances and casts the
 * builders from its other factory methods to that type. Options given to v are always stored as
 * ImageRequestOptions. An instance already of that type goes straight to the superclass; anything
 * else is first merged into a fresh ImageRequestOptions through a.
 */
package app.image;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.o_2;

import k0.RequestOptions;

public final class ImageRequestManager extends o_2 {
    protected ImageRequestManager() {
        super(null, null, null, null);
    }
    
    @Override
    public final RequestBuilder b(final Class clazz) {
        // Hands the new builder this manager's a and b fields, itself, and the requested resource
        // class.
        return new ImageRequestBuilder(this.a, this, clazz, this.b);
    }
    
    @Override
    public final RequestBuilder d() {
        return (ImageRequestBuilder)super.d();
    }
    
    @Override
    public final RequestBuilder p() {
        return (ImageRequestBuilder)super.p();
    }
    
    @Override
    public final RequestBuilder q(final Integer n) {
        return (ImageRequestBuilder)super.q(n);
    }
    
    @Override
    public final RequestBuilder r(final Object o) {
        return (ImageRequestBuilder)super.r(o);
    }
    
    @Override
    public final RequestBuilder s(final String s) {
        return (ImageRequestBuilder)super.s(s);
    }
    
    @Override
    public final void v(final RequestOptions requestOptions) {
        if (requestOptions instanceof ImageRequestOptions) {
            super.v(requestOptions);
            return;
        }
        super.v(new ImageRequestOptions().a(requestOptions));
    }
    
    @Override
    public final RequestBuilder k() {
        return (ImageRequestBuilder)super.k();
    }
    
    @Override
    public final RequestBuilder l() {
        return (ImageRequestBuilder)super.l();
    }
    
    @Override
    public final RequestBuilder m() {
        return (ImageRequestBuilder)super.m();
    }
}
