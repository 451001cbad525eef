package com.sylatix.cardrecords;

import com.sylatix.bytes.ByteSequence;
import com.sylatix.codec.CryptoContext;
import com.sylatix.faults.ErrorCode;
import com.sylatix.faults.ProcessFailureException;
import com.sylatix.payment.core.model.SecureData;
import com.sylatix.registry.Tlv;
import com.sylatix.crypto.session.MessageHeaders;
import com.sylatix.mpsdk.componentinterface.AccountType;
import com.sylatix.mpsdk.componentinterface.ApplicationInfo2;
import com.sylatix.mpsdk.componentinterface.CardholderValidatorType;
import com.sylatix.mpsdk.componentinterface.ContactlessPaymentData;
import com.sylatix.mpsdk.componentinterface.CvmType;
import com.sylatix.mpsdk.componentinterface.DsrpData;
import com.sylatix.mpsdk.componentinterface.FileRecord;
import com.sylatix.mpsdk.componentinterface.MchipCardProfile;
import com.sylatix.mpsdk.componentinterface.ProductType;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;
import com.sylatix.mpsdk.componentinterface.TrackConstructionData;
import com.sylatix.mpsdk.componentinterface.UcafVersion;
import com.sylatix.mpsdk.componentinterface.UmdGenerationType;
import com.sylatix.mpsdk.componentinterface.WalletData;
import com.sylatix.mpsdk.componentinterface.model.Converter;
import com.sylatix.mpsdk.componentinterface.rsakeys.SecretBytes;
import com.sylatix.api.model.Envelope;
import com.sylatix.api.model.Footer;
import com.sylatix.api.model.Header;
import com.sylatix.api.model.Payload;
import com.sylatix.api.model.Segment;
import com.sylatix.text.codec.StringCodec;
import com.sylatix.text.codec.block.ByteBlock;
import com.sylatix.payment.impl.CardDataSource;

import lombok.SneakyThrows;

import java.security.GeneralSecurityException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Holds the PAN, expiry date and track 2 data of a card and builds the card profile adapter
 * for a card data source.
 */
public final class PaymentCardData {
    static int slotIndex = 0;
    static int slotOffset = 1;
    private static char[] keyChars = {};
    private static long keyMask = -8500748933846915582L;
    private ByteSequence pan;
    private ByteSequence expiryDate;
    private ByteSequence track2Data;

    public PaymentCardData() {}

