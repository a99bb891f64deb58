// View binding for res/layout/fragment_dynamic_rows_wrapper.xml, written in the style of the view binding generator.
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.melbelia.mobile.ui.view.HeaderView;
import com.melbelia.mobile.ui.view.SmallTextHeaderView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melbelia.mobile.cablecolor.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Gives typed access to a layout with a header, a smaller header view and a container for dynamic
 * rows; unlike the dashboard binding, its constructor is public.
 */
public final class FragmentDynamicRowsWrapperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final SmallTextHeaderView headerSmall;

  @NonNull
  public final FrameLayout dynamicRowsContainer;

  /**
   * Public, so a caller can build an instance from views it already holds, skipping the lookups
   * and null checks that bind performs.
   */
  public FragmentDynamicRowsWrapperBinding(@NonNull LinearLayout rootView, @NonNull HeaderView header, @NonNull SmallTextHeaderView headerSmall, @NonNull FrameLayout dynamicRowsContainer) {
    this.rootView = rootView;
    this.header = header;
    this.headerSmall = headerSmall;
    this.dynamicRowsContainer = dynamicRowsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static FragmentDynamicRowsWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicRowsWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is left to the check below, which
    // requires a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_dynamic_rows_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicRowsWrapperBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the code after the labeled block can name
    // whichever view broke out first.
    int id;
    missingId: {
      id = R.id.header;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_small;
      SmallTextHeaderView headerSmall = ViewBindings.findChildViewById(rootView, id);
      if (headerSmall == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so if both header_small and dynamic_rows_container are
      // missing, only header_small is reported.
      id = R.id.dynamic_rows_container;
      FrameLayout dynamicRowsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dynamicRowsContainer == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new FragmentDynamicRowsWrapperBinding((LinearLayout) rootView, header, headerSmall, dynamicRowsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
