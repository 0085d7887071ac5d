// Stand-in for AndroidX Data Binding's DataBindingUtil (its R8 field name, not served here): only the members the merged code in app/bootstrap/ResourceIds.kt uses.
package androidx.databinding;

/** Data binding entry point; the app binds its layouts with view binding, so no mapper is set. */
public class DataBindingUtil {

    /** The data binder mapper of the app's data binding layouts (none here). */
    public static Object a;
}
