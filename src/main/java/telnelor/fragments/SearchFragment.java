/*
 * Fetches catalog rows from a web service and shows their names in a grid or a list; subclasses
 * change the source by overriding load() or show(). onCreateView builds the view and starts a
 * LoadTask. Its background load() posts the search form and parses the reply, and its
 * onPostExecute hands the rows to show() on the main thread. The rows are kept in items, whose
 * positions match the adapter's, so a tap at position n stores items[n] in the favourites keyed by
 * its id.
 */
package telnelor.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * Shows the catalog's items that answer a search, in a grid ("gridview") or a list ("listview").
 * Tapping an item adds it to the favourites.
 */
public class SearchFragment extends Fragment implements AdapterView.OnItemClickListener {
	/**
	 * These are fixed at construction. A null category is left out of the posted form, and
	 * viewMode "listview" picks a list while any other value picks a grid.
	 */
	protected String url, category, searchString, viewMode;
	/** the shown items, each {id, category, name} **/
	protected final List<String[]> items = new ArrayList<String[]>();
	protected AbsListView itemsView;

	public SearchFragment(String url, String category, String searchString, String viewMode) {
		this.url = url;
		this.category = category;
		this.searchString = searchString;
		this.viewMode = viewMode;
	}

	/** the favourites: item id -> id|category|name **/
	public static SharedPreferences favorites(Context context) {
		// This is a private preferences file named favorites, shared by every fragment that reads
		// or writes favourites.
		return context.getSharedPreferences("favorites", Context.MODE_PRIVATE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if ("listview".equals(viewMode)) {
			itemsView = new ListView(getActivity());
		} else {
			GridView grid = new GridView(getActivity());
			grid.setNumColumns(GridView.AUTO_FIT);
			// Columns are 150 dp wide, converted to pixels by the screen density, e.g. 300 px at
			// density 2.0; AUTO_FIT fits as many columns as the width allows.
			grid.setColumnWidth((int) (150 * getResources().getDisplayMetrics().density));
			itemsView = grid;
		}
		itemsView.setOnItemClickListener(this);
		// Loading starts each time the view is created, so coming back to the fragment fetches the
		// rows again.
		new LoadTask().execute();
		return itemsView;
	}

	/** posts the search to the url; runs off the main thread **/
	protected List<String[]> load() throws IOException {
		HttpClient client = new DefaultHttpClient();
		HttpPost post = new HttpPost(url);
		List<NameValuePair> params = new ArrayList<NameValuePair>(2);
		params.add(new BasicNameValuePair("search", searchString));
		if (category != null) {
			params.add(new BasicNameValuePair("category", category));
		}
		post.setEntity(new UrlEncodedFormEntity(params));
		HttpResponse response = client.execute(post);
		// The reply is read as lines of id|category|name. The split limit of 3 keeps any further
		// bars inside the name, and lines with fewer than three fields are dropped, e.g. "4|lamps"
		// is skipped.
		BufferedReader buf = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
		List<String[]> loaded = new ArrayList<String[]>();
		String line;
		while ((line = buf.readLine()) != null) {
			String[] item = line.split("\\|", 3);
			if (item.length == 3) {
				loaded.add(item);
			}
		}
		return loaded;
	}

	/** shows the loaded items' names **/
	protected void show(List<String[]> loaded) {
		// items is replaced as a whole so its positions line up with the new adapter that
		// onItemClick indexes by.
		items.clear();
		items.addAll(loaded);
		List<String> names = new ArrayList<String>();
		for (String[] item : items) {
			names.add(item[2]);
		}
		itemsView.setAdapter(new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_list_item_activated_1, names));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String[] item = items.get(position);
		// Storing under the id means tapping the same item twice still leaves a single entry.
		favorites(getActivity()).edit().putString(item[0], TextUtils.join("|", item)).apply();
		Toast.makeText(getActivity(), item[2] + " added to favourites", Toast.LENGTH_SHORT).show();
	}

	class LoadTask extends AsyncTask<Void, Void, List<String[]>> {
		@Override
		protected List<String[]> doInBackground(Void... params) {
			try {
				return load();
			} catch (IOException e) {
				e.printStackTrace();
				// Returning null marks failure for onPostExecute; an empty list instead shows an
				// empty view.
				return null;
			}
		}

		@Override
		protected void onPostExecute(List<String[]> loaded) {
			// The fragment may have been replaced while loading.
			if (getActivity() == null) {
				return;
			}
			if (loaded == null) {
				Toast.makeText(getActivity(), "Could not load the catalog", Toast.LENGTH_SHORT).show();
			} else {
				show(loaded);
			}
		}
	}
}
