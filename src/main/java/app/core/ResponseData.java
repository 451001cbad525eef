package app.core;

/** A response that a card screen's request hands back to it. */
public class ResponseData {
}
