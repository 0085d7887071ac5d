/*
 * Declares an empty public final class with no fields, methods or constructors of its own.
 */
package com.android.billingclient.api;

public final class s {}
