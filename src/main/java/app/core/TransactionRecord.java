package app.core;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.List;

/**
 * One payment made with a card on this device, as the payment service logs it. Records are kept
 * as a JSON array in a text buffer until they are sent.
 */
public class TransactionRecord {
    private static final Gson GSON = new Gson();

    private String transactionId;
    private String tokenRefId;
    private String status;
    private String tranxType;
    private String merchantName;
    private String hwMerchantId;
    private String description;
    private double amount;
    private Currency currency;
    private Date date;
    private Date receiveTime;
    private Double receiveLatitude = 0.0;
    private Double receiveLongitude = 0.0;

    public TransactionRecord() {
    }

    public TransactionRecord(String transactionId, String tokenRefId, String status, String tranxType,
                             String merchantName, String hwMerchantId, String description,
                             double amount, Currency currency, Date date) {
        this.transactionId = transactionId;
        this.tokenRefId = tokenRefId;
        this.status = status;
        this.tranxType = tranxType;
        this.merchantName = merchantName;
        this.hwMerchantId = hwMerchantId;
        this.description = description;
        this.amount = amount;
        this.currency = currency;
        this.date = date;
    }

    /** Reads the records of a buffer that {@link #toJsonBuffer} or {@link #appendRecord} wrote. */
    public static List<TransactionRecord> parseRecords(StringBuffer buffer) {
        if (buffer == null || buffer.length() == 0) {
            return new ArrayList<>();
        }
        List<TransactionRecord> list = GSON.fromJson(buffer.toString(), new TypeToken<List<TransactionRecord>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public static StringBuffer toJsonBuffer(List<TransactionRecord> records) {
        return new StringBuffer(GSON.toJson(records));
    }

    /** Adds a record to the records that the buffer holds and returns the new buffer. */
    public static StringBuffer appendRecord(StringBuffer buffer, TransactionRecord record) {
        List<TransactionRecord> list = parseRecords(buffer);
        list.add(record);
        return toJsonBuffer(list);
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTokenRefId() {
        return tokenRefId;
    }

    public String getStatus() {
        return status;
    }

    public String getTranxType() {
        return tranxType;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getHwMerchantId() {
        return hwMerchantId;
    }

    public String getDescription() {
        return description;
    }

    public double getAmount() {
        return amount;
    }

    public Currency getCurrency() {
        return currency;
    }

    public Date getDate() {
        return date;
    }

    public Date getReceiveTime() {
        return receiveTime;
    }

    public Double getReceiveLatitude() {
        return receiveLatitude;
    }

    public Double getReceiveLongitude() {
        return receiveLongitude;
    }

    /** Records where and when the payment's answer came back. */
    public void setReceived(Date time, double latitude, double longitude) {
        this.receiveTime = time;
        this.receiveLatitude = latitude;
        this.receiveLongitude = longitude;
    }
}
