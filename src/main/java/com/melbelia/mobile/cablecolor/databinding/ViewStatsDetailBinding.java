// View binding for res/layout/view_stats_detail.xml, written in the style of the view binding generator.
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melbelia.mobile.cablecolor.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds a team statistics panel under a ConstraintLayout root: text and image views, a
 * RecyclerView, and seven included rows, each wrapped in its own StatRowBinding.
 */
public final class ViewStatsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView competition;

  /**
   * Holds a nested binding rather than a view; bind builds it by passing the view found under
   * games_played to StatRowBinding.bind.
   */
  @NonNull
  public final StatRowBinding gamesPlayed;

  @NonNull
  public final StatRowBinding goalsAgainst;

  @NonNull
  public final StatRowBinding goalsScored;

  /**
   * The text view under last10_matches; the match list itself is the separate RecyclerView field
   * below.
   */
  @NonNull
  public final TextView last10Matches;

  @NonNull
  public final RecyclerView last10MatchesList;

  @NonNull
  public final StatRowBinding matchesDraw;

  @NonNull
  public final StatRowBinding matchesLost;

  @NonNull
  public final StatRowBinding matchesWon;

  @NonNull
  public final StatRowBinding position;

  @NonNull
  public final StatRowBinding possession;

  @NonNull
  public final ImageView teamLogo;

  @NonNull
  public final TextView teamName;

  /**
   * Takes fourteen arguments in the order bind passes them and checks none of them, so swapping
   * two StatRowBinding arguments still compiles and puts each row in the wrong field.
   */
  public ViewStatsDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView competition, @NonNull StatRowBinding gamesPlayed, @NonNull StatRowBinding goalsAgainst, @NonNull StatRowBinding goalsScored, @NonNull TextView last10Matches, @NonNull RecyclerView last10MatchesList, @NonNull StatRowBinding matchesDraw, @NonNull StatRowBinding matchesLost, @NonNull StatRowBinding matchesWon, @NonNull StatRowBinding position, @NonNull StatRowBinding possession, @NonNull ImageView teamLogo, @NonNull TextView teamName) {
    this.rootView = rootView;
    this.competition = competition;
    this.gamesPlayed = gamesPlayed;
    this.goalsAgainst = goalsAgainst;
    this.goalsScored = goalsScored;
    this.last10Matches = last10Matches;
    this.last10MatchesList = last10MatchesList;
    this.matchesDraw = matchesDraw;
    this.matchesLost = matchesLost;
    this.matchesWon = matchesWon;
    this.position = position;
    this.possession = possession;
    this.teamLogo = teamLogo;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so root layout_ attributes are ignored until the panel is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; the explicit addView keeps bind working on the
    // panel's own root.
    View root = inflater.inflate(R.layout.view_stats_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatsDetailBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen children are checked in alphabetical id order, from competition to team_name; the
    // first null breaks out with id set to that child, so later children, including the remaining
    // rows, are not looked up.
    missingId: {
      id = R.id.competition;
      TextView competition = ViewBindings.findChildViewById(rootView, id);
      if (competition == null) {
        break missingId;
      }

      id = R.id.games_played;
      // Looked up as a plain View and then handed to StatRowBinding.bind; the null check comes
      // first, so the nested bind only ever receives a view that was found.
      View gamesPlayed = ViewBindings.findChildViewById(rootView, id);
      if (gamesPlayed == null) {
        break missingId;
      }
      // The nested bind runs at once, before the remaining outer lookups, so if it throws, that
      // exception propagates before later outer children are checked.
      StatRowBinding binding_gamesPlayed = StatRowBinding.bind(gamesPlayed);

      id = R.id.goals_against;
      View goalsAgainst = ViewBindings.findChildViewById(rootView, id);
      if (goalsAgainst == null) {
        break missingId;
      }
      // The same two steps as above: find the row view, then wrap it, and the wrapper, not the
      // view, goes into goalsAgainst.
      StatRowBinding binding_goalsAgainst = StatRowBinding.bind(goalsAgainst);

      id = R.id.goals_scored;
      View goalsScored = ViewBindings.findChildViewById(rootView, id);
      if (goalsScored == null) {
        break missingId;
      }
      StatRowBinding binding_goalsScored = StatRowBinding.bind(goalsScored);

      id = R.id.last10_matches;
      TextView last10Matches = ViewBindings.findChildViewById(rootView, id);
      if (last10Matches == null) {
        break missingId;
      }

      id = R.id.last10_matches_list;
      // Only its presence and type are checked; no adapter or layout manager is set here.
      RecyclerView last10MatchesList = ViewBindings.findChildViewById(rootView, id);
      if (last10MatchesList == null) {
        break missingId;
      }

      id = R.id.matches_draw;
      View matchesDraw = ViewBindings.findChildViewById(rootView, id);
      if (matchesDraw == null) {
        break missingId;
      }
      StatRowBinding binding_matchesDraw = StatRowBinding.bind(matchesDraw);

      id = R.id.matches_lost;
      View matchesLost = ViewBindings.findChildViewById(rootView, id);
      if (matchesLost == null) {
        break missingId;
      }
      StatRowBinding binding_matchesLost = StatRowBinding.bind(matchesLost);

      id = R.id.matches_won;
      View matchesWon = ViewBindings.findChildViewById(rootView, id);
      if (matchesWon == null) {
        break missingId;
      }
      StatRowBinding binding_matchesWon = StatRowBinding.bind(matchesWon);

      id = R.id.position;
      View position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }
      StatRowBinding binding_position = StatRowBinding.bind(position);

      id = R.id.possession;
      View possession = ViewBindings.findChildViewById(rootView, id);
      if (possession == null) {
        break missingId;
      }
      StatRowBinding binding_possession = StatRowBinding.bind(possession);

      id = R.id.team_logo;
      ImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // Every StatRowBinding argument is the wrapped binding_ variable, not the raw view, and the
      // root cast needs a ConstraintLayout.
      return new ViewStatsDetailBinding((ConstraintLayout) rootView, competition, binding_gamesPlayed, binding_goalsAgainst, binding_goalsScored, last10Matches, last10MatchesList, binding_matchesDraw, binding_matchesLost, binding_matchesWon, binding_position, binding_possession, teamLogo, teamName);
    }
    // Because id was updated before each lookup, this resolves the first absent child's name: for
    // example games_played when competition exists and games_played does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
