package com.sylatix.mpsdk.implementation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.sylatix.bytes.ByteSequence;
import com.sylatix.registry.Tlv;
import com.sylatix.codec.errors.CryptoException;
import com.sylatix.codec.errors.GeneralException;
import com.sylatix.codec.errors.StorageException;
import com.sylatix.payment.core.model.CardInfo;
import com.sylatix.payment.core.model.CardProfile;
import com.sylatix.mpsdk.componentinterface.ContactlessPaymentData;
import com.sylatix.mpsdk.componentinterface.FileRecord;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;
import com.sylatix.mpsdk.session.store.EncodedLabel;
import app.core.CharIndex;
import app.core.StringCipher;

public class EmvCardDataFactory {

	private static long decryptKey;
	private static EncodedLabel rootLookup;

	private static char[] alphabet;
	private static char alphabetMask;

	static {
		initDecryptKey();
	}

	static {
		initLookupTables();	
		
		rootLookup = EncodedLabel.getOrCreate(new StringBuilder(decryptString(6, unscrambleChars(new char[] {}).intern(), (byte)120).intern()).append(EmvCardDataFactory.class.getName()).toString());
	}

	public static CardProfile createCardDataSource(String msdCvnValue, ContactlessPaymentData contactlessPaymentData, ProfileVersion profileVersion, CardInfo capabilities) {
		if(contactlessPaymentData == null) {
			return null;
		}
		List<FileRecord> records = contactlessPaymentData.getRecords();
		
		ArrayList emvRecords = new ArrayList();
		
		for(FileRecord fileRecord : records) {
			try {
				emvRecords.add(Tlv.parseAll(Tlv.parse(fileRecord.getRecordValue()).getValue(), 0));
			} catch (GeneralException e) {
				return null;
			} catch (CryptoException e) {
				return null;
			} catch (StorageException e) {
				return null;
			}
		}
		
		return new CardProfileSource(contactlessPaymentData, msdCvnValue, emvRecords, capabilities, profileVersion);
	}
	
	// Returns the value bytes of the first TLV whose tag, as hex, equals the target.
	static byte[] findBytes(ArrayList records, String target) {
		for (Iterator iterator = records.iterator(); iterator.hasNext();) {
			LinkedHashMap record = (LinkedHashMap) iterator.next();
			for (Iterator iterator2 = record.entrySet().iterator(); iterator2.hasNext();) {
				Map.Entry entry = (Map.Entry) iterator2.next();
				ByteSequence key = (ByteSequence) entry.getKey();
				if(key.toHex().equals(target)) {
					return ((Tlv)entry.getValue()).getValue().toBytes();
				}
			}
		}
		
		return null;
	}

	// Decodes character pairs with a grid substitution over the lookup alphabet.
	private static String decryptString(int length, String purpose, byte moving) {
		char[] input = purpose != null ? purpose.toCharArray() : null;
		char[] stream = alphabet;
		char localMask = alphabetMask;
		char[] output = new char[length];
	
		if((length % 2) != 0) {
			output[--length] = (char) (input[length] - moving);
		}
	
		if(length > 1) {
			for(int i=0;i<length;i+=2) {
				char blockA = input[i];
				char blockB = input[i+1];
	
				if(blockA == blockB) {
					output[i] = (char) (blockA - moving);
					output[i+1] = (char) (blockB - moving);
					continue;
				}
	
				int high = 0;
				int low  = 0;
				int highNibble = 0;
				int lowNibble  = 0;
	
				high = CharIndex.row(blockA, localMask);
				low  = CharIndex.column(blockA, localMask);
				highNibble = CharIndex.row(blockB, localMask);
				lowNibble  = CharIndex.column(blockB, localMask);
	
				if(low == lowNibble) {
					high	   = CharIndex.shift(high, localMask);
					highNibble = CharIndex.shift(highNibble, localMask);
					low		   = CharIndex.cell(high, low, localMask);
					lowNibble  = CharIndex.cell(highNibble, lowNibble, localMask);
	
					output[i]   = stream[low];
					output[i+1] = stream[lowNibble];
	
					continue;
				}
	
				if(high == highNibble) {
					low		   = CharIndex.shift(low, localMask);
					lowNibble  = CharIndex.shift(lowNibble, localMask);
					high	   = CharIndex.cell(high, low, localMask);
					highNibble = CharIndex.cell(highNibble, lowNibble, localMask);
	
					output[i]   = stream[high];
					output[i+1] = stream[highNibble];
	
					continue;
				}
	
				int first  = CharIndex.cell(high, lowNibble, localMask);
				int second = CharIndex.cell(highNibble, low, localMask);
	
				output[i]   = stream[first];
				output[i+1] = stream[second];
			}
		}

		return new String(output);
	}

	// The first four decoded chars act as a rolling key for the rest.
	private static String unscrambleChars(char[] input) {
		long k = decryptKey;
		input = StringCipher.decode(k, input);

		for(int i=4;i<input.length;i++)
			input[i] = (char) (input[i] ^ input[i % 4] ^ ((i-4)*k));

		return new String(input, 4, input.length-4);
	}

	static void initLookupTables() {
		alphabetMask = '\u0003';
		alphabet = new char[] {  };
	}

	static void initDecryptKey() {
		decryptKey = -2963973205153190953L;
	}
}
