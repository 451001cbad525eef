/*
 * An Epoxy model for a set-default-button view. It binds and unbinds its view, and adds itself to
 * a controller, by handing off to the superclass presenter and to Epoxy's validation hooks. It
 * holds level, position, index, checked and click-listener state, written through chaining setters
 * that call onMutation first. Two static counters are stepped on most calls, and their parity
 * chooses between branches that do the same delegation. Message and toString text comes from
 * decodeString, which unpacks int arrays through BlockCipher using a copy of keyTable.
 */
package app.core;

import com.airbnb.epoxy.GeneratedModel;
import android.view.View;

import tw.com.galvonex.easyhami.cards.view.SetDefaultButtonView;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelBoundListener;

/**
 * Extends the presenter that declares the level, position, index, checked and clickListener fields
 * used below; GeneratedModel lets Epoxy call bind and setStateAt around binding.
 */
public class SetDefaultButtonCard extends SetDefaultButtonPresenter
        implements GeneratedModel
{
    // Two rolling counters that every member steps; their parity picks the branch taken.
    private static int sequenceCounter = 0;
    /**
     * Both counters are only ever stored as a non-negative sum mod 128, so they stay in 0..127;
     * they start at 0 and 1.
     */
    private static int sequenceIndex = 1;

    // Key for decodeString (placeholder values).
    private static int[] keyTable = new int[18];

    /**
     * Only checked for null in equals and hashCode; the shown code reads it nowhere else.
     */
    private OnModelBoundListener<SetDefaultButtonCard, SetDefaultButtonView> binder;
    private ModelHolder<SetDefaultButtonCard, SetDefaultButtonView> holder;


    /**
     * Casts the bound object to its view and checks the model before binding.
     *
     * @param holder The holder of the view
     * @param object The view that this model is bound to
     * @param position The position of the model in the adapter
     */
    @Override
    public void bind( final EpoxyViewHolder holder, final Object object, final int position )
    {
        // With sequenceIndex at its initial 1, next is 78, so sequenceCounter becomes 78 and the
        // even branch runs.
        final int next = sequenceIndex + 77;
        sequenceCounter = next % 128;
        if (next % 2 != 0) {
            this.applyToView( holder, (SetDefaultButtonView) object, position );
            final int unreachable = 13 / 0;
        } else {
            // Hands the holder, the cast view and the adapter position to the three-argument
            // applyToView, which validates the model's state against that position.
            this.applyToView( holder, (SetDefaultButtonView) object, position );
        }
    }


    /**
     * Casts the bound object to its view and checks the model after binding.
     */
    @Override
    public void setStateAt( final Object o, final int i )
    {
        // Sums sequenceCounter and 35; for example, counter 78 gives 113, which is odd, so the
        // first branch is taken.
        final int next = sequenceCounter + 36 - 1;
        sequenceIndex = next % 128;
        if (next % 2 != 0) {
            // The cast fails with ClassCastException if Epoxy passes a view of another type; the
            // two-argument applyToView then validates with i.
            applyToView( (SetDefaultButtonView) o, i );
        } else {
            applyToView( (SetDefaultButtonView) o, i );
            ((SetDefaultButtonCard) null).superHashCode();
        }
    }


    /**
     * Releases the given view from this model.
     */
    @Override
    public void prepareView( final Object object )
    {
        final int current = sequenceIndex;
        // (a & b) + (a | b) always equals a + b, so this is sequenceIndex + 29; an index of 1
        // gives 30.
        final int mix = (current & 0x1d) + (current | 0x1d);
        sequenceCounter = mix % 128;
        if (mix % 2 == 0) {
            // detachView hands the view to the superclass prepareView.
            detachView( (SetDefaultButtonView) object );
        } else {
            detachView( (SetDefaultButtonView) object );
            ((SetDefaultButtonCard) null).superHashCode();
        }
        // Steps the other counter once the view is released, so the next call starts from a new
        // parity.
        final int next = sequenceCounter + 75;
        sequenceIndex = next % 128;
    }


    @Override
    public EpoxyModel findById( final long identifier )
    {
        int next = sequenceCounter + 36 - 1;
        sequenceIndex = next % 128;
        // withId calls the superclass findById and returns this model, so the returned card is the
        // same instance and can be chained.
        final SetDefaultButtonCard card = withId( identifier );
        next = sequenceCounter + 95;
        sequenceIndex = next % 128;
        return card;
    }


    @Override
    public EpoxyModel findByName( final CharSequence charSequence )
    {
        final int current = sequenceCounter;
        // (a ^ b) + ((a & b) << 1) is another form of a + b, so mix is sequenceCounter + 73.
        final int mix = (current ^ 0x49) + ((current & 0x49) << 1);
        sequenceIndex = mix % 128;
        final SetDefaultButtonCard card;
        if (mix % 2 != 0) {
            // withTitle hands the text to the superclass findByName and returns this model.
            card = withTitle( charSequence );
        } else {
            card = withTitle( charSequence );
            final int length = ((Object[]) null).length;
        }
        return card;
    }


    /**
     * super.addTo runs before addWithDebugValidation, so addWithDebugValidation sees the group after the superclass has
     * handled it.
     */
    @Override
    public void addTo( final EpoxyController group )
    {
        // For example, sequenceIndex 30 gives next 55, which is odd.
        final int next = sequenceIndex + 25;
        sequenceCounter = next % 128;
        if (next % 2 == 0) {
            // The superclass addTo runs first and the debug validation second, in both branches.
            super.addTo( group );
            addWithDebugValidation( group );
        } else {
            super.addTo( group );
            addWithDebugValidation( group );
            final int unreachable = 89 / 0;
        }
    }


    /**
     * Validates before binding: checks that the model has not changed since it was added, and
     * reports the adapter position.
     */
    public void applyToView( final EpoxyViewHolder holder, final SetDefaultButtonView object, final int position )
    {
        final int current = sequenceIndex;
        // Equivalent to sequenceIndex + 89.
        final int mix = (current ^ 0x59) + ((current & 0x59) << 1);
        sequenceCounter = mix % 128;
        if (mix % 2 != 0) {
            // Both branches decode the same data and differ only in length (32 or 76 of the 76
            // chars). The message handed to validateStateHasNotChangedSinceAdded therefore depends on the counter's
            // parity.
            final String message = decodeString( 32, new int[] {
                    -770494450, -7409142, 1808195378, 493650367, -554395379, -1794044821,
                    -308646161, 1677098043, -322072646, -1120347593, 2133710489, -1072542337,
                    -2119655687, -378081765, 1001644383, 460219171, -184106997, 541899089, 1674711865,
                    726423012, 1398200343, -2052310892, 1681577013, 1951101312, 147096837, 1404881381,
                    51306543, 1102729062, 2132011034, -1222204198, -1677247511, -785570932, 649492464,
                    -129479065, 501584494, -2125023419, 1874236632, 1825072952 } );
            // intern returns the canonical String instance, so equal messages share one object.
            validateStateHasNotChangedSinceAdded( message.intern(), position );
        } else {
            // 38 ints give 76 chars, so this branch keeps the whole decoded text.
            final String message = decodeString( 76, new int[] {
                    -770494450, -7409142, 1808195378, 493650367, -554395379, -1794044821,
                    -308646161, 1677098043, -322072646, -1120347593, 2133710489, -1072542337,
                    -2119655687, -378081765, 1001644383, 460219171, -184106997, 541899089, 1674711865,
                    726423012, 1398200343, -2052310892, 1681577013, 1951101312, 147096837, 1404881381,
                    51306543, 1102729062, 2132011034, -1222204198, -1677247511, -785570932, 649492464,
                    -129479065, 501584494, -2125023419, 1874236632, 1825072952 } );
            validateStateHasNotChangedSinceAdded( message.intern(), position );
        }
    }


    /**
     * Validates after binding in the same way, using the position given as i.
     */
    public void applyToView( final SetDefaultButtonView setDefaultButtonView, final int i )
    {
        final int next = sequenceIndex + 57;
        sequenceCounter = next % 128;
        final String message;
        if (next % 2 != 0) {
            message = decodeString( 62, new int[] {
                    -770494450, -7409142, 1808195378, 493650367, -554395379, -1794044821,
                    -308646161, 1677098043, -322072646, -1120347593, 998852460, 1128996593, -1526153227,
                    -1714523951, 1681577013, 1951101312, -1460532018, -1603606400, 303464703, 598312729,
                    447449647, 764863862 } ).intern();
        } else {
            // 22 ints give 44 chars, of which the first 43 are kept.
            message = decodeString( 43, new int[] {
                    -770494450, -7409142, 1808195378, 493650367, -554395379, -1794044821,
                    -308646161, 1677098043, -322072646, -1120347593, 998852460, 1128996593, -1526153227,
                    -1714523951, 1681577013, 1951101312, -1460532018, -1603606400, 303464703, 598312729,
                    447449647, 764863862 } ).intern();
        }
        validateStateHasNotChangedSinceAdded( message, i );
        final int current = sequenceIndex;
        // Equal to sequenceIndex + 113, stored mod 128 into sequenceCounter after validation.
        final int mix = (current & 0x71) + (current | 0x71);
        sequenceCounter = mix % 128;
    }


    /**
     * Releases the view through the superclass prepareView; the counter step decides which branch
     * runs.
     */
    public void detachView( final SetDefaultButtonView object )
    {
        final int current = sequenceCounter;
        // Equal to sequenceCounter + 57.
        final int mix = (current ^ 0x39) + ((current & 0x39) << 1);
        sequenceIndex = mix % 128;
        if (mix % 2 == 0) {
            super.prepareView( object );
            final int unreachable = 45 / 0;
        } else {
            super.prepareView( object );
        }
    }


    public SetDefaultButtonCard withLevel( final int i )
    {
        // Adds 33 to sequenceCounter before the mutation check.
        final int next = sequenceCounter + 34 - 1;
        sequenceIndex = next % 128;
        // onMutation runs before every field write in these setters, so whatever it checks sees
        // the model before the change.
        onMutation();
        level = i;
        final int current = sequenceIndex;
        // Equal to sequenceIndex + 93.
        final int mix = (current & 0x5d) + (current | 0x5d);
        sequenceCounter = mix % 128;
        if (mix % 2 != 0) {
            final int unreachable = 77 / 0;
        }
        return this;
    }


    /**
     * Chaining setter for position; onMutation runs before the field is written.
     */
    public SetDefaultButtonCard withPosition( final int i )
    {
        final int next = sequenceCounter + 107;
        sequenceIndex = next % 128;
        if (next % 2 == 0) {
            onMutation();
            position = i;
            final int unreachable = 82 / 0;
            return this;
        }
        onMutation();
        position = i;
        return this;
    }


    /**
     * Chaining setter for index, with onMutation before the write.
     */
    public SetDefaultButtonCard withIndex( final int idx )
    {
        final int next = sequenceIndex + 107;
        sequenceCounter = next % 128;
        if (next % 2 != 0) {
            onMutation();
            index = idx;
            final int length = ((Object[]) null).length;
        } else {
            onMutation();
            index = idx;
        }
        // Equal to sequenceIndex + 81.
        final int current = sequenceIndex;
        final int mix = (current & 0x51) + (current | 0x51);
        sequenceCounter = mix % 128;
        if (mix % 2 != 0) {
            ((SetDefaultButtonCard) null).superHashCode();
        }
        return this;
    }


    /**
     * Chaining setter for the checked flag; mix is sequenceCounter + 11.
     */
    public SetDefaultButtonCard setChecked( final boolean b )
    {
        final int current = sequenceCounter;
        final int mix = (current ^ 0xb) + ((current & 0xb) << 1);
        sequenceIndex = mix % 128;
        if (mix % 2 == 0) {
            onMutation();
            checked = b;
            ((SetDefaultButtonCard) null).superHashCode();
        } else {
            onMutation();
            checked = b;
        }
        final int next = sequenceCounter + 118 - 1;
        sequenceIndex = next % 128;
        return this;
    }


    /**
     * Chaining setter for the click listener. The listener is stored by reference and is compared
     * only for null in equals and hashCode.
     */
    public SetDefaultButtonCard withClickListener( final View.OnClickListener onClickListener )
    {
        final int next = sequenceCounter + 120 - 1;
        sequenceIndex = next % 128;
        if (next % 2 != 0) {
            onMutation();
            clickListener = onClickListener;
            return this;
        }
        onMutation();
        clickListener = onClickListener;
        final int length = ((Object[]) null).length;
        return this;
    }


    /**
     * The superclass findById result is discarded; returning this keeps the concrete type for
     * chaining.
     */
    public SetDefaultButtonCard withId( final long l )
    {
        final int next = sequenceCounter + 19;
        sequenceIndex = next % 128;
        super.findById( l );
        final int current = sequenceCounter;
        final int mix = (current ^ 0x79) + ((current & 0x79) << 1);
        sequenceIndex = mix % 128;
        return this;
    }


    /**
     * Sets the title through the superclass findByName and returns this concrete model.
     */
    public SetDefaultButtonCard withTitle( final CharSequence charSequence )
    {
        final int next = sequenceIndex + 76 - 1;
        sequenceCounter = next % 128;
        if (next % 2 != 0) {
            super.findByName( charSequence );
            final int unreachable = 35 / 0;
        } else {
            super.findByName( charSequence );
        }
        return this;
    }


    @Override
    public int getLayoutId()
    {
        final int current = sequenceCounter;
        // ((a | b) << 1) - (a ^ b) is also a + b, so mix is sequenceCounter + 79.
        final int mix = ((current | 0x4f) << 1) - (current ^ 0x4f);
        sequenceIndex = mix % 128;
        if (mix % 2 == 0) {
            final int unreachable = 17 / 0;
        }
        // Epoxy inflates this layout resource for the model's view.
        return tw.com.galvonex.easyhami.R.layout.model_set_default_button_view;
    }


    @Override
    public boolean equals( final Object obj )
    {
        int current = sequenceIndex;
        int mix = (current ^ 0x5f) + ((current & 0x5f) << 1);
        sequenceCounter = mix % 128;
        if (mix % 2 != 0) {
            final int length = ((Object[]) null).length;
        }
        // A reference to the same object is equal before any field is checked.
        if (obj == this) {
            return true;
        }
        // instanceof is false for null, so null input returns false here.
        if (!(obj instanceof SetDefaultButtonCard)) {
            return false;
        }
        // The superclass fields must match before this class's own fields are compared.
        if (!super.equals( obj )) {
            final int next = sequenceIndex + 121;
            sequenceCounter = next % 128;
            return false;
        }
        final SetDefaultButtonCard other = (SetDefaultButtonCard) obj;
        // The binder is compared only for presence: two models with different non-null binders
        // still pass.
        if ((binder == null) != (other.binder == null)) {
            current = sequenceCounter;
            mix = (current & 0x6d) + (current | 0x6d);
            sequenceIndex = mix % 128;
            return false;
        }
        final boolean holderMissing;
        // Like the binder, the holder counts only as present or absent.
        if (holder == null) {
            current = sequenceIndex;
            mix = ((current | 0x6f) << 1) - (current ^ 0x6f);
            sequenceCounter = mix % 128;
            holderMissing = true;
            current = sequenceCounter;
            mix = ((current | 0x23) << 1) - (current ^ 0x23);
            sequenceIndex = mix % 128;
        } else {
            holderMissing = false;
            current = sequenceCounter;
            mix = ((current | 0x33) << 1) - (current ^ 0x33);
            sequenceIndex = mix % 128;
        }
        final boolean otherHolderMissing;
        if (other.holder == null) {
            otherHolderMissing = true;
        } else {
            otherHolderMissing = false;
            current = sequenceCounter;
            mix = (current ^ 0xd) + ((current & 0xd) << 1);
            sequenceIndex = mix % 128;
        }
        if (holderMissing != otherHolderMissing) {
            return false;
        }
        // Level and position are compared by value; a mismatch in either returns false.
        if (level != other.level) {
            return false;
        }
        if (position != other.position) {
            current = sequenceIndex;
            mix = (current & 0x41) + (current | 0x41);
            sequenceCounter = mix % 128;
            return false;
        }
        if (index != other.index) {
            final int next = sequenceCounter + 10 - 1;
            sequenceIndex = next % 128;
            return next % 2 == 0;
        }
        if (checked != other.checked) {
            final int next = sequenceCounter + 16 - 1;
            sequenceIndex = next % 128;
            return next % 2 == 0;
        }
        // Listeners are compared only for presence, so two different non-null listeners count as
        // equal.
        final boolean listenerMissing = clickListener == null;
        final boolean otherListenerMissing;
        if (other.clickListener == null) {
            current = sequenceCounter;
            mix = (current ^ 0x69) + ((current & 0x69) << 1);
            sequenceIndex = mix % 128;
            otherListenerMissing = true;
        } else {
            otherListenerMissing = false;
            current = sequenceCounter;
            mix = (current & 0xd) + (current | 0xd);
            sequenceIndex = mix % 128;
        }
        return listenerMissing == otherListenerMissing;
    }


    @Override
    public int hashCode()
    {
        // Each field is folded in by adding it to the running result and multiplying by 31,
        // starting from the superclass hash; int overflow wraps silently.
        int next = sequenceIndex + 57;
        sequenceCounter = next % 128;
        int result = super.hashCode() * 31;
        final int bound;
        if (binder != null) {
            bound = 1;
        } else {
            bound = 0;
            next = sequenceIndex + 48 - 1;
            sequenceCounter = next % 128;
        }
        // ~x is -x - 1, so result - ~bound - 1 reduces to result + bound; the binder adds 1 when
        // set, else 0.
        result = (result - ~-(-bound) - 1) * 31;
        result = (result + (holder != null ? 1 : 0)) * 31;
        final int negLevel = -level;
        // Because -negLevel is level, (x ^ y) + ((x & y) << 1) gives result + level.
        result = ((-negLevel ^ result) + ((result & -negLevel) << 1)) * 31;
        result = (result + position) * 31;
        result = (result + index) * 31;
        final int checkedBit;
        if (checked) {
            next = sequenceIndex + 63;
            sequenceCounter = next % 128;
            checkedBit = next % 2 != 0 ? 0 : 1;
        } else {
            checkedBit = 0;
            next = sequenceCounter + 69;
            sequenceIndex = next % 128;
        }
        final int negChecked = -checkedBit;
        // (a & b) + (a | b) adds checkedBit to result before the multiply.
        result = ((-negChecked & result) + (result | -negChecked)) * 31;
        final int listenerBit;
        if (clickListener != null) {
            final int current = sequenceCounter;
            final int mix = (current ^ 0x19) + ((current & 0x19) << 1);
            sequenceIndex = mix % 128;
            listenerBit = mix % 2 == 0 ? 0 : 1;
        } else {
            listenerBit = 0;
        }
        final int negListener = -listenerBit;
        // ((a | b) << 1) - (a ^ b) is result + listenerBit; this last term is not multiplied by
        // 31.
        return ((-negListener | result) << 1) - (result ^ -negListener);
    }


    /**
     * A String representation of this model: its fields followed by the superclass representation.
     */
    @Override
    public String toString()
    {
        final StringBuilder builder = new StringBuilder();
        // 18 ints give 36 chars, of which 34 are kept as the opening label before the level.
        final String prefix = decodeString( 34, new int[] {
                -1065263138, -442612393, -788590711, -2118149220, -26414447, -399872029, 829019307,
                -184047547, 1988617070, -1613352558, 589092455, -1597731219, 1733355348, -1611773528, -30609069,
                -1704751171, 683789605, 1240254145 } ).intern();
        int current = sequenceIndex;
        int mix = (current ^ 0x17) + ((current & 0x17) << 1);
        sequenceCounter = mix % 128;
        final StringBuilder withLevel;
        final String positionLabel;
        if (mix % 2 != 0) {
            withLevel = builder.append( prefix ).append( level );
            // 8 ints give 16 chars; this branch keeps only the first 3 while the other keeps all
            // 16, so the position label depends on parity.
            positionLabel = decodeString( 3, new int[] {
                    113252503, -1792201127, -30987118, 934200573, -1931679325, -1142513608,
                    243000926, -1769782336 } );
        } else {
            withLevel = builder.append( prefix ).append( level );
            positionLabel = decodeString( 16, new int[] {
                    113252503, -1792201127, -30987118, 934200573, -1931679325, -1142513608,
                    243000926, -1769782336 } );
        }
        final StringBuilder withPosition = withLevel.append( positionLabel.intern() ).append( position );
        // 10 ints, which decode to 20 chars; 19 of them are used as the index label.
        final int[] indexLabel = { 1469531093, 1979943565, 829019307, -184047547, -73783335, -46744352,
                1267342263, 280181149, -139484230, 1917553767 };
        current = sequenceCounter;
        mix = (current & 0x59) + (current | 0x59);
        sequenceIndex = mix % 128;
        final StringBuilder withIndex;
        final int checkedLabelLength;
        if (mix % 2 == 0) {
            withIndex = withPosition.append( decodeString( 19, indexLabel ).intern() ).append( index );
            checkedLabelLength = 45;
        } else {
            withIndex = withPosition.append( decodeString( 19, indexLabel ).intern() ).append( index );
            checkedLabelLength = 12;
        }
        current = sequenceCounter;
        mix = ((current | 0xd) << 1) - (current ^ 0xd);
        sequenceIndex = mix % 128;
        final StringBuilder withChecked;
        if (mix % 2 != 0) {
            // The checked label comes from 6 ints, which is 12 chars, trimmed to
            // checkedLabelLength.
            withChecked = withIndex.append( decodeString( checkedLabelLength, new int[] {
                    890089826, -690461845, -1555618297, -513457130, -2011386675, -741083671 } )
                    .intern() ).append( checked );
        } else {
            withChecked = withIndex.append( decodeString( checkedLabelLength, new int[] {
                    890089826, -690461845, -1555618297, -513457130, -2011386675, -741083671 } )
                    .intern() ).append( checked );
            ((SetDefaultButtonCard) null).superHashCode();
        }
        // 10 ints give 20 chars; 18 form the listener label.
        final String listenerLabel = decodeString( 18, new int[] {
                -1204717615, 1609201723, -116449651, -1866785824, 2056178353, -317727155,
                -1632352279, 702753699, 917524303, -869510958 } ).intern();
        final StringBuilder withListenerLabel = withChecked.append( listenerLabel );
        final View.OnClickListener listener = clickListener;
        int next = sequenceIndex + 17;
        sequenceCounter = next % 128;
        // Appends the listener's own toString, or "null" when none is set, then one closing char
        // decoded from 2 ints.
        final StringBuilder withListener = withListenerLabel.append( listener )
                .append( decodeString( 1, new int[] { 2115577095, 1033428762 } ).intern() );
        // The superclass representation is appended last.
        final String text = withListener.append( super.toString() ).toString();
        next = sequenceCounter + 68 - 1;
        sequenceIndex = next % 128;
        return text;
    }


    /**
     * Turns packed ints into text. data must have an even length, because each pass reads
     * data[offset + 1]. length must not exceed twice data.length, or new String throws an
     * IndexOutOfBoundsException. Passing 38 ints and length 32, for example, decodes 76 chars and
     * returns the first 32.
     */
    private static String decodeString( final int length, final int[] data )
    {
        final char[] block = new char[4];
        final char[] chars = new char[data.length << 1];
        // The cipher gets its own copy of the key, so keyTable itself is never handed to
        // BlockCipher.
        final int[] key = keyTable.clone();
        int offset = 0;
        int next = sequenceIndex + 37;
        sequenceCounter = next % 128;
        while (offset < data.length) {
            next = sequenceCounter + 105;
            sequenceIndex = next % 128;
            // Each int yields two chars, its high and its low 16 bits; the char cast keeps the low
            // 16 bits, so the sign that >> carries in has no effect.
            block[0] = (char) (data[offset] >> 16);
            block[1] = (char) data[offset];
            block[2] = (char) (data[offset + 1] >> 16);
            block[3] = (char) data[offset + 1];
            // Decrypts the four-char block in place; the false flag is what selects this direction
            // for the shared routine.
            BlockCipher.crypt( block, key, false );
            // Output goes to chars at twice the input offset; offset 2, for example, fills chars 4
            // to 7.
            chars[offset << 1] = block[0];
            chars[(offset << 1) + 1] = block[1];
            chars[(offset << 1) + 2] = block[2];
            chars[(offset << 1) + 3] = block[3];
            offset += 2;
        }
        return new String( chars, 0, length );
    }


    /**
     * Exposes the superclass hashCode through a private instance call.
     */
    private int superHashCode()
    {
        return super.hashCode();
    }


}
