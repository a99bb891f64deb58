// View binding for res/layout/fragment_dynamic_rows.xml, written in the style of the view binding generator.
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.melbelia.mobile.cablecolor.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Binds a layout whose root view is itself the list, so there are no child lookups that can fail.
 */
public final class FragmentDynamicRowsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Both arguments are the same RecyclerView object; rootView serves getRoot and recyclerView is
   * the public handle to it.
   */
  private FragmentDynamicRowsBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicRowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params for that container without
    // attaching it; addView below does that when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_dynamic_rows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicRowsBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView"; a non-null root that is
    // not a RecyclerView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    RecyclerView recyclerView = (RecyclerView) rootView;
    return new FragmentDynamicRowsBinding(recyclerView, recyclerView);
  }
}
