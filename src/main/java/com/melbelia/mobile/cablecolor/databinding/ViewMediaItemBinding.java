// View binding for res/layout/view_media_item.xml, written in the style of the view binding generator.
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Gives direct access to the four children of a media item under a ConstraintLayout root; bind
 * fills every field only after all four lookups succeed.
 */
public final class ViewMediaItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final AppCompatImageView gradient;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final TextView title;

  public ViewMediaItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView cover, @NonNull AppCompatImageView gradient, @NonNull AppCompatImageView play, @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.gradient = gradient;
    this.play = play;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout_ attributes on the layout's root are
    // not applied until a container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMediaItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cover, gradient, play, title; when one returns null the break leaves id holding
    // that view's id, so with cover and gradient found but play missing the message names play,
    // and title is never searched.
    missingId: {
      id = R.id.cover;
      // findChildViewById is generic, so a view with this id but of another class passes the null
      // check and fails with ClassCastException at this assignment instead.
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.gradient;
      AppCompatImageView gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ViewMediaItemBinding((ConstraintLayout) rootView, cover, gradient, play, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
