/*
 * Holds the fields shared by the generated detail binding: the screenshot row, which the subclass
 * constructor passes in, and the bound item. getItem returns the item and setItem in the concrete
 * class writes it. inflate goes through ViewDataBinding with the fragment_app_detail layout and
 * the default binding component, and it returns that layout's concrete binding.
 */
package com.quanotix.redstorev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;

import com.quanotix.redstorev2.R;
import com.quanotix.redstorev2.api.model.Apps;

/**
 * Data-binding base for the fragment_app_detail layout. It holds the screenshot row and the bound
 * Apps item. A subclass supplies setItem.
 */
public abstract class FragmentAppDetailBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalGridView screenshotHGV;

  @Bindable
  protected Apps mItem;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the concrete class
   * passes 0.
   */
  protected FragmentAppDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalGridView screenshotHGV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.screenshotHGV = screenshotHGV;
  }

  public abstract void setItem(@Nullable Apps item);

  @Nullable
  public Apps getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentAppDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentAppDetailBinding>inflateInternal(inflater, R.layout.fragment_app_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
