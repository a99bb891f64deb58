// View binding for res/layout/fragment_program_detail.xml, written in the style of the view binding generator.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.melbelia.mobile.cablecolor.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Exposes the program detail layout's ten views: text fields for title, description, info and
 * available date, image views for cover, channel icon and play, a ConstraintLayout for related
 * media, a CustomTabLayout for seasons and a toolbar.
 */
public final class FragmentProgramDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView availableDate;

  @NonNull
  public final ImageView channelIcon;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ConstraintLayout relatedMedia;

  /**
   * A CustomTabLayout from the app's own view package rather than the Material TabLayout class.
   */
  @NonNull
  public final CustomTabLayout seasonsTabLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * The AndroidX AppCompat Toolbar, not the platform android.widget.Toolbar, so it suits AppCompat
   * calls such as setSupportActionBar.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Public and takes eleven views; bind is the route that checks each of the ten children is
   * present before building one.
   */
  public FragmentProgramDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView availableDate, @NonNull ImageView channelIcon, @NonNull ImageView cover, @NonNull TextView description, @NonNull TextView info, @NonNull ImageView play, @NonNull ConstraintLayout relatedMedia, @NonNull CustomTabLayout seasonsTabLayout, @NonNull TextView titleTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.availableDate = availableDate;
    this.channelIcon = channelIcon;
    this.cover = cover;
    this.description = description;
    this.info = info;
    this.play = play;
    this.relatedMedia = relatedMedia;
    this.seasonsTabLayout = seasonsTabLayout;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgramDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgramDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params for the root; false leaves attaching to the check
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_program_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgramDetailBinding bind(@NonNull View rootView) {
    // Updated before each of the ten lookups so that, when one fails, the code after the block
    // knows which.
    int id;
    missingId: {
      // Checks run from available_date to toolbar; only the first missing view is reported, and
      // later ones are not looked up.
      id = R.id.available_date;
      TextView availableDate = ViewBindings.findChildViewById(rootView, id);
      if (availableDate == null) {
        break missingId;
      }

      id = R.id.channel_icon;
      ImageView channelIcon = ViewBindings.findChildViewById(rootView, id);
      if (channelIcon == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.related_media;
      // A missing related_media aborts binding like any other view here; no child in this layout
      // is optional.
      ConstraintLayout relatedMedia = ViewBindings.findChildViewById(rootView, id);
      if (relatedMedia == null) {
        break missingId;
      }

      id = R.id.seasons_tab_layout;
      CustomTabLayout seasonsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (seasonsTabLayout == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all ten views were found; a root that is not a LinearLayout throws
      // ClassCastException.
      return new FragmentProgramDetailBinding((LinearLayout) rootView, availableDate, channelIcon, cover, description, info, play, relatedMedia, seasonsTabLayout, titleTextView, toolbar);
    }
    // For example, with title_text_view missing and toolbar present, id is R.id.title_text_view
    // and the message ends with id/title_text_view; toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
