/*
 * Instantiable subclass of BaseSupport that declares no members of its own.
 */
package app.core;

public class SupportImpl extends BaseSupport {
}
