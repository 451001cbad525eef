/*
 * Both factory methods test whether source.size() is below 1, so zero or negative sizes share one
 * static default, while any larger size gets a fresh wrapper around source.
 */
package app.core;

/** Returns shared instances for empty sources and wrapping instances otherwise. */
class TaskFactories {
    static final ElementIterable sourceFactory = new DefaultSource();
    static final ElementBuffer bufferFactory = new DefaultBuffer();

    static ElementIterable createSource(ElementSource source) {
        // A null source throws here, because size() is called before anything else.
        if (source.size() < 1) {
            return sourceFactory;
        }
        return new SourceStream(source);
    }

    static ElementBuffer createBuffer(ElementSource source) {
        if (source.size() < 1) {
            return bufferFactory;
        }
        return new BufferedBuffer(source);
    }
}
