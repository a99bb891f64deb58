// View binding for res/layout/layout_all_channels.xml, written in the style of the view binding generator.
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.melbelia.mobile.ui.view.LoadingEPGView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.melbelia.mobile.cablecolor.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Exposes the all-channels layout: a channel list, a divider, a LoadingEPGView and an updating
 * text, under a ConstraintLayout root; FragmentEpgBinding.bind builds it for the view with ID
 * all_channels.
 */
public final class LayoutAllChannelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView allChannelsRecyclerView;

  /**
   * Typed as plain View, so any view class with ID divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LoadingEPGView loading;

  @NonNull
  public final TextView updatingText;

  /**
   * Public; bind checks all four children before calling it.
   */
  public LayoutAllChannelsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView allChannelsRecyclerView, @NonNull View divider, @NonNull LoadingEPGView loading, @NonNull TextView updatingText) {
    this.rootView = rootView;
    this.allChannelsRecyclerView = allChannelsRecyclerView;
    this.divider = divider;
    this.loading = loading;
    this.updatingText = updatingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAllChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAllChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root layout params only; addView below attaches it on request, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_all_channels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAllChannelsBinding bind(@NonNull View rootView) {
    // Receives each ID before its lookup, so a break leaves it at the missing one.
    int id;
    missingId: {
      id = R.id.all_channels_recycler_view;
      RecyclerView allChannelsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (allChannelsRecyclerView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingEPGView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // This ID is written in camel case, R.id.updatingText, unlike the snake-case IDs above;
      // renaming it in the layout means renaming it here too.
      id = R.id.updatingText;
      TextView updatingText = ViewBindings.findChildViewById(rootView, id);
      if (updatingText == null) {
        break missingId;
      }

      // When called from FragmentEpgBinding.bind, a root that is not a ConstraintLayout throws
      // ClassCastException here, and that propagates out of the outer bind.
      return new LayoutAllChannelsBinding((ConstraintLayout) rootView, allChannelsRecyclerView, divider, loading, updatingText);
    }
    // For example, a missing divider stops the block at that check and the message ends with
    // id/divider; loading and updatingText are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
