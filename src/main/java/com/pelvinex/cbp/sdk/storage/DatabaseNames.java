/*
 * Holds the string names of four database tables and their columns, grouped by nesting: each table
 * class has a tableName and an inner class of column names. Nothing here runs at call time except
 * the static initializers of CvmSettingsColumns, which fetch six names from ClientConfigColumns
 * and IdStore. Every other value is a string literal, so Java inlines it as a compile-time
 * constant into the classes that read it. After changing one, recompile those classes too, or they
 * keep the old string.
 */
package com.pelvinex.cbp.sdk.storage;

import com.pelvinex.cbp.sdk.token.model.ClientConfigColumns;
import com.pelvinex.cbp.sdk.facade.data.IdStore;

/**
 * Stores table and column names required for the application.
 */
public class DatabaseNames {

    /**
     * Sits outside every table class and belongs to no tableName, so it has no column group of its
     * own.
     */
    public static final String updateSelectedCardOnDelete = "update_selected_card_on_delete";

    public static class SettingsTable {

        public static final String tableName = "tbl_settings";

        public static class CvmSettingsColumns {

            /**
             * Unlike the literal fields, this value comes from a method call, so it is fixed only
             * when CvmSettingsColumns is first initialized. That first access also loads
             * ClientConfigColumns. The field is named as a table name, but its value is whatever
             * getColumnName returns.
             */
            public static final String primaryTableName = ClientConfigColumns.PRIMARY.getColumnName();

            public static final String secondaryTableName = ClientConfigColumns.SECONDARY.getColumnName();

            /**
             * This and the next three fields copy their values from IdStore.getIdName at class
             * initialization. Changing the name in IdStore therefore also changes the column name
             * read through this class.
             */
            public static final String apiKeyName = IdStore.API_KEY.getIdName();

            public static final String walletAccountIdName = IdStore.CLIENT_WALLET_ACCOUNT_ID.getIdName();

            public static final String appIdName = IdStore.V_CLIENT_APP_ID.getIdName();

            public static final String clientIdName = IdStore.V_CLIENT_ID.getIdName();

            /**
             * The same "_id" literal is declared again in each column group. Changing one copy
             * does not change the others.
             */
            public static final String idColumn = "_id";

            public static final String environment = "environment";

            public static final String endPoint = "end_point";

            public static final String deviceId = "device_id";

            public static final String cvmType = "cvm_type";

            public static final String cvmEntity = "cvm_entity";

            public static final String cvmVerified = "cvm_verified";

            public static final String thmEnabled = "thm_enabled";

            public static final String selectCard = "select_card";

            public static final String maxTvl = "max_tvl";

            public static final String checkStatusPeriod = "check_status_period";

            public static final String accessTokenAdvWarningPercent = "access_token_adv_warning_percent";

            public static final String accessTokenAdvWarningTime = "access_token_adv_warning_time";

            /**
             * Unlike its neighbours, this value keeps mixed case with no underscores. Any code
             * that compares column names as strings must use exactly this spelling.
             */
            public static final String cvmPriorityList = "CVMPriorityList";

            public static final String bouncyAirPlane = "bouncy_airplane";
        }
    }

    public static class DataGroupTable {
        public static final String tableName = "tbl_data_group";

        /**
         * Rows are described by a token_key, a dgi value and its dgi_data, with _id as the row
         * identifier.
         */
        public static class DgiColumns {
            public static final String idColumn = "_id";
            public static final String tokenKey = "token_key";
            public static final String dgi = "dgi";
            public static final String dgiData = "dgi_data";
        }
    }

    public static class TvlTable {
        public static final String tableName = "tbl_tvl";

        public static class TransactionColumns {
            public static final String idColumn = "_id";
            /**
             * Same "token_key" literal as DgiColumns.tokenKey. Both tables therefore carry a
             * column of identical name.
             */
            public static final String tokenKey = "token_key";
            public static final String transactionType = "transaction_type";
            public static final String cryptogram = "cryptogram";
            public static final String api = "api";
            /**
             * The "atc" literal also appears in TokenInfoColumns. A statement touching both tables
             * must qualify it by table name.
             */
            public static final String atc = "atc";
            public static final String unpredictableNumber = "unpredictable_number";
            public static final String timestamp = "timestamp";
        }
    }

    public static class EnhancedTokenInfoTable {
        public static final String tableName = "tbl_enhanced_token_info";

        public static class TokenInfoColumns {
            public static final String idColumn = "_id";

            /**
             * This value and the next two keep their camel-case, upper-case "ID" spelling, which
             * differs from the snake_case used elsewhere in this table.
             */
            public static final String vProvisionedTokenId = "vProvisionedTokenID";

            public static final String vPanEnrollmentId = "vPanEnrollmentID";

            public static final String appPrgrmId = "appPrgrmID";

            public static final String tokenRequesterId = "token_requester_id";

            public static final String tokenType = "token_type";

            public static final String tokenStatus = "tokenStatus";

            public static final String paymentInstrumentLast4 = "payment_instrument_last4";

            public static final String tokenLast4 = "token_last4";

            public static final String paymentInstrumentExpirationYear = "payment_instrument_expiration_year";

            public static final String paymentInstrumentExpirationMonth = "payment_instrument_expiration_month";

            /**
             * The value mixes "expirationDate" in camel case into an otherwise snake_case name,
             * unlike the two payment_instrument expiration columns above it.
             */
            public static final String tokenExpirationYear = "token_expirationDate_year";

            public static final String tokenExpirationMonth = "token_expirationDate_month";

            public static final String encTokenInfo = "enc_token_info";

            public static final String staticParams = "static_params";

            public static final String dynamicDki = "dynamic_dki";

            public static final String dynamicKey = "dynamic_key";

            public static final String macLeftKey = "mac_left_key";

            public static final String macRightKey = "mac_right_key";

            public static final String mstSvcCode = "mst_svc_code";

            public static final String mstCvv = "mst_cvv";

            public static final String nic = "nic";

            public static final String carDataOffset = "car_data_offset";

            public static final String sdadOffset = "sdad_offset";

            public static final String sdadLength = "sdad_length";

            public static final String sdadRec = "sdad_rec";

            public static final String sdadSfi = "sdad_sfi";

            public static final String locateSadOffset = "locate_sad_offset";

            public static final String pubKeyExpiry = "pub_key_expiry";

            public static final String iccPrivKey = "icc_priv_key";

            public static final String tokenPar = "token_par";

            public static final String encryptionMetadata = "encryption_metadata";

            public static final String bouncySubmarine = "bouncy_submarine";

            /**
             * The only field in this file whose Java name uses an underscore; its value matches
             * the field name exactly.
             */
            public static final String oda_data = "oda_data";

            public static final String decimalizedCryptoData = "decimalized_crypto_data";

            public static final String atc = "atc";
        }
    }
}