    /**
     * Adapts the given card data source to the card profile interface.
     *
     * @param data      source of the card data
     * @param converter converts the ICC key components
     * @return the card profile backed by the data source
     */
    public static MchipCardProfile createAdapter(final CardDataSource data, final Converter converter) {
        final MchipCardProfile adapter = new MchipCardProfile() {
            private static int decodeKey;
            private static int rotationIndex = 0;
            private static int rotationOffset;
            private static int counterA;
            private static int counterB;
            private static long seedValue;

            static {
                rotationOffset = 1;
                initDecodeKey();
                counterA = 0;
                counterB = 1;
                seedValue = -1390093325127288624L;
                int next = rotationIndex + 43;
                rotationOffset = next % 128;
                if (next % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
            }

            @Override
            public final ProfileVersion getVersion() {
                int filler = 2 % 2;
                filler = 2 % 2;
                int next = counterA + 125;
                counterB = next % 128;
                boolean valid = true;
                if (next % 2 == 0) {
                    next = rotationIndex + 107;
                    rotationOffset = next % 128;
                    valid = next % 2 == 0;
                }
                ProfileVersion version;
                if (valid) {
                    version = ProfileVersion.DEFAULT;
                } else {
                    version = ProfileVersion.DEFAULT;
                    ((Object) null).hashCode();
                }
                next = counterA + 51;
                counterB = next % 128;
                if (next % 2 == 0) {
                    next = rotationOffset + 39;
                    rotationIndex = next % 128;
                    filler = 2 % 2;
                } else {
                    next = rotationIndex + 117;
                    rotationOffset = next % 128;
                    next = rotationIndex + 33;
                    rotationOffset = next % 128;
                    if (next % 2 != 0) {
                        filler = 2 % 2;
                    }
                }
                return version;
            }

            @Override
            public final byte[] getDigitizedCardId() {
                int filler = 2 % 2;
                int next = counterB + 115;
                counterA = next % 128;
                if (next % 2 != 0) {
                    next = rotationOffset + 19;
                    rotationIndex = next % 128;
                    if (next % 2 != 0) {
                    }
                    filler = 2 % 2;
                } else {
                    next = rotationIndex + 97;
                    rotationOffset = next % 128;
                    if (next % 2 == 0) {
                    }
                    filler = 2 % 2;
                }
                byte[] digitizedCardId = StringCodec.decodeAlphabet(data.getLabel());
                next = counterA + 9;
                counterB = next % 128;
                if (next % 2 == 0) {
                    filler = 2 % 2;
                    next = rotationIndex + 7;
                    rotationOffset = next % 128;
                    if (next % 2 == 0) {
                    }
                } else {
                    next = rotationOffset + 49;
                    rotationIndex = next % 128;
                    if (next % 2 == 0) {
                        filler = 2 % 2;
                    }
                }
                return digitizedCardId;
            }

            @Override
            public final byte[] getCardCountryCode() {
                int filler = 2 % 2;
                int next = counterA + 103;
                counterB = next % 128;
                if (next % 2 == 0) {
                    next = rotationOffset + 37;
                    rotationIndex = next % 128;
                    if (next % 2 == 0) {
                        filler = 2 % 2;
                    }
                } else {
                    filler = 2 % 2;
                }
                byte[] countryCode = data.getBundle().getToken().getCountryCode();
                next = rotationIndex + 121;
                rotationOffset = next % 128;
                if (next % 2 == 0) {
                    filler = 5 % 5;
                } else {
                    filler = 2 % 2;
                }
                next = rotationOffset + 37;
                rotationIndex = next % 128;
                if (next % 2 != 0) {
                    next = counterB * 82;
                    counterA = next % 12921;
                    if (next % 2 != 0) {
                    }
                } else {
                    next = counterB + 71;
                    counterA = next % 128;
                    if (next % 2 != 0) {
                    }
                }
                return countryCode;
            }

            @Override
            public final byte[] getPan() {
                int filler = 2 % 2;
                int next = rotationOffset + 67;
                rotationIndex = next % 128;
                boolean shifted;
                if (next % 2 == 0) {
                    int value = counterB + 79;
                    counterA = value % 128;
                    shifted = value % 2 != 0;
                } else {
                    int value = counterB >> 60;
                    counterA = value >> 84;
                    shifted = value >>> 4 != 0;
                }
                int variant;
                if (shifted) {
                    next = rotationOffset + 125;
                    rotationIndex = next % 128;
                    variant = next % 2 != 0 ? 1 : 0;
                } else {
                    next = rotationOffset + 37;
                    rotationIndex = next % 128;
                    filler = 2 % 2;
                    variant = 1;
                }
                String panDigits;
                if (variant == 0) {
                    panDigits = data.getLabel().substring(1, 59)
                            .replaceAll(decodeName(decodeChars(2, true, 2, new char[]{}, 49307).intern()).intern(), "");
                    if (panDigits.length() + 4 != 0) {
                        panDigits = new StringBuilder().append(panDigits)
                                .append(decodeName(decodeChars(2, true, 2, new char[]{}, 49307).intern()).intern())
                                .toString();
                    }
                } else {
                    panDigits = data.getLabel().substring(0, 19)
                            .replaceAll(decodeName(decodeChars(2, true, 2, new char[]{}, 49307).intern()).intern(), "");
                    // An odd number of digits gets one more character appended
                    if (panDigits.length() % 2 != 0) {
                        panDigits = new StringBuilder().append(panDigits)
                                .append(decodeName(decodeChars(2, true, 2, new char[]{}, 49307).intern()).intern())
                                .toString();
                    }
                }
                byte[] pan = StringCodec.decodeAlphabet(panDigits);
                next = rotationIndex + 67;
                rotationOffset = next % 128;
                if (next % 2 == 0) {
                }
                filler = 2 % 2;
                next = rotationIndex + 43;
                rotationOffset = next % 128;
                if (next % 2 == 0) {
                }
                next = counterB + 89;
                counterA = next % 128;
                boolean valid;
                if (next % 2 != 0) {
                    next = rotationOffset + 107;
                    rotationIndex = next % 128;
                    valid = next % 2 != 0;
                } else {
                    next = rotationOffset + 19;
                    rotationIndex = next % 128;
                    filler = 2 % 2;
                    valid = true;
                }
                if (!valid) {
                    ((Object) null).hashCode();
                }
                return pan;
            }

            @Override
            public final boolean isTransactionIdRequired() {
                int filler = 2 % 2;
                int next = counterB + 1;
                counterA = next % 128;
                if (next % 2 != 0) {
                    next = rotationIndex + 39;
                    rotationOffset = next % 128;
                    if (next % 2 != 0) {
                        filler = 2 % 2;
                    }
                }
                next = rotationIndex + 65;
                rotationOffset = next % 128;
                if (next % 2 == 0) {
                }
                next = counterB + 87;
                counterA = next % 128;
                if (next % 2 == 0) {
                    filler = 2 % 2;
                }
                next = rotationIndex + 109;
                rotationOffset = next % 128;
                if (next % 2 == 0) {
                    int quotient = 22 / 0;
                }
                return true;
            }

            @Override
            public final WalletData getWalletData() {
                int filler = 2 % 2;
                filler = 2 % 2;
                int next = rotationIndex + 15;
                rotationOffset = next % 128;
                if (next % 2 != 0) {
                    filler = 2 % 2;
                }
                final WalletData walletData = new WalletData() {
                    private static int cursor = 0;
                    private static int step = 1;

                    @Override
                    public final CardholderValidatorType getCardholderValidator() {
                        int next = cursor + 31;
                        step = next % 128;
                        CardholderValidatorType validator;
                        if (next % 2 == 0) {
                            validator = CardholderValidatorType.DEFAULT;
                        } else {
                            validator = CardholderValidatorType.DEFAULT;
                        }
                        next = step + 91;
                        cursor = next % 128;
                        if (next % 2 != 0) {
                        }
                        return validator;
                    }

                    @Override
                    public final int getCvmResetTimeout() {
                        int next = step + 63;
                        cursor = next % 128;
                        int timeout;
                        if (next % 2 != 0) {
                            timeout = data.getProfile().getCvmResetTimeout();
                            ((Object) null).hashCode();
                        } else {
                            timeout = data.getProfile().getCvmResetTimeout();
                        }
                        next = step + 93;
                        cursor = next % 128;
                        return timeout;
                    }

                    @Override
                    public final int getDualTapResetTimeout() {
                        int next = step + 15;
                        cursor = next % 128;
                        if (next % 2 != 0) {
                        }
                        int dualTapResetTimeout = data.getProfile().getDualTapResetTimeout();
                        next = step + 15;
                        cursor = next % 128;
                        if (next % 2 != 0) {
                            ((Object) null).hashCode();
                        }
                        return dualTapResetTimeout;
                    }

                    @Override
                    public final AccountType getAccountType() {
                        int next = cursor + 117;
                        step = next % 128;
                        if (next % 2 == 0) {
                        }
                        AccountType accountType = AccountType.DEFAULT;
                        next = cursor + 37;
                        step = next % 128;
                        if (next % 2 == 0) {
                        }
                        return accountType;
                    }

                    @Override
                    public final ProductType getProductType() {
                        int next = cursor + 65;
                        step = next % 128;
                        if (next % 2 == 0) {
                        }
                        ProductType productType = ProductType.DEFAULT;
                        next = cursor + 87;
                        step = next % 128;
                        if (next % 2 == 0) {
                            ((Object) null).hashCode();
                        }
                        return productType;
                    }
                };
                next = rotationOffset + 33;
                rotationIndex = next % 128;
                boolean valid = false;
                if (next % 2 != 0) {
                    int value = counterB % 122;
                    counterA = value * 9057;
                    if (value >> 3 == 0) {
                        valid = true;
                        filler = 2 % 2;
                    }
                } else {
                    int value = counterB + 11;
                    counterA = value % 128;
                    if (value % 2 == 0) {
                        valid = true;
                        filler = 2 % 2;
                    }
                }
                if (!valid) {
                    next = rotationIndex + 87;
                    rotationOffset = next % 128;
                    ((Object) null).hashCode();
                }
                return walletData;
            }

            @Override
            public final ContactlessPaymentData getContactlessPaymentData() {
                int filler = 2 % 2;
                final Envelope paymentCard = data.getBundle().getEnvelope();
                final ContactlessPaymentData contactlessPaymentData = new ContactlessPaymentData() {
                    private static int rotationIndex = 0;
                    private static int rotationStep = 1;

                    @Override
                    public final byte[] getAid() {
                        int next = rotationIndex + 27;
                        rotationStep = next % 128;
                        if (next % 2 == 0) {
                        }
                        byte[] aid = paymentCard.getPadding();
                        next = rotationIndex + 105;
                        rotationStep = next % 128;
                        if (next % 2 == 0) {
                            ((Object) null).hashCode();
                        }
                        return aid;
                    }

                    @Override
                    public final byte[] getPpseFci() {
                        int next = rotationIndex + 59;
                        rotationStep = next % 128;
                        byte[] ppseFci;
                        if (next % 2 != 0) {
                            ppseFci = paymentCard.getPayloadBytes();
                        } else {
                            ppseFci = paymentCard.getPayloadBytes();
                            ((Object) null).hashCode();
                        }
                        return ppseFci;
                    }

                    @Override
                    public final byte[] getPaymentFci() {
                        int next = rotationStep + 75;
                        rotationIndex = next % 128;
                        if (next % 2 != 0) {
                        }
                        byte[] paymentFci = paymentCard.getPaymentFciBytes();
                        next = rotationIndex + 57;
                        rotationStep = next % 128;
                        if (next % 2 == 0) {
                        }
                        return paymentFci;
                    }

                    @Override
                    public final byte[] getGpoResponse() {
                        int next = rotationStep + 75;
                        rotationIndex = next % 128;
                        byte[] gpoResponse;
                        if (next % 2 == 0) {
                            gpoResponse = paymentCard.getChecksum();
                        } else {
                            gpoResponse = paymentCard.getChecksum();
                        }
                        return gpoResponse;
                    }

                    @Override
                    public final int getCdol1RelatedDataLength() {
                        int next = rotationStep + 49;
                        rotationIndex = next % 128;
                        int length;
                        if (next % 2 != 0) {
                            length = Integer.parseInt(StringCodec.toEncodedString(paymentCard.getHeaderBytes()), 94);
                        } else {
                            length = Integer.parseInt(StringCodec.toEncodedString(paymentCard.getHeaderBytes()), 16);
                        }
                        return length;
                    }

                    @Override
                    public final byte[] getCiacDecline() {
                        int next = rotationIndex + 89;
                        rotationStep = next % 128;
                        if (next % 2 == 0) {
                        }
                        byte[] cipherText = paymentCard.getCipherText();
                        next = rotationIndex + 121;
                        rotationStep = next % 128;
                        return cipherText;
                    }

                    @Override
                    public final byte[] getCvrMaskAnd() {
                        int next = rotationIndex + 11;
                        rotationStep = next % 128;
                        byte[] iv;
                        if (next % 2 != 0) {
                            iv = paymentCard.getIv();
                        } else {
                            iv = paymentCard.getIv();
                        }
                        next = rotationStep + 15;
                        rotationIndex = next % 128;
                        if (next % 2 != 0) {
                            ((Object) null).hashCode();
                        }
                        return iv;
                    }

                    @Override
                    public final byte[] getIssuerApplicationData() {
                        int next = rotationStep + 91;
                        rotationIndex = next % 128;
                        byte[] nonce;
                        if (next % 2 != 0) {
                            nonce = paymentCard.getNonce();
                        } else {
                            nonce = paymentCard.getNonce();
                        }
                        next = rotationIndex + 35;
                        rotationStep = next % 128;
                        if (next % 2 == 0) {
                        }
                        return nonce;
                    }

                    @Override
                    public final CvmType getCvmModel() {
                        int next = rotationIndex + 107;
                        rotationStep = next % 128;
                        if (next % 2 == 0) {
                        }
                        next = rotationIndex + 27;
                        rotationStep = next % 128;
                        if (next % 2 == 0) {
                        }
                        return null;
                    }

                    @Override
                    public final UmdGenerationType getUmdGeneration() {
                        int next = rotationStep + 31;
                        rotationIndex = next % 128;
                        next = rotationIndex + 63;
                        rotationStep = next % 128;
                        return null;
                    }

                    @Override
                    public final SecretBytes getIccPrivateKeyCrtComponents() {
                        int next = rotationStep + 33;
                        rotationIndex = next % 128;
                        SecretBytes keyComponents;
                        if (next % 2 != 0) {
                            keyComponents = PaymentCardData.submitRequest(paymentCard.getHeader(), converter);
                            ((Object) null).hashCode();
                        } else {
                            keyComponents = PaymentCardData.submitRequest(paymentCard.getHeader(), converter);
                        }
                        next = rotationStep + 33;
                        rotationIndex = next % 128;
                        if (next % 2 != 0) {
                        }
                        return keyComponents;
                    }

                    @Override
                    public final byte[] getPinIvCvc3Track2() {
                        int next = rotationStep + 83;
                        rotationIndex = next % 128;
                        byte[] macTag;
                        if (next % 2 != 0) {
                            macTag = paymentCard.getMacTag();
                            ((Object) null).hashCode();
                        } else {
                            macTag = paymentCard.getMacTag();
                        }
                        next = rotationIndex + 89;
                        rotationStep = next % 128;
                        if (next % 2 == 0) {
                        }
                        return macTag;
                    }

                    @Override
                    public final boolean isTransitSupported() {
                        int next = rotationStep + 23;
                        rotationIndex = next % 128;
                        return true;
                    }

                    @Override
                    public final boolean isUsAipMaskingSupported() {
                        int next = rotationStep + 115;
                        rotationIndex = next % 128;
                        return true;
                    }

                    @Override
                    public final byte[] getCiacDeclineOnPpms() {
                        int next = rotationStep + 53;
                        rotationIndex = next % 128;
                        if (next % 2 != 0) {
                        }
                        byte[] aad = paymentCard.getAad();
                        next = rotationStep + 107;
                        rotationIndex = next % 128;
                        if (next % 2 != 0) {
                        }
                        return aad;
                    }

                    @Override
                    public final ApplicationInfo2 getAlternateContactlessPaymentData() {
                        final Footer footer = paymentCard.getFooter();
                        if (footer != null) {
                            return new ApplicationInfo2() {
                                private static int cursor = 0;
                                private static int step = 1;

                                @Override
                                public final byte[] getAid() {
                                    int next = cursor + 19;
                                    step = next % 128;
                                    byte[] signatureBytes;
                                    if (next % 2 != 0) {
                                        signatureBytes = footer.getSignatureBytes();
                                    } else {
                                        signatureBytes = footer.getSignatureBytes();
                                        ((Object) null).hashCode();
                                    }
                                    return signatureBytes;
                                }

                                @Override
                                public final byte[] getPaymentFci() {
                                    int next = cursor + 59;
                                    step = next % 128;
                                    byte[] crc;
                                    if (next % 2 != 0) {
                                        crc = footer.getCrc();
                                    } else {
                                        crc = footer.getCrc();
                                    }
                                    next = step + 7;
                                    cursor = next % 128;
                                    if (next % 2 != 0) {
                                    }
                                    return crc;
                                }

                                @Override
                                public final byte[] getgpoResponse() {
                                    int next = step + 117;
                                    cursor = next % 128;
                                    if (next % 2 != 0) {
                                    }
                                    byte[] size = footer.getSize();
                                    next = step + 99;
                                    cursor = next % 128;
                                    if (next % 2 != 0) {
                                    }
                                    return size;
                                }

                                @Override
                                public final byte[] getCiacDecline() {
                                    int next = step + 53;
                                    cursor = next % 128;
                                    if (next % 2 != 0) {
                                    }
                                    byte[] endMarker = footer.getEndMarker();
                                    next = step + 57;
                                    cursor = next % 128;
                                    if (next % 2 != 0) {
                                        ((Object) null).hashCode();
                                    }
                                    return endMarker;
                                }

                                @Override
                                public final byte[] getCvrMaskAnd() {
                                    int next = step + 7;
                                    cursor = next % 128;
                                    if (next % 2 != 0) {
                                    }
                                    byte[] padBytes = footer.getPadBytes();
                                    next = step + 123;
                                    cursor = next % 128;
                                    if (next % 2 != 0) {
                                    }
                                    return padBytes;
                                }
                            };
                        }
                        int next = rotationStep + 89;
                        rotationIndex = next % 128;
                        if (next % 2 != 0) {
                        }
                        next = rotationStep + 71;
                        rotationIndex = next % 128;
                        if (next % 2 != 0) {
                        }
                        return null;
                    }

                    @Override
                    public final List<FileRecord> getRecords() {
                        Segment[] segments = paymentCard.getSegments();
                        List<FileRecord> records = new ArrayList<>();
                        int count = segments.length;
                        int next = rotationStep + 121;
                        rotationIndex = next % 128;
                        if (next % 2 != 0) {
                        }
                        for (int index = 0; index < count; index++) {
                            final Segment segment = segments[index];
                            records.add(new FileRecord() {
                                private static int cursor = 0;
                                private static int step = 1;

                                @Override
                                public final byte getRecordNumber() {
                                    int next = step + 7;
                                    cursor = next % 128;
                                    if (next % 2 != 0) {
                                    }
                                    byte flag = segment.getFlag();
                                    next = cursor + 93;
                                    step = next % 128;
                                    return flag;
                                }

                                @Override
                                public final byte[] getSfi() {
                                    int next = step + 83;
                                    cursor = next % 128;
                                    byte[] bytes;
                                    if (next % 2 != 0) {
                                        bytes = ByteBlock.fromString(Integer.toHexString((segment.getTag() >>> 2) + 5).toUpperCase()).getBytes();
                                    } else {
                                        bytes = ByteBlock.fromString(Integer.toHexString((segment.getTag() << 3) + 4).toUpperCase()).getBytes();
                                    }
                                    return bytes;
                                }

                                @Override
                                public final byte[] getRecordValue() {
                                    int next = step + 23;
                                    cursor = next % 128;
                                    byte[] bytes;
                                    if (next % 2 != 0) {
                                        bytes = ByteBlock.copyOf(segment.getData()).getBytes();
                                    } else {
                                        bytes = ByteBlock.copyOf(segment.getData()).getBytes();
                                    }
                                    if (bytes == null) {
                                        byte[] empty = ByteBlock.fromString("").getBytes();
                                        next = step + 15;
                                        cursor = next % 128;
                                        return empty;
                                    }
                                    next = step + 85;
                                    cursor = next % 128;
                                    if (next % 2 != 0) {
                                    }
                                    return bytes;
                                }
                            });
                        }
                        return records;
                    }

                    @Override
                    public final TrackConstructionData getTrack1ConstructionData() {
                        int next = rotationIndex + 75;
                        rotationStep = next % 128;
                        if (next % 2 == 0) {
                        }
                        next = rotationStep + 25;
                        rotationIndex = next % 128;
                        return null;
                    }

                    @Override
                    public final TrackConstructionData getTrack2ConstructionData() {
                        int next = rotationStep + 119;
                        rotationIndex = next % 128;
                        if (next % 2 != 0) {
                        }
                        next = rotationStep + 97;
                        rotationIndex = next % 128;
                        if (next % 2 != 0) {
                        }
                        return null;
                    }
                };
                int next = rotationIndex + 93;
                rotationOffset = next % 128;
                if (next % 2 == 0) {
                }
                filler = 2 % 2;
                next = rotationIndex + 75;
                rotationOffset = next % 128;
                if (next % 2 != 0) {
                    next = counterA + 23;
                    counterB = next % 128;
                    if (next % 2 == 0) {
                    }
                } else {
                    next = counterA % 45;
                    counterB = next << 19;
                    if (next % 2 == 0) {
                    }
                }
                return contactlessPaymentData;
            }

            @Override
            public final DsrpData getDsrpData() {
                int filler = 2 % 2;
                filler = 2 % 2;
                int next = counterA + 107;
                counterB = next % 128;
                boolean evenStep = next % 2 == 0;
                if (!evenStep) {
                    next = rotationIndex + 85;
                    rotationOffset = next % 128;
                    if (next % 2 == 0) {
                    }
                }
                final Payload payload = data.getBundle().getPayload();
                if (payload != null) {
                    if (!evenStep) {
                        filler = 2 % 2;
                        next = rotationOffset + 59;
                        rotationIndex = next % 128;
                        if (next % 2 != 0) {
                        }
                        filler = 2 % 2;
                    }
                    return new DsrpData() {
                        private static int cursor = 0;
                        private static int step = 1;

                        @Override
                        public final byte[] getPanSequenceNumber() {
                            int next = step + 47;
                            cursor = next % 128;
                            if (next % 2 != 0) {
                            }
                            byte[] keyPart = payload.getKeyPart();
                            next = cursor + 21;
                            step = next % 128;
                            if (next % 2 == 0) {
                            }
                            return keyPart;
                        }

                        @Override
                        public final byte[] getTrack2EquivalentData() {
                            int next = step + 9;
                            cursor = next % 128;
                            byte[] suffix;
                            if (next % 2 == 0) {
                                suffix = payload.getSuffix();
                            } else {
                                suffix = payload.getSuffix();
                                ((Object) null).hashCode();
                            }
                            return suffix;
                        }

                        @Override
                        public final byte[] getAip() {
                            int next = cursor + 117;
                            step = next % 128;
                            if (next % 2 == 0) {
                            }
                            byte[] seed = payload.getSeed();
                            next = cursor + 101;
                            step = next % 128;
                            return seed;
                        }

                        @Override
                        public final byte[] getExpiryDate() {
                            int next = step + 21;
                            cursor = next % 128;
                            if (next % 2 != 0) {
                            }
                            byte[] nonceBytes = payload.getNonceBytes();
                            next = step + 29;
                            cursor = next % 128;
                            return nonceBytes;
                        }

                        @Override
                        public final byte[] getCiacDecline() {
                            int next = cursor + 67;
                            step = next % 128;
                            byte[] mac;
                            if (next % 2 == 0) {
                                mac = payload.getMac();
                            } else {
                                mac = payload.getMac();
                            }
                            next = step + 99;
                            cursor = next % 128;
                            if (next % 2 != 0) {
                                ((Object) null).hashCode();
                            }
                            return mac;
                        }

                        @Override
                        public final byte[] getCvrMaskAnd() {
                            int next = cursor + 93;
                            step = next % 128;
                            byte[] hash;
                            if (next % 2 == 0) {
                                hash = payload.getHash();
                                ((Object) null).hashCode();
                            } else {
                                hash = payload.getHash();
                            }
                            next = cursor + 99;
                            step = next % 128;
                            if (next % 2 == 0) {
                            }
                            return hash;
                        }

                        @Override
                        public final byte[] getIssuerApplicationData() {
                            int next = step + 117;
                            cursor = next % 128;
                            if (next % 2 != 0) {
                            }
                            byte[] body = payload.getBody();
                            next = cursor + 99;
                            step = next % 128;
                            if (next % 2 == 0) {
                            }
                            return body;
                        }

                        @Override
                        public final CvmType getCvmModel() {
                            int next = cursor + 95;
                            step = next % 128;
                            next = cursor + 35;
                            step = next % 128;
                            if (next % 2 == 0) {
                            }
                            return null;
                        }

                        @Override
                        public final UmdGenerationType getUmdGeneration() {
                            int next = step + 5;
                            cursor = next % 128;
                            if (next % 2 != 0) {
                            }
                            next = cursor + 35;
                            step = next % 128;
                            if (next % 2 == 0) {
                            }
                            return null;
                        }

                        @Override
                        public final UcafVersion getUcafVersion() {
                            int next = cursor + 21;
                            step = next % 128;
                            UcafVersion ucafVersion;
                            if (next % 2 == 0) {
                                ucafVersion = UcafVersion.DEFAULT;
                                ((Object) null).hashCode();
                            } else {
                                ucafVersion = UcafVersion.DEFAULT;
                            }
                            next = step + 71;
                            cursor = next % 128;
                            return ucafVersion;
                        }

                        @Override
                        public final byte[] getPar() {
                            int next = cursor + 17;
                            step = next % 128;
                            if (next % 2 == 0) {
                            }
                            next = step + 39;
                            cursor = next % 128;
                            if (next % 2 != 0) {
                            }
                            return null;
                        }
                    };
                }
                next = counterB + 19;
                counterA = next % 128;
                if (next % 2 != 0) {
                    ((Object) null).hashCode();
                    return null;
                }
                next = rotationOffset + 77;
                rotationIndex = next % 128;
                if (next % 2 != 0) {
                }
                return null;
            }

            /**
             * Decodes an obfuscated string whose first character is the key.
             */
            private static String decodeName(String encoded) {
                int filler = 2 % 2;
                int next = rotationOffset + 87;
                rotationIndex = next % 128;
                boolean guarded;
                if (next % 2 != 0) {
                    int value = counterB - 37;
                    counterA = value / 10294;
                    guarded = value / 4 != 0;
                } else {
                    int value = counterB + 63;
                    counterA = value % 128;
                    guarded = value % 2 != 0;
                }
                if (!guarded) {
                    next = rotationOffset + 121;
                    rotationIndex = next % 128;
                }
                if (guarded) {
                    ((Object) null).hashCode();
                }
                char[] chars = null;
                if (encoded != null) {
                    if (guarded) {
                        next = rotationOffset + 95;
                        rotationIndex = next % 128;
                        if (next % 2 != 0) {
                        }
                    } else {
                        next = rotationIndex + 51;
                        rotationOffset = next % 128;
                        if (next % 2 != 0) {
                            filler = 2 % 2;
                        }
                    }
                    chars = encoded.toCharArray();
                    next = rotationOffset + 89;
                    rotationIndex = next % 128;
                    if (next % 2 != 0) {
                    }
                    filler = 2 % 2;
                }
                char first = chars[0];
                char[] decoded = new char[chars.length - 1];
                int index = 1;
                filler = 2 % 2;
                next = counterA + 45;
                counterB = next % 128;
                if (next % 2 == 0) {
                    next = rotationIndex + 53;
                    rotationOffset = next % 128;
                    if (next % 2 == 0) {
                        filler = 2 % 2;
                    }
                }
                while (index < chars.length) {
                    next = rotationIndex + 111;
                    rotationOffset = next % 128;
                    if (next % 2 == 0) {
                        counterA = counterB + 86 - 14879;
                    } else {
                        next = counterB + 117;
                        counterA = next % 128;
                    }
                    long mixed = chars[index] ^ index * first;
                    decoded[index - 1] = (char) (mixed ^ seedValue);
                    index++;
                }
                return new String(decoded);
            }

            /**
             * Decodes an obfuscated character table, optionally rotating and reversing the result.
             */
            private static String decodeChars(int rotation, boolean reverse, int length, char[] source, int base) {
                int filler = 2 % 2;
                int next = rotationOffset + 103;
                rotationIndex = next % 128;
                char[] holder;
                int index;
                if (next % 2 != 0) {
                    holder = new char[length];
                    index = 0;
                } else {
                    holder = new char[length];
                    index = 0;
                }
                while (index < length) {
                    next = rotationOffset + 25;
                    rotationIndex = next % 128;
                    if (next % 2 != 0) {
                        holder[index] = (char) (base >>> source[index]);
                        holder[index] /= decodeKey;
                        index += 10;
                    } else {
                        holder[index] = (char) (base + source[index]);
                        holder[index] = (char) (holder[index] - decodeKey);
                        index++;
                    }
                    filler = 2 % 2;
                }
                if (rotation > 0) {
                    char[] copyValue = new char[length];
                    System.arraycopy(holder, 0, copyValue, 0, length);
                    System.arraycopy(copyValue, 0, holder, length - rotation, rotation);
                    System.arraycopy(copyValue, rotation, holder, 0, length - rotation);
                }
                if (reverse) {
                    char[] temp = new char[length];
                    int position = 0;
                    while (position < length) {
                        temp[position] = holder[length - position - 1];
                        position++;
                    }
                    holder = temp;
                }
                return new String(holder);
            }

            static void initDecodeKey() {
                decodeKey = 71;
            }
        };
        int next = slotOffset + 73;
        slotIndex = next % 128;
        if (next % 2 != 0) {
        }
        return adapter;
    }

    static SecretBytes submitRequest(Header header, Converter converter) {
        int next = slotIndex + 1;
        slotOffset = next % 128;
        if (next % 2 == 0) {
        }
        ByteBlock header2 = ByteBlock.copyOf(header.getFlagsBytes());
        header2.append(ByteBlock.copyOf(header.getMagic()));
        header2.append(ByteBlock.copyOf(header.getVersionBytes()));
        header2.append(ByteBlock.copyOf(header.getReserved()));
        header2.append(ByteBlock.copyOf(header.getLength()));
        SecretBytes keyComponents;
        try {
            keyComponents = converter.toKeyContext(header2.getBytes());
        } catch (GeneralSecurityException e) {
            return new SecretBytes(ByteBlock.fromString("").getBytes());
        }
        next = slotIndex + 83;
        slotOffset = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
        return keyComponents;
    }

    @SneakyThrows
    public PaymentCardData(SecureData secureData, LinkedHashMap<Integer, MessageHeaders> linkedHashMap, boolean firstTagSet) {
        if (secureData != null) {
            if (secureData.getChecksum() == null) {
                throw new ProcessFailureException(ErrorCode.MISSING_VALUE, decodeString('\uc25b', 0, 39).intern());
            }
            if (secureData.getSignedData() == null) {
                throw new ProcessFailureException(ErrorCode.MISSING_VALUE, decodeString('\u6798', 39, 40).intern());
            }
            if (secureData.getCertificate() == null) {
                throw new ProcessFailureException(ErrorCode.MISSING_VALUE, decodeString('\uaaac', 79, 38).intern());
            }
            this.pan = ByteSequence.wrap(secureData.getChecksum());
            this.expiryDate = ByteSequence.wrap(secureData.getSignedData());
            this.track2Data = ByteSequence.wrap(secureData.getCertificate());
            return;
        }
        AbstractMap annotations = linkedHashMap.get(257).getEntriesByKey();
        if (annotations != null) {
            if (firstTagSet) {
                this.pan = annotations.get(ByteSequence.fromHex(decodeString('\uf82d', 117, 4).intern())) != null ? ((Tlv) annotations.get(ByteSequence.fromHex(decodeString('\uf82d', 117, 4).intern()))).getValue() : null;
                this.expiryDate = annotations.get(ByteSequence.fromHex(decodeString('\u6bfe', 121, 4).intern())) != null ? ((Tlv) annotations.get(ByteSequence.fromHex(decodeString('\u6bfe', 121, 4).intern()))).getValue() : null;
                this.track2Data = annotations.get(ByteSequence.fromHex(decodeString('\0', 125, 4).intern())) != null ? ((Tlv) annotations.get(ByteSequence.fromHex(decodeString('\0', 125, 4).intern()))).getValue() : null;
                return;
            }
            this.pan = annotations.get(ByteSequence.fromHex(decodeString('\ua59d', 129, 4).intern())) != null ? ((Tlv) annotations.get(ByteSequence.fromHex(decodeString('\ua59d', 129, 4).intern()))).getValue() : null;
            this.expiryDate = annotations.get(ByteSequence.fromHex(decodeString('\u577e', 133, 4).intern())) != null ? ((Tlv) annotations.get(ByteSequence.fromHex(decodeString('\u577e', 133, 4).intern()))).getValue() : null;
            this.track2Data = annotations.get(ByteSequence.fromHex(decodeString('\0', 137, 4).intern())) != null ? ((Tlv) annotations.get(ByteSequence.fromHex(decodeString('\0', 137, 4).intern()))).getValue() : null;
        }
    }

    public final ByteSequence getPan() {
        int next = slotOffset + 17;
        slotIndex = next % 128;
        ByteSequence pan2;
        if (next % 2 == 0) {
            pan2 = this.pan;
        } else {
            pan2 = this.pan;
            ((Object) null).hashCode();
        }
        next = slotOffset + 55;
        slotIndex = next % 128;
        if (next % 2 != 0) {
        }
        return pan2;
    }

    public final ByteSequence getExpiryDate() {
        int next = slotIndex + 43;
        slotOffset = next % 128;
        if (next % 2 == 0) {
        }
        ByteSequence expiryDate2 = this.expiryDate;
        next = slotOffset + 123;
        slotIndex = next % 128;
        return expiryDate2;
    }

    public final ByteSequence getTrack2Data() {
        int next = slotIndex + 117;
        slotOffset = next % 128;
        if (next % 2 == 0) {
        }
        ByteSequence track2Data2 = this.track2Data;
        next = slotIndex + 39;
        slotOffset = next % 128;
        if (next % 2 == 0) {
        }
        return track2Data2;
    }

    @Override
    public final String toString() {
        CryptoContext.getInstance();
        decodeString('\ue6ef', 141, 30).intern();
        Object[] objArr = new Object[1];
        objArr[0] = new StringBuilder(decodeString('\0', 171, 7).intern()).append(this.pan.toHex()).append(decodeString('\0', 178, 10).intern()).append(this.expiryDate.toHex()).append(decodeString('\0', 188, 8).intern()).append(this.track2Data.toHex()).append('}').toString();
        String text = decodeString('\0', 196, 26).intern();
        int next = slotOffset + 37;
        slotIndex = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
        }
        return text;
    }

    /**
     * Decodes an obfuscated string from the key table.
     */
    private static String decodeString(char key, int offset, int length) {
        int next = slotIndex + 63;
        slotOffset = next % 128;
        if (next % 2 == 0) {
        }
        char[] v = new char[length];
        int index = 0;
        while (index < length) {
            v[index] = (char) (keyChars[offset + index] ^ index * keyMask ^ key);
            index++;
        }
        String str = new String(v);
        next = slotOffset + 1;
        slotIndex = next % 128;
        if (next % 2 != 0) {
        }
        return str;
    }
}
