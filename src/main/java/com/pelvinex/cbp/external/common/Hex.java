/*
 * Static helper that converts byte data to and from hex by handing each public call to one shared
 * HexEncoder. The byte-array variants collect output in a ByteArrayOutputStream and return a copy
 * of it. The OutputStream variants write straight to the caller's stream and return the encoder's
 * int result. Each public method also rewrites the two shared counters stepCount and stepState as
 * another value plus a constant, modulo 128. In the array-returning methods, an IOException
 * becomes a throwable built by reflection from two byte tables, thrown unchecked.
 */
package com.pelvinex.cbp.external.common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Hex
{
    private static int classTableSeed;
    private static byte[] classNameTable;
    /**
     * Each update sets one counter to the other plus a constant, modulo 128, so both stay in
     * 0..127 while inputs are nonnegative.
     */
    private static int     stepCount = 0;
    private static int     stepState = 1;
    private static final byte[] messageTable;
    private static int     messageSeed;
    /**
     * Created once in the static initializer and shared by every static method.
     */
    private static final Encoder encoder;

    static {
        initClassNameTable();
        messageTable = new byte[] {};
        messageSeed = 234;
        encoder = new HexEncoder();
        
        // stepCount is still 0 here, so stepState becomes 29 % 128 = 29.
        int i = stepCount + 29;
        stepState = i % 128;
    }
   
    public static byte[] encode(byte[] data)
    {
        int i = stepState + 61;
        stepCount = i % 128;
        
        // Covers the whole array; a null data throws NullPointerException at data.length before
        // the encoder is called.
        byte[] res = encode(data, 0, data.length);
        
        i = stepState + 53;
        stepCount = i % 128;
        
        return res;
    }

    /**
     * off and length pass to the encoder unchanged, so range checking is left to it; output is
     * buffered in memory and returned as a new array.
     */
    public static byte[] encode(byte[] data, int off, int length)
    {
        try {
            ByteArrayOutputStream bOut = new ByteArrayOutputStream();

            try {
                // keeps the IOException handler legal for the compiler
                if (false) {
                    throw (IOException) null;
                }
                encoder.encode(data, off, length, bOut);
            } catch (IOException e)
            {
                // The text comes from messageTable entries, with the IOException's string form
                // appended after it.
                String s = decodeMessage(messageTable[28], -messageTable[11], messageTable[28]).intern()+e;
                try { 
                    Object[] objArray = new Object[1]; 
                    objArray[0]=s;
                    // b1 is always one less than b2, and the pair picks the start offset and the
                    // length of the class name.
                    byte b1 = (byte) (classNameTable[23]-1);
                    byte b2 = ((byte)classNameTable[23]);
                    // Loads the named class, calls its single-String constructor and throws the
                    // new instance, which is caught by the handler just below.
                    throw (Throwable) Class
                            .forName(decodeClassName(b1, b2, b2))
                            .getDeclaredConstructor(new Class[] { String.class })
                            .newInstance(objArray); 
                } catch (Throwable e1) { 
                    // A reflection failure wrapping a cause, such as an exception thrown inside
                    // the constructor, surfaces as that cause; otherwise the caught throwable
                    // itself is rethrown.
                    Throwable th = e1.getCause();
                    if (th != null) {
                        throw th;
                    }
                    throw e1; 
                }
                
            }
            
            int i = stepState + 69;
            stepCount = i % 128;
            
            i = stepCount + 125;
            stepState = i % 128;            
            return bOut.toByteArray();
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave a method that declares none.
            throw rethrow(undeclared);
        }
    }

    public static int encode(byte[] data, OutputStream out)
                        
    {
        int i = stepCount + 89;
        stepState = i % 128;
        // No buffering: output goes straight to out, and the encoder's count is returned as is.
        int res = encoder.encode(data, 0, data.length, out);
        
        i = stepState + 71;
        stepCount = i % 128;
        return res;
    }

    public static int encode(byte[] data, int off, int length, OutputStream out)
                        
    {
        int i = stepCount + 39;
        stepState = i % 128;
        int r = encoder.encode(data, off, length, out);
        i = stepState + 43;
        stepCount = i % 128;
        return r;
    }

    /**
     * Decodes the whole array into memory and returns the raw bytes, with the same IOException
     * handling as the ranged encode.
     */
    public static byte[] decode(byte[] data)
    {
        try {
            ByteArrayOutputStream bOut = new ByteArrayOutputStream();
            try {
                // keeps the IOException handler legal for the compiler
                if (false) {
                    throw (IOException) null;
                }
                encoder.decode(data, 0, data.length, bOut);
            } catch (IOException e)
            {
                String s = decodeMessage(messageTable[28], messageTable[28] | 29, messageTable[28]).intern()+e;
                try { 
                    Object[] objArray = new Object[1];
                    objArray[0]=(Object)s;
                    byte b1 = (byte) (classNameTable[23]-1);
                    byte b2 = ((byte)classNameTable[23]);
                    throw (Throwable) Class
                            .forName(decodeClassName(b1, b2, b2))
                            .getDeclaredConstructor(new Class[] { String.class })
                            .newInstance(objArray); 
                } catch (Throwable e1) { 
                    Throwable th = e1.getCause();
                    if (th != null) {
                        throw th;
                    }
                    throw e1; 
                }
                
            }
            int i = stepState + 41;
            stepCount = i % 128;
            byte[] ee = bOut.toByteArray();
            
            i = stepState + 33;
            stepCount = i % 128;
            switch (i % 2 == 0 ? 0 : 1) {
            case 1:
                // guard branch; the counters keep a fixed parity, so it is not taken
                ((Hex) null).superHashCode();
                return ee;    
            default:
                return ee;
            }                        
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

 
    /**
     * The String is passed to the encoder unchanged, so parsing rules and bad input are the
     * encoder's concern.
     */
    public static byte[] decode(String data)
 
    {
        try {
            ByteArrayOutputStream bOut = new ByteArrayOutputStream();

            try {
                // keeps the IOException handler legal for the compiler
                if (false) {
                    throw (IOException) null;
                }
                encoder.decode(data, bOut);
            } catch (IOException e)
            {
                String s = decodeMessage(messageTable[28], messageTable[28] | 29, messageTable[28]).intern()+e;
                try { 
                    Object[] objArray = new Object[1]; 
                    objArray[0]=(Object)s;
                    byte b1 = (byte) (classNameTable[23]-1);
                    byte b2 = ((byte)classNameTable[23]);
                    throw (Throwable) Class
                            .forName(decodeClassName(b1, b2, b2))
                            .getDeclaredConstructor(new Class[] { String.class })
                            .newInstance(objArray); 
                } catch (Throwable e1) { 
                    Throwable th = e1.getCause();
                    if (th != null) {
                        throw th;
                    }
                    throw e1; 
                }
                
            }
         
            int i = stepCount + 73;
            stepState = i % 128;
            return bOut.toByteArray();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static int decode(String data, OutputStream out)
     
    {
        int i = stepCount + 63;
        stepState = i % 128;
        // Decodes directly into out, so bytes already written stay there if the encoder fails
        // partway.
        int r = encoder.decode(data, out);
        
        i = (stepState + 11);
        stepCount = i % 128;
        return r;
    }

    // Builds a string from the message table, starting at the given offset.
    private static String decodeMessage(int i, int j, int k)
    {
        // j is advanced by 4 and then by one more before each read, so the first table byte read
        // is at the original j + 5.
        j+=4;
        byte[] bytes=messageTable;
        int value = 101 - (i * 3);
        // The output length is 2*k + 31; for k = 0 it is 31 bytes.
        byte[] res=new byte[k*2+0x1F];
        if (bytes == null) {
            value = j + value - 2;
        }
        int resIndex=0;
        boolean out=false;
        while(!out) {
            // The value is stored before the end check, so the last slot receives the value after
            // length - 1 updates and no further table byte is read.
            res[resIndex]=(byte) value;
            if(resIndex==res.length-1) {
                out=true;
                continue;
            }
            j++;
            resIndex++;
            byte b = bytes[j];
            int step = stepCount + 51;
            stepState = step % 128;
            value += b - 2;
        }
        // With a high byte of 0, each byte maps to the char with the same low 8 bits.
        return new String(res, 0);
    }

    // Builds a class name from the class name table, starting at the given offset.
    private static String decodeClassName(int i, int j, int k)
    {
        // The result length is 4*j + 26; for j = 1 it is 30 bytes.
        j*=4;
        j+=0x1A;
        byte[] res=new byte[j];
        byte[] bytes=classNameTable;
        // The first char is 106 - 4*k, and each next one subtracts a table byte and adds 2,
        // reading from index i + 5 onward.
        k=106 - (k * 4);
        i+=4;
        if (bytes == null) {
            k = i - k + 2;
        }
        int resIndex=-1;
        boolean out=false;
        while(!out) {
            res[++resIndex]=(byte) k;
            if(resIndex==res.length-1) {
                out=true;
                continue;
            }
            k+=-bytes[++i] + 2;
        }
        return new String(res, 0);
    }

    private static void initClassNameTable()
    {
        classNameTable=new byte[] {};
        classTableSeed=26;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    private int superHashCode()
    {
        // Hex extends Object directly, so this is Object's identity hash.
        return super.hashCode();
    }
}
