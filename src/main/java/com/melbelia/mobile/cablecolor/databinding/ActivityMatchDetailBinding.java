// View binding for res/layout/activity_match_detail.xml, written in the style of the view binding generator.
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.melbelia.mobile.ui.section.home.events.StatsDetailView;
import androidx.viewbinding.ViewBindings;
import com.melbelia.mobile.cablecolor.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the match detail layout: four TextViews, two StatsDetailView instances, a cover image, a
 * play image, a RecyclerView, and two included header layouts exposed as their own bindings rather
 * than raw views.
 */
public final class ActivityMatchDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availableTime;

  /**
   * Both team stats fields share the StatsDetailView type; only the id used in bind tells away
   * from local.
   */
  @NonNull
  public final StatsDetailView awayTeamStats;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final TextView infoText;

  /**
   * Holds a nested binding object for the included layout rather than its root View, built in bind
   * from the view found under layout_next_match_header.
   */
  @NonNull
  public final LayoutNextMatchHeaderBinding layoutNextMatchHeader;

  /**
   * Same pattern as layoutNextMatchHeader, built from the view found under
   * layout_previous_match_header.
   */
  @NonNull
  public final LayoutPreviousMatchHeaderBinding layoutPreviousMatchHeader;

  @NonNull
  public final StatsDetailView localTeamStats;

  @NonNull
  public final RecyclerView moreMatches;

  @NonNull
  public final TextView moreMatchesTitle;

  @NonNull
  public final ImageView play;

  @NonNull
  public final TextView title;

  /**
   * Positional arguments include two StatsDetailView and four TextView parameters, so a swap
   * between same-typed views compiles silently; keep the order matching the call at the end of
   * bind.
   */
  public ActivityMatchDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView availableTime, @NonNull StatsDetailView awayTeamStats, @NonNull AppCompatImageView coverImage, @NonNull TextView infoText, @NonNull LayoutNextMatchHeaderBinding layoutNextMatchHeader, @NonNull LayoutPreviousMatchHeaderBinding layoutPreviousMatchHeader, @NonNull StatsDetailView localTeamStats, @NonNull RecyclerView moreMatches, @NonNull TextView moreMatchesTitle, @NonNull ImageView play, @NonNull TextView title) {
    this.rootView = rootView;
    this.availableTime = availableTime;
    this.awayTeamStats = awayTeamStats;
    this.coverImage = coverImage;
    this.infoText = infoText;
    this.layoutNextMatchHeader = layoutNextMatchHeader;
    this.layoutPreviousMatchHeader = layoutPreviousMatchHeader;
    this.localTeamStats = localTeamStats;
    this.moreMatches = moreMatches;
    this.moreMatchesTitle = moreMatchesTitle;
    this.play = play;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ConstraintLayout root comes back and bind can cast it.
    View root = inflater.inflate(R.layout.activity_match_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in alphabetical order of the ids; the first missing id stops the search and is
      // the one reported.
      id = R.id.available_time;
      TextView availableTime = ViewBindings.findChildViewById(rootView, id);
      if (availableTime == null) {
        break missingId;
      }

      id = R.id.away_team_stats;
      StatsDetailView awayTeamStats = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamStats == null) {
        break missingId;
      }

      id = R.id.cover_image;
      AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.layout_next_match_header;
      // Found as a plain View because only its presence is checked before it is handed to the
      // nested binding.
      View layoutNextMatchHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutNextMatchHeader == null) {
        break missingId;
      }
      // Wrapping happens right after the presence check; if that nested bind throws, it does so
      // before any later view here is looked up, and its exception propagates unchanged rather
      // than through the message at the end of this method.
      LayoutNextMatchHeaderBinding binding_layoutNextMatchHeader = LayoutNextMatchHeaderBinding.bind(layoutNextMatchHeader);

      id = R.id.layout_previous_match_header;
      View layoutPreviousMatchHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreviousMatchHeader == null) {
        break missingId;
      }
      // The same ordering holds for the previous-match header: its nested bind runs before
      // local_team_stats is checked.
      LayoutPreviousMatchHeaderBinding binding_layoutPreviousMatchHeader = LayoutPreviousMatchHeaderBinding.bind(layoutPreviousMatchHeader);

      id = R.id.local_team_stats;
      StatsDetailView localTeamStats = ViewBindings.findChildViewById(rootView, id);
      if (localTeamStats == null) {
        break missingId;
      }

      id = R.id.more_matches;
      RecyclerView moreMatches = ViewBindings.findChildViewById(rootView, id);
      if (moreMatches == null) {
        break missingId;
      }

      id = R.id.more_matches_title;
      TextView moreMatchesTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreMatchesTitle == null) {
        break missingId;
      }

      id = R.id.play;
      // play is a plain ImageView while coverImage is an AppCompatImageView; findChildViewById's
      // type parameter follows the declared variable, so a view of the wrong type throws
      // ClassCastException on assignment instead of breaking out.
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes last, after every lookup and both nested binds
      // succeed.
      return new ActivityMatchDetailBinding((ConstraintLayout) rootView, availableTime, awayTeamStats, coverImage, infoText, binding_layoutNextMatchHeader, binding_layoutPreviousMatchHeader, localTeamStats, moreMatches, moreMatchesTitle, play, title);
    }
    // If, say, cover_image is missing, id still holds that value and the message names
    // cover_image; nothing after it was searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
