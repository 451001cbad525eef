package app.core;

final class LocalizedTextEntry extends LocalizedString {
   static LocalizedTextEntry fromDocument(Document2 document) {
      return (LocalizedTextEntry)JsonModel.loadFromDocument(document, new LocalizedTextEntry());
   }
}
