// View binding for res/layout/fragment_dashboard.xml, written in the style of the view binding generator.
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.melbelia.mobile.cablecolor.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds typed references to the views of the dashboard layout so callers reach them as fields
 * instead of by ID lookups; instances come only from bind, directly or through inflate, since the
 * constructor is private.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * The layout's top view, typed as LinearLayout because bind casts the supplied root to that
   * class; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final TextView search;

  @NonNull
  public final TextView nowOnTvTitle;

  @NonNull
  public final ViewPager2 nowOnTvPager;

  @NonNull
  public final FrameLayout dynamicRowsContainer;

  /**
   * Private, so every instance has passed the null checks in bind and all five child fields are
   * non-null.
   */
  private FragmentDashboardBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView logo,
      @NonNull TextView search, @NonNull TextView nowOnTvTitle, @NonNull ViewPager2 nowOnTvPager,
      @NonNull FrameLayout dynamicRowsContainer) {
    this.rootView = rootView;
    this.logo = logo;
    this.search = search;
    this.nowOnTvTitle = nowOnTvTitle;
    this.nowOnTvPager = nowOnTvPager;
    this.dynamicRowsContainer = dynamicRowsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is attached
   * to nothing.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for that container, while false
    // keeps the inflater from attaching it; attaching happens below only when requested.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here first, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }
      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      id = R.id.now_on_tv_title;
      TextView nowOnTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (nowOnTvTitle == null) {
        break missingId;
      }
      id = R.id.now_on_tv_pager;
      ViewPager2 nowOnTvPager = ViewBindings.findChildViewById(rootView, id);
      if (nowOnTvPager == null) {
        break missingId;
      }
      id = R.id.dynamic_rows_container;
      FrameLayout dynamicRowsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dynamicRowsContainer == null) {
        break missingId;
      }
      // Reached only when all five lookups succeeded; a root that is not a LinearLayout fails here
      // with a ClassCastException.
      return new FragmentDashboardBinding((LinearLayout) rootView, logo, search, nowOnTvTitle,
          nowOnTvPager, dynamicRowsContainer);
    }
    // For example, if logo is found but search is not, id still holds R.id.search and the message
    // ends with the resource name for id/search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
