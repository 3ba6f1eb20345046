// Stand-in for the androidx.databinding runtime, which no registry serves. Only what this app calls.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Inflates or adopts a layout and returns its binding. Nothing registers the app's mapper, so this
 * class builds com.calbebex.sales.DataBinderMapperImpl itself and adds the mappers it depends on.
 */
public class DataBindingUtil {

    private static List<DataBinderMapper> mappers;

    private DataBindingUtil() {
    }

    /** The app's mapper first, then its dependencies (and theirs), each class once. */
    private static synchronized List<DataBinderMapper> mappers() {
        if (mappers == null) {
            List<DataBinderMapper> all = new ArrayList<>();
            all.add(new com.calbebex.sales.DataBinderMapperImpl());
            for (int i = 0; i < all.size(); i++) {
                for (DataBinderMapper dependency : all.get(i).collectDependencies()) {
                    boolean known = false;
                    for (DataBinderMapper m : all) {
                        known |= m.getClass() == dependency.getClass();
                    }
                    if (!known) {
                        all.add(dependency);
                    }
                }
            }
            mappers = all;
        }
        return mappers;
    }

    /** The layout id for a root tag "layout/<name>_0", or 0 if no mapper knows the tag. */
    static int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers()) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    /**
     * Builds the binding of a root view inflated from layoutId. Throws IllegalArgumentException
     * when no mapper has a binding for that layout.
     */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        throw new IllegalArgumentException("No binding for layout id 0x" + Integer.toHexString(layoutId)
                + " (root tag " + root.getTag() + ")");
    }

    /**
     * The binding of a view inflated from a binding layout: the one already built for it, else a
     * new one for the layout its root tag names. Throws IllegalArgumentException for other views.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        ViewDataBinding existing = ViewDataBinding.getBinding(root);
        if (existing != null) {
            return (T) existing;
        }
        Object tag = root.getTag();
        int layoutId = tag instanceof String ? getLayoutId((String) tag) : 0;
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout root (tag " + tag + ")");
        }
        return bind(null, root, layoutId);
    }

    /** Inflates layoutId and returns its binding. */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
                                                        ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Unlike the library, which inflates with attachToParent itself and binds every view a
        // merge root adds, this inflates detached, adds the one root and binds only it. It also
        // passes a null component where the library passes its default one.
        return bind(null, root, layoutOf(root, layoutId));
    }

    /** Sets the activity's content to layoutId and returns the binding of the inflated layout. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Only the content's first child is bound, whereas the library binds every view the layout
        // added, so a merge-root layout behaves differently here.
        return bind(null, content.getChildAt(0), layoutOf(content.getChildAt(0), layoutId));
    }

    /**
     * The layout a root view was inflated from: the one its root tag names, so that a layout
     * asked for under another name (a layout alias, e.g. R.layout.sales_list2) gets its binding;
     * layoutId when the tag names none.
     */
    private static int layoutOf(View root, int layoutId) {
        Object tag = root.getTag();
        int tagged = tag instanceof String ? getLayoutId((String) tag) : 0;
        return tagged != 0 ? tagged : layoutId;
    }
}
