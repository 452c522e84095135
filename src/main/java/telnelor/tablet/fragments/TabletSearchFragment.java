/*
 * Adds no behaviour to SearchFragment and passes all four arguments through unchanged.
 */
package telnelor.tablet.fragments;

import telnelor.fragments.SearchFragment;

/**
 * The tablet's search screen.
 */
public class TabletSearchFragment extends SearchFragment {
	public TabletSearchFragment(String url, String category, String searchString, String viewMode) {
		super(url, category, searchString, viewMode);
	}
}
