// View binding for res/layout/layout_single_channel.xml, written in the style of the view binding generator.
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.melbelia.mobile.ui.view.HeaderView;
import com.melbelia.mobile.ui.view.LoadingEPGView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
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
 * Groups the six views of the single-channel layout: an image, a title, a divider, a header, a
 * loading view and a list. The root stays private and is reachable only through getRoot.
 */
public final class LayoutSingleChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView channelImage;

  @NonNull
  public final TextView channelTitle;

  /**
   * Typed as plain View, so a view of any class carrying the divider id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final LoadingEPGView loading;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Field order here must match the argument order in bind. No checks are made here, so passing
   * views directly skips the presence validation.
   */
  public LayoutSingleChannelBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView channelImage, @NonNull TextView channelTitle, @NonNull View divider, @NonNull HeaderView header, @NonNull LoadingEPGView loading, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.channelImage = channelImage;
    this.channelTitle = channelTitle;
    this.divider = divider;
    this.header = header;
    this.loading = loading;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that was cast in bind.
    return rootView;
  }

  @NonNull
  public static LayoutSingleChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSingleChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below so the inflater only uses the parent for layout params.
    // A true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_single_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSingleChannelBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error after the block names the view that failed.
    int id;
    missingId: {
      id = R.id.channel_image;
      AppCompatImageView channelImage = ViewBindings.findChildViewById(rootView, id);
      if (channelImage == null) {
        break missingId;
      }

      id = R.id.channel_title;
      TextView channelTitle = ViewBindings.findChildViewById(rootView, id);
      if (channelTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header;
      // The generic lookup casts to HeaderView at this assignment. A view with this id but another
      // class raises ClassCastException rather than taking the break.
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingEPGView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // This is the final check. If recycler_view is missing, the five views already found are
      // dropped and the error names recycler_view.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new LayoutSingleChannelBinding((ConstraintLayout) rootView, channelImage, channelTitle, divider, header, loading, recyclerView);
    }
    // Reached only through a break, when id still holds the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
