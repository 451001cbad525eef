package app.core;

import com.blankj.utilcode.util.StringUtils;
import com.crashlytics.android.Crashlytics;

import java.util.Map;

import app.core.AnalyticsHits.EventBuilder;
import tw.com.galvonex.easyhami.R;

/**
 * CardTracker
 * Sends card-related analytics events.
 */
public class CardTracker {

    private static char[] symbolTable = {};

    private static char cipherKey = '\u0007';

    /**
     * Sends a card event built from a category and an action string resource.
     * @param typeListRid category string resource
     * @param typeId action string resource
     */
    public static void reportCardEvent(int typeListRid, int typeId) {
        sendCardEvent(typeListRid, typeId, "");
    }

    public static void sendCardEvent(int categoryRid, int actionRid, String durationStr) {
        try {
            MainApplication mainApplication = MainApplication.getInstance();
            if (mainApplication == null) {
                return;
            }
            Tracker globalTracker = mainApplication.getGlobalTracker();
            if (globalTracker != null) {
                String category = mainApplication.getResources().getString(categoryRid);
                String action = mainApplication.getResources().getString(actionRid) + durationStr;
                globalTracker.send(new EventBuilder()
                        .setCategory(!StringUtils.isEmpty(category) ? category : decodeString((byte) 80, 17, new char[]{}).intern())
                        .setAction(!StringUtils.isEmpty(action) ? action : decodeString((byte) 62, 15, new char[]{}).intern())
                        .setNonInteraction(true)
                        .build()
                );
            } else {
                Crashlytics.logException(new Exception(decodeString((byte) 26, 41, new char[]{}).intern()));
            }
        } catch (Exception e) {
            Crashlytics.logException(new Exception(decodeString((byte) 53, 48, new char[]{}).intern() + e.getMessage()));
        }
    }


