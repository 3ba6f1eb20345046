// Stand-in for the androidx.databinding runtime, which no registry serves. Only what this app calls.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps a layout id (or a root tag "layout/<name>_0") to the binding class built for it. The app's
 * com.calbebex.sales.DataBinderMapperImpl is the one real implementation.
 */
public abstract class DataBinderMapper {

    /** The binding for a layout with one root view, or null when this mapper does not know the id. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The binding for a layout with several root views (a merge root), or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** The layout id for a root tag such as "layout/toolbar_0", or 0 when the tag is unknown. */
    public abstract int getLayoutId(String tag);

    /** Other mappers this one relies on; DataBindingUtil consults them after this one. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
