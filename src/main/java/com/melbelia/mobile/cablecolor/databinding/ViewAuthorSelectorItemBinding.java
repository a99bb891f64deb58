// View binding for res/layout/view_author_selector_item.xml, written in the style of the view binding generator.
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melbelia.mobile.cablecolor.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the author item layout: a ConstraintLayout root with two image views and a name text, all
 * resolved in bind and all required.
 */
public final class ViewAuthorSelectorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView authorImage;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final ImageView selectedImage;

  /**
   * Stores the views as given without checking them; bind does the lookups and null checks before
   * it calls this.
   */
  public ViewAuthorSelectorItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView authorImage, @NonNull TextView authorName, @NonNull ImageView selectedImage) {
    this.rootView = rootView;
    this.authorImage = authorImage;
    this.authorName = authorName;
    this.selectedImage = selectedImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuthorSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach, for callers that add the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAuthorSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so its layout params apply to the inflated root; the add happens below
    // and only on request, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_author_selector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuthorSelectorItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss; id is reassigned before each one, so
    // the error names the view that was missing.
    missingId: {
      id = R.id.author_image;
      // findChildViewById searches below rootView, so a view with this ID on the root itself would
      // not count.
      ImageView authorImage = ViewBindings.findChildViewById(rootView, id);
      if (authorImage == null) {
        break missingId;
      }

      id = R.id.author_name;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.selected_image;
      ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ViewAuthorSelectorItemBinding((ConstraintLayout) rootView, authorImage, authorName, selectedImage);
    }
    // getResourceName turns the failing int ID into its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
