// View binding for res/layout/view_epg_program_item.xml, written in the style of the view binding generator.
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
 * Binds the EPG program item: duration, start time and name texts, a live indicator, a play image
 * and a progress bar under a ConstraintLayout root, all required.
 */
public final class ViewEpgProgramItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView duration;

  /**
   * Declared as a plain View, so any view class carrying this ID satisfies bind.
   */
  @NonNull
  public final View liveIndicator;

  @NonNull
  public final TextView name;

  @NonNull
  public final AppCompatImageView play;

  /**
   * A ProgressBar that bind only checks for; setting its progress is left to callers.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView startTime;

  /**
   * Parameters follow the field order: duration, liveIndicator, name, play, progress, startTime;
   * three are TextViews, so swapping them still compiles.
   */
  public ViewEpgProgramItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView duration, @NonNull View liveIndicator, @NonNull TextView name, @NonNull AppCompatImageView play, @NonNull ProgressBar progress, @NonNull TextView startTime) {
    this.rootView = rootView;
    this.duration = duration;
    this.liveIndicator = liveIndicator;
    this.name = name;
    this.play = play;
    this.progress = progress;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEpgProgramItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, for callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEpgProgramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the inflated root, so bind runs on it; the
    // addView step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_epg_program_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEpgProgramItemBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups in field order; the first null one ends the search, so with both play and
    // progress missing the error names play.
    missingId: {
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.live_indicator;
      View liveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicator == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      // Returns only after all six lookups succeed; the cast needs a ConstraintLayout root.
      return new ViewEpgProgramItemBinding((ConstraintLayout) rootView, duration, liveIndicator, name, play, progress, startTime);
    }
    // Converts the last tried ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
