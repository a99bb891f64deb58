// View binding for res/layout/activity_home.xml, written in the style of the view binding generator.
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melbelia.mobile.cablecolor.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds a layout whose root is a DrawerLayout holding a bottom navigation view and a FrameLayout;
 * both children are required.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Refers to the same object as rootView, since the layout root doubles as the drawer; bind
   * passes rootView for both.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final FrameLayout navigationView;

  public ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout, @NonNull BottomNavigationView bottomNavView, @NonNull FrameLayout navigationView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.bottomNavView = bottomNavView;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the DrawerLayout root, which
    // bind casts.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, so if both children are missing the exception reports
    // bottom_nav_view, the first one checked.
    missingId: {
      id = R.id.bottom_nav_view;
      BottomNavigationView bottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      // Reached only after bottomNavView was found; id is reassigned first so a failure here
      // reports navigation_view instead.
      FrameLayout navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      // Both casts throw ClassCastException if the root is not a DrawerLayout; this happens only
      // after both lookups succeed.
      return new ActivityHomeBinding((DrawerLayout) rootView, (DrawerLayout) rootView, bottomNavView, navigationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, not as a resource error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
