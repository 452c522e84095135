/*
 * Shows the fixed shop address in a TextView above a button. The fragment listens to the button
 * and, on a tap, asks for a map view of that address.
 */
package telnelor.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The shop's address, and a control that opens it in the map app.
 */
public class LocationFragment extends Fragment implements View.OnClickListener {
	static final String ADDRESS = "1 Market Street, Springfield";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout layout = new LinearLayout(getActivity());
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(32, 32, 32, 32);
		TextView address = new TextView(getActivity());
		address.setText(ADDRESS);
		layout.addView(address);
		Button map = new Button(getActivity());
		map.setText("Show on map");
		map.setOnClickListener(this);
		layout.addView(map);
		return layout;
	}

	@Override
	public void onClick(View v) {
		// The geo:0,0?q= form asks a map app to search for the query rather than centre on
		// coordinates. Uri.encode escapes the spaces and commas in the address.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(ADDRESS))));
	}
}
