package telnelor.tablet.fragments;

import telnelor.fragments.HomeFragment;

/**
 * The tablet's home screen.
 */
public class TabletHomeFragment extends HomeFragment {
}
