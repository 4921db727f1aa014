/*
 * Base binding for the item_apps layout. It holds the icon view and the bound Apps value, and its
 * static factories either inflate the layout or attach to an existing view through the data
 * binding library. When no component is passed, the default component is used. A subclass supplies
 * setApp, which stores the value and schedules the views to be refreshed.
 */
package com.quanotix.redstorev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quanotix.redstorev2.R;
import com.quanotix.redstorev2.api.model.Apps;

public abstract class ItemAppsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appsIcon;

  @Bindable
  protected Apps mApp;

  protected ItemAppsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appsIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appsIcon = appsIcon;
  }

  public abstract void setApp(@Nullable Apps app);

  @Nullable
  public Apps getApp() {
    return mApp;
  }

  @NonNull
  public static ItemAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so this path and the component-taking overload
    // inflate the same layout the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_apps and returns its binding, cast to this type through the
    // type argument.
    return ViewDataBinding.<ItemAppsBinding>inflateInternal(inflater, R.layout.item_apps, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the layout is inflated detached and the caller must add the
    // root view itself.
    return ViewDataBinding.<ItemAppsBinding>inflateInternal(inflater, R.layout.item_apps, null, false, component);
  }

  public static ItemAppsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAppsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is matched against the item_apps layout, and the returned binding is cast to this
    // type.
    return (ItemAppsBinding)bind(component, view, R.layout.item_apps);
  }
}
