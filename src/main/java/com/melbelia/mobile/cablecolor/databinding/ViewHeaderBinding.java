// View binding for res/layout/view_header.xml, written in the style of the view binding generator.
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds the header's root with its back arrow and title, so callers reach those views through
 * fields instead of repeated lookups; getRoot returns whatever view bind received.
 */
public final class ViewHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView backArrow;

  @NonNull
  public final TextView title;

  public ViewHeaderBinding(@NonNull View rootView, @NonNull AppCompatImageView backArrow, @NonNull TextView title) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check makes a null parent fail
    // here with the argument name instead of deeper in inflate or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument call adds the inflated views to parent, so the next line binds parent
    // itself as the root and searches its children.
    inflater.inflate(R.layout.view_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The id is stored before each lookup, and a miss breaks out of the labelled block past the
    // return, so id names the first missing view: back_arrow before title.
    missingId: {
      id = R.id.back_arrow;
      AppCompatImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewHeaderBinding(rootView, backArrow, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
