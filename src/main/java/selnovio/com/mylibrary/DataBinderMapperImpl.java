/*
 * Acts as a data-binding mapper that binds nothing. Both getDataBinder overloads return null,
 * getLayoutId answers 0 for every tag and convertBrIdToString answers null, so every lookup falls
 * through to the mappers in the dependency list. The runtime reaches the base-adapters mapper only
 * through collectDependencies.
 */
package selnovio.com.mylibrary;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Data-binding mapper of the library module. The module has no data-binding layouts, so it binds
 * nothing and knows no tags; it only names the base adapters' mapper as its dependency.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Sized for its one entry. A new list holding a new base-adapters mapper is built on every
        // call.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
