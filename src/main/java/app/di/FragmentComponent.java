/*
 * Declares what a fragment-level component exposes: the two dialog managers, plus the fragment and
 * the activity.
 */
package app.di;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.dialog2.CompanionDialogManager;
import app.dialog2.DialogManager;

public interface FragmentComponent {

    DialogManager getDialogManager();

    CompanionDialogManager getCompanionDialogManager();

    Fragment getFragment();

    AppCompatActivity getActivity();

}
