/*
 * Hosts a grid of function tiles over a background image and a status view, all inflated from one
 * layout. Callers pass a list of FunctionTileView objects to setFunctionTileList, which spreads
 * them across table rows separated by a padding taken from a dimension resource, then refreshes
 * the status view. The chosen text color is kept in a field, so it reaches tiles already held and
 * tiles added later. setBackground loads an image string into the background view through Glide.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import android.widget.TableRow;

import java.util.ArrayList;
import java.util.Iterator;

import tw.com.galvonex.easyhami.R;

public class FunctionTileArea extends FrameLayout
{
    // Shared counters; their parity picks branches below.
    private static int state_a = 0;
    private static int state_b = 1;
    /**
     * Tiles from the list most recently passed to addTileRows; setTileTextColor walks this list,
     * so tiles from an earlier list that are still shown are not recolored.
     */
    private ArrayList<FunctionTileView> functionTiles;
    private ImageView backgroundView;
    /**
     * Starts as white and is applied to each tile as it is added to a row, so a color set before
     * the tile list arrives is still used.
     */
    private int tileTextColor;
    private TableLayout tableLayout;
    private StatusView statusView;

    public FunctionTileArea(Context context)
    {
        this(context, null);
    }

    public FunctionTileArea(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public FunctionTileArea(Context context, AttributeSet attrs, int defStyle)
    {
        this(context, attrs, defStyle, 0);
    }

    /**
     * All shorter constructors end here; the layout must be inflated into this view before the
     * findViewById lookups, since they search its new children.
     */
    public FunctionTileArea(Context context, AttributeSet attrs, int defStyle, int defStyleRes)
    {
        super(context, attrs, defStyle, defStyleRes);
        functionTiles = new ArrayList<>();
        tileTextColor = Color.WHITE;
        inflate(context, R.layout.layout_function_tile_area_view, this);
        backgroundView = (ImageView) findViewById(R.id.background);
        backgroundView.setBackgroundColor(Color.WHITE);
        tableLayout = (TableLayout) findViewById(R.id.tablelayout);
        statusView = (StatusView) findViewById(R.id.status_view);
        // Starts from a reset state; setFunctionTileList refreshes it once the tile rows exist.
        statusView.reset();
    }

    public void setTileTextColor(int tileTextColor)
    {
        int i = state_a + 19;
        state_b = i % 128;
        // Stored before the loop so rows built later also use this color; the loop then updates
        // every tile already held.
        this.tileTextColor = tileTextColor;
        Iterator iterator = functionTiles.iterator();
        if (i % 2 == 0)
        {
            ((FunctionTileArea) null).super$hashCode();
        }
        while (true)
        {
            if (!iterator.hasNext())
            {
                int m = state_b + 0x47;
                state_a = m % 128;
                if (m % 2 != 0)
                {
                    int length = ((Object[]) null).length;
                }
                return;
            }
            int j = state_b + 7;
            state_a = j % 128;
            ((FunctionTileView) iterator.next()).setTitleTextColor(tileTextColor);
            if (j % 2 != 0)
            {
                ((FunctionTileArea) null).super$hashCode();
            }
            int k = state_a + 0x15;
            state_b = k % 128;
        }
    }

    public void setBackground(String paramString)
    {
        int i = state_b + 0x77;
        state_a = i % 128;
        // Null or empty strings leave the current background as it is; anything else is handed to
        // Glide as its load model, and Glide fills the background ImageView asynchronously.
        if (TextUtils.isEmpty(paramString))
            return;
        Context localContext = getContext();
        RequestManager localRequestManager = Glide.with(localContext);
        RequestBuilder<Drawable> localRequestBuilder = localRequestManager.load(paramString);
        ImageView localImageView = this.backgroundView;
        int j = state_b + 0x1d;
        state_a = j % 128;
        localRequestBuilder.into(localImageView);
        if (j % 2 != 0)
        {
            ((FunctionTileArea) null).super$hashCode();
        }
    }

    public void setFunctionTileList(ArrayList<FunctionTileView> functionTileList)
    {
        int h = state_a + 0x15;
        state_b = h % 128;
        Context context = getContext();
        Resources res = context.getResources();
        // Vertical gap in pixels between the two tile rows: the first row takes it as bottom
        // padding and the second row as top padding.
        int padding = res.getDimensionPixelSize(R.dimen.point_fragment_function_tile_area_row_padding);
        int i = state_b + 81;
        state_a = i % 128;
        if (i % 2 != 0)
        {
            addTileRows(1, functionTileList.size() / 4, functionTileList, 0, padding);
        }
        else
        {
            // First row covers indices from 0 up to half the size, using integer division; for
            // example 5 tiles give rows of 2 and 3, so an odd count puts the extra tile in the
            // second row.
            addTileRows(0, functionTileList.size() / 2, functionTileList, 0, padding);
        }
        // The second row runs from the half point to the end of the list.
        addTileRows(functionTileList.size() / 2, functionTileList.size(), functionTileList, padding, 0);
        int j = state_b + 124 - 1;
        state_a = j % 128;
        statusView.refresh();
        int k = state_b;
        state_a = ((k & 0xF) + (k | 0xF)) % 128;
    }

    /**
     * Builds one TableRow from tiles in the range [from, end), gives each tile the current text
     * color and appends the row to the table; existing rows are kept, so every call adds another
     * row. It also replaces functionTiles with the given list.
     */
    private void addTileRows(int from, int end, ArrayList<FunctionTileView> tiles, int topPaddingRow, int bottomPaddingRow)
    {
        functionTiles = tiles;
        TableRow row = createRow();
        // Every tile gets the same weight of 1, so the row shares its width evenly among its
        // tiles.
        TableRow.LayoutParams params = new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        int i = state_a + 0x69;
        state_b = i % 128;
        row.setPadding(0, topPaddingRow, 0, bottomPaddingRow);
        int j = state_b + 59;
        state_a = j % 128;
        if (j % 2 != 0)
        {
            int q = 40 / 0;
        }
        int j2 = state_b + 77;
        state_a = j2 % 128;
        int k = from;
        while (k < end)
        {
            // The index must stay within the list, or get throws IndexOutOfBoundsException.
            FunctionTileView tile = (FunctionTileView) tiles.get(k);
            int m = state_a + 23;
            state_b = m % 128;
            tile.setTitleTextColor(tileTextColor);
            int n = state_b + 7;
            state_a = n % 128;
            row.addView(tile, params);
            if (n % 2 != 0)
                k += 0x38;
            else
                k += 1;
        }
        tableLayout.addView(row);
    }

    /**
     * Creates an empty row that fills the table's width and wraps its content height; the caller
     * sets its padding and adds its children.
     */
    private TableRow createRow()
    {
        TableRow row = new TableRow(getContext());
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int i = state_b + 0x6f;
        state_a = i % 128;
        int j = state_b + 17;
        state_a = j % 128;
        if (j % 2 != 0)
        {
            int q = 53 / 0;
        }
        return row;
    }

    private int super$hashCode()
    {
        return super.hashCode();
    }
}
