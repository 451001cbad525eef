package com.pelvinex.cbp.sdk.token.model;

/**
 * The two CVM settings columns: the primary and the secondary verification method.
 */
public enum ClientConfigColumns {
    PRIMARY("primary_cvm"),
    SECONDARY("secondary_cvm");

    private final String columnName;

    ClientConfigColumns(String columnName) {
        this.columnName = columnName;
    }

    public String getColumnName() {
        return columnName;
    }
}
