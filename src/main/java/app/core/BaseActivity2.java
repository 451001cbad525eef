package app.core;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

/** The base of the app's screens: an AppCompat activity whose action bar is its own toolbar. */
public class BaseActivity2 extends AppCompatActivity {

    /** Makes the given toolbar this screen's action bar. */
    protected void setActionBarToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }
}