    /**
     * Sends an event with the given category and action names.
     * @param categoryNameRID
     * @param actionNameRID
     */
    public static void sendCustomEvent(String categoryNameRID, String actionNameRID) {
        try {
            MainApplication mainApplication = MainApplication.getInstance();
            if (mainApplication != null) {
                Tracker globalTracker = mainApplication.getGlobalTracker();
                if (globalTracker != null) {
                    globalTracker.send(new EventBuilder()
                            .setCategory(StringUtils.isEmpty(categoryNameRID) ? decodeString((byte) 80, 17, new char[]{}).intern() : categoryNameRID)
                            .setAction(StringUtils.isEmpty(actionNameRID) ? decodeString((byte) 62, 15, new char[]{}).intern() : actionNameRID)
                            .setNonInteraction(true)
                            .build()
                    );
                    return;
                }
                else {
                    Crashlytics.logException(new Exception(decodeString((byte) 26, 41, new char[]{}).intern()));
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(new Exception(decodeString((byte) 53, 48, new char[]{}).intern() + e.getMessage()));
        }
    }

    public static void sendCardDetailEvent(int categoryRid, int cardType, int actionRid, int labelRid) {
        try {
            MainApplication mainApplication = MainApplication.getInstance();
            if (mainApplication == null) {
                return;
            }
            Tracker globalTracker = mainApplication.getGlobalTracker();
            if (globalTracker != null) {
                String category = mainApplication.getResources().getString(categoryRid);
                String action = mainApplication.getResources().getString(actionRid) + getCardTypeName(mainApplication, 1, cardType)
                        + mainApplication.getResources().getString(labelRid);
                Map<String, String> hitBuilder = new EventBuilder()
                        .setCategory(!StringUtils.isEmpty(category) ? category : decodeString((byte) 80, 17, new char[]{}).intern())
                        .setAction(!StringUtils.isEmpty(action) ? action : decodeString((byte) 62, 15, new char[]{}).intern())
                        .setNonInteraction(true)
                        .build();
                globalTracker.send(hitBuilder);
            } else {
                Crashlytics.logException(new Exception(decodeString((byte) 26, 41, new char[]{}).intern()));
            }
        } catch (Exception exception) {
            Crashlytics.logException(new Exception(decodeString((byte) 47, 57, new char[]{}).intern() + exception.getMessage()));
        }
    }

    /**
     * Sends a custom event for a balance refresh of the given card.
     * @param cardCategory card category, 3 adds the co-branded card prefix
     * @param cardType
     */
    public static void sendRefreshBalanceEvent(int cardCategory, int cardType) {
        try {
            MainApplication mainApplication = MainApplication.getInstance();
            if (mainApplication == null) {
                return;
            }
            String prefix = "";
            if (cardCategory == 3) {
                prefix = mainApplication.getString(R.string.page_tracking_card_cobrendedcard);
            }
            String action = prefix + getCardTypeName(mainApplication, 1, cardType)
                    + mainApplication.getString(R.string.page_tracking_card_refresh_balance);
            sendCustomEvent(getCardCategoryName(mainApplication, cardCategory), action);
        } catch (Exception e) {
            Crashlytics.logException(new Exception(decodeString((byte) 75, 56, new char[]{}).intern() + e.getMessage()));
        }
    }

    /**
     * Sends the card page event for the given card category.
     * @param cardPageRid
     */
    public static void reportCardPage (int cardPageRid) {
        sendCardTypeEvent(cardPageRid, 0);
    }

    /**
     * Sends an event named after the card category and the card type.
     * @param cardType
     */
    public static void sendCardTypeEvent (int actionNameRID, int cardType) {
        try {
            MainApplication mainApplication = MainApplication.getInstance();
            if (mainApplication == null) {
                return;
            }
            Tracker globalTracker = mainApplication.getGlobalTracker();
            if (globalTracker != null) {
                String categoryNameRID = getCardCategoryName(mainApplication, actionNameRID);
                String labelRID = getCardTypeName(mainApplication, actionNameRID, cardType);

                Map<String, String> hitBuilder = new EventBuilder()
                        .setCategory(StringUtils.isEmpty(categoryNameRID) ? decodeString((byte) 80, 17, new char[]{}).intern() : categoryNameRID)
                        .setAction(StringUtils.isEmpty(labelRID) ? decodeString((byte) 62, 15, new char[]{}).intern() : labelRID)
                        .setNonInteraction(true)
                        .build();
                globalTracker.send(hitBuilder);
            } else{
                Crashlytics.logException(new Exception(decodeString((byte) 26, 41, new char[]{}).intern()));
            }
        } catch (Exception e) {
            Crashlytics.logException(new Exception(decodeString((byte) 20, 58, new char[]{}).intern() + e.getMessage()));
        }
    }

    private static String getCardCategoryName(MainApplication context, int actionNameRID) {
        return context.getString(R.string.page_tracking_card_category);
    }

    // category 1: stored-value and ID cards, 2: credit cards, 3: co-branded cards
    private static String getCardTypeName(MainApplication context, int actionNameRid, int cardType) {
        switch (actionNameRid) {
            case 1:
                switch (cardType) {
                    case 1:
                        return context.getString(R.string.page_tracking_card_icash);
                    case 2:
                    case 21:
                    case 22:
                    case 23:
                        return context.getString(R.string.page_tracking_card_ipass);
                    case 3:
                    case 31:
                        return context.getString(R.string.page_tracking_card_easy);
                    case 4:
                        return context.getString(R.string.page_tracking_card_id_card_cht);
                    case 5:
                        return context.getString(R.string.page_tracking_card_id_card_fpid);
                    default:
                        return decodeString((byte) 62, 15, new char[]{}).intern();
                }
            case 2:
                return context.getString(R.string.page_tracking_card_creditcard);
            case 3:
                return context.getString(R.string.page_tracking_card_cobrendedcard);
            default:
                return decodeString((byte) 62, 15, new char[]{}).intern();
        }
    }

    // Character pairs are substituted through the symbol table grid; equal pairs
    // and a trailing odd character are shifted back by the offset.
    private static String decodeString(byte offset, int length, char[] encoded) {
        char[] table = symbolTable;
        char key = cipherKey;
        char[] decoded = new char[length];
        if (length % 2 != 0) {
            length--;
            decoded[length] = (char) (encoded[length] - offset);
        }
        if (length > 1) {
            for (int index = 0; index < length; index += 2) {
                char first = encoded[index];
                char second = encoded[index + 1];
                if (first == second) {
                    decoded[index] = (char) (first - offset);
                    decoded[index + 1] = (char) (second - offset);
                    continue;
                }
                int firstColumn = CharCipher.columnOf(first, key);
                int firstRow = CharCipher.rowOf(first, key);
                int secondColumn = CharCipher.columnOf(second, key);
                int secondRow = CharCipher.rowOf(second, key);
                if (firstRow == secondRow) {
                    int nextFirstColumn = CharCipher.nextPosition(firstColumn, key);
                    int nextSecondColumn = CharCipher.nextPosition(secondColumn, key);
                    decoded[index] = table[CharCipher.indexAt(nextFirstColumn, firstRow, key)];
                    decoded[index + 1] = table[CharCipher.indexAt(nextSecondColumn, secondRow, key)];
                } else if (firstColumn == secondColumn) {
                    int nextFirstRow = CharCipher.nextPosition(firstRow, key);
                    int nextSecondRow = CharCipher.nextPosition(secondRow, key);
                    decoded[index] = table[CharCipher.indexAt(firstColumn, nextFirstRow, key)];
                    decoded[index + 1] = table[CharCipher.indexAt(secondColumn, nextSecondRow, key)];
                } else {
                    decoded[index] = table[CharCipher.indexAt(firstColumn, secondRow, key)];
                    decoded[index + 1] = table[CharCipher.indexAt(secondColumn, firstRow, key)];
                }
            }
        }
        return new String(decoded);
    }

}
