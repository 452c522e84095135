package telnelor.tablet.fragments;

import telnelor.fragments.VideoFragment;

/**
 * The tablet's video screen.
 */
public class TabletVideoFragment extends VideoFragment {
}
