/*
 * Data binding mapper for this module that owns no bindings of its own. It names the androidx base
 * adapters mapper as its one dependency, looks up BR id names in BrIdNames and layout ids in
 * LayoutIds, and its getDataBinder methods always return null. Before returning null they throw
 * only when a layout is listed as needing a tag and the root view has none.
 */
package com.octo.learnerapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.List;

public class LearnerDataBinderMapper extends DataBinderMapper {
    /**
     * Layout ids whose root view must carry a tag; SparseIntArray.get returns 0 for a missing key,
     * so with no entries no layout needs a tag.
     */
    private static final SparseIntArray tagRequiredLayouts;
    static {
        tagRequiredLayouts = new SparseIntArray(0);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        // Lookups this mapper cannot answer are left to the androidx base adapters mapper.
        result.add(new DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrIdNames.names.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (tagRequiredLayouts.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The null and length checks must come first because views[0] is read; a null or empty
        // array skips the tag check and returns null.
        if (views != null && views.length != 0 && tagRequiredLayouts.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String key) {
        if (key == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.idsByName.get(key);
        // A name missing from the map yields 0, the same as a null key.
        return tmpVal == null ? 0 : tmpVal.intValue();
    }
}
