/*
 * Pairs a CardData.PackageState with an int index and, when run, passes both to the static
 * SessionManager2.access$4300.
 */
package app.core;

class PartIndexTask extends Object implements Runnable {
    public PartIndexTask(CardData.PackageState part, int index) {
        this.part = part;
        this.index = index;
    }

    @Override
    public void run() {
        SessionManager2.access$4300(this.part, this.index);
    }

    private final CardData.PackageState part;

    private final int index;
}
