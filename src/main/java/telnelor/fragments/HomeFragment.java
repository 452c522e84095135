package telnelor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import java.util.List;

/**
 * The catalog's items of the category in the arguments (all when it is null), in a grid, with the
 * added item checked.
 */
public class HomeFragment extends ItemsFragment {

	public HomeFragment() {
		super("gridview");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// This is set before the super call, because the load started there posts it. A missing
		// extra leaves it null, so all items load.
		category = getArguments().getString("added_item_category");
		View view = super.onCreateView(inflater, container, savedInstanceState);
		itemsView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
		return view;
	}

	@Override
	protected void show(List<String[]> loaded) {
		super.show(loaded);
		// A missing extra gives 0, which is compared as the id "0".
		String addedId = String.valueOf(getArguments().getInt("added_item_id"));
		// Every match is checked. In single choice mode a later match unchecks an earlier one.
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i)[0].equals(addedId)) {
				itemsView.setItemChecked(i, true);
			}
		}
	}
}
