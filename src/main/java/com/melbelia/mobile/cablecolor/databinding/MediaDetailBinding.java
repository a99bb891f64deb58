// View binding for res/layout/media_detail.xml, written in the style of the view binding generator.
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.melbelia.mobile.ui.view.CustomTabLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.AppCompatImageView;
import com.melbelia.mobile.ui.view.media.MediaListView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.melbelia.mobile.cablecolor.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the media detail screen: a cover, a channel icon, title, subtitle, description and
 * end-date texts, a play control, a seasons tab bar, a related-media list and a toolbar. Unlike
 * the other bindings here, its root is a LinearLayout.
 */
public final class MediaDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView channelIcon;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView endDate;

  /**
   * Typed as the framework ImageView, unlike cover and channelIcon, so any ImageView subclass with
   * the play id passes bind.
   */
  @NonNull
  public final ImageView play;

  @NonNull
  public final MediaListView relatedMedia;

  /**
   * A project view type. The layout must declare this class, or a subclass of it, for the id.
   */
  @NonNull
  public final CustomTabLayout seasonsTabLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView titleText;

  /**
   * This is the appcompat Toolbar, not the framework one. The view with the toolbar id must be
   * that class or a subclass.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Ten views plus the root, all stored unchecked. Argument order must match the call in bind.
   */
  public MediaDetailBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView channelIcon, @NonNull AppCompatImageView cover, @NonNull TextView description, @NonNull TextView endDate, @NonNull ImageView play, @NonNull MediaListView relatedMedia, @NonNull CustomTabLayout seasonsTabLayout, @NonNull TextView subtitle, @NonNull TextView titleText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.channelIcon = channelIcon;
    this.cover = cover;
    this.description = description;
    this.endDate = endDate;
    this.play = play;
    this.relatedMedia = relatedMedia;
    this.seasonsTabLayout = seasonsTabLayout;
    this.subtitle = subtitle;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout to match the cast in bind.
    return rootView;
  }

  @NonNull
  public static MediaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent-derived layout params are applied and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so layout params come from the parent while the addView below controls
    // attaching. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.media_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaDetailBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so the failure message can name it.
    int id;
    // Ten lookups in field order. The first that yields null breaks out, and any views already
    // found are discarded.
    missingId: {
      id = R.id.channel_icon;
      AppCompatImageView channelIcon = ViewBindings.findChildViewById(rootView, id);
      if (channelIcon == null) {
        break missingId;
      }

      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.related_media;
      // The generic lookup casts to MediaListView at this line. A different class under
      // related_media throws ClassCastException rather than breaking.
      MediaListView relatedMedia = ViewBindings.findChildViewById(rootView, id);
      if (relatedMedia == null) {
        break missingId;
      }

      id = R.id.seasons_tab_layout;
      CustomTabLayout seasonsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (seasonsTabLayout == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MediaDetailBinding((LinearLayout) rootView, channelIcon, cover, description, endDate, play, relatedMedia, seasonsTabLayout, subtitle, titleText, toolbar);
    }
    // Gives the package:type/entry name of the id that failed, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
