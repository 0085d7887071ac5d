/*
 * Declares a one-method interface that turns a Continuation2 argument into an Object result.
 */
package app.mapper;

import coroutines.context.Continuation2;

public interface Converter {
    Object convert(Continuation2 cont);
}
