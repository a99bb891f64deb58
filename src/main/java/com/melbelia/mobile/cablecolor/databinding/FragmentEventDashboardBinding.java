// View binding for res/layout/fragment_event_dashboard.xml, written in the style of the view binding generator.
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melbelia.mobile.cablecolor.R;
import com.melbelia.mobile.ui.view.events.EventListView;
import com.melbelia.mobile.ui.view.events.EventsHeaderHomeRowView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Exposes the event dashboard's views: a cast button, a row container, an event list with its
 * header row, the logo, a search icon and an embedded layout bound through its own binding class;
 * the constructor is public.
 */
public final class FragmentEventDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediaRouteButton castButton;

  @NonNull
  public final FrameLayout dynamicRowsContainerView;

  @NonNull
  public final EventListView events;

  @NonNull
  public final EventsHeaderHomeRowView eventsHeaderRow;

  @NonNull
  public final AppCompatImageView logo;

  /**
   * Typed as ImageView here, whereas the dashboard binding types its search view as TextView; each
   * class follows its own layout.
   */
  @NonNull
  public final ImageView search;

  /**
   * A nested binding rather than a view; the embedded layout's views are reached through it.
   */
  @NonNull
  public final ViewSolneVoBinding solneVo;

  /**
   * Public, so it can wrap views obtained elsewhere without bind's checks; the caller then has to
   * ensure none is null.
   */
  public FragmentEventDashboardBinding(@NonNull LinearLayout rootView, @NonNull MediaRouteButton castButton, @NonNull FrameLayout dynamicRowsContainerView, @NonNull EventListView events, @NonNull EventsHeaderHomeRowView eventsHeaderRow, @NonNull AppCompatImageView logo, @NonNull ImageView search, @NonNull ViewSolneVoBinding solneVo) {
    this.rootView = rootView;
    this.castButton = castButton;
    this.dynamicRowsContainerView = dynamicRowsContainerView;
    this.events = events;
    this.eventsHeaderRow = eventsHeaderRow;
    this.logo = logo;
    this.search = search;
    this.solneVo = solneVo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below attaches the root when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_event_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventDashboardBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it identifies the first missing view among
    // the seven checked in order.
    int id;
    missingId: {
      id = R.id.cast_button;
      MediaRouteButton castButton = ViewBindings.findChildViewById(rootView, id);
      if (castButton == null) {
        break missingId;
      }

      id = R.id.dynamic_rows_container_view;
      FrameLayout dynamicRowsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicRowsContainerView == null) {
        break missingId;
      }

      id = R.id.events;
      EventListView events = ViewBindings.findChildViewById(rootView, id);
      if (events == null) {
        break missingId;
      }

      id = R.id.events_header_row;
      EventsHeaderHomeRowView eventsHeaderRow = ViewBindings.findChildViewById(rootView, id);
      if (eventsHeaderRow == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.search;
      // Shares R.id.search with the dashboard layout; the lookup only searches under this root, so
      // each binding resolves it within its own layout.
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.solne_vo;
      // Found as a plain View because its content is bound by ViewSolneVoBinding.bind, whose
      // exceptions propagate from this method.
      View solneVo = ViewBindings.findChildViewById(rootView, id);
      if (solneVo == null) {
        break missingId;
      }
      ViewSolneVoBinding binding_solneVo = ViewSolneVoBinding.bind(solneVo);

      // Requires a LinearLayout root; any other root type throws ClassCastException here after all
      // lookups passed.
      return new FragmentEventDashboardBinding((LinearLayout) rootView, castButton, dynamicRowsContainerView, events, eventsHeaderRow, logo, search, binding_solneVo);
    }
    // For example, a layout lacking events_header_row stops at that check and the message names
    // id/events_header_row, even if logo, search or solne_vo are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
