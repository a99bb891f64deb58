// View binding for res/layout/view_navigation_menu_item.xml, written in the style of the view binding generator.
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melbelia.mobile.cablecolor.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds one navigation menu entry, a LinearLayout root holding an icon and a text view, and hands
 * those out through final fields.
 */
public final class ViewNavigationMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Declared as AppCompatTextView, so the view under R.id.text must be that class or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView text;

  public ViewNavigationMenuItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icon, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNavigationMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNavigationMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent shape the root's layout parameters without adding it;
    // addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.view_navigation_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNavigationMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each lookup, so after a break it identifies the first missing child:
    // icon when both are missing, text when only text is.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException when bind is given a root of another type.
      return new ViewNavigationMenuItemBinding((LinearLayout) rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
