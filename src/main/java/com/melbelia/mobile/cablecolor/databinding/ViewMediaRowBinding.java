// View binding for res/layout/view_media_row.xml, written in the style of the view binding generator.
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.melbelia.mobile.ui.view.LoadingMediaListView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.melbelia.mobile.cablecolor.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Exposes a row's title, see-all text, list and shimmer placeholder; its root is the parent the
 * row was inflated into, not a view this class creates.
 */
public final class ViewMediaRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView seeAll;

  /**
   * Named differently from its id: it holds the ShimmerFrameLayout found under R.id.shimmer, so
   * renaming either side must keep the lookup in bind in step.
   */
  @NonNull
  public final ShimmerFrameLayout loadingMediaListView;

  @NonNull
  public final TextView title;

  public ViewMediaRowBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView, @NonNull TextView seeAll, @NonNull ShimmerFrameLayout loadingMediaListView, @NonNull TextView title) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.seeAll = seeAll;
    this.loadingMediaListView = loadingMediaListView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMediaRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Annotations do not stop null at run time; this explicit check throws with the name "parent"
    // before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument call attaches the new views to parent, and its return value is ignored
    // because the binding is built around parent.
    inflater.inflate(R.layout.view_media_row, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMediaRowBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked as recycler_view, see_all, shimmer, title; the first null jumps to the
    // message code with id still set, so a missing see_all is reported even when title is also
    // absent.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.see_all;
      TextView seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout loadingMediaListView = ViewBindings.findChildViewById(rootView, id);
      if (loadingMediaListView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is kept uncast as View, so bind accepts any container that holds these four
      // children.
      return new ViewMediaRowBinding(rootView, recyclerView, seeAll, loadingMediaListView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
