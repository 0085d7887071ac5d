/*
 * Exposes function-support checks to other processes through a ContentProvider query. The caller
 * names the function in projection[0]. The answer comes from BillingManager using the provider's
 * context, and it is returned as a one-row, one-column cursor whose string value is "true" or
 * "false". Insert, update, delete and getType do nothing.
 */
package com.renrafen.lib.billing;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.AbstractCursor;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

@Keep
public class BillingProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        return false;
    }

    @Override
    public Cursor query(Uri uri, @Nullable String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        // projection must be non-null and have at least one element; otherwise this line throws.
        // uri, selection and sort order are ignored.
        final String[] columnNames  = new String[]{projection[0]};
        // Evaluated once, before the cursor exists, so reading the cursor later does not query
        // again.
        final boolean isSupported = BillingManager.getInstance().isFunctionSupport(getContext(), projection[0]);

        return new AbstractCursor(){

            @Override
            public String[] getColumnNames() {
                return columnNames;
            }

            @Override
            public int getCount() {
                // Always a single row.
                return 1;
            }

            @Override
            public double getDouble(int column) {
                return 0;
            }

            @Override
            public float getFloat(int column) {
                return 0;
            }

            @Override
            public int getInt(int column) {
                // Numeric getters ignore the answer and return 0, so readers must use getString.
                return 0;
            }

            @Override
            public long getLong(int column) {
                return 0;
            }

            @Override
            public short getShort(int column) {
                return 0;
            }

            @Override
            public String getString(int column) {
                // Every column returns "true" or "false" from String.valueOf.
                return String.valueOf(isSupported);
            }

            @Override
            public boolean isNull(int column) {
                // The value is never reported as null.
                return false;
            }
        };
    }

    @Nullable
    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Writes are not supported; zero rows are reported as affected.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
