package com.quanotix.redstorev2.databinding;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quanotix.redstorev2.R;

/**
 * Data-binding base for the fragment_search layout, which has no variables. It holds the result grid.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final GridView searchGridView;

  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView searchGridView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchGridView = searchGridView;
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.fragment_search.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
