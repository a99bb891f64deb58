// View binding for res/layout/stat_row.xml, written in the style of the view binding generator.
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melbelia.mobile.cablecolor.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the row root and its two text views, found once in bind so callers reach them without
 * repeated lookups.
 */
public final class StatRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView primary;

  @NonNull
  public final TextView secondary;

  /**
   * Takes views that were already found and checks nothing, so bind is the usual way to build one.
   */
  public StatRowBinding(@NonNull LinearLayout rootView, @NonNull TextView primary, @NonNull TextView secondary) {
    this.rootView = rootView;
    this.primary = primary;
    this.secondary = secondary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root gets no container layout params until someone
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params but leaves the add to the
    // next step; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.stat_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatRowBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so a break leaves it on the first view not found, e.g. a
    // missing secondary gives a message ending in its ":id/secondary" name.
    missingId: {
      id = R.id.primary;
      TextView primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      id = R.id.secondary;
      TextView secondary = ViewBindings.findChildViewById(rootView, id);
      if (secondary == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or this cast throws ClassCastException.
      return new StatRowBinding((LinearLayout) rootView, primary, secondary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
