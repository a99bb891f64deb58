// View binding for res/layout/player_controls.xml, written in the style of the view binding generator.
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melbelia.mobile.cablecolor.R;
import com.melbelia.mobile.ui.view.player.PlayerImageButton;
import com.melbelia.mobile.ui.view.player.subtitleselector.SubtitleSelectorView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the player controls overlay: seek and transport buttons, cast and close buttons, channel
 * and program texts, a status icon and text, a seek bar, and a subtitle button with its selector.
 * Bind looks up all 21 views in field order and builds the binding only when every one is found.
 */
public final class PlayerControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backward;

  /**
   * MediaRouteButton from androidx.mediarouter. The layout must declare that class or a subclass
   * under cast_button.
   */
  @NonNull
  public final MediaRouteButton castButton;

  @NonNull
  public final ImageView channelIcon;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView endTime;

  /**
   * A nested ConstraintLayout bound as a whole. Its own children are reached through it, not
   * through fields of this binding.
   */
  @NonNull
  public final ConstraintLayout eventStats;

  @NonNull
  public final ImageView forward;

  /**
   * Bound as a LinearLayout container, unlike the HeaderView bound under the same id name in the
   * single-channel binding.
   */
  @NonNull
  public final LinearLayout header;

  /**
   * Typed as TextView, so any TextView subclass under live_button satisfies bind.
   */
  @NonNull
  public final TextView liveButton;

  @NonNull
  public final TextView nextProgramName;

  @NonNull
  public final TextView nextProgramTitle;

  /**
   * A project button type. Assigning the lookup result to it casts, so another class under
   * play_pause throws ClassCastException.
   */
  @NonNull
  public final PlayerImageButton playPause;

  @NonNull
  public final TextView programName;

  /**
   * Typed as SeekBar rather than ProgressBar, so the layout must use a SeekBar (or subclass) for
   * this id.
   */
  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ImageView restart;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView subtitlesButton;

  /**
   * The last field looked up in bind. If it is absent, the 20 views found before it are dropped.
   */
  @NonNull
  public final SubtitleSelectorView subtitlesSelector;

  /**
   * Twenty-one views plus the root, stored unchecked. Many arguments share ImageView or TextView
   * types, so a swapped pair compiles silently; the order must match the call in bind.
   */
  public PlayerControlsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backward, @NonNull MediaRouteButton castButton, @NonNull ImageView channelIcon, @NonNull TextView channelName, @NonNull ImageView closeButton, @NonNull TextView endTime, @NonNull ConstraintLayout eventStats, @NonNull ImageView forward, @NonNull LinearLayout header, @NonNull TextView liveButton, @NonNull TextView nextProgramName, @NonNull TextView nextProgramTitle, @NonNull PlayerImageButton playPause, @NonNull TextView programName, @NonNull SeekBar progress, @NonNull ImageView restart, @NonNull TextView startTime, @NonNull ImageView statusIcon, @NonNull TextView statusText, @NonNull ImageView subtitlesButton, @NonNull SubtitleSelectorView subtitlesSelector) {
    this.rootView = rootView;
    this.backward = backward;
    this.castButton = castButton;
    this.channelIcon = channelIcon;
    this.channelName = channelName;
    this.closeButton = closeButton;
    this.endTime = endTime;
    this.eventStats = eventStats;
    this.forward = forward;
    this.header = header;
    this.liveButton = liveButton;
    this.nextProgramName = nextProgramName;
    this.nextProgramTitle = nextProgramTitle;
    this.playPause = playPause;
    this.programName = programName;
    this.progress = progress;
    this.restart = restart;
    this.startTime = startTime;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.subtitlesButton = subtitlesButton;
    this.subtitlesSelector = subtitlesSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout cast in bind.
    return rootView;
  }

  @NonNull
  public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false. The addView below attaches
    // instead and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.player_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerControlsBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id. After a break, it identifies the first of the 21 views that
    // was missing.
    int id;
    // Each of the 21 steps exits the block on null. The return inside is reached only when all of
    // them succeed.
    missingId: {
      id = R.id.backward;
      ImageView backward = ViewBindings.findChildViewById(rootView, id);
      if (backward == null) {
        break missingId;
      }

      id = R.id.cast_button;
      MediaRouteButton castButton = ViewBindings.findChildViewById(rootView, id);
      if (castButton == null) {
        break missingId;
      }

      id = R.id.channel_icon;
      ImageView channelIcon = ViewBindings.findChildViewById(rootView, id);
      if (channelIcon == null) {
        break missingId;
      }

      id = R.id.channel_name;
      TextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.event_stats;
      ConstraintLayout eventStats = ViewBindings.findChildViewById(rootView, id);
      if (eventStats == null) {
        break missingId;
      }

      id = R.id.forward;
      ImageView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      // R.id values are shared across the app's layouts, so header is the same int the
      // single-channel binding uses. Here the result is cast to LinearLayout.
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.live_button;
      TextView liveButton = ViewBindings.findChildViewById(rootView, id);
      if (liveButton == null) {
        break missingId;
      }

      id = R.id.next_program_name;
      TextView nextProgramName = ViewBindings.findChildViewById(rootView, id);
      if (nextProgramName == null) {
        break missingId;
      }

      id = R.id.next_program_title;
      TextView nextProgramTitle = ViewBindings.findChildViewById(rootView, id);
      if (nextProgramTitle == null) {
        break missingId;
      }

      id = R.id.play_pause;
      PlayerImageButton playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.program_name;
      TextView programName = ViewBindings.findChildViewById(rootView, id);
      if (programName == null) {
        break missingId;
      }

      id = R.id.progress;
      // The generic return is cast to SeekBar on assignment. A plain ProgressBar under progress
      // would throw ClassCastException instead of breaking.
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.restart;
      ImageView restart = ViewBindings.findChildViewById(rootView, id);
      if (restart == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.subtitles_button;
      ImageView subtitlesButton = ViewBindings.findChildViewById(rootView, id);
      if (subtitlesButton == null) {
        break missingId;
      }

      id = R.id.subtitles_selector;
      SubtitleSelectorView subtitlesSelector = ViewBindings.findChildViewById(rootView, id);
      if (subtitlesSelector == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameter order. The root cast throws if the
      // layout's top element is not a ConstraintLayout.
      return new PlayerControlsBinding((ConstraintLayout) rootView, backward, castButton, channelIcon, channelName, closeButton, endTime, eventStats, forward, header, liveButton, nextProgramName, nextProgramTitle, playPause, programName, progress, restart, startTime, statusIcon, statusText, subtitlesButton, subtitlesSelector);
    }
    // Resolves the failed id to its resource name. For example, a missing subtitles_selector gives
    // a message ending in id/subtitles_selector.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
