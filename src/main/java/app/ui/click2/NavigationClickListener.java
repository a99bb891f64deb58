/*
 * Acts as a single click listener shared by several screens: type selects the action and target
 * holds the object that action needs, cast on each click. Types 0 to 5 each belong to one screen;
 * any other type treats target as a Function1 and passes it the clicked view. A target that does
 * not match its type fails with a ClassCastException only when the click happens.
 */
package app.ui.click2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.melbelia.mobile.ui.section.account.AccountViewModel;

import androidx.navigation.fragment.NavHostFragment;
import com.melbelia.common.ui.model.NavigationItemType;
import com.melbelia.mobile.cablecolor.R;
import com.melbelia.mobile.ui.section.authorization.DisabledUserActivity;
import com.melbelia.mobile.ui.section.home.HomeSharedViewModel;
import com.melbelia.mobile.ui.section.home.dashboard.DashboardFragment;
import com.melbelia.mobile.ui.section.home.epg.detail.ProgramDetailFragment;
import com.melbelia.mobile.ui.section.home.events.match.MatchDetailActivity;
import com.melbelia.mobile.ui.section.home.media.search.SearchFragment;
import com.melbelia.mobile.ui.section.home.menu.NavigationMenuFragment;
import com.melbelia.mobile.ui.section.player.tv.TVPlayerActivity;

import kotlin.jvm.functions.Function1;

public final class NavigationClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public NavigationClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                DisabledUserActivity activity = (DisabledUserActivity) this.target;
                ((AccountViewModel) activity.viewModel.getValue()).logout(true);
                return;
            }
            case 1: {
                DashboardFragment fragment = (DashboardFragment) this.target;
                // Navigates with an empty Bundle and no options, then records SEARCH as the shared
                // navigation item.
                NavHostFragment.findNavController(fragment).navigate(R.id.open_search, new Bundle(), null);
                HomeSharedViewModel sharedViewModel = (HomeSharedViewModel) fragment.sharedViewModel.getValue();
                NavigationItemType itemType = NavigationItemType.SEARCH;
                sharedViewModel.navigationItem.setValue(itemType);
                return;
            }
            case 2:
                // All of this case's work is done by the fragment's own static helper.
                ProgramDetailFragment.onViewCreated$lambda$18$lambda$17((ProgramDetailFragment) this.target);
                return;
            case 3: {
                MatchDetailActivity activity = (MatchDetailActivity) this.target;
                // Opens the TV player with show_epg set to false and a null event extra.
                Intent intent = new Intent(activity, TVPlayerActivity.class);
                intent.putExtra("show_epg", false);
                intent.putExtra("event", (Parcelable) null);
                activity.startActivity(intent);
                return;
            }
            case 4: {
                // Starts voice input for the search field
                Fragment fragment = (SearchFragment) this.target;
                // The recognizer's result comes back to this fragment's onActivityResult with
                // request code 0; the language is the fixed tag es-ES rather than the device
                // locale.
                Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                intent.putExtra("android.speech.extra.LANGUAGE", "es-ES");
                fragment.startActivityForResult(intent, 0);
                return;
            }
            case 5: {
                Fragment fragment = (NavigationMenuFragment) this.target;
                // Navigation to the account screen is issued before the back press.
                NavHostFragment.findNavController(fragment).navigate(R.id.open_account, new Bundle(), null);
                // The back press is skipped when getActivity() yields null.
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            default:
                ((Function1) this.target).invoke(view);
        }
    }
}
