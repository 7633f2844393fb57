// Stand-in for androidx.databinding.DataBindingUtil (androidx.databinding:databinding-runtime, not
// served here).
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates layouts and binds them through the app's mapper. The build normally generates
 * androidx.databinding.DataBinderMapperImpl to name the app module's mapper; here that mapper,
 * com.braratra.supercut.DataBinderMapperImpl, is found by its name at first use and merged with the
 * mappers it depends on (the baseAdapters one and com.template.cut's, which knows the layouts).
 */
public class DataBindingUtil {
    private static final String APP_MAPPER = "com.braratra.supercut.DataBinderMapperImpl";
    private static MergedDataBinderMapper sMapper;

    /**
     * Built by class name at first call, where the library builds the generated
     * androidx.databinding.DataBinderMapperImpl as it loads; a missing class throws
     * IllegalStateException here.
     */
    private static synchronized DataBinderMapper mapper() {
        if (sMapper == null) {
            MergedDataBinderMapper mapper = new MergedDataBinderMapper();
            try {
                mapper.addMapper((DataBinderMapper) Class.forName(APP_MAPPER)
                        .getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("the app's binding mapper is missing", e);
            }
            sMapper = mapper;
        }
        return sMapper;
    }

    /**
     * Always binds with a null component, where the library passes the default one set through
     * setDefaultComponent.
     */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        int before = parent != null && attachToParent ? parent.getChildCount() : -1;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (before < 0) {
            return bind(null, view, layoutId);
        }
        return bindToAddedViews(parent, before, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindToAddedViews(content, 0, layoutId);
    }

    /** The binding whose root is this view, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        // Reads the plain view tag, where the library keeps a binding under its own tag key.
        Object tag = view != null ? view.getTag() : null;
        return tag instanceof ViewDataBinding ? (T) tag : null;
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        T bound = getBinding(root);
        return bound != null ? bound : (T) mapper().getDataBinder(component, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View[] roots,
            int layoutId) {
        return (T) mapper().getDataBinder(component, roots, layoutId);
    }

    /** Binds the views a layout added to parent from index start on: one root, or a merge's roots. */
    private static <T extends ViewDataBinding> T bindToAddedViews(ViewGroup parent, int start,
            int layoutId) {
        int count = parent.getChildCount() - start;
        if (count == 1) {
            return bind(null, parent.getChildAt(start), layoutId);
        }
        View[] roots = new View[count];
        for (int i = 0; i < count; i++) {
            roots[i] = parent.getChildAt(start + i);
        }
        return bind(null, roots, layoutId);
    }
}
