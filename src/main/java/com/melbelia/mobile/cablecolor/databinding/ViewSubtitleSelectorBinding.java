// View binding for res/layout/view_subtitle_selector.xml, written in the style of the view binding generator.
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melbelia.mobile.cablecolor.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Exposes a selector panel with separate audio and subtitle lists, their titles and a close
 * button; the root is the container it was inflated into or the view given to bind.
 */
public final class ViewSubtitleSelectorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView audioRecyclerView;

  @NonNull
  public final TextView audioTitle;

  /**
   * Named closeButton but filled from R.id.close in bind, so renaming the id means changing that
   * lookup, not this field.
   */
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final TextView subtitleTitle;

  /**
   * A second RecyclerView next to audioRecyclerView; only their ids, subtitles_recycler_view and
   * audio_recycler_view, tell the two apart.
   */
  @NonNull
  public final RecyclerView subtitlesRecyclerView;

  public ViewSubtitleSelectorBinding(@NonNull View rootView, @NonNull RecyclerView audioRecyclerView, @NonNull TextView audioTitle, @NonNull AppCompatImageView closeButton, @NonNull TextView subtitleTitle, @NonNull RecyclerView subtitlesRecyclerView) {
    this.rootView = rootView;
    this.audioRecyclerView = audioRecyclerView;
    this.audioTitle = audioTitle;
    this.closeButton = closeButton;
    this.subtitleTitle = subtitleTitle;
    this.subtitlesRecyclerView = subtitlesRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubtitleSelectorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked explicitly because the annotation is not enforced, so the failure names "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views join parent's children and the return value is discarded, so bind
    // searches parent for them.
    inflater.inflate(R.layout.view_subtitle_selector, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSubtitleSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run audio_recycler_view, audio_title, close, subtitle_title,
    // subtitles_recycler_view; with the audio views present and close missing, id is R.id.close at
    // the break and the message reports close, not closeButton.
    missingId: {
      id = R.id.audio_recycler_view;
      RecyclerView audioRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (audioRecyclerView == null) {
        break missingId;
      }

      id = R.id.audio_title;
      TextView audioTitle = ViewBindings.findChildViewById(rootView, id);
      if (audioTitle == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.subtitle_title;
      TextView subtitleTitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTitle == null) {
        break missingId;
      }

      id = R.id.subtitles_recycler_view;
      RecyclerView subtitlesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subtitlesRecyclerView == null) {
        break missingId;
      }

      // rootView is passed on uncast, so this binding works with whatever container was searched.
      return new ViewSubtitleSelectorBinding(rootView, audioRecyclerView, audioTitle, closeButton, subtitleTitle, subtitlesRecyclerView);
    }
    // getResourceName gives the missing id's full name, which concat appends to the fixed prefix
    // before the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
