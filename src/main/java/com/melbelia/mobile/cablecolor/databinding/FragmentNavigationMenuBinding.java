// View binding for res/layout/fragment_navigation_menu.xml, written in the style of the view binding generator.
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melbelia.mobile.cablecolor.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Exposes the navigation menu's views: account and email texts, a back icon, a logout text, the
 * list of navigation items and a version text, under a LinearLayout root.
 */
public final class FragmentNavigationMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView logout;

  @NonNull
  public final RecyclerView navigationItemsRecyclerView;

  @NonNull
  public final TextView version;

  /**
   * Public; bind is the path that verifies all six views exist before calling it.
   */
  public FragmentNavigationMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView account, @NonNull ImageView back, @NonNull TextView email, @NonNull TextView logout, @NonNull RecyclerView navigationItemsRecyclerView, @NonNull TextView version) {
    this.rootView = rootView;
    this.account = account;
    this.back = back;
    this.email = email;
    this.logout = logout;
    this.navigationItemsRecyclerView = navigationItemsRecyclerView;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; addView below attaches it when
    // attachToParent is true, so a null parent with true throws there.
    View root = inflater.inflate(R.layout.fragment_navigation_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationMenuBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so it names the check that broke out of the block.
    int id;
    missingId: {
      // Six required views are checked in this order; binding stops at the first one missing.
      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.navigation_items_recycler_view;
      // No adapter or layout manager is set here; the binding only hands out the list view.
      RecyclerView navigationItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (navigationItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Casts to LinearLayout, so a layout whose root is another type fails with
      // ClassCastException.
      return new FragmentNavigationMenuBinding((LinearLayout) rootView, account, back, email, logout, navigationItemsRecyclerView, version);
    }
    // For example, if account, back and email are present but logout is not, id is R.id.logout and
    // the exception message ends with id/logout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
