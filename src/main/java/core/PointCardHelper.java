package core;

/**
 * Helper of the point card registration screen.
 */
public class PointCardHelper {
}
