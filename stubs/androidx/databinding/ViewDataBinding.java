// Stand-in for androidx.databinding (not served here): base class of the committed data-binding class.
// Without the data-binding compiler there is no generated mapper, so a layout is mapped to its binding by
// name: layout new_fragment_weather -> <R package>.databinding.NewFragmentWeatherBindingImpl, created
// through its (component, root view) constructor.
package androidx.databinding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Constructor;

public abstract class ViewDataBinding implements ViewBinding {
    private final View root;
    private LifecycleOwner lifecycleOwner;

    /**
     * bindingComponent and localFieldCount are ignored here, while the real class keeps them to
     * observe bound fields.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Kept for the bound expressions; this build has none, so nothing observes through it. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent && parent != null) {
            // inflate returned the parent; the layout's root is the child just added.
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return (T) bind(bindingComponent, view, layoutId);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View root, int layoutId) {
        Resources res = root.getResources();
        String layoutName = res.getResourceEntryName(layoutId);
        StringBuilder className = new StringBuilder(res.getResourcePackageName(layoutId)).append(".databinding.");
        for (String part : layoutName.split("_")) {
            if (!part.isEmpty()) {
                className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        className.append("BindingImpl");
        try {
            Class<?> type = Class.forName(className.toString());
            for (Constructor<?> constructor : type.getDeclaredConstructors()) {
                Class<?>[] params = constructor.getParameterTypes();
                if (params.length == 2 && params[1].isAssignableFrom(View.class)) {
                    constructor.setAccessible(true);
                    return (ViewDataBinding) constructor.newInstance(bindingComponent, root);
                }
            }
            throw new IllegalStateException(className + " has no (component, View) constructor");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No data binding class " + className + " for layout " + layoutName, e);
        }
    }
}
