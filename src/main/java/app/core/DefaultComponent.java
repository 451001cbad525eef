package app.core;

/** The app's single component, shared by every caller of {@link AppUtils#getComponent}. */
public final class DefaultComponent {
    public static final DefaultComponent instance = new DefaultComponent();

    private DefaultComponent() {
    }
}
