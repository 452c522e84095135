package telnelor;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.handybuzz.stanlighting.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the tests do as the host: run posted work and read the shown screen. */
public class Host {
	/** runs the main looper, and waits for background work, until done (5 s at most) */
	public static void settle(BooleanSupplier done) throws InterruptedException {
		// Idling first lets work that is already posted satisfy done at once.
		shadowOf(getMainLooper()).idle();
		// 100 waits of 50 ms cap this at 5 s. It returns without failing, leaving the check to the
		// caller.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(getMainLooper()).idle();
		}
	}

	public static Fragment frame(FragmentActivity activity) {
		return activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
	}

	/** the fragment's own view, inside the wrapper the support library puts round it */
	public static View view(Fragment fragment) {
		return ((ViewGroup) fragment.getView()).getChildAt(0);
	}

	/** the names shown by the fragment in the frame, once loaded */
	public static List<String> shown(FragmentActivity activity) throws InterruptedException {
		// The adapter is set only after a successful load.
		settle(() -> frame(activity) != null && ((AbsListView) view(frame(activity))).getAdapter() != null);
		ListAdapter adapter = ((AbsListView) view(frame(activity))).getAdapter();
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// The cast holds because show sets an ArrayAdapter of names.
			names.add((String) adapter.getItem(i));
		}
		return names;
	}
}
