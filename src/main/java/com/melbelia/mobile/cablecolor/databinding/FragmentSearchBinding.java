// View binding for res/layout/fragment_search.xml, written in the style of the view binding generator.
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatEditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.melbelia.mobile.ui.view.CustomTabLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.melbelia.mobile.cablecolor.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Exposes the search screen's views: two result lists for channels and media, a progress bar, a
 * tab layout for media types, a mic icon, a no-results text and the text input, under a
 * LinearLayout root.
 */
public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView channelsRecyclerView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView mediaRecyclerView;

  @NonNull
  public final CustomTabLayout mediaTypeTabLayout;

  @NonNull
  public final ImageView mic;

  @NonNull
  public final TextView noResults;

  /**
   * An AppCompatEditText, so the input gets AppCompat styling; it is the only editable view in
   * this binding.
   */
  @NonNull
  public final AppCompatEditText searchEditText;

  /**
   * Public, so an instance can wrap views already in hand; bind is the path that guarantees none
   * is null.
   */
  public FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView channelsRecyclerView, @NonNull ProgressBar loading, @NonNull RecyclerView mediaRecyclerView, @NonNull CustomTabLayout mediaTypeTabLayout, @NonNull ImageView mic, @NonNull TextView noResults, @NonNull AppCompatEditText searchEditText) {
    this.rootView = rootView;
    this.channelsRecyclerView = channelsRecyclerView;
    this.loading = loading;
    this.mediaRecyclerView = mediaRecyclerView;
    this.mediaTypeTabLayout = mediaTypeTabLayout;
    this.mic = mic;
    this.noResults = noResults;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params fit it; attaching is left to the branch
    // below, which calls addView and so needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Each assignment precedes its lookup, so after a break this holds the ID that came back null.
    int id;
    missingId: {
      // Seven views are required and checked in this order; the first absent one ends the block.
      id = R.id.channels_recycler_view;
      RecyclerView channelsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (channelsRecyclerView == null) {
        break missingId;
      }

      // R.id.loading is shared with other layouts; the lookup is limited to views under this root,
      // so only this layout's progress bar can match.
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.media_recycler_view;
      RecyclerView mediaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mediaRecyclerView == null) {
        break missingId;
      }

      id = R.id.media_type_tab_layout;
      CustomTabLayout mediaTypeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaTypeTabLayout == null) {
        break missingId;
      }

      id = R.id.mic;
      ImageView mic = ViewBindings.findChildViewById(rootView, id);
      if (mic == null) {
        break missingId;
      }

      id = R.id.no_results;
      TextView noResults = ViewBindings.findChildViewById(rootView, id);
      if (noResults == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      AppCompatEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded; the cast needs the root to be a
      // LinearLayout or throws ClassCastException.
      return new FragmentSearchBinding((LinearLayout) rootView, channelsRecyclerView, loading, mediaRecyclerView, mediaTypeTabLayout, mic, noResults, searchEditText);
    }
    // For example, a layout whose mic view was removed breaks at that check, so the message ends
    // with id/mic even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
