/*
 * Marker type with no members; PropertyStore bounds its build result by it.
 */
package app.core;

interface Hit {
}
