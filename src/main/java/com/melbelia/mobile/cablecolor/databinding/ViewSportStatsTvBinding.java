// View binding for res/layout/view_sport_stats_tv.xml, written in the style of the view binding generator.
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melbelia.mobile.cablecolor.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Exposes home and away logos and names plus a stats container; the root is the parent passed to
 * inflate or whatever view bind receives.
 */
public final class ViewSportStatsTvBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView awayLogo;

  @NonNull
  public final TextView awayName;

  @NonNull
  public final AppCompatImageView homeLogo;

  @NonNull
  public final TextView homeName;

  /**
   * bind checks only that this LinearLayout exists, not what children it holds.
   */
  @NonNull
  public final LinearLayout statsContainer;

  public ViewSportStatsTvBinding(@NonNull View rootView, @NonNull AppCompatImageView awayLogo, @NonNull TextView awayName, @NonNull AppCompatImageView homeLogo, @NonNull TextView homeName, @NonNull LinearLayout statsContainer) {
    this.rootView = rootView;
    this.awayLogo = awayLogo;
    this.awayName = awayName;
    this.homeLogo = homeLogo;
    this.homeName = homeName;
    this.statsContainer = statsContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSportStatsTvBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Makes a null parent fail at once with the name "parent", since the @NonNull annotation
    // checks nothing at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument form adds the inflated views to parent, so parent becomes the binding root
    // and its children are searched.
    inflater.inflate(R.layout.view_sport_stats_tv, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSportStatsTvBinding bind(@NonNull View rootView) {
    int id;
    // The away views are looked up first, then home, then stats_container; when home_name is
    // missing but the logos and away_name exist, id equals R.id.home_name at the break and
    // stats_container is skipped.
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

      id = R.id.stats_container;
      LinearLayout statsContainer = ViewBindings.findChildViewById(rootView, id);
      if (statsContainer == null) {
        break missingId;
      }

      // No cast is needed because rootView is stored as a plain View, so any container holding
      // these five children works.
      return new ViewSportStatsTvBinding(rootView, awayLogo, awayName, homeLogo, homeName, statsContainer);
    }
    // The message joins the fixed prefix to the missing id's resource name, which has the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
