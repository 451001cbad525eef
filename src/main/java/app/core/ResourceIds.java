/*
 * Holds fixed integer constants, grouped by kind into static nested holder classes that other code
 * reads as ResourceIds.Group.name. Every field is a static final int with a constant initializer,
 * so the Java compiler copies its value into each class that reads it. A changed number here
 * reaches those classes only after they are recompiled too.
 */
package app.core;

/**
 * Acts only as a namespace for the nested groups and declares no fields of its own.
 */
public final class ResourceIds {
    /**
     * The constants are not in numeric order, and nothing in this class relies on their order,
     * only on each value.
     */
    public static final class StringIds {
        public static final int stringOne = 2131951625;
        public static final int stringTwo = 2131951622;
        public static final int stringThree = 2131951621;
        public static final int stringFour = 2131951624;
        public static final int stringFive = 2131951623;
        public static final int stringSix = 2131951626;

        /**
         * The private constructor stops instances of this constants-only group from being made,
         * and each group below repeats it.
         */
        private StringIds() {
        }
    }

    public static final class DimenIds {
        public static final int sizeOnly = 2131821175;

        private DimenIds() {
        }
    }

    public static final class ViewIds {
        public static final int viewOne = 2131755827;
        public static final int viewTwo = 2131755828;
        public static final int viewThree = 2131755826;
        public static final int viewFour = 2131755825;
        public static final int viewFive = 2131755090;
        public static final int viewSix = 2131755829;

        private ViewIds() {
        }
    }

    public static final class LayoutIds {
        public static final int layoutOne = 2131493033;
        public static final int layoutTwo = 2131493054;
        public static final int layoutThree = 2131493034;
        public static final int layoutFour = 2131493143;

        private LayoutIds() {
        }
    }

    public static final class ItemIds {
        public static final int itemOne = 2131296869;
        public static final int itemTwo = 2131297066;

        private ItemIds() {
        }
    }

    public static final class DrawableIds {
        public static final int drawableOne = 2131230813;
        public static final int drawableTwo = 2131231206;
        public static final int drawableThree = 2131231248;

        private DrawableIds() {
        }
    }

    public static final class ColorIds {
        public static final int colorOne = 2131099880;
        public static final int colorTwo = 2131099855;
        public static final int colorThree = 2131099856;
        public static final int colorFour = 2131099878;
        public static final int colorFive = 2131099857;
        public static final int colorSix = 2131099858;
        public static final int colorSeven = 2131099879;
        public static final int colorEight = 2131099881;

        private ColorIds() {
        }
    }
}
