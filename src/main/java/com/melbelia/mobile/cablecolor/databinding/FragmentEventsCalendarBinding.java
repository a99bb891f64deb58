// View binding for res/layout/fragment_events_calendar.xml, written in the style of the view binding generator.
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melbelia.mobile.cablecolor.R;
import com.melbelia.mobile.ui.view.events.EventListView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Exposes the views of the events calendar layout: a date list, an event list, a progress bar, a
 * month label and a no-matches text, under a ConstraintLayout root.
 */
public final class FragmentEventsCalendarBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class; getRoot returns it with
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dateRecyclerView;

  @NonNull
  public final EventListView events;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView noMatchesText;

  /**
   * Public, so instances can also be made from existing views without the lookups in bind.
   */
  public FragmentEventsCalendarBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView dateRecyclerView, @NonNull EventListView events, @NonNull ProgressBar loading, @NonNull TextView month, @NonNull TextView noMatchesText) {
    this.rootView = rootView;
    this.dateRecyclerView = dateRecyclerView;
    this.events = events;
    this.loading = loading;
    this.month = month;
    this.noMatchesText = noMatchesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches; attaching is done by
    // addView only when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_events_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsCalendarBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the error after the block can report the one that
    // failed.
    int id;
    missingId: {
      id = R.id.date_recycler_view;
      RecyclerView dateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dateRecyclerView == null) {
        break missingId;
      }

      id = R.id.events;
      EventListView events = ViewBindings.findChildViewById(rootView, id);
      if (events == null) {
        break missingId;
      }

      // R.id.loading is also used by the search and all-channels layouts, but the lookup only
      // searches under this root, so another screen's loading view cannot match.
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.no_matches_text;
      TextView noMatchesText = ViewBindings.findChildViewById(rootView, id);
      if (noMatchesText == null) {
        break missingId;
      }

      // Reached only after five non-null lookups; a root of another class throws
      // ClassCastException.
      return new FragmentEventsCalendarBinding((ConstraintLayout) rootView, dateRecyclerView, events, loading, month, noMatchesText);
    }
    // getResourceName turns the int ID into its full resource name, so, for example, a missing
    // month view yields a message ending in id/month.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
