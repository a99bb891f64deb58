// View binding for res/layout/layout_previous_match_header.xml, written in the style of the view binding generator.
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melbelia.mobile.cablecolor.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Keeps the two logos and two score labels of the previous-match header. Because bind checks each
 * view before building this object, every public field is non-null afterwards.
 */
public final class LayoutPreviousMatchHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView awayLogo;

  @NonNull
  public final TextView awayScore;

  @NonNull
  public final AppCompatImageView homeLogo;

  @NonNull
  public final TextView homeScore;

  /**
   * Assigns the views unchecked. Callers going through bind get the non-null guarantee, while
   * direct callers must supply it themselves.
   */
  public LayoutPreviousMatchHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView awayLogo, @NonNull TextView awayScore, @NonNull AppCompatImageView homeLogo, @NonNull TextView homeScore) {
    this.rootView = rootView;
    this.awayLogo = awayLogo;
    this.awayScore = awayScore;
    this.homeLogo = homeLogo;
    this.homeScore = homeScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static LayoutPreviousMatchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPreviousMatchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false gives the root layout params matching the
    // parent's type without adding it. The optional addView then attaches it, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_previous_match_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPreviousMatchHeaderBinding bind(@NonNull View rootView) {
    // Set just before each lookup so the failure path can report exactly which ID was absent.
    int id;
    // Lookups run in field order: away_logo, away_score, home_logo, home_score. If away_score is
    // absent, for example, the block exits after two lookups and the home views are not searched.
    missingId: {
      id = R.id.away_logo;
      AppCompatImageView awayLogo = ViewBindings.findChildViewById(rootView, id);
      if (awayLogo == null) {
        break missingId;
      }

      id = R.id.away_score;
      TextView awayScore = ViewBindings.findChildViewById(rootView, id);
      if (awayScore == null) {
        break missingId;
      }

      id = R.id.home_logo;
      AppCompatImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeLogo == null) {
        break missingId;
      }

      id = R.id.home_score;
      TextView homeScore = ViewBindings.findChildViewById(rootView, id);
      if (homeScore == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the message below if the passed root is not a
      // ConstraintLayout.
      return new LayoutPreviousMatchHeaderBinding((ConstraintLayout) rootView, awayLogo, awayScore, homeLogo, homeScore);
    }
    // getResourceName gives the readable package:type/entry form of the int id for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
