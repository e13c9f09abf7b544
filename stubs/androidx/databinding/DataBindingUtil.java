// Stand-in for androidx.databinding (not served here): only the default binding component, which this build never sets.
package androidx.databinding;

public final class DataBindingUtil {
    private DataBindingUtil() {
    }

    /** There is no app-wide binding component here, so this is always null. */
    public static Object getDefaultComponent() {
        return null;
    }
}
