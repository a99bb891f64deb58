// View binding for res/layout/view_epg_channel_item.xml, written in the style of the view binding generator.
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binds the EPG channel item: a ConstraintLayout root with an arrow image, a channel image and a
 * name, looked up once in bind and kept as final fields.
 */
public final class ViewEpgChannelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatImageView channelImage;

  @NonNull
  public final TextView name;

  /**
   * Assigns without checks; callers that bypass bind must pass non-null views themselves.
   */
  public ViewEpgChannelItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView arrow, @NonNull AppCompatImageView channelImage, @NonNull TextView name) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.channelImage = channelImage;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEpgChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, no layout params from a container, nothing added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEpgChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, is handed to bind; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_epg_channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEpgChannelItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; breaking out of the labeled block skips the return and
    // leaves id on the missing view.
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.channel_image;
      AppCompatImageView channelImage = ViewBindings.findChildViewById(rootView, id);
      if (channelImage == null) {
        break missingId;
      }

      // The program item binding looks up R.id.name too; each search covers only its own root's
      // subtree, so the shared ID does not clash.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ViewEpgChannelItemBinding((ConstraintLayout) rootView, arrow, channelImage, name);
    }
    // Example: a missing arrow yields "Missing required view with ID: " followed by its
    // ":id/arrow" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
