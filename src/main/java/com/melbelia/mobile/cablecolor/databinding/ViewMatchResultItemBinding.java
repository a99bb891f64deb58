// View binding for res/layout/view_match_result_item.xml, written in the style of the view binding generator.
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melbelia.mobile.cablecolor.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Wraps a layout whose root is itself the only bound view, so there are no child lookups and
 * getRoot returns that TextView directly.
 */
public final class ViewMatchResultItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  public ViewMatchResultItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMatchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so it can supply layout parameters; passing false and then calling
    // addView keeps attachment under this method's control, and attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.view_match_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMatchResultItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // If the inflated root is not a TextView, this cast throws ClassCastException instead of the
    // null check's exception.
    return new ViewMatchResultItemBinding((TextView) rootView);
  }
}
