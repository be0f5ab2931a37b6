// Stand-in for the support library's Fragment: the framework's android.app.Fragment, whose FragmentManager runs the lifecycle.
package android.support.v4.app;

public class Fragment extends android.app.Fragment {

    public Fragment() {
    }
}
