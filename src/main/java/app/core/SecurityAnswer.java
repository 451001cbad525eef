/*
 * Writes a question index, an answer and a puk into a Document2, which RegistrationRequest embeds.
 */
package app.core;

public final class SecurityAnswer extends ModelLoader.Loadable
{
    private int qIndex = 0;
    /**
     * Defaults give qIndex 0 and answer "0"; puk starts null and is written as Document2.NULL.
     */
    private String answer = "0";
    private String puk;

    SecurityAnswer()
    {
    }

    @Override
    public String toString()
    {
        return newDocument().toString();
    }

    @Override
    public Document2 newDocument()
    {
        Document2 document = new Document2();
        document.put("qIndex", qIndex);
        document.put("answer", answer == null ? Document2.NULL : answer);
        document.put("puk", puk == null ? Document2.NULL : puk);
        return document;
    }
}
