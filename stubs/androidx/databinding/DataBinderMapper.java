/*
 * Stand-in for androidx.databinding.DataBinderMapper of the data binding runtime (not served here):
 * what a module's DataBinderMapperImpl answers, layout id to binding, tag to layout id, and binding
 * variable id to its name; collectDependencies names the mappers of the modules it builds on.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
