/*
 * Shows the stored favourites through SearchFragment's grid or list, reading them from the
 * favourites preferences instead of the network.
 */
package telnelor.fragments;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import telnelor.activity.NewMainActivity;

/**
 * The favourites.
 */
public class FavoritesFragment extends SearchFragment {
	private final NewMainActivity main;

	public FavoritesFragment(NewMainActivity main, String viewMode) {
		super(null, null, null, viewMode);
		this.main = main;
	}

	@Override
	protected List<String[]> load() {
		List<String[]> loaded = new ArrayList<String[]>();
		// The TreeMap sorts by the id as text, so "10" comes before "9".
		for (Object item : new TreeMap<String, Object>(favorites(main).getAll()).values()) {
			// Each stored value is id|category|name and is split back into the three-field row
			// that show() expects.
			loaded.add(((String) item).split("\\|", 3));
		}
		return loaded;
	}
}
