package core;

/**
 * The "serverResults" part of a reply from the token server, bound from JSON by JsonBinder.
 */
public class ServerResults {
}
