/*
 * View binding for the screenshot_fragment_image layout, a ConstraintLayout root around one image
 * view. inflate builds the view tree and can add it to a parent. bind finds the image view by id,
 * and the constructor records the views; the root is also exposed as screenshotFragmentLayout.
 */
package com.quanotix.redstorev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanotix.redstorev2.R;

public final class ScreenshotFragmentImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView screenshotFragmentImage;

  @NonNull
  public final ConstraintLayout screenshotFragmentLayout;

  private ScreenshotFragmentImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView screenshotFragmentImage,
      @NonNull ConstraintLayout screenshotFragmentLayout) {
    this.rootView = rootView;
    this.screenshotFragmentImage = screenshotFragmentImage;
    this.screenshotFragmentLayout = screenshotFragmentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenshotFragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenshotFragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself. The parent is then
    // added by hand when asked.
    View root = inflater.inflate(R.layout.screenshot_fragment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenshotFragmentImageBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a missing view breaks to the exception below, while a found one returns from
    // inside.
    missingId: {
      id = R.id.screenshotFragmentImage;
      ImageView screenshotFragmentImage = ViewBindings.findChildViewById(rootView, id);
      if (screenshotFragmentImage == null) {
        break missingId;
      }

      // The same root object fills both rootView and screenshotFragmentLayout.
      ConstraintLayout screenshotFragmentLayout = (ConstraintLayout) rootView;

      return new ScreenshotFragmentImageBinding((ConstraintLayout) rootView, screenshotFragmentImage,
          screenshotFragmentLayout);
    }
    // The id is turned into its resource name so the exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
