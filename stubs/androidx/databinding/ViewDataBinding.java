// Stand-in for the androidx.databinding runtime, which no registry serves. Only what this app calls.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base of the app's generated-style bindings (com.calbebex.sales.databinding). A binding holds the
 * views of one inflated layout. The app's bindings have no variables and no expressions, so
 * executeBindings only clears their dirty flags, and a rebind is run at once on the calling thread.
 */
public abstract class ViewDataBinding {

    /**
     * Root view to its binding. The map holds the binding weakly; the root holds it strongly through
     * a no-op attach listener (see setRootTag), so a binding lives exactly as long as its root view.
     * A plain View tag is not used: the generated constructors clear those tags, and a keyed tag
     * needs an id resource, which this stand-in cannot declare.
     */
    private static final Map<View, WeakReference<ViewDataBinding>> BINDINGS_BY_ROOT = new WeakHashMap<>();

    private final View root;
    /** The binding whose layout includes this one, set by setContainedBinding; null for a top-level binding. */
    private ViewDataBinding containingBinding;

    /**
     * The library's constructor keeps bindingComponent and sizes its array of field observers by
     * localFieldCount; here both arguments are ignored and only the root is kept.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    /** The outermost view of the layout this binding was built for. */
    public View getRoot() {
        return root;
    }

    /** Runs the binding pass: the generated classes clear their flags and run their includes. */
    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    /** The app declares no layout variables, so no variable id is known here. */
    public boolean setVariable(int variableId, Object value) {
        // In the library this method is abstract and each generated binding answers it for its own
        // variables; here the base answers false for every id and drops the value.
        return false;
    }

    /** The app observes no fields, so no change needs a rebind. */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // In the library this method is abstract and each generated binding implements it; here
        // the base always answers false, so no observed change can start a pass.
        return false;
    }

    /**
     * Asks for a binding pass. There is nothing to defer, so it runs now. An included layout's
     * binding passes the request to the binding that contains it, whose pass runs the include's.
     */
    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
        } else {
            // Unlike the library, no pending flag stops repeated requests, no lifecycle owner is
            // checked, and nothing is posted to the next frame or the main thread, so each call
            // runs a full pass on the calling thread.
            executeBindings();
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other != null) {
            other.executeBindings();
        }
    }

    /** Marks an included layout's binding as belonging to this binding. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.containingBinding = this;
        }
    }

    /** Records this binding as the binding of the given root view, for DataBindingUtil.bind(View). */
    protected void setRootTag(View view) {
        synchronized (BINDINGS_BY_ROOT) {
            BINDINGS_BY_ROOT.put(view, new WeakReference<>(this));
        }
        view.addOnAttachStateChangeListener(new RootKeepAlive(this));
    }

    /** The binding recorded for a root view by setRootTag, or null. */
    static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        synchronized (BINDINGS_BY_ROOT) {
            WeakReference<ViewDataBinding> ref = BINDINGS_BY_ROOT.get(view);
            return ref == null ? null : ref.get();
        }
    }

    /** Lets the root view hold its binding strongly; it does nothing on attach or detach. */
    private static final class RootKeepAlive implements View.OnAttachStateChangeListener {
        @SuppressWarnings("unused")
        private final ViewDataBinding binding;

        RootKeepAlive(ViewDataBinding binding) {
            this.binding = binding;
        }

        @Override
        public void onViewAttachedToWindow(View v) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
    }

    /**
     * Included layouts per bound parent view. The row index is the slot of the parent (0 for the
     * root, N for the view tagged "binding_N"); each row lists, in layout order, the included
     * layout names, the slots their bindings go to, and their layout ids.
     */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /**
     * Collects the views of an inflated layout into slots: the root (tag "layout/<name>_0") into
     * the slot its tag names, views tagged "binding_N" into slot N, other views by id through
     * viewsWithIds, and, under each root or binding_N view, the bindings of its included layouts
     * into the slots given by includes. Included layouts are bound as a whole and not searched.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object viewTag = view.getTag();
        String tag = viewTag instanceof String ? (String) viewTag : null;
        boolean isBound = false;
        int indexInIncludes = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscore = tag.lastIndexOf('_');
            if (underscore > 0 && isNumber(tag, underscore + 1)) {
                int index = Integer.parseInt(tag.substring(underscore + 1));
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                indexInIncludes = includes == null ? -1 : index;
                isBound = true;
            }
        } else if (tag != null && tag.startsWith("binding_") && isNumber(tag, "binding_".length())) {
            int index = Integer.parseInt(tag.substring("binding_".length()));
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            indexInIncludes = includes == null ? -1 : index;
            isBound = true;
        }
        if (!isBound) {
            int id = view.getId();
            if (id > 0 && viewsWithIds != null) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] includedNames = indexInIncludes >= 0 ? includes.layouts[indexInIncludes] : null;
        int nextInclude = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            boolean isInclude = false;
            if (includedNames != null && child.getTag() instanceof String) {
                String childTag = (String) child.getTag();
                int slash = childTag.indexOf('/');
                if (childTag.startsWith("layout") && childTag.endsWith("_0") && slash > 0) {
                    String name = childTag.substring(slash + 1, childTag.length() - 2);
                    int k = indexOf(includedNames, name, nextInclude);
                    if (k >= 0) {
                        isInclude = true;
                        nextInclude = k + 1;
                        // The tag names the included layout for certain; the listed id is only a fallback.
                        int layoutId = DataBindingUtil.getLayoutId(childTag);
                        if (layoutId == 0) {
                            layoutId = includes.layoutIds[indexInIncludes][k];
                        }
                        bindings[includes.indexes[indexInIncludes][k]] =
                                DataBindingUtil.bind(bindingComponent, child, layoutId);
                    }
                }
            }
            if (!isInclude) {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static int indexOf(String[] names, String name, int from) {
        for (int k = from; k < names.length; k++) {
            if (name.equals(names[k])) {
                return k;
            }
        }
        return -1;
    }

    private static boolean isNumber(String s, int from) {
        if (from >= s.length()) {
            return false;
        }
        for (int i = from; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
