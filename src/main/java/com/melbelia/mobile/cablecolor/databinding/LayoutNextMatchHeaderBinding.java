// View binding for res/layout/layout_next_match_header.xml, written in the style of the view binding generator.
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
 * Holds direct references to the four child views of the next-match header so callers need no
 * repeated lookups. Instances normally come from inflate or bind, which check that each view
 * exists before the constructor runs.
 */
public final class LayoutNextMatchHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView awayLogo;

  @NonNull
  public final TextView awayName;

  @NonNull
  public final AppCompatImageView homeLogo;

  @NonNull
  public final TextView homeName;

  /**
   * Stores the given views without any check. Only bind performs the presence checks, so a direct
   * caller must supply non-null views itself.
   */
  public LayoutNextMatchHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView awayLogo, @NonNull TextView awayName, @NonNull AppCompatImageView homeLogo, @NonNull TextView homeName) {
    this.rootView = rootView;
    this.awayLogo = awayLogo;
    this.awayName = awayName;
    this.homeLogo = homeLogo;
    this.homeName = homeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows ViewBinding's View return type to ConstraintLayout, the same object that bind cast
    // the root to.
    return rootView;
  }

  @NonNull
  public static LayoutNextMatchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNextMatchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params of the parent's type, but
    // attachment is left false here and done by the addView below. That step needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_next_match_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNextMatchHeaderBinding bind(@NonNull View rootView) {
    // Holds the most recently looked-up resource id, so after a break it names the first view that
    // was not found.
    int id;
    // Each lookup leaves this labeled block on the first null. Reaching the return therefore means
    // all four views were found.
    missingId: {
      id = R.id.away_logo;
      AppCompatImageView awayLogo = ViewBindings.findChildViewById(rootView, id);
      if (awayLogo == null) {
        break missingId;
      }

      id = R.id.away_name;
      TextView awayName = ViewBindings.findChildViewById(rootView, id);
      if (awayName == null) {
        break missingId;
      }

      id = R.id.home_logo;
      AppCompatImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeLogo == null) {
        break missingId;
      }

      id = R.id.home_name;
      TextView homeName = ViewBindings.findChildViewById(rootView, id);
      if (homeName == null) {
        break missingId;
      }

      return new LayoutNextMatchHeaderBinding((ConstraintLayout) rootView, awayLogo, awayName, homeLogo, homeName);
    }
    // Turns the int id into its package:type/entry name. For example, a missing away_logo gives a
    // message ending in id/away_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
