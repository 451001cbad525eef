package app.core;

/** The base of the classes that hold the app's named constants. */
public class ConstantsBase {
}
