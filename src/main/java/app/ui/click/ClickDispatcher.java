/*
 * Routes every click through one View.OnClickListener class, where the int kind picks one of eight
 * branches and target holds the object that branch acts on. Each branch casts target to its own
 * expected type, so a kind paired with the wrong target fails only when the view is clicked.
 */
package app.ui.click;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.melbelia.common.domain.model.MediaItem;
import com.melbelia.common.ui.model.events.Event;
import com.melbelia.common.ui.section.home.media.MediaDetailViewModel;
import com.melbelia.common.ui.section.player.base.tv.BaseTVPlayerActivity;
import com.melbelia.mobile.ui.section.disconnected.DisconnectedActivity;
import com.melbelia.mobile.ui.section.geoblocked.GeoBlockedActivity;
import com.melbelia.mobile.ui.section.home.media.detail.MediaDetailFragment;
import com.melbelia.mobile.ui.section.home.menu.NavigationMenuFragment;
import com.melbelia.mobile.ui.view.player.subtitleselector.SubtitleSelectorView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Shared click listener; kind selects which screen's handler runs on target.
public final class ClickDispatcher implements View.OnClickListener {
   /**
    * Values 1 to 7 each have a case; every other value falls through to the default branch.
    */
   public final int kind;
   public final Object target;

   /**
    * No check is made here, so a mismatched kind and target surfaces only as a ClassCastException
    * inside onClick.
    */
   public ClickDispatcher(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View v) {
      switch(this.kind) {
      case 1: {
         BaseTVPlayerActivity activity = (BaseTVPlayerActivity)this.target;
         activity.getPlayerViewModel().onControlsClicked();
         break;
      }
      // The no-argument function ignores the clicked view.
      case 2:
         ((Function0)this.target).invoke();
         break;
      case 3: {
         Context context = (DisconnectedActivity)this.target;
         context.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
         break;
      }
      case 4: {
         ComponentActivity activity = (GeoBlockedActivity)this.target;
         activity.onBackPressed();
         break;
      }
      case 5: {
         MediaDetailFragment fragment = (MediaDetailFragment)this.target;
         MediaDetailViewModel model = fragment.getViewModel();
         // While the model is busy the click is dropped; otherwise mediaItem takes precedence over
         // event, and nothing is published when both are null.
         if (!model.isBusy()) {
            MediaItem item = model.mediaItem;
            if (item != null) {
               model.mediaItemClicked.setValue(item);
            } else {
               Event event = model.event;
               if (event != null) {
                  model.eventClicked.setValue(event);
               }
            }
         }
         break;
      }
      case 6: {
         Fragment fragment = (NavigationMenuFragment)this.target;
         ComponentActivity activity = fragment.getActivity();
         // getActivity returns null once the fragment is detached, in which case the click does
         // nothing.
         if (activity != null) {
            activity.onBackPressed();
         }
         break;
      }
      case 7:
         ((Function1)this.target).invoke(v);
         break;
      default: {
         SubtitleSelectorView view = (SubtitleSelectorView)this.target;
         Function0<Unit> onCloseClicked = view.getOnCloseClicked();
         // The close callback is optional; when it is unset, the click has no effect.
         if (onCloseClicked != null) {
            onCloseClicked.invoke();
         }
         break;
      }
      }

   }
}
