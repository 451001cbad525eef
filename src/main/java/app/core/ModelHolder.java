package app.core;

public class ModelHolder {

    // region Fields
    private final Sink model;
    // endregion

    // region Constructors
    public ModelHolder(final Sink model) {
        this.model = model;
    }
    // endregion
}
