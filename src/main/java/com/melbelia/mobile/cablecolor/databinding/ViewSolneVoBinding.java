// View binding for res/layout/view_solne_vo.xml, written in the style of the view binding generator.
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.melbelia.mobile.ui.view.LoadingSolneVoShimmerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melbelia.mobile.cablecolor.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds a section with a title, a loading placeholder of type LoadingSolneVoShimmerView and a
 * RecyclerView, under a LinearLayout root.
 */
public final class ViewSolneVoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView solneVoTitle;

  /**
   * bind requires the view with id solne_vo_loading to be this custom class or a subclass, or the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final LoadingSolneVoShimmerView solneVoLoading;

  @NonNull
  public final RecyclerView solneVoRecycler;

  public ViewSolneVoBinding(@NonNull LinearLayout rootView, @NonNull TextView solneVoTitle, @NonNull LoadingSolneVoShimmerView solneVoLoading, @NonNull RecyclerView solneVoRecycler) {
    this.rootView = rootView;
    this.solneVoTitle = solneVoTitle;
    this.solneVoLoading = solneVoLoading;
    this.solneVoRecycler = solneVoRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSolneVoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent and no attachment, so root layout_ attributes are not
    // applied until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSolneVoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_solne_vo, parent, false);
    // Attaching after inflation keeps the result of inflate as the section's own root, which bind
    // expects; a true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSolneVoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go title, loading, recycler; a null result breaks with id unchanged, so with the
    // title present and the loading view missing, the message names solne_vo_loading and the
    // recycler is never looked up.
    missingId: {
      id = R.id.solne_vo_title;
      TextView solneVoTitle = ViewBindings.findChildViewById(rootView, id);
      if (solneVoTitle == null) {
        break missingId;
      }

      id = R.id.solne_vo_loading;
      LoadingSolneVoShimmerView solneVoLoading = ViewBindings.findChildViewById(rootView, id);
      if (solneVoLoading == null) {
        break missingId;
      }

      id = R.id.solne_vo_recycler;
      RecyclerView solneVoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (solneVoRecycler == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new ViewSolneVoBinding((LinearLayout) rootView, solneVoTitle, solneVoLoading, solneVoRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
