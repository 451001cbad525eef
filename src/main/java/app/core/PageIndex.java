/*
 * PageIndex keeps a lazily built map from page name to PageCache, plus a list of distinct names
 * split out of a string. The constructor runs the setters and then splitNames. loadEntries splits
 * a source name list and, for each name, either refreshes an existing PageCache or creates one
 * from the entry's header. Every method rewrites the static counter and seed, which all instances
 * share, and their parity picks branches, so call order across instances changes which path runs.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;

	public class PageIndex {
		// counters that pick between equivalent branches; some states fail on purpose
		private static int counter = 0;
		private static int seed = 1;
		
private static boolean useCharInput = true;
		
		private static boolean useByteInput = true;
		
		/**
		 * decode subtracts this from every character it reads out of decodeTable.
		 */
		private static int decodeOffset = 246;
		
		private static char[] decodeTable = {290};
		HashMap<String,PageCache> entries;
		int version;
		int pageCount;
		int maxSize;
		ArrayList<String> names;
		
		/**
		 * Each setter advances the shared counter, so reordering these calls changes which branch
		 * each one takes.
		 */
		public PageIndex(int m,int p, int v, String _names) {
			setMaxSize(m);
			setPageCount(p);
			setVersion(v);
			splitNames(_names);
		}
		
		public void setMaxSize(int m) {
			int i=2 % 2;
			counter = (seed + 115) % 128;
			(this).
			maxSize
			= m;
			counter = ((seed + 25) % 128);
			int b = 2 % 2;
		}
		
		public int getMaxSize() {
			int i = 2 % 2;
			// (seed ^ 9) + ((seed & 9) << 1) equals seed + 9; for seed 5: 12 + (1 << 1) = 14.
			counter = (((seed ^ 9) + ((seed & 9) << 1))%128);
			int m = (this).maxSize;
			seed = ((counter + 30 - 1) % 128);
			int b = 2 % 2;
			return m;
		}
		
		public void setPageCount(int p) {
			int i=2 % 2;
			int next = counter + 80 - 1;
			seed = next % 128;
			// An odd next takes the default branch; for counter 0, next is 79, so pageCount is
			// stored normally.
			switch (next % 2 == 0 ? 0 : 1) {
			
							case 0:
								(this).pageCount = p;
								// this counter state fails on purpose
								throw new NullPointerException();
							default:
								(this).pageCount = p;
								break;
								}
			// (counter & 43) + (counter | 43) is just counter + 43.
			seed = (((counter & 43) + (counter | 43))%128);
			int b = 2 % 2;
		}
		
		public void setVersion(int v) {
			int i=2 % 2;
			int next = counter + 85;
			seed = next % 128;
			(this).
			
			version
					= v;
			// version is assigned before this parity check, so it is set even when the method
			// throws.
			if (next % 2 == 0) {
				// this counter state fails on purpose
				throw new NullPointerException();
			}
			counter = (((seed + 10 - 1)%128));
			int b = 2 % 2;
		}
		
		public String[] splitNames(String _names) {
			int i = 2 % 2;
			int next = counter + 27;
			seed = next % 128;
			if (next % 2 == 0) {
				// this counter state fails on purpose
				throw new ArithmeticException("/ by zero");
			}
			// The list is created once and reused, so repeated calls accumulate names without
			// duplicates.
			if (names==null)
				names=new ArrayList<String>();
			
			String splitPattern = decode(127, new byte[] {-127}, null, null).intern();
			int step = counter + 22 - 1;
			seed = step % 128;
			// String.split treats the decoded pattern as a regex and drops trailing empty strings.
			String delims[]=_names.split(splitPattern);
			counter = ((seed + 45) % 128);
			for(int j=0; j<delims.length ; j++) {
				counter = ((seed + 99) % 128);
				if(!names.contains(delims[j])) {
					int check = seed + 105;
					counter = check % 128;
					names.add(delims[j]);
					if (check % 2 != 0) {
						// this counter state fails on purpose
						throw new NullPointerException();
					}
				}
			}
			return delims;
		}
		
		public HashMap<String, PageCache> getEntries() {
			int j = 2 % 2;
			int next = counter + 117;
			seed = next % 128;
			if (next % 2 == 0) {
				// this counter state fails on purpose
				throw new NullPointerException();
			}
			// Created on first use; later calls return the same map, so puts made by loadEntries
			// persist.
			if(entries==null) {
				entries=new HashMap<String, PageCache>();
				counter = ((seed + 107) % 128);
			}
			
			HashMap<String, PageCache> map = entries;
			counter = ((seed + 81) % 128);
			return map;
		}
		
		public void loadEntries(BarcodeFormats.Entry e)
		{
			int i = 2 % 2;
			int next = counter + 107;
			seed = next % 128;
			// an even counter selects an offset outside the decode table
			int offset = next % 2 == 0 ? 72 : 127;
			// The separator comes from decode, with an offset that depends on counter parity.
			String[] pagenames = e.getSource().getNames().split(decode(offset, new byte[] {-127}, null, null).intern());
			int start = counter + 41;
			seed = start % 128;
			// An even start skips the first page name; for counter 1, start is 42, so j begins at
			// 1.
			int j = start % 2 == 0 ? 1 : 0;
			counter = ((seed + 115) % 128);
			for (; j < pagenames.length; j++) {
				String pagename = pagenames[j];
				// A known name reloads the header names into its cache before adding the entry; a
				// new name gets a PageCache built from the header's size, count, version and
				// names.
				if (getEntries().containsKey(pagename))
				{
					PageCache cached = (PageCache)getEntries().get((Object)pagename);
					seed = (((counter & 97) + (counter | 97)) % 128);
					cached.loadNames(e.getHeader().getNames());
					HashMap<String, PageCache> map = getEntries();
					seed = (((counter ^ 81) + ((counter & 81) << 1)) % 128);
					((PageCache)map.get((Object)pagename)).addEntry(e);
				}
				else
				{
					BarcodeFormats.Header h = e.getHeader();
					PageCache newp = new PageCache(h.getMaxSize(), h.getPageCount(), h.getVersion(), h.getNames());
					seed = (((counter ^ 93) + ((counter & 93) << 1))%128);
					newp.addEntry(e);
					getEntries().put((String)pagename, newp);
				}
				counter = (((seed & 123) + (seed | 123)) % 128);
			}
			int last = seed + 63;
			counter = last % 128;
			if (last % 2 != 0) {
				// this counter state fails on purpose
				throw new ArithmeticException("/ by zero");
			}
		}
		
		/**
		 * useByteInput starts true and no shown code changes it, so the byte path runs. It reads
		 * _M back to front, adds m to each byte to index decodeTable, then subtracts decodeOffset.
		 */
		private static String decode(int m, byte[] _M, char[] _C, int[] _c) {
			int i = 2 % 2;
			counter = (seed + 17) % 128;
			char[] C;
			C = decodeTable;
			int s = decodeOffset;
			if(useByteInput) {
				int next = counter + 71;
				seed = next % 128;
				char[] cc = new char[_M.length];
				// When next is even, t starts at 1, leaving cc[0] as the zero char.
				for(int t = next % 2 == 0 ? 1 : 0; t < _M.length; t++) {
					counter = ((seed + 111) % 128);
					cc[t]= (char)(C[(int)_M[_M.length-1-t] + m] - s);
				}
				return new String(cc);
			}
			if(useCharInput) {
				seed = ((counter + 41) % 128);
				char[] cc = new char[_C.length];
				for(int t=0; t < _C.length; t++) {
					cc[t]= (char)(C[(int)_C[_C.length-1-t] - m] - s);
				}
				return new String(cc);
			}
			char[] cc1 = new char[_c.length];
			for(int t=0; t < _c.length; t++) {
				cc1[t]= (char)(C[(int)_c[_c.length-1-t] - m] - s);
			}
			return new String(cc1);
		}
	}
