// View binding for res/layout/layout_tv_player_live_info.xml, written in the style of the view binding generator.
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melbelia.mobile.cablecolor.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the live-info overlay: a channel icon and name, plus a name, progress bar and time for
 * both the live item and the next item. Bind fills all eight fields, and they stay fixed for the
 * object's life.
 */
public final class LayoutTvPlayerLiveInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView channelIcon;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final TextView liveName;

  @NonNull
  public final ProgressBar liveProgress;

  /**
   * Only liveTime is an AppCompatTextView, while nextTime is a plain TextView. The layout's
   * classes for these ids must be assignable to these types.
   */
  @NonNull
  public final AppCompatTextView liveTime;

  @NonNull
  public final TextView nextName;

  @NonNull
  public final ProgressBar nextProgress;

  @NonNull
  public final TextView nextTime;

  /**
   * Parameter order must match the constructor call in bind. Both progress bars and several
   * TextViews share types, so a swapped pair would still compile.
   */
  public LayoutTvPlayerLiveInfoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView channelIcon, @NonNull TextView channelName, @NonNull TextView liveName, @NonNull ProgressBar liveProgress, @NonNull AppCompatTextView liveTime, @NonNull TextView nextName, @NonNull ProgressBar nextProgress, @NonNull TextView nextTime) {
    this.rootView = rootView;
    this.channelIcon = channelIcon;
    this.channelName = channelName;
    this.liveName = liveName;
    this.liveProgress = liveProgress;
    this.liveTime = liveTime;
    this.nextName = nextName;
    this.nextProgress = nextProgress;
    this.nextTime = nextTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root exactly as passed to bind.
    return rootView;
  }

  @NonNull
  public static LayoutTvPlayerLiveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTvPlayerLiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater size the root for that parent. The
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_tv_player_live_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTvPlayerLiveInfoBinding bind(@NonNull View rootView) {
    // Updated before every lookup so a failed lookup leaves its own id here for the error message.
    int id;
    // Eight lookups run in field order and stop at the first null. For example, a missing
    // next_name means next_progress and next_time are never searched.
    missingId: {
      id = R.id.channel_icon;
      AppCompatImageView channelIcon = ViewBindings.findChildViewById(rootView, id);
      if (channelIcon == null) {
        break missingId;
      }

      id = R.id.channel_name;
      TextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.live_name;
      TextView liveName = ViewBindings.findChildViewById(rootView, id);
      if (liveName == null) {
        break missingId;
      }

      id = R.id.live_progress;
      ProgressBar liveProgress = ViewBindings.findChildViewById(rootView, id);
      if (liveProgress == null) {
        break missingId;
      }

      id = R.id.live_time;
      // The generic return is cast to AppCompatTextView here. A plain TextView carrying live_time
      // would fail with ClassCastException, not with the missing-view error.
      AppCompatTextView liveTime = ViewBindings.findChildViewById(rootView, id);
      if (liveTime == null) {
        break missingId;
      }

      id = R.id.next_name;
      TextView nextName = ViewBindings.findChildViewById(rootView, id);
      if (nextName == null) {
        break missingId;
      }

      id = R.id.next_progress;
      ProgressBar nextProgress = ViewBindings.findChildViewById(rootView, id);
      if (nextProgress == null) {
        break missingId;
      }

      id = R.id.next_time;
      TextView nextTime = ViewBindings.findChildViewById(rootView, id);
      if (nextTime == null) {
        break missingId;
      }

      // Requires the passed root to be a ConstraintLayout, or the cast throws.
      return new LayoutTvPlayerLiveInfoBinding((ConstraintLayout) rootView, channelIcon, channelName, liveName, liveProgress, liveTime, nextName, nextProgress, nextTime);
    }
    // Converts the failed id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
