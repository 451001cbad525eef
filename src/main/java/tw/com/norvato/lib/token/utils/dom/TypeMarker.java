package tw.com.norvato.lib.token.utils.dom;

/**
 * Marker interface with no members; only its presence on a type counts.
 */
public interface TypeMarker {
    // Pure marker interface
}
