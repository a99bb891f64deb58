// View binding for res/layout/event_next_match_item.xml, written in the style of the view binding generator.
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melbelia.mobile.cablecolor.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds a ConstraintLayout root with six required children: two team logo images, a gradient
 * image, and date, match type and title texts.
 */
public final class EventNextMatchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView awayTeamLogo;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView gradient;

  @NonNull
  public final ImageView localTeamLogo;

  @NonNull
  public final TextView matchType;

  @NonNull
  public final TextView title;

  /**
   * Assigns the references without checking them, so only bind guarantees they are present
   * children of the root.
   */
  public EventNextMatchItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView awayTeamLogo, @NonNull TextView date, @NonNull ImageView gradient, @NonNull ImageView localTeamLogo, @NonNull TextView matchType, @NonNull TextView title) {
    this.rootView = rootView;
    this.awayTeamLogo = awayTeamLogo;
    this.date = date;
    this.gradient = gradient;
    this.localTeamLogo = localTeamLogo;
    this.matchType = matchType;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventNextMatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root stays detached and gets no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventNextMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind later casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.event_next_match_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventNextMatchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order away_team_logo, date, gradient, local_team_logo, match_type,
      // title. With both logos missing, the error names away_team_logo.
      id = R.id.away_team_logo;
      ImageView awayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamLogo == null) {
        break missingId;
      }

      id = R.id.date;
      // A view with this id that is not a TextView fails the inferred cast with
      // ClassCastException.
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.gradient;
      // Requires an ImageView with the gradient id inside this layout; its absence stops binding
      // here.
      ImageView gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.local_team_logo;
      // The local logo is checked after date and gradient, so it is reported only when those three
      // earlier views are present.
      ImageView localTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (localTeamLogo == null) {
        break missingId;
      }

      id = R.id.match_type;
      // Any view with this id of a class other than TextView throws ClassCastException on
      // assignment.
      TextView matchType = ViewBindings.findChildViewById(rootView, id);
      if (matchType == null) {
        break missingId;
      }

      id = R.id.title;
      // title is checked last, so it is named in the error only when every other child was found.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new EventNextMatchItemBinding((ConstraintLayout) rootView, awayTeamLogo, date, gradient, localTeamLogo, matchType, title);
    }
    // The message uses the id left by the break, which is the first child missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
