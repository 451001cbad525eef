/*
 * Fixes RequestBuilderBase's self type to RequestBuilder3, so inherited chained calls return this
 * class; it adds no members.
 */
package app.core;

public final class RequestBuilder3<TranscodeType> extends RequestBuilderBase<RequestBuilder3<TranscodeType>, TranscodeType> {
}
