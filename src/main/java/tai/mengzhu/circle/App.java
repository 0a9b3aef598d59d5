package tai.mengzhu.circle;

import android.app.Application;
import android.content.Context;

import org.litepal.LitePal;

/**
 * Sets up the note store and keeps the application context for code that has none at hand.
 */
public class App extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        LitePal.initialize(this);
    }

    public static Context getContext() {
        return context;
    }
}
