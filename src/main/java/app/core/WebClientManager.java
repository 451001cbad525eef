package app.core;

/** The web client settings that the licensed manager hands out; one instance in the app. */
public class WebClientManager {
    private static WebClientManager instance;

    public static synchronized WebClientManager getInstance() {
        if (instance == null) {
            instance = new WebClientManager();
        }
        return instance;
    }
}
