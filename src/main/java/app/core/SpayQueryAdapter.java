/*
 * Supplies a RecyclerView with one row per configured entry of a query form, choosing a plain text
 * row, a text input field or a dropdown by each entry's code. Binding stores each row's main view
 * in itemViews, which the editor-action handler later walks to move focus from one input field to
 * the next. The focus and editor-action handlers share focusedEditText, focusPending and
 * currentValue. Fields with two particular labels show a partly replaced value while unfocused and
 * the full typed value while focused. Per-field length limits and styling are chosen by comparing
 * entry labels with strings that decodeString builds at run time.
 */
package app.core;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayQueryActivity;
import android.support.design.widget.TextInputLayout;

public class SpayQueryAdapter extends RecyclerView.Adapter {
    /**
     * Multiplier mixed into every character that decodeString produces, scaled by the character's
     * index.
     */
    private static long decodeKey;
    /**
     * Source characters for decodeString; each call reads the slice that starts at its offset.
     */
    private static char[] decodeTable;
    String queryName;
    EntryTable config;
    /**
     * Held weakly so the adapter does not keep the activity alive; callers of get() assume the
     * activity is still there.
     */
    WeakReference activityRef;
    /**
     * Indexed by adapter position and filled as rows are bound, so a slot stays null until its row
     * is bound.
     */
    View[] itemViews;
    /**
     * Shown once in the field with one particular label, then cleared in bindItem.
     */
    String hintText;
    JsonObject requestParams;
    JsonObject responseValues;
    /**
     * The input field that last gained focus, so clearFocusedField can drop focus from outside the
     * adapter.
     */
    EditText focusedEditText;
    /**
     * One value shared by every field with either of the two masked labels, kept in upper case.
     */
    String currentValue;
    /**
     * Set true just before focus moves to the next field, so the losing field does not hide the
     * soft keyboard.
     */
    Boolean focusPending;

    /**
     * Builds the entry table from fieldList and fills both JSON objects with one property per
     * field; the requestParams key is two field values joined together.
     */
    public SpayQueryAdapter(String queryName, SpayQueryActivity activity, JsonArray fieldList) {
        this.config = new EntryTable(queryName, fieldList);
        this.activityRef = new WeakReference(activity);
        this.itemViews = new View[this.config.entryCount];
        this.queryName = queryName;
        this.requestParams = new JsonObject();
        this.responseValues = new JsonObject();

        for (int i = 0; i < fieldList.size(); ++i) {
            JsonObject itemData = fieldList.get(i).getAsJsonObject();
            this.responseValues.addProperty(ConfigReader.getString(itemData, decodeString(8, '\ud87f', 0).intern()),
                    ConfigReader.getString(itemData, decodeString(6, '\u78ac', 8).intern()));
            this.requestParams.addProperty(ConfigReader.getString(itemData, decodeString(6, '\0', 14).intern())
                    + ConfigReader.getString(itemData, decodeString(8, '\ua8d0', 20).intern()),
                    ConfigReader.getString(itemData, decodeString(4, '\u68f3', 28).intern()));
        }
    }

    public JsonObject getRequestParams() {
        return this.responseValues;
    }

    /**
     * Leaves requestParams and responseValues null, since no field list is given.
     */
    public SpayQueryAdapter(String queryName, SpayQueryActivity activity) {
        this.config = new EntryTable(queryName);
        this.activityRef = new WeakReference(activity);
        this.itemViews = new View[this.config.entryCount];
        this.queryName = queryName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createItemHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return this.config.entryCount;
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's code doubles as the view type, so createItemHolder and ItemHolder pick
        // layout and views from the same code.
        return this.config.entries[position].code;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem((ItemHolder) holder, position);
    }

