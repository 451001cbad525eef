/*
 * Backs one row of a point-transaction list. setType stores the row's direction, shows one of the
 * two icons and swaps the two name colours; the other setters fill in the names, the formatted
 * point amounts and the icon. bindClick attaches a click listener chosen by type. launchDetail,
 * launchTransfer and launchUri build intents from the transaction Bundle and start them. Every
 * method advances the shared static counters guardB and guardD, whose parity picks branches.
 * Bundle keys and the URI action are rebuilt at call time by decode from a static char table.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * RecyclerView.ViewHolder implementation for the item layout for (single) point transaction.
 */
public class PointTransactionViewHolder
        extends RecyclerView.ViewHolder {
    /**
     * The type of this point transaction.
     */
    private int                type;

    public PointTransactionViewHolder(View view) {
        super(view);
    }

    /**
     * Type 0 gets a BundleClickListener and type 1 a DetailClickListener3; both are built from
     * this holder, the transaction Bundle and the row's Context.
     */
    public void bindClick(int type, Bundle transaction) {
        // guardB starts at 1 and every update adds an odd constant to the other counter, then
        // reduces it mod 128, which is even. So guardD = (odd + 119) % 128 is always even.
        // Example: guardB 1 gives guardD 120.
        int i3 = guardB + 119;
        guardD = i3 % 128;
        Context context = itemView.getContext();

        switch (type) {
            case 0: {
                View view = itemView;
                BundleClickListener listener = new BundleClickListener(this, transaction, context);
                int i5 = guardD + 107;
                guardB = i5 % 128;
                view.setOnClickListener(listener);
                int i7 = guardD + 51;
                guardB = i7 % 128;
                return;
            }
            case 1: {
                View view = itemView;
                DetailClickListener3 listener = new DetailClickListener3(this, context, transaction);
                int i6 = guardB + 61;
                guardD = i6 % 128;
                view.setOnClickListener(listener);
                int i8 = guardB + 5;
                guardD = i8 % 128;
                return;
            }
            // Any other type leaves the click listener unchanged, so a recycled row keeps whatever
            // listener it had before.
            default:
                break;
        }
    }

    /**
     * Opens either a URI or a detail screen for the transaction. Which screen title it gets
     * depends on the type field last stored by setType, not on bindClick's argument.
     */
    final void launchDetail(Bundle transaction, Context context, View detail) {
        try {
            String uriKey = decode(3, '\0', 99).intern();
            int i1 = guardD + 103;
            guardB = i1 % 128;
            // If the Bundle has no entry under this key, getString returns null and the startsWith
            // call below throws NullPointerException.
            String     uri = transaction.getString(uriKey);
            int i2 = guardB + 85;
            guardD = i2 % 128;
            boolean openUri;
            // i2 is guardB plus an odd number, so it is even and the else branch, with offset 102,
            // is the one taken.
            if (i2 % 2 != 0) {
                openUri = uri.startsWith(decode(13, '\u7eec', 66).intern());
            } else {
                openUri = uri.startsWith(decode(13, '\u7eec', 102).intern());
            }
            // A URI with the decoded prefix goes straight to launchUri, and no detail intent is
            // built.
            if (openUri) {
                int i3 = guardD + 115;
                guardB = i3 % 128;
                launchUri(uri);
                return;
            }

            Intent detailIntent = new Intent(context, Class.forName(""));
            int i4 = guardB + 57;
            guardD = i4 % 128;
            // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when the item view's Context is
            // not an Activity.
            detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (i4 % 2 != 0) {
                ((PointTransactionViewHolder) null).superHashCode();
            }
            int i5 = guardD + 97;
            guardB = i5 % 128;
            String flagKey = decode(19, '\0', 115).intern();
            int i6 = guardD + 29;
            guardB = i6 % 128;
            // i6 is guardD plus an odd number, so it is odd and the extra is stored as true.
            if (i6 % 2 == 0) {
                detailIntent.putExtra(flagKey, false);
            } else {
                detailIntent.putExtra(flagKey, true);
            }
            // A nonzero type gets the label for other points moving into the account. Type 0 gets
            // the label for points moving out, with the name read under a different decoded key.
            if (type != 0) {
                String titleKey = decode(5, '\0', 26).intern();
                int i7 = guardB + 75;
                guardD = i7 % 128;
                String nameKey = decode(8, '\u1a18', 31);
                int i9 = guardD + 73;
                guardB = i9 % 128;
                detailIntent.putExtra(titleKey,
                                      formatText(tw.com.galvonex.easyhami.R.string.point_trans_list_transfer_other_point_into_hami_point_label,
                                                 transaction.getString(nameKey.intern())));
                int i11 = guardD + 67;
                guardB = i11 % 128;
            } else {
                String titleKey = decode(5, '\0', 26).intern();
                int i8 = guardD + 65;
                guardB = i8 % 128;
                String nameKey;
                // i8 is odd by the counter parity, so nameKey comes from decode(6, '\0', 71), the
                // same key launchTransfer copies.
                if (i8 % 2 != 0) {
                    nameKey = decode(6, '\0', 71);
                } else {
                    nameKey = decode(112, '\0', 117);
                }
                int i9 = guardD + 27;
                guardB = i9 % 128;
                detailIntent.putExtra(titleKey,
                                      formatText(tw.com.galvonex.easyhami.R.string.point_trans_list_transfer_hami_point_out_label,
                                                 transaction.getString(nameKey.intern())));
                if (i9 % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                int i12 = guardB + 103;
                guardD = i12 % 128;
            }
            // The URI is passed on under the same decoded key it was read from, so the detail
            // screen receives the original value.
            detailIntent.putExtra(decode(3, '\0', 99).intern(), uri);
            context.startActivity(detailIntent);
            int i13 = guardD + 101;
            guardB = i13 % 128;
            if (i13 % 2 == 0) {
                int trap = 55 / 0;
            }
        } catch (ClassNotFoundException e) {
            // sneakyThrow rethrows the checked exception unchanged. The leading throw only
            // satisfies the compiler's flow analysis, so this method needs no throws clause.
            throw sneakyThrow(e);
        }
    }

    /**
     * Starts a transfer screen. The title always uses the transfer-in label whatever the type, and
     * most of the Bundle's string fields are copied into the intent under the same keys they were
     * read from.
     */
    final void launchTransfer(Context context, Bundle transaction, View detail) {
        try {
            Intent transferIntent = new Intent(context, Class.forName(""));

            transferIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String titleKey = decode(5, '\0', 26).intern();
            int i2 = guardB + 123;
            guardD = i2 % 128;
            String extraKey;
            String valueKey;
            // i2 is even, so the else branch runs: the name key uses offset 31, and the following
            // extra is copied under that same key.
            if (i2 % 2 != 0) {
                transferIntent.putExtra(titleKey,
                                        formatText(tw.com.galvonex.easyhami.R.string.point_trans_list_transfer_other_point_into_hami_point_label,
                                                   transaction.getString(decode(8, '\u1a18', 90).intern())));
                extraKey = decode(81, '\u1a18', 6).intern();
                valueKey = decode(65, '\u1a18', 5).intern();
            } else {
                transferIntent.putExtra(titleKey,
                                        formatText(tw.com.galvonex.easyhami.R.string.point_trans_list_transfer_other_point_into_hami_point_label,
                                                   transaction.getString(decode(8, '\u1a18', 31).intern())));
                extraKey = decode(8, '\u1a18', 31).intern();
                valueKey = decode(8, '\u1a18', 31).intern();
            }
            transferIntent.putExtra(extraKey, transaction.getString(valueKey));
            transferIntent.putExtra(decode(9, '\u3d0f', 39).intern(),
                                    transaction.getString(decode(9, '\u3d0f', 39).intern()));
            int i3 = guardD + 111;
            guardB = i3 % 128;
            transferIntent.putExtra(decode(13, '\0', 48).intern(),
                                    transaction.getString(decode(13, '\0', 48).intern()));
            transferIntent.putExtra(decode(10, '\0', 61).intern(),
                                    transaction.getString(decode(10, '\0', 61).intern()));
            String copiedKey = decode(6, '\0', 71).intern();
            int i5 = guardB + 43;
            guardD = i5 % 128;
            String pairKey;
            String pairValue;
            if (i5 % 2 != 0) {
                transferIntent.putExtra(copiedKey, transaction.getString(decode(6, '\0', 12).intern()));
                pairKey = decode(94, '\u96f0', 88).intern();
                pairValue = transaction.getString(decode(75, '\u96f0', 59).intern());
            } else {
                transferIntent.putExtra(copiedKey, transaction.getString(decode(6, '\0', 71).intern()));
                pairKey = decode(7, '\u96f0', 77).intern();
                pairValue = transaction.getString(decode(7, '\u96f0', 77).intern());
            }
            int i6 = guardB + 85;
            guardD = i6 % 128;
            int lastKeyLength;
            // i6 is even, so lastKeyLength becomes 4. The final put then reads and writes the same
            // 4-character key decoded at offset 95.
            if (i6 % 2 != 0) {
                transferIntent.putExtra(pairKey, pairValue);
                transferIntent.putExtra(decode(1, '\0', 52).intern(),
                                        transaction.getString(decode(13, '\0', 76).intern()));
                lastKeyLength = 5;
            } else {
                transferIntent.putExtra(pairKey, pairValue);
                transferIntent.putExtra(decode(11, '\0', 84).intern(),
                                        transaction.getString(decode(11, '\0', 84).intern()));
                lastKeyLength = 4;
            }
            transferIntent.putExtra(decode(lastKeyLength, '\0', 95).intern(),
                                    transaction.getString(decode(4, '\0', 95).intern()));
            context.startActivity(transferIntent);
            int i9 = guardB + 79;
            guardD = i9 % 128;
            if (i9 % 2 != 0) {
                ((PointTransactionViewHolder) null).superHashCode();
            }
        } catch (ClassNotFoundException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Starts an intent with a decoded action and the parsed URI as its data. The Context comes
     * from the row's own view.
     */
    private void launchUri(String uri) {
        try {
            Context context = itemView.getContext();
            Intent intent = new Intent(context, Class.forName(""));
            int i1 = guardB + 105;
            guardD = i1 % 128;
            int actionLength;
            int actionOffset;
            // i1 is even, so the else branch runs and the action is decoded from 26 chars at
            // offset 0.
            if (i1 % 2 != 0) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                actionLength = 21;
                actionOffset = 1;
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                actionLength = 26;
                actionOffset = 0;
            }
            int i6 = guardB + 107;
            guardD = i6 % 128;
            intent.setAction(decode(actionLength, '\u9bf6', actionOffset).intern());
            Uri data = Uri.parse(uri);
            if (i6 % 2 != 0) {
                int trap = 42 / 0;
            }
            int i9 = guardB + 75;
            guardD = i9 % 128;
            // setDataAndNormalize lower-cases the URI scheme before setting it, so matching
            // against an intent filter does not depend on case.
            intent.setDataAndNormalize(data);
            context.startActivity(intent);
            if (i9 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        } catch (ClassNotFoundException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * A 64-bit mask. In decode it is multiplied by the character index, and the low 16 bits of the
     * product are XORed into each char.
     */
    private static long  xorKey        = 8423415185321197946L;
    /**
     * The source characters for every decode call. A call reads entries initialValue through
     * initialValue + length - 1, and indexes past the end throw ArrayIndexOutOfBoundsException.
     */
    private static char[] tableReady = {

    };
    /**
     * Counter shuffled on every call; stays even while {@link #guardB} stays odd.
     */
    static int guardD = 0;

    /**
     * Shows the formatted point amount in the left_point view.
     */
    public void setLeftPoint(String primary, String secondary) {
        int i3 = guardB + 61;
        guardD = i3 % 128;
        TextView leftPoint = (TextView) itemView.findViewById(tw.com.galvonex.easyhami.R.id.left_point);
        if (i3 % 2 != 0) {
            int trap = 67 / 0;
        }
        leftPoint.setText(formatPoint(primary, secondary));
        int i2 = guardB + 79;
        guardD = i2 % 128;
    }

    /**
     * Shows the formatted point amount in the right_point view, using the same format as the left
     * side.
     */
    public void setRightPoint(String primary, String secondary) {
        int i2 = guardB + 75;
        guardD = i2 % 128;
        TextView rightPoint = (TextView) itemView.findViewById(tw.com.galvonex.easyhami.R.id.right_point);
        String text = formatPoint(primary, secondary);
        if (i2 % 2 != 0) {
            ((PointTransactionViewHolder) null).superHashCode();
        }
        rightPoint.setText(text);
        int i6 = guardB + 125;
        guardD = i6 % 128;
        if (i6 % 2 != 0) {
            int trap = 98 / 0;
        }
    }

    /**
     * Loads the icon image into the side that setType made visible, so call setType first. The
     * placeholder drawable is shown until the image is ready.
     */
    public void setIcon(String primary, String secondary) {
        int i2 = guardD + 95;
        guardB = i2 % 128;
        String    url = secondary;
        ImageView icon = (ImageView) itemView.findViewById(android.support.v4.R.id.right_icon);
        int i4 = guardD + 31;
        guardB = i4 % 128;
        boolean useLeftIcon;
        // i4 = guardD + 31 is odd, so useLeftIcon means type == 1. Type 0 and any type other than
        // 1 load secondary into right_icon, but setType makes left_icon the visible one for every
        // type except 0.
        if (i4 % 2 == 0) {
            useLeftIcon = type == 0;
        } else {
            useLeftIcon = type == 1;
        }
        if (useLeftIcon) {
            url = primary;
            icon = (ImageView) itemView.findViewById(tw.com.galvonex.easyhami.R.id.left_icon);
        }
        TypedRequestBuilder<Drawable> requestBuilder =
                GlideRequests.getRequestManagerFromView(itemView).load(url);
        int i6 = guardD + 73;
        guardB = i6 % 128;
        requestBuilder
                .setPlaceholderId(tw.com.galvonex.easyhami.R.drawable.ic_point_trans_placeholder)
                .into(icon);
        if (i6 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int i10 = guardB + 111;
        guardD = i10 % 128;
        if (i10 % 2 != 0) {
            ((PointTransactionViewHolder) null).superHashCode();
        }
    }

    /**
     * Fills the point_trans_list_point_with_unit pattern with primary as its first argument and
     * secondary as its second.
     */
    private String formatPoint(String primary, String secondary) {
        int i1 = guardD + 5;
        guardB = i1 % 128;
        Context context = itemView.getContext();
        String format = context.getString(tw.com.galvonex.easyhami.R.string.point_trans_list_point_with_unit);
        int i4 = guardB + 23;
        guardD = i4 % 128;
        Object[] args = new Object[2];
        args[0] = primary;
        int i6 = guardD + 119;
        guardB = i6 % 128;
        args[1] = secondary;
        // String.format uses the default locale, so number formatting in the pattern follows the
        // device settings.
        String str1 = String.format(format, args);
        if (i6 % 2 == 0) {
            ((PointTransactionViewHolder) null).superHashCode();
        }
        int i8 = guardD + 121;
        guardB = i8 % 128;
        return str1;
    }

    /**
     * getString(resId, args) already substitutes value into the resource. The second String.format
     * pass runs with no arguments over that result.
     */
    private String formatText(int resId, String value) {
        int i2 = guardB + 13;
        guardD = i2 % 128;
        Context context = itemView.getContext();
        Object[] args = new Object[1];
        int i3 = guardD + 51;
        guardB = i3 % 128;
        args[0] = value;
        String text = String.format(context.getString(resId, args), new Object[0]);
        int i5 = guardD + 49;
        guardB = i5 % 128;
        if (i5 % 2 == 0) {
            int trap = 1 / 0;
        }
        return text;
    }

    /**
     * Writes the name into left_name. Its colour is set separately by setType.
     */
    public void setLeftName(String leftName) {
        int i1 = guardB + 27;
        guardD = i1 % 128;
        TextView tv = (TextView) itemView.findViewById(tw.com.galvonex.easyhami.R.id.left_name);
        int i2 = guardD + 73;
        guardB = i2 % 128;
        tv.setText(leftName);
        int i3 = guardB + 95;
        guardD = i3 % 128;
        if (i3 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public void setRightName(String rightName) {
        int i1 = guardD + 87;
        guardB = i1 % 128;
        TextView tv = (TextView) itemView.findViewById(tw.com.galvonex.easyhami.R.id.right_name);
        tv.setText(rightName);
        int i2 = guardB + 125;
        guardD = i2 % 128;
        if (i2 % 2 != 0) {
            ((PointTransactionViewHolder) null).superHashCode();
        }
    }

    /**
     * Must run before setIcon and launchDetail, which both read the stored type. Both colours are
     * resolved up front because each branch uses both of them.
     */
    public void setType(int type) {
        int i2 = guardB + 57;
        guardD = i2 % 128;
        this.type = type;
        Context tag = itemView.getContext();
        int tvColor1 = ColorResolver.getColor(tag,
                                               tw.com.galvonex.easyhami.R.color.point_trans_list_default_text_color);
        int tvColor2 = ColorResolver.getColor(itemView.getContext(),
                                               tw.com.galvonex.easyhami.R.color.point_trans_list_hamipoint_text_color);
        // Type 0 shows only the right icon, puts the hamipoint colour on the left name and the
        // default colour on the right name.
        if (type == 0) {
            itemView.findViewById(tw.com.galvonex.easyhami.R.id.left_icon).setVisibility(View.GONE);
            int i5 = guardB + 87;
            guardD = i5 % 128;
            itemView.findViewById(android.support.v4.R.id.right_icon).setVisibility(View.VISIBLE);
            int i6 = guardB + 119;
            guardD = i6 % 128;
            TextView leftName = (TextView) itemView.findViewById(tw.com.galvonex.easyhami.R.id.left_name);
            if (i6 % 2 != 0) {
                ((PointTransactionViewHolder) null).superHashCode();
            }
            int i7 = guardD + 55;
            guardB = i7 % 128;
            leftName.setTextColor(tvColor2);
            ((TextView) itemView.findViewById(tw.com.galvonex.easyhami.R.id.right_name)).setTextColor(tvColor1);
            int i9 = guardB + 91;
            guardD = i9 % 128;
            return;
        }

        // Every other type mirrors type 0: left icon visible, right icon gone, default colour on
        // the left name and hamipoint colour on the right name.
        itemView.findViewById(tw.com.galvonex.easyhami.R.id.left_icon).setVisibility(View.VISIBLE);
        View view5 = itemView;
        int i6 = guardD + 97;
        guardB = i6 % 128;
        view5.findViewById(android.support.v4.R.id.right_icon).setVisibility(View.GONE);
        View view12 = itemView;
        int i9 = guardB + 107;
        guardD = i9 % 128;
        ((TextView) view12.findViewById(tw.com.galvonex.easyhami.R.id.left_name)).setTextColor(tvColor1);
        View nameView = itemView;
        if (i9 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int i10 = guardD + 83;
        guardB = i10 % 128;
        ((TextView) nameView.findViewById(tw.com.galvonex.easyhami.R.id.right_name)).setTextColor(tvColor2);
        if (i10 % 2 == 0) {
            int trap = 88 / 0;
        }
    }

    /**
     * Counter shuffled on every call; stays odd while {@link #guardD} stays even.
     */
    static int guardB = 1;

    /**
     * Builds a string of length chars from tableReady starting at initialValue. param and the
     * index-scaled xorKey are mixed into each char.
     */
    private static String decode(int length, char param, int initialValue) {
        char[]   dataChars   = new char[length];
        int      i           = 0;
        int i4 = guardD + 3;
        guardB = i4 % 128;
        // i7 = guardB + 121 is even, so each pass takes the else branch and i advances by one. The
        // loop therefore fills every position from 0 to length - 1.
        while (i < length) {
            int i7 = guardB + 121;
            guardD = i7 % 128;
            if (i7 % 2 != 0) {
                char[] chars = tableReady;
                long x = chars[initialValue >> i];
                dataChars[i] = (char) (int) (x % ((long) i * xorKey) - param);
                i += 92;
            } else {
                // At i = 0 the xorKey product is 0, so the first char is just
                // tableReady[initialValue] XOR param. Later chars also XOR in the low 16 bits of i
                // * xorKey.
                dataChars[i] = (char) (int) (tableReady[initialValue + i] ^ i * xorKey ^ param);
                i++;
            }
        }
        return new String(dataChars);
    }

    /**
     * A static bridge that other classes in the package can use to reach the package-private final
     * launchDetail.
     */
    static void callLaunchDetail(PointTransactionViewHolder holder, Bundle transaction, Context context, View detail) {
        int i1 = guardD + 121;
        guardB = i1 % 128;
        holder.launchDetail(transaction, context, detail);
        if (i1 % 2 == 0) {
            ((PointTransactionViewHolder) null).superHashCode();
        }
    }

    /**
     * A static bridge to launchTransfer. Note that its arguments come in a different order from
     * callLaunchDetail's: Context first, then the Bundle.
     */
    static void callLaunchTransfer(PointTransactionViewHolder holder, Context context, Bundle transaction, View detail) {
        int i2 = guardB + 69;
        guardD = i2 % 128;
        holder.launchTransfer(context, transaction, detail);
        int i4 = guardB + 105;
        guardD = i4 % 128;
        if (i4 % 2 != 0) {
            ((PointTransactionViewHolder) null).superHashCode();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to the inferred T is erased at runtime, so the original exception
        // propagates with its own type and stack trace.
        throw (T) thrown;
    }

    // Called on null from branches that the counters' parity never selects.
    private int superHashCode() {
        return super.hashCode();
    }
}
