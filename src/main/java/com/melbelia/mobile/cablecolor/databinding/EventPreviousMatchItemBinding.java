// View binding for res/layout/event_previous_match_item.xml, written in the style of the view binding generator.
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melbelia.mobile.cablecolor.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds a ConstraintLayout root with five required children: an inner container, cover and
 * gradient images, and score and title texts.
 */
public final class EventPreviousMatchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView gradient;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView title;

  /**
   * Takes the references as given; bind is the path that checks each one exists beneath the root.
   */
  public EventPreviousMatchItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull ImageView coverImage, @NonNull ImageView gradient, @NonNull TextView score, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.coverImage = coverImage;
    this.gradient = gradient;
    this.score = score;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventPreviousMatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventPreviousMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root comes back unattached even when a parent is
    // passed.
    View root = inflater.inflate(R.layout.event_previous_match_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventPreviousMatchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is checked first, so with several children missing, the message names
      // container.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The inferred cast throws ClassCastException if this id belongs to a view that is not an
      // ImageView.
      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.gradient;
      ImageView gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      // score must be a TextView; a view of another class with this id throws ClassCastException.
      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // title is checked last, so it is reported only when the other four children are present.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException when the layout does not start with a
      // ConstraintLayout.
      return new EventPreviousMatchItemBinding((ConstraintLayout) rootView, container, coverImage, gradient, score, title);
    }
    // id names the child whose lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
