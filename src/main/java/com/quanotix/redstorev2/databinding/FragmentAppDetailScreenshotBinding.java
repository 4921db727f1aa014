/*
 * Binds the screenshot layout by plain view binding, without data binding. inflate builds the view
 * tree, and bind looks up the four required children by id, in a fixed order, inside a labelled
 * block. The first child that is absent breaks out of the block and leads to a
 * NullPointerException naming that id. When all four are present, bind returns a binding whose
 * getRoot gives back the FrameLayout.
 */
package com.quanotix.redstorev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanotix.redstorev2.R;

import me.relex.circleindicator.CircleIndicator2;

/**
 * View binding for fragment_app_detail_screenshot: the screenshot row, its indicator and both arrows.
 */
public final class FragmentAppDetailScreenshotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageNext;

  @NonNull
  public final ImageView imagePrev;

  @NonNull
  public final CircleIndicator2 indicator;

  @NonNull
  public final HorizontalGridView screenshotHGV;

  private FragmentAppDetailScreenshotBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageNext, @NonNull ImageView imagePrev,
      @NonNull CircleIndicator2 indicator, @NonNull HorizontalGridView screenshotHGV) {
    this.rootView = rootView;
    this.imageNext = imageNext;
    this.imagePrev = imagePrev;
    this.indicator = indicator;
    this.screenshotHGV = screenshotHGV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppDetailScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets its layout params, but attaching is done by hand:
    // inflating with true would return the parent, not the layout's own root that bind needs.
    View root = inflater.inflate(R.layout.fragment_app_detail_screenshot, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppDetailScreenshotBinding bind(@NonNull View rootView) {
    // Keeps the id of the last lookup, so the error after the block names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this block; only a complete set reaches the return inside
    // it.
    missingId: {
      id = R.id.imageNext;
      // Searches the descendants of rootView.
      ImageView imageNext = ViewBindings.findChildViewById(rootView, id);
      if (imageNext == null) {
        break missingId;
      }

      id = R.id.imagePrev;
      ImageView imagePrev = ViewBindings.findChildViewById(rootView, id);
      if (imagePrev == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator2 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.screenshotHGV;
      HorizontalGridView screenshotHGV = ViewBindings.findChildViewById(rootView, id);
      if (screenshotHGV == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root throws
      // ClassCastException.
      return new FragmentAppDetailScreenshotBinding((FrameLayout) rootView, imageNext, imagePrev,
          indicator, screenshotHGV);
    }
    // getResourceName gives a full package:type/entry name, so the message ends with something
    // like ":id/imageNext".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
