/*
 * Forwards each message delivered through AppUtils2.ResultCallback to
 * EditEncryptActivity.access$3600, along with the three strings fixed at construction; the message
 * is passed last, after first, second and third.
 */
package app.core;

class DetailCallback implements AppUtils2.ResultCallback {
    private final EditEncryptActivity owner;
    private final String first;
    private final String second;
    private final String third;

    public DetailCallback(EditEncryptActivity owner, String first, String second, String third) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void onMessage(String message) {
        EditEncryptActivity.access$3600(owner, first, second, third, message);
    }
}
