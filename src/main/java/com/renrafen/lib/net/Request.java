package com.renrafen.lib.net;

/**
 * One request for {@link NetManager#request}: url, method, headers, params, optional body and the
 * {@link SecurityController} flags. The setters return this so they can be chained.
 */
public class Request {
    private String url;
    private Method method = Method.GET;
    private Headers header;
    private Params params;
    private RequestBody body;
    private int securityController;
    private boolean addExtraParams = true;

    public Request setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public Request setMethod(Method method) {
        this.method = method == null ? Method.GET : method;
        return this;
    }

    public Method getMethod() {
        return method;
    }

    public Request setHeader(Headers header) {
        this.header = header;
        return this;
    }

    public Headers getHeader() {
        return header;
    }

    public Request setParams(Params params) {
        this.params = params;
        return this;
    }

    public Params getParams() {
        return params;
    }

    public Request setBody(RequestBody body) {
        this.body = body;
        return this;
    }

    public RequestBody getBody() {
        return body;
    }

    /** Signing/encryption flags, see {@link SecurityController}; 0 sends the request plain. */
    public Request setSecurityController(int flags) {
        this.securityController = flags;
        return this;
    }

    public int getSecurityController() {
        return securityController;
    }

    /** Whether the library's common params ({@link com.renrafen.lib.net.extra.ExtraParams}) are added. */
    public Request setAddExtraParams(boolean addExtraParams) {
        this.addExtraParams = addExtraParams;
        return this;
    }

    public boolean isAddExtraParams() {
        return addExtraParams;
    }
}
