/* Stand-in for the support library's fragment: the platform's own fragment. */
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}
