// Hand-written view binding for res/layout/view_channel_item_grid.xml (what the viewBinding build feature would generate).
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import com.melbelia.mobile.cablecolor.R;

/**
 * Binds the grid variant of the channel item: a FrameLayout root whose only required child is
 * channelImage.
 */
public final class ViewChannelItemGridBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView channelImage;

  /**
   * Private constructor, so the only way in is through bind, which guarantees channelImage is
   * non-null.
   */
  private ViewChannelItemGridBinding(FrameLayout rootView, ImageView channelImage) {
    this.rootView = rootView;
    this.channelImage = channelImage;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewChannelItemGridBinding inflate(LayoutInflater inflater) {
    // Inflates detached with no parent, so the returned root has no container layout params yet.
    return inflate(inflater, null, false);
  }

  public static ViewChannelItemGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true; the add happens separately so
    // bind always receives the inflated layout root rather than parent.
    View root = inflater.inflate(R.layout.view_channel_item_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewChannelItemGridBinding bind(View rootView) {
    // findViewById matches rootView too, not only its descendants.
    ImageView channelImage = rootView.findViewById(R.id.channelImage);
    if (channelImage == null) {
      // Builds the message from the readable resource name of the missing ID.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.channelImage));
    }
    return new ViewChannelItemGridBinding((FrameLayout) rootView, channelImage);
  }
}
