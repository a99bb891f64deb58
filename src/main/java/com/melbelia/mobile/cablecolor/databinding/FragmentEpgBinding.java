// View binding for res/layout/fragment_epg.xml, written in the style of the view binding generator.
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melbelia.mobile.cablecolor.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds a layout that embeds two other layouts, exposed as nested binding objects, plus an
 * optional view switcher.
 */
public final class FragmentEpgBinding implements ViewBinding {
  /**
   * Typed as plain View, so bind accepts any root type and performs no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LayoutAllChannelsBinding allChannels;

  @NonNull
  public final LayoutSingleChannelBinding singleChannel;

  /**
   * May be null: bind stores whatever the lookup returns without checking it.
   */
  @Nullable
  public final ViewSwitcher viewSwitcher;

  public FragmentEpgBinding(@NonNull View rootView, @NonNull LayoutAllChannelsBinding allChannels, @NonNull LayoutSingleChannelBinding singleChannel, @Nullable ViewSwitcher viewSwitcher) {
    this.rootView = rootView;
    this.allChannels = allChannels;
    this.singleChannel = singleChannel;
    this.viewSwitcher = viewSwitcher;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attachment follows below and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_epg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.all_channels;
      View allChannels = ViewBindings.findChildViewById(rootView, id);
      if (allChannels == null) {
        break missingId;
      }
      // The nested bind checks its own children and casts the view to ConstraintLayout, so a
      // problem inside the embedded layout throws from there rather than from this method's
      // missing-ID path.
      LayoutAllChannelsBinding binding_allChannels = LayoutAllChannelsBinding.bind(allChannels);

      id = R.id.single_channel;
      View singleChannel = ViewBindings.findChildViewById(rootView, id);
      if (singleChannel == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates out of this method unchanged.
      LayoutSingleChannelBinding binding_singleChannel = LayoutSingleChannelBinding.bind(singleChannel);

      id = R.id.view_switcher;
      // No null check here: a missing view_switcher does not abort binding, and the field is
      // simply left null.
      ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(rootView, id);

      return new FragmentEpgBinding(rootView, binding_allChannels, binding_singleChannel, viewSwitcher);
    }
    // Reached only when all_channels or single_channel is missing; id holds whichever of the two
    // was checked last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
