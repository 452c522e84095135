package telnelor.fragments;

/**
 * The whole catalog.
 */
public class ItemsFragment extends SearchFragment {
	/** the catalog's search URL, as NewMainActivity's search posts to it **/
	static final String SEARCH_URL = "http://www.catalog-service.example/webservice/searchitem.php";

	public ItemsFragment(String viewMode) {
		// An empty search with no category loads the whole catalog.
		super(SEARCH_URL, null, "", viewMode);
	}
}
