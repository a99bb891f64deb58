// View binding for res/layout/view_now_on_tv_item.xml, written in the style of the view binding generator.
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melbelia.mobile.cablecolor.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Gives typed access to six children of this item layout: cover and gradient images, an icon, a
 * progress bar, and time and title texts, all under a ConstraintLayout root.
 */
public final class ViewNowOnTvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final AppCompatImageView gradient;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * bind requires the view with id progress to be a ProgressBar, or the assignment there throws
   * ClassCastException.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Stores its arguments without checks; only bind verifies that each view was found, so direct
   * callers must supply non-null views themselves.
   */
  public ViewNowOnTvItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView cover, @NonNull AppCompatImageView gradient, @NonNull AppCompatImageView icon, @NonNull ProgressBar progress, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.gradient = gradient;
    this.icon = icon;
    this.progress = progress;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNowOnTvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNowOnTvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not into it means parent only supplies layout parameters, and
    // bind sees the item's own root.
    View root = inflater.inflate(R.layout.view_now_on_tv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNowOnTvItemBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in field order, cover through title; the first null breaks out with id left
    // on it, so with cover, gradient and icon present but progress missing, the exception names
    // progress, and time and title are never searched.
    missingId: {
      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.gradient;
      AppCompatImageView gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast then needs a ConstraintLayout root.
      return new ViewNowOnTvItemBinding((ConstraintLayout) rootView, cover, gradient, icon, progress, time, title);
    }
    // getResourceName turns the failing id back into its full resource name for the message; it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
