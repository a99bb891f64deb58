// View binding for res/layout/view_events_header_row_view.xml, written in the style of the view binding generator.
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.melbelia.mobile.cablecolor.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds a header row of a ViewPager2 and a DotsIndicator, inflated into the caller's container,
 * which becomes the binding root.
 */
public final class ViewEventsHeaderRowViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The binding only finds this indicator; nothing here links it to the pager.
   */
  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ViewPager2 viewPagerEventsHeaderRow;

  /**
   * The indicator comes before the pager in the parameters, matching the lookup order in bind.
   */
  public ViewEventsHeaderRowViewBinding(@NonNull View rootView, @NonNull DotsIndicator dotsIndicator, @NonNull ViewPager2 viewPagerEventsHeaderRow) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.viewPagerEventsHeaderRow = viewPagerEventsHeaderRow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventsHeaderRowViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Explicit null check so a null parent fails here with the message "parent" rather than inside
    // inflate or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent; bind then searches parent's children for both IDs.
    inflater.inflate(R.layout.view_events_header_row_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEventsHeaderRowViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If dots_indicator is missing the search stops before the pager lookup and the error names
      // dots_indicator.
      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager_events_header_row;
      ViewPager2 viewPagerEventsHeaderRow = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerEventsHeaderRow == null) {
        break missingId;
      }

      // No cast: the container is stored as a plain View.
      return new ViewEventsHeaderRowViewBinding(rootView, dotsIndicator, viewPagerEventsHeaderRow);
    }
    // Turns the int ID into a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
