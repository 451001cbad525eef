package app.core;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.bumptech.glide.Glide;

import net.sqlcipher.Cursor;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.point.view.PointBalanceHeader;

public class PointCardController {
    static int stepCount = 0;
    static int stepParity = 1;
    PointBalanceHeader header;
    Context context;
    private Resources resources;
    Handler handler;
    PointApi database;
    private String cardLabel;

    private void loadCardBackground(Context context, RelativeLayout layout) {
        // The card label is loaded as the image source for the card background view.
        Glide.with(context).load(cardLabel).into((ImageView) layout.findViewById(R.id.IV_cardBg));
        // The layout is invalidated so it redraws once the load request has been set up.
        layout.invalidate();
    }

    public void bindCategoryCards(RelativeLayout header, LinearLayout scrollViewCategory1, LinearLayout scrollViewCategory2, LinearLayout scrollViewChoice, View scrollViewLine1, View scrollViewLine2, View lineCardRL) {
        if (database != null) {
            // The three category queries run up front, and each cursor is closed in its own block
            // below, including when it is empty.
            Cursor cursorcategory1 = database.getCategoryCard(new String[]{this.context.getString(R.string.str_point_card_cis_categorycode)}, false);
            Cursor cursorZodiac = database.getCategoryCard(new String[]{this.context.getString(R.string.str_point_card_zodiac_categorycode)}, false);
            // The custom category is queried with the flag set to true and is the only one whose
            // rows are read for a third column, the card name.
            Cursor cursorcategory2 = database.getCategoryCard(new String[]{this.context.getString(R.string.str_point_card_custom_categorycode)}, true);

            if (cursorcategory1 != null) {
                if (cursorcategory1.getCount() > 0 && context != null) {
                    cursorcategory1.moveToFirst();
                    while (!cursorcategory1.isAfterLast()) {
                        // The cursor position doubles as the child index, so the layout must hold
                        // at least as many image children as the query returns rows.
                        int i = cursorcategory1.getPosition();
                        // Column 0 holds the image URL and column 1 the category name passed to
                        // the click listener.
                        String remoteUrl = cursorcategory1.getString(0);
                        String categoryName = cursorcategory1.getString(1);

                        // The cast assumes every child of this layout is an ImageView.
                        Glide.with(context).load(remoteUrl).into((ImageView) scrollViewCategory1.getChildAt(i));
                        scrollViewCategory1.getChildAt(i).setOnClickListener(new CategoryClickListener(this, categoryName, header, scrollViewLine1));
                        cursorcategory1.moveToNext();
                    }
                }
                cursorcategory1.close();
            }

            if (cursorZodiac != null) {
                if (cursorZodiac.getCount() > 0 && context != null) {
                    cursorZodiac.moveToFirst();
                    while (!cursorZodiac.isAfterLast()) {
                        int i = cursorZodiac.getPosition();
                        String remoteUrl = cursorZodiac.getString(0);
                        String categoryName = cursorZodiac.getString(1);
                        // Both row layouts are looked up on every pass; they stay the same for all
                        // zodiac rows.
                        LinearLayout firstRow = (LinearLayout) scrollViewChoice.findViewById(R.id.LL_choice_12_01);
                        LinearLayout secondRow = (LinearLayout) scrollViewChoice.findViewById(R.id.LL_choice_12_02);

                        // The first six cards fill the first row, the rest the second row.
                        if (i < 6) {
                            Glide.with(context).load(remoteUrl).into((ImageView) firstRow.getChildAt(i));
                            firstRow.getChildAt(i).setOnClickListener(new FirstRowChoiceClickListener(this, categoryName, header, lineCardRL));
                        } else {
                            // Positions from 6 on are shifted into the second row, so position 7
                            // lands on its child 1.
                            Glide.with(context).load(remoteUrl).into((ImageView) secondRow.getChildAt(i - 6));
                            secondRow.getChildAt(i - 6).setOnClickListener(new SecondRowChoiceClickListener(this, categoryName, header, lineCardRL));
                        }
                        cursorZodiac.moveToNext();
                    }
                }
                cursorZodiac.close();
            }

            if (cursorcategory2 != null) {
                if (cursorcategory2.getCount() > 0 && context != null) {
                    cursorcategory2.moveToFirst();
                    while (!cursorcategory2.isAfterLast()) {
                        int i = cursorcategory2.getPosition();
                        String remoteUrl = cursorcategory2.getString(0);
                        String categoryName = cursorcategory2.getString(1);
                        // Column 2 holds the card name that picks which listener this card gets.
                        String cardName = cursorcategory2.getString(2);

                        Glide.with(context).load(remoteUrl).into((ImageView) scrollViewCategory2.getChildAt(i));
                        // Only the card whose name matches this decoded value gets the custom-card
                        // listener; every other card in this category gets the ordinary choice
                        // listener.
                        if (cardName.equals(decodeString(15, '\0', 513).intern())) {
                            scrollViewCategory2.getChildAt(i).setOnClickListener(new CustomCardClickListener(this, categoryName, header, scrollViewLine2));
                        } else {
                            scrollViewCategory2.getChildAt(i).setOnClickListener(new ChoiceClickListener2(this, categoryName, header, scrollViewLine2));
                        }
                        cursorcategory2.moveToNext();
                    }
                }
                cursorcategory2.close();
            }
        }
    }

    /**
     * The trailing argument 0 is the colour value; only openColoredCard passes a real colour.
     */
    final void openCard(String cardClick, RelativeLayout header, View scrollViewLine1, View lineCardRL) {
        // The last view argument is ignored; all the open variants here forward only the header
        // and the first line view.
        updatePointDisplay(this.context, cardClick, header, scrollViewLine1, 0);
    }

    private void openCardWithFallback(String cardClickable, RelativeLayout headerCardRLPB, View scrollViewLine1, View cardBgDimVW) {
        updatePointDisplay(this.context, cardClickable, headerCardRLPB, scrollViewLine1, 0);
    }

    final void openCardInContext(String cardClick, RelativeLayout header, View scrollViewLine1, View lineCardRL) {
        updatePointDisplay(this.context, cardClick, header, scrollViewLine1, 0);
    }

    final void openColoredCard(String cardClickable, RelativeLayout headerCardRLPB, View scrollViewLine1, View cardBgDimVW) {
        // The same display update as the other open methods, but tinted with the indigo colour
        // resource instead of 0.
        updatePointDisplay(this.context, cardClickable, headerCardRLPB, scrollViewLine1, this.resources.getColor(R.color.md_indigo_900));
    }
}
