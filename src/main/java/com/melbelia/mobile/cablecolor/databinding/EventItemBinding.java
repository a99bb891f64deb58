// View binding for res/layout/event_item.xml, written in the style of the view binding generator.
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melbelia.mobile.cablecolor.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Keeps its root as a plain View because the layout is inflated directly into the caller's parent,
 * and that parent becomes the root. No inflate overload without a parent exists, so a parent is
 * always required.
 */
public final class EventItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView channelImage;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final AppCompatImageView gradient;

  @NonNull
  public final TextView programTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView time1;

  /**
   * Receives the caller's parent as rootView when reached through inflate, with the seven children
   * found beneath it.
   */
  public EventItemBinding(@NonNull View rootView, @NonNull AppCompatImageView channelImage, @NonNull LinearLayout content, @NonNull AppCompatImageView coverImage, @NonNull AppCompatImageView gradient, @NonNull TextView programTitle, @NonNull ProgressBar progress, @NonNull AppCompatTextView time1) {
    this.rootView = rootView;
    this.channelImage = channelImage;
    this.content = content;
    this.coverImage = coverImage;
    this.gradient = gradient;
    this.programTitle = programTitle;
    this.progress = progress;
    this.time1 = time1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EventItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked explicitly despite the annotation, because the content can only be placed inside an
    // existing parent; a null parent throws NullPointerException with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's contents to parent straight away, so no
    // separate addView step follows.
    inflater.inflate(R.layout.event_item, parent);
    // Binds parent itself, so getRoot() returns the caller's container and not a new view. The
    // lookups search everything under parent, including any views it held before this call.
    return bind(parent);
  }

  @NonNull
  public static EventItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is channel_image, content, cover_image, gradient, program_title,
      // progress, time1, and the first missing id in that order is reported.
      id = R.id.channel_image;
      AppCompatImageView channelImage = ViewBindings.findChildViewById(rootView, id);
      if (channelImage == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cover_image;
      AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.gradient;
      AppCompatImageView gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.program_title;
      TextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.time1;
      // Because the declared type is AppCompatTextView, a plain TextView carrying this id would
      // throw ClassCastException here.
      AppCompatTextView time1 = ViewBindings.findChildViewById(rootView, id);
      if (time1 == null) {
        break missingId;
      }

      // No cast is needed because the root is stored as a View, so bind accepts any view that
      // contains the seven children.
      return new EventItemBinding(rootView, channelImage, content, coverImage, gradient, programTitle, progress, time1);
    }
    // id still holds the id whose lookup failed, so exactly one missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
