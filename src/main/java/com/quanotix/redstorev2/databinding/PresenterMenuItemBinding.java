/*
 * View binding for the presenter_menu_item layout, whose root is a single TextView. Binding only
 * null-checks the root and casts it.
 */
package com.quanotix.redstorev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanotix.redstorev2.R;

public final class PresenterMenuItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private PresenterMenuItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PresenterMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresenterMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so bind receives the TextView and not the parent.
    View root = inflater.inflate(R.layout.presenter_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresenterMenuItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so this check is what keeps a null root from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView.
    return new PresenterMenuItemBinding((TextView) rootView);
  }
}
