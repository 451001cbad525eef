/*
 * Wraps one platform AlertDialog that is built once, in the constructor, from the fields gathered
 * by Builder, and exposes show, dismiss and the dialog itself. Each configured button gets a
 * Listener that turns the platform click into a ClientResponse and hands it, with this wrapper, to
 * the ButtonCallback set for that button. Button colors cannot be applied at build time, so they
 * are applied in an on-show listener. The tag travels from the builder to label() unchanged, so a
 * callback can tell which request its dialog answers.
 */
package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

/**
 * A dialog with a title, a message or custom view and up to three buttons (positive, negative and
 * a secondary one), made by {@link Builder}. Each button reports to its {@link ButtonCallback}.
 */
public class DialogBuilder {

    /** Called when a button of the dialog is pressed; the dialog is dismissed afterwards. */
    public interface ButtonCallback {
        /**
         * which is POSITIVE, NEGATIVE or NEUTRAL by the button pressed, the secondary button being
         * NEUTRAL; dialog is the wrapper, so label() is available here.
         */
        void onResult(DialogBuilder dialog, ClientResponse which);
    }

    private final AlertDialog dialog;
    /**
     * Returned untouched by label(); never read by the dialog itself.
     */
    private final Object tag;

    DialogBuilder(final Builder builder) {
        this.tag = builder.tag;
        AlertDialog.Builder alert = new AlertDialog.Builder(builder.context);
        if (builder.title != null) {
            alert.setTitle(builder.title);
        }
        if (builder.content != null) {
            alert.setMessage(builder.content);
        }
        View view = builder.customView;
        // A custom view wins over a layout; layoutId 0 means no layout, and the layout is inflated
        // with no parent.
        if (view == null && builder.layoutId != 0) {
            view = LayoutInflater.from(builder.context).inflate(builder.layoutId, null);
        }
        if (view != null) {
            alert.setView(view);
        }
        // A button exists only when its text is set; a null callback leaves presses of that button
        // unreported.
        if (builder.positiveText != null) {
            alert.setPositiveButton(builder.positiveText, new Listener(builder.onPositive, ClientResponse.POSITIVE));
        }
        if (builder.negativeText != null) {
            alert.setNegativeButton(builder.negativeText, new Listener(builder.onNegative, ClientResponse.NEGATIVE));
        }
        // The secondary button is the platform's neutral button.
        if (builder.secondaryText != null) {
            alert.setNeutralButton(builder.secondaryText, new Listener(builder.onSecondary, ClientResponse.NEUTRAL));
        }
        alert.setCancelable(builder.cancelable);
        this.dialog = alert.create();
        // The on-show listener is only installed when a color is set, because getButton has
        // nothing to return before the dialog is shown.
        if (builder.positiveColor != null || builder.secondaryColor != null) {
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface shown) {
                    colorButton(DialogInterface.BUTTON_POSITIVE, builder.positiveColor);
                    // With only positiveColor set, this call gets a null color and colorButton
                    // leaves the neutral button as it is.
                    colorButton(DialogInterface.BUTTON_NEUTRAL, builder.secondaryColor);
                }
            });
        }
    }

    /**
     * button is null when that button was never configured, e.g. a dialog with no secondary text.
     */
    private void colorButton(int which, Integer color) {
        Button button = dialog.getButton(which);
        if (button != null && color != null) {
            button.setTextColor(color);
        }
    }

    /** The tag that the builder was given, e.g. the code of the request that the dialog answers. */
    public Object label() {
        return tag;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    /**
     * Each instance is bound to one fixed ClientResponse, so the platform's int button argument is
     * not needed.
     */
    private final class Listener implements DialogInterface.OnClickListener {
        private final ButtonCallback callback;
        private final ClientResponse which;

        Listener(ButtonCallback callback, ClientResponse which) {
            this.callback = callback;
            this.which = which;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int button) {
            if (callback != null) {
                callback.onResult(DialogBuilder.this, which);
            }
        }
    }

    /**
     * Fields are package-private and read directly by the DialogBuilder constructor; unset fields
     * stay null, except that cancelable defaults to true and layoutId to 0.
     */
    public static class Builder {
        final Context context;
        CharSequence title;
        CharSequence content;
        CharSequence positiveText;
        CharSequence negativeText;
        CharSequence secondaryText;
        /**
         * Boxed, so null means keep the theme's color.
         */
        Integer positiveColor;
        Integer secondaryColor;
        View customView;
        int layoutId;
        boolean cancelable = true;
        ButtonCallback onPositive;
        ButtonCallback onNegative;
        ButtonCallback onSecondary;
        Object tag;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Resource overloads resolve through context.getText, which keeps styled text.
         */
        public Builder title(int resId) {
            return title(context.getText(resId));
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * Same as title(int).
         */
        public Builder setTitle(int resId) {
            return title(resId);
        }

        public Builder content(int resId) {
            return content(context.getText(resId));
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(int resId) {
            return positiveText(context.getText(resId));
        }

        public Builder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        /**
         * Sets the positive button's text, not a separate button.
         */
        public Builder setButtonText(int resId) {
            return positiveText(resId);
        }

        public Builder negativeText(int resId) {
            return negativeText(context.getText(resId));
        }

        public Builder negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder secondaryText(int resId) {
            return secondaryText(context.getText(resId));
        }

        public Builder secondaryText(CharSequence text) {
            this.secondaryText = text;
            return this;
        }

        public Builder positiveColor(int color) {
            this.positiveColor = color;
            return this;
        }

        public Builder secondaryColor(int color) {
            this.secondaryColor = color;
            return this;
        }

        public Builder onPositive(ButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        /**
         * Sets only the positive button's callback; negative and secondary callbacks stay as they
         * were.
         */
        public Builder setResponseListener(ButtonCallback callback) {
            return onPositive(callback);
        }

        public Builder onNegative(ButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        public Builder onSecondary(ButtonCallback callback) {
            this.onSecondary = callback;
            return this;
        }

        /** Shows the view in the dialog; wrapInScrollView is kept for the callers and not used. */
        public Builder customView(View view, boolean wrapInScrollView) {
            this.customView = view;
            return this;
        }

        /**
         * Same as customView.
         */
        public Builder setView(View view, boolean wrapInScrollView) {
            return customView(view, wrapInScrollView);
        }

        /**
         * wrapInScrollView is ignored here too, and the layout is only used if no custom view is
         * set.
         */
        public Builder setLayout(int layoutId, boolean wrapInScrollView) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            return cancelable(cancelable);
        }

        public Builder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public DialogBuilder build() {
            return new DialogBuilder(this);
        }

        /**
         * Same as build.
         */
        public DialogBuilder create() {
            return build();
        }

        /**
         * Each call builds and shows a new dialog; keep the returned wrapper to dismiss it later.
         */
        public DialogBuilder show() {
            DialogBuilder dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
