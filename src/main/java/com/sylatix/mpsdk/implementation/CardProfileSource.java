package com.sylatix.mpsdk.implementation;

import java.util.ArrayList;

import com.sylatix.bytes.ByteSequence;
import com.sylatix.registry.Tlv;
import com.sylatix.codec.errors.CryptoException;
import com.sylatix.codec.errors.GeneralException;
import com.sylatix.codec.errors.StorageException;
import com.sylatix.payment.core.model.CardInfo;
import com.sylatix.payment.core.model.RequestType;
import com.sylatix.payment.core.model.CardProfile;
import com.sylatix.mpsdk.componentinterface.ContactlessPaymentData;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;
import com.sylatix.mpsdk.dates.ArrayUtils;

final class CardProfileSource implements CardProfile {

	private static long xorKeyLong = 7534964992223854478L;

	private ContactlessPaymentData recordSource;
	private String recordKey;
	private ArrayList records;
	private CardInfo accessContext;
	private ProfileVersion umdConfig;

	CardProfileSource(ContactlessPaymentData contactlessPaymentData, String msdCvnValue,
			ArrayList records, CardInfo capabilities, ProfileVersion umdConfig) {
		this.recordSource = contactlessPaymentData;
		this.recordKey = msdCvnValue;
		this.records = records;
		this.accessContext = capabilities;
		this.umdConfig = umdConfig;
	}

	@Override
	public final byte[] getCheckValue() {
		return this.recordSource.getAid();
	}

	@Override
	public final byte[] getCryptogram() {
		return null;
	}

	@Override
	public final byte[] getAid() {
		try {
			Tlv fciTemplate = (Tlv) Tlv.parseAll(Tlv.parse(this.recordSource.getPaymentFci()).getValue(), 0)
					.get(ByteSequence.fromHex(decryptString('\0', 0, 2).intern()));
			if(fciTemplate == null) {
				return null;
			}
			Tlv data = (Tlv) Tlv.parseAll(fciTemplate.getValue(), 0)
					.get(ByteSequence.fromHex(decryptString('\0', 2, 2).intern()));
			return data != null ? data.getValue().toBytes() : null;
		} catch (StorageException e) {
			return null;
		} catch (GeneralException e) {
			return null;
		} catch (CryptoException e) {
			return null;
		}
	}

	@Override
    public final byte[] getRiskData() {
		Tlv fciTemplate = null;
		try {
			fciTemplate = (Tlv) Tlv.parseAll(Tlv.parse(this.recordSource.getPaymentFci()).getValue(), 0)
					.get(ByteSequence.fromHex(decryptString('\0', 0, 2).intern()));
			if(fciTemplate == null) {
				return null;
			}
		} catch (StorageException e) {
			return null;
		} catch (GeneralException e) {
			return null;
		} catch (CryptoException e) {
			return null;
		}

		Tlv data;
		try {
			Tlv allTemplate = (Tlv) Tlv.parseAll(fciTemplate.getValue(), 0)
					.get(ByteSequence.fromHex(decryptString((char)63847, 4, 4).intern()));
			if(allTemplate == null) {
    		    return null;
    		}
			data = (Tlv) Tlv.parseAll(allTemplate.getValue(), 0)
					.get(ByteSequence.fromHex(decryptString((char)55842, 8, 4).intern()));
			if(data == null) {
				return null;
			}
	    	return data.getValue().toBytes();
		} catch (StorageException e) {
				return null;
		} catch (GeneralException e) {
				return null;
		} catch (CryptoException e) {
				return null;
		}
	}

	@Override
	public final byte[] getDolData() {
    	return ByteSequence.fromHex(
    			ArrayUtils.getValue(this.recordKey)).toBytes();
	}

	@Override
	public final byte[] getAtc() {
    	return ByteSequence.fromHex(decryptString('\u4a56', 12, 4).intern()).toBytes();
	}

	@Override
	public final byte[] getTvr() {
    	return EmvCardDataFactory.findBytes(this.records, decryptString('\0', 16, 4).intern());
	}

	@Override
	public final byte[] getSdad() {
    	return EmvCardDataFactory.findBytes(this.records, decryptString('\0', 20, 4).intern());
	}

	@Override
	public final byte[] getCvr() {
		Tlv fciTemplate = null;
		try {
			fciTemplate = ((Tlv) Tlv.parseAll(Tlv.parse(this.recordSource.getPaymentFci()).getValue(), 0)
					.get(ByteSequence.fromHex(decryptString('\0', 0, 2).intern())));
			if(fciTemplate == null) {
				return null;
			}
		} catch (StorageException e) {
			return null;
		} catch (GeneralException e) {
			return null;
		} catch (CryptoException e) {
			return null;
		}
		Tlv result;

		try {
			result = ((Tlv) Tlv.parseAll(fciTemplate.getValue(), 0)
					.get(ByteSequence.fromHex(decryptString('\0', 24, 4).intern())));
			if(result == null) {
				return null;
			}
		}  catch (StorageException e) {
			return null;
		} catch (GeneralException e) {
			return null;
		} catch (CryptoException e) {
			return null;
		}

		return result.getValue().toBytes();
	}

	@Override
	public final CardInfo getPdol() {
		return this.accessContext;
	}

	@Override
	public final RequestType getCapabilities() {
		if(umdConfig == ProfileVersion.LEGACY) {
			return RequestType.STANDARD;
		}
		switch(this.recordSource.getUmdGeneration()) {
		case ALWAYS_GENERATE:
			return RequestType.GENERATED;
		case CONDITIONAL:
			return RequestType.STANDARD;
		case NEVER_GENERATE:
			return RequestType.NONE;
		}
		return RequestType.NONE;
	}

	@Override
	public final byte[] getExpiry() {
    	return this.recordSource.getIssuerApplicationData();
	}

	@Override
	public final byte[] getIssuerData() {
		return null;
	}

	@Override
	public final byte[] getPan() {
		return null;
	}

	@Override
	public final byte[] getCvmList() {
    	return EmvCardDataFactory.findBytes(this.records, decryptString('\u30a3', 28, 2).intern());
	}

	    @Override
	    public final byte[] getAfl() {
	    	return EmvCardDataFactory.findBytes(this.records, decryptString('\0', 30, 4).intern());
		}

	    @Override
	    public final byte[] getTrack2() {
	    	return null;
		}

	    @Override
	    public final byte[] getRecord() {
	    	return EmvCardDataFactory.findBytes(this.records, decryptString('\0', 34, 4).intern());
		}

	    // Two bytes taken from the GPO response at offset 4.
	    @Override
	    public final byte[] getAip() {
	    	byte[] gpo = this.recordSource.getGpoResponse();
	    	if(gpo == null) {
	    		return null;
	    	}
	    	if(gpo.length > 6) {
	    		return new byte[] {
	    				gpo[4],
	    				gpo[5]
	    		};
	    	}
	    	return null;
		}

	// XORs a slice of the character table with a position-dependent key.
	private static String decryptString(char decryptKey, int start, int length) {
		char[] alphabet = new char[length];

		for (int i = 0; i < length; i++) {
			alphabet[i] = (char) (tableChars[start + i] ^ (i * xorKeyLong) ^ decryptKey);
		}

		return new String(alphabet);
	}

	private static char[] tableChars = new char[] {};
}
