/*
 * View binding for the presenter_app_card layout, whose root is a leanback ImageCardView. No child
 * views are looked up, so binding only checks the root and casts it.
 */
package com.quanotix.redstorev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.ImageCardView;
import androidx.viewbinding.ViewBinding;

import com.quanotix.redstorev2.R;

public final class PresenterAppCardBinding implements ViewBinding {
  @NonNull
  private final ImageCardView rootView;

  private PresenterAppCardBinding(@NonNull ImageCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PresenterAppCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresenterAppCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so bind gets the card itself and not the parent.
    View root = inflater.inflate(R.layout.presenter_app_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresenterAppCardBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null view would be stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an ImageCardView.
    return new PresenterAppCardBinding((ImageCardView) rootView);
  }
}
