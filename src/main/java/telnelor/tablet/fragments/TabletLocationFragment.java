package telnelor.tablet.fragments;

import telnelor.fragments.LocationFragment;

/**
 * The tablet's location screen.
 */
public class TabletLocationFragment extends LocationFragment {
}
