/*
 * A LocalizedString that adds a loader building instances from a Document2 through ModelLoader.
 */
package app.core;

final class LocalizedTextEntry extends LocalizedString {
   static LocalizedTextEntry fromDocument(Document2 document) {
      return (LocalizedTextEntry)ModelLoader.loadFromDocument(document, new LocalizedTextEntry());
   }
}
