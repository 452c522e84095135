/*
 * Adds no behaviour to InfoFragment; the tablet tests tell it apart only by its class.
 */
package telnelor.tablet.fragments;

import telnelor.activity.NewMainActivity;
import telnelor.fragments.InfoFragment;

/**
 * The tablet's info screen.
 */
public class TabletInfoFragment extends InfoFragment {
	public TabletInfoFragment(NewMainActivity main) {
		super(main);
	}
}
