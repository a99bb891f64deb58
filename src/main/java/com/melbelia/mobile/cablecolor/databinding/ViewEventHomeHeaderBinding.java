// View binding for res/layout/view_event_home_header.xml, written in the style of the view binding generator.
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melbelia.mobile.cablecolor.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the event home header: a banner image and its shadow, date and title texts and a progress
 * bar, inflated into a caller's container that then serves as the root.
 */
public final class ViewEventHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Field names differ from the IDs: bannerView is R.id.banner, dateTextView R.id.date,
   * progressBar R.id.progress and titleTextView R.id.title.
   */
  @NonNull
  public final AppCompatImageView bannerView;

  @NonNull
  public final AppCompatImageView bannerShadow;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleTextView;

  /**
   * Argument order matters: two AppCompatImageView and two TextView parameters sit side by side,
   * so swapping them compiles but binds the wrong views.
   */
  public ViewEventHomeHeaderBinding(@NonNull View rootView, @NonNull AppCompatImageView bannerView, @NonNull AppCompatImageView bannerShadow, @NonNull TextView dateTextView, @NonNull ProgressBar progressBar, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bannerShadow = bannerShadow;
    this.dateTextView = dateTextView;
    this.progressBar = progressBar;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only a parent-taking inflate is offered, because the layout's views are added into parent and
   * never returned as a root of their own.
   */
  @NonNull
  public static ViewEventHomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checks the @NonNull contract at runtime, failing with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the two-argument inflate attaches the views and returns parent; the
    // result is ignored because bind is called on parent directly.
    inflater.inflate(R.layout.view_event_home_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEventHomeHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order; id is set before each one, so a miss reports that ID.
    missingId: {
      id = R.id.banner;
      AppCompatImageView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.banner_shadow;
      AppCompatImageView bannerShadow = ViewBindings.findChildViewById(rootView, id);
      if (bannerShadow == null) {
        break missingId;
      }

      id = R.id.date;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // rootView is kept as the container passed in, so getRoot returns the caller's parent.
      return new ViewEventHomeHeaderBinding(rootView, bannerView, bannerShadow, dateTextView, progressBar, titleTextView);
    }
    // Reached only through a break, with id on the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
