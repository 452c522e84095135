/*
 * Adds no behaviour to FavoritesFragment; only its class differs, and the tablet tests check that
 * class.
 */
package telnelor.tablet.fragments;

import telnelor.activity.NewMainActivity;
import telnelor.fragments.FavoritesFragment;

/**
 * The tablet's favourites screen.
 */
public class TabletFavoritesFragment extends FavoritesFragment {
	public TabletFavoritesFragment(NewMainActivity main, String viewMode) {
		super(main, viewMode);
	}
}
