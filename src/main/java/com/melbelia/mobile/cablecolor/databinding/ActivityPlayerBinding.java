// View binding for res/layout/activity_player.xml, written in the style of the view binding generator.
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melbelia.common.ui.view.CustomExoPlayerView;
import com.melbelia.mobile.cablecolor.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds a FrameLayout root holding a CustomExoPlayerView and five FrameLayout containers; all six
 * children are required.
 */
public final class ActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The five containers are typed only as FrameLayout; which one is which depends solely on the id
   * each was found under in bind.
   */
  @NonNull
  public final FrameLayout channelSelectorContainer;

  @NonNull
  public final FrameLayout continueWatchingViewContainer;

  @NonNull
  public final FrameLayout errorViewContainer;

  @NonNull
  public final CustomExoPlayerView exoPlayerView;

  @NonNull
  public final FrameLayout liveInfoContainer;

  @NonNull
  public final FrameLayout playerControlsContainer;

  /**
   * rootView is the last parameter here, not the first; six of the seven positional parameters
   * share the FrameLayout type, so a misordered call compiles and silently swaps views.
   */
  public ActivityPlayerBinding(@NonNull FrameLayout channelSelectorContainer, @NonNull FrameLayout continueWatchingViewContainer, @NonNull FrameLayout errorViewContainer, @NonNull CustomExoPlayerView exoPlayerView, @NonNull FrameLayout liveInfoContainer, @NonNull FrameLayout playerControlsContainer, @NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.channelSelectorContainer = channelSelectorContainer;
    this.continueWatchingViewContainer = continueWatchingViewContainer;
    this.errorViewContainer = errorViewContainer;
    this.exoPlayerView = exoPlayerView;
    this.liveInfoContainer = liveInfoContainer;
    this.playerControlsContainer = playerControlsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the FrameLayout root is returned, which bind later casts.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in the fields' declaration order; the first to return null ends the
    // block, and no later view is searched.
    missingId: {
      id = R.id.channel_selector_container;
      FrameLayout channelSelectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (channelSelectorContainer == null) {
        break missingId;
      }

      id = R.id.continue_watching_view_container;
      FrameLayout continueWatchingViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (continueWatchingViewContainer == null) {
        break missingId;
      }

      id = R.id.error_view_container;
      FrameLayout errorViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorViewContainer == null) {
        break missingId;
      }

      id = R.id.exo_player_view;
      // exo_player_view must be a CustomExoPlayerView or a subclass; a different view type throws
      // ClassCastException on this assignment rather than yielding null.
      CustomExoPlayerView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        break missingId;
      }

      id = R.id.live_info_container;
      FrameLayout liveInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveInfoContainer == null) {
        break missingId;
      }

      id = R.id.player_controls_container;
      FrameLayout playerControlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerControlsContainer == null) {
        break missingId;
      }

      // Root goes last to match the constructor; the cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new ActivityPlayerBinding(channelSelectorContainer, continueWatchingViewContainer, errorViewContainer, exoPlayerView, liveInfoContainer, playerControlsContainer, (FrameLayout) rootView);
    }
    // Example: if only live_info_container is absent, the first three containers and the player
    // view have been found, id holds live_info_container, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
