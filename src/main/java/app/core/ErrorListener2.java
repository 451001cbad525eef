package app.core;

/** Hears the licence check of a partner app end: the signed answer, or the error. */
interface ErrorListener2 extends ValueListener {
    void onMessage(String text);
}
