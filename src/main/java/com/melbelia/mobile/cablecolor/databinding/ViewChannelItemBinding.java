// Hand-written view binding for res/layout/view_channel_item.xml (what the viewBinding build feature would generate).
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import com.melbelia.mobile.cablecolor.R;

/**
 * Binds the channel item layout: a FrameLayout root holding a single thumbnail image.
 */
public final class ViewChannelItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView thumbnail;

  /**
   * Private, so instances come only from bind or the inflate methods, which check the thumbnail
   * first.
   */
  private ViewChannelItemBinding(FrameLayout rootView, ImageView thumbnail) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewChannelItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewChannelItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is left to the next step and needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.view_channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewChannelItemBinding bind(View rootView) {
    // Unlike ViewBindings.findChildViewById, findViewById also checks rootView itself, so a root
    // carrying this ID would be accepted.
    ImageView thumbnail = rootView.findViewById(R.id.thumbnail);
    if (thumbnail == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.thumbnail));
    }
    // The cast needs the layout root to be a FrameLayout.
    return new ViewChannelItemBinding((FrameLayout) rootView, thumbnail);
  }
}
