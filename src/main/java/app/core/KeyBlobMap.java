package app.core;

final class KeyBlobMap {
    static final int[] ORDINALS = new int[KeyBlob.Stage.values().length];

    static {
        try {
            ORDINALS[KeyBlob.Stage.THREE - 1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ORDINALS[KeyBlob.Stage.TWO - 1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ORDINALS[KeyBlob.Stage.ONE - 1] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
