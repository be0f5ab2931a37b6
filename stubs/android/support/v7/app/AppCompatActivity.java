// Stand-in for the support library's AppCompatActivity: a FragmentActivity (itself a framework Activity) with nothing added.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
