// View binding for res/layout/view_grouped_events.xml, written in the style of the view binding generator.
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.melbelia.mobile.cablecolor.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds a grouped events section: a title, a TabLayout and a RecyclerView, all inflated into the
 * caller's container, which the binding keeps as its root.
 */
public final class ViewGroupedEventsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The RecyclerView takes its name from its ID, R.id.row.
   */
  @NonNull
  public final RecyclerView row;

  /**
   * Views are stored as passed; bind supplies them only after checking each one.
   */
  public ViewGroupedEventsBinding(@NonNull View rootView, @NonNull TextView title, @NonNull TabLayout tabLayout, @NonNull RecyclerView row) {
    this.rootView = rootView;
    this.title = title;
    this.tabLayout = tabLayout;
    this.row = row;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupedEventsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Runtime guard for the @NonNull parent, failing with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the layout's views to parent, so the lookups that follow run
    // on parent.
    inflater.inflate(R.layout.view_grouped_events, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGroupedEventsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is title, tab_layout, row; the first missing one is reported, e.g. a missing
      // tab_layout is named even if row is also absent.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.row;
      RecyclerView row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      // The root stays a plain View since it is the caller's container.
      return new ViewGroupedEventsBinding(rootView, title, tabLayout, row);
    }
    // Only reached via a break, with id set to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