    /**
     * A code that matches none of the three constants leaves v null.
     */
    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View v = null;
        if (viewType == ParamsHolder.LIMIT_TEN) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(tw.com.galvonex.easyhami.R.layout.view_spay_query_item_hint_text, parent, false);
        } else if (viewType == ParamsHolder.FLAG_PAIR) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(tw.com.galvonex.easyhami.R.layout.view_spay_query_item_checklist, parent, false);
        } else if (viewType == ParamsHolder.FLAG_NONE) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(tw.com.galvonex.easyhami.R.layout.view_spay_query_item_text, parent, false);
        }
        return new ItemHolder(v, viewType);
    }

    /**
     * Only the holder fields for the entry's type are set, so each branch below touches just the
     * view that its layout provides.
     */
    public void bindItem(final ItemHolder holder, final int i) {
        final ParamsHolder entry = this.config.entries[i];
        if (entry.code == ParamsHolder.LIMIT_TEN) {
            this.itemViews[i] = holder.itemText;
            String name = decodeString(10, '\uc0ea', 32).intern();
            if (name.equals(this.queryName)) {
                // 8 is View.GONE and 0 is View.VISIBLE.
                holder.itemText.setVisibility(8);
            } else {
                holder.itemText.setVisibility(0);
            }
            holder.itemText.setText(entry.value);
        }

        if (entry.code == ParamsHolder.FLAG_NONE) {
            this.itemViews[i] = holder.textInputLayout;
            if (entry.label.equals(decodeString(7, '\0', 42).intern())) {
                // 4 is View.TEXT_ALIGNMENT_CENTER.
                holder.textInputLayout.getEditText().setTextAlignment(4);
                Activity activity = (Activity) this.activityRef.get();
                holder.textInputLayout.getEditText()
                        .setHintTextColor(activity.getResources().getColor(tw.com.galvonex.easyhami.R.color.separator));
            }

            if (entry.label.equals(decodeString(6, '\u16fb', 49).intern()) && !TextUtils.isEmpty(this.hintText)) {
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP.
                holder.textInputLayout.getEditText().setTextSize(1, 27.0F);
                holder.textInputLayout.getEditText().setText(this.hintText);
                this.hintText = null;
            }

            holder.textInputLayout.getEditText().setText("");
            holder.textInputLayout.setTag(entry.value);
            holder.textInputLayout.setHint(entry.value);
            // The entry's level is used directly as the Android input type.
            holder.textInputLayout.getEditText().setInputType(entry.level);
            holder.textInputLayout.getEditText().setContentDescription(entry.value);

            // the last field finishes the input, the others move on to the next one
            if (i == this.config.entryCount - 1) {
                // 6 is EditorInfo.IME_ACTION_DONE and 5 is IME_ACTION_NEXT; the listener set below
                // has not been attached yet at this point.
                holder.textInputLayout.getEditText().onEditorAction(6);
            } else {
                holder.textInputLayout.getEditText().onEditorAction(5);
            }

            holder.textInputLayout.getEditText()
                    .setOnFocusChangeListener((v, hasFocus) -> this.handleFocusChange(entry, v, hasFocus));
            holder.textInputLayout.getEditText().setOnEditorActionListener(
                    (textView, actionId, event) -> this.handleEditorAction(i, textView, actionId, event));

            // Each setFilters call replaces earlier filters, so a field gets only the limits of
            // the last label that matched it.
            InputFilter[] filterArray;
            if (entry.label.equals(decodeString(6, '\u16fb', 49).intern())) {
                filterArray = new InputFilter[]{new InputFilter.LengthFilter(10)};
                holder.textInputLayout.getEditText().setFilters(filterArray);
            }

            if (entry.label.equals(decodeString(6, '\0', 55).intern())
                    || entry.label.equals(decodeString(8, '\ufa56', 61).intern())) {
                filterArray = new InputFilter[]{new InputFilter.LengthFilter(16)};
                holder.textInputLayout.getEditText().setFilters(filterArray);
            }

            if (entry.label.equals(decodeString(8, '\0', 69).intern())) {
                filterArray = new InputFilter[]{new InputFilter.LengthFilter(8)};
                holder.textInputLayout.getEditText().setFilters(filterArray);
            }

            if (entry.label.equals(decodeString(11, '\u3f9c', 77).intern())) {
                filterArray = new InputFilter[]{new InputFilter.LengthFilter(6)};
                holder.textInputLayout.getEditText().setFilters(filterArray);
            }

            // These two labels are the same pair that handleFocusChange masks; they also get a
            // CharacterFilter on top of a 10-character limit.
            if (entry.label.equals(decodeString(3, '\0', 88).intern())
                    || entry.label.equals(decodeString(7, '\u4741', 91).intern())) {
                EditText text = holder.textInputLayout.getEditText();
                filterArray = new InputFilter[2];
                filterArray[0] = new InputFilter.LengthFilter(10);
                filterArray[1] = new CharacterFilter(this);
                text.setFilters(filterArray);
            }

            holder.textInputLayout.getEditText().addTextChangedListener(new CardNumberWatcher(this, holder, entry));
        }

        if (entry.code == ParamsHolder.FLAG_PAIR) {
            this.itemViews[i] = holder.spinner;
            // The dropdown lists the keys of the entry's options map, in that map's iteration
            // order.
            ArrayList list = new ArrayList<>(entry.options.keySet());
            Activity activity = (Activity) this.activityRef.get();
            ArrayAdapter adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, list);
            DropdownSpinner spinner = holder.spinner;
            holder.spinner.setAdapter(adapter);
            holder.spinner.setTag(entry.value);
            holder.spinner.setText(entry.value);
            holder.spinner.setTextColor(activity.getResources().getColor(tw.com.galvonex.easyhami.R.color.gray));
            holder.spinner.addTextChangedListener(new FieldTextWatcher(this, spinner, activity, holder, i));
        }
    }

    /**
     * Runs on every focus change of an input field; the keyboard is hidden only when focus was
     * lost without handleEditorAction having just moved it on.
     */
    private void handleFocusChange(ParamsHolder entry, View v, boolean hasFocus) {
        if (hasFocus) {
            this.focusPending = false;
            EditText feField = (EditText) v;
            this.focusedEditText = feField;
        } else if (!this.focusPending) {
            SpayQueryActivity activity = (SpayQueryActivity) this.activityRef.get();
            activity.hideSoftKeyboard((EditText) v);
        }

        // Only the two masked labels go on past this point.
        if (!entry.label.equals(decodeString(3, '\0', 88).intern())) {
            if (!entry.label.equals(decodeString(7, '\u4741', 91).intern())) {
                return;
            }
        }

        if (this.currentValue == null) {
            this.currentValue = "";
        }

        if (!hasFocus) {
            // keeps the typed value and shows it with characters 3 to 7 replaced
            this.currentValue = ((EditText) v).getText().toString().toUpperCase();
            if (TextUtils.isEmpty(this.currentValue)) {
                return;
            }

            // For a 10-character value "ABCDEFGHIJ" the shown text is "ABC", five decoded
            // characters, then "IJ", still 10 long, so the cursor lands at the end; values shorter
            // than 8 are shown unchanged.
            if (this.currentValue.length() >= 8) {
                String replaced = this.currentValue.substring(0, 3) + decodeString(5, '\0', 108).intern()
                        + this.currentValue.substring(8);
                ((EditText) v).setText(replaced);
                ((EditText) v).setSelection(this.currentValue.length());
            }
        } else {
            ((EditText) v).setText(this.currentValue);
            ((EditText) v).setSelection(this.currentValue.length());
        }
    }

    /**
     * Handles the keyboard action of field fieldIndex; returning true tells Android the action was
     * consumed.
     */
    final boolean handleEditorAction(int fieldIndex, TextView targetView, int action, KeyEvent event) {
        boolean result = false;
        // 5 is EditorInfo.IME_ACTION_NEXT.
        if (action == 5) {
            try {
                EditText next;
                // An unbound or non-input row at fieldIndex + 1 fails this test and leaves next
                // null.
                if (this.itemViews[fieldIndex + 1] instanceof TextInputLayout) {
                    next = ((TextInputLayout) this.itemViews[fieldIndex + 1]).getEditText();
                } else {
                    next = null;
                }

                // the following item takes no text, so the one after it gets the focus
                if (next == null && fieldIndex < this.config.entryCount - 2) {
                    next = ((TextInputLayout) this.itemViews[fieldIndex + 2]).getEditText();
                }

                if (next != null) {
                    this.focusPending = true;
                    next.requestFocus();
                    result = true;
                } else {
                    this.focusPending = false;
                    result = false;
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                ErrorReport report = new ErrorReport(decodeString(10, '\u8108', 98).intern());
                report.setMessage(e.getMessage());
                report.log();
            }
        }

        // 6 is EditorInfo.IME_ACTION_DONE.
        if (action == 6) {
            targetView.clearFocus();
        }

        return result;
    }

    public EntryTable getConfig() {
        return this.config;
    }

    public String getCurrentValue() {
        return this.currentValue;
    }

    public void clearFocusedField() {
        if (this.focusedEditText != null) {
            this.focusedEditText.clearFocus();
        }
    }

    /**
     * Builds length characters from decodeTable starting at offset, each the XOR of the table
     * character, index times decodeKey and key, cut to 16 bits.
     */
    private static String decodeString(int length, char key, int offset) {
        char[] result = new char[length];
        int i = 0;
        while (i < length) {
            result[i] = (char) ((int) (decodeTable[i + offset] ^ (long) i * decodeKey ^ (long) key));
            ++i;
        }
        return new String(result);
    }

    static {
        decodeKey = -518517388921954483L;
        decodeTable = new char[0];
    }

    /**
     * Looks up only the view that matches its type; the other two fields stay null.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        public TextView itemText;
        public TextInputLayout textInputLayout;
        public DropdownSpinner spinner;

        public ItemHolder(View itemView, int type) {
            super(itemView);
            if (type == ParamsHolder.LIMIT_TEN) {
                this.itemText = (TextView) itemView.findViewById(tw.com.galvonex.easyhami.R.id.ItemText);
            } else if (type == ParamsHolder.FLAG_PAIR) {
                this.spinner = (DropdownSpinner) itemView.findViewById(tw.com.galvonex.easyhami.R.id.spinner);
                // A tap on the dropdown opens its list at once.
                this.spinner.setOnClickListener(v -> this.showDropdown(v));
            } else if (type == ParamsHolder.FLAG_NONE) {
                this.textInputLayout = (TextInputLayout) itemView.findViewById(tw.com.galvonex.easyhami.R.id.textInputLayout);
            }
        }

        void showDropdown(View v) {
            this.spinner.showDropDown();
        }
    }
}
