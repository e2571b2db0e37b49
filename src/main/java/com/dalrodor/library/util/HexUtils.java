package com.dalrodor.library.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;

public class HexUtils {

    /**
     * Used for membership and indexOf lookups, and it holds only uppercase digits, so every caller
     * uppercases its input first.
     */
    private static final String mHexStr = "0123456789ABCDEF";

    /**
     * Indexed by a nibble value from 0 to 15 to produce one uppercase digit.
     */
    private static final char[] mChars = "0123456789ABCDEF".toCharArray();

    public static boolean checkHexStr(String hexStr) {
        String temp = hexStr.toString().trim()
                            .replace(" ", "")
                            .toUpperCase(Locale.US);
        int len = temp.length();
        // Spaces are removed before this length check, so "A B" passes as "AB". Empty, one-digit
        // and odd-length input such as "ABC" all return false.
        if(len <= 1 || len % 2 != 0) {
            return false;
        }
        for (int i = 0; i < len; i++) {
            // Each character is tested as a one-character substring against the digit table, so
            // any letter after F fails.
            if(!mHexStr.contains(temp.substring(i, i + 1))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Bytes come from getBytes() in the platform default charset, and each byte becomes two
     * uppercase digits: "A" gives "41".
     */
    public static String str2HexStr(String str) {
        StringBuilder sb = new StringBuilder();
        byte[] bs = str.getBytes();
        for (int i = 0; i < bs.length; i ++) {
            // The byte is masked with 0xFF before the shift so that negative bytes do not
            // sign-extend. For example, byte -1 gives 0xFF >> 4 = 15, which is 'F'; without the
            // mask, -1 >> 4 stays -1 and the lookup would go out of bounds.
            sb.append(mChars[(bs[i] & 0xFF) >> 4]);
            sb.append(mChars[(bs[i] & 0x0F)]);
        }
        return sb.toString().trim();
    }

    public static byte str2HexByte(String str) {
        // The round trip through hex yields the same bytes as str.getBytes(), so this is the first
        // encoded byte. Because hexStr2Bytes always returns an array, an empty string reaches the
        // fallback of 0.
        byte[] bytes = str2HexBytes(str);
        if(bytes != null && bytes.length > 0) {
            return bytes[0];
        }
        return 0;
    }

    public static byte[] str2HexBytes(String str) {
        // The string is encoded to hex and parsed back, so the result has the byte values of
        // getBytes() in the default charset.
        String tmp = str2HexStr(str);
        return hexStr2Bytes(tmp);
    }

    public static String hexStr2Str(String hexStr) {
        String str = hexStr.toString().trim()
                           .replace(" ", "")
                           .toUpperCase(Locale.US);
        char[] hexs = str.toCharArray();
        // An odd trailing digit is dropped by this integer division, so "414" decodes only "41".
        byte[] bytes = new byte[str.length() / 2];
        int n;
        for (int i = 0; i < bytes.length; i++) {
            // Shifts the high nibble up and ORs in the low nibble: "7E" gives 7*16 = 112, then 112
            // | 14 = 126.
            n = mHexStr.indexOf(hexs[2 * i]) * 16;
            n |= mHexStr.indexOf(hexs[2 * i + 1]);
            bytes[i] = (byte) (n & 0xFF);
        }
        // The bytes are decoded with the default charset, so "4142" yields "AB".
        return new String(bytes);
    }

    public static String byte2HexStr(byte[] b, int len) {
        StringBuilder sb = new StringBuilder();
        // Encodes only the first len bytes; a len greater than b.length throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < len; i ++) {
            sb.append(mChars[(b[i] & 0xFF) >> 4]);
            sb.append(mChars[(b[i] & 0x0F)]);
        }
        return sb.toString().trim().toUpperCase(Locale.US);
    }

    public static String byte2HexStr(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < b.length; i++) {
            sb.append(mChars[(b[i] & 0xFF) >> 4]);
            sb.append(mChars[(b[i] & 0x0F)]);
        }
        return sb.toString().trim().toUpperCase(Locale.US);
    }

    public static byte[] hexStr2Bytes(String src) {
        String temp = src.trim()
                         .replace(" ", "")
                         .toUpperCase(Locale.US);
        // Spaces are stripped first, and a trailing odd digit is ignored by the halving.
        int iLen = temp.length() / 2;
        byte[] ret = new byte[iLen];
        for (int i = 0; i < iLen; i++) {
            int p = 2 * i;
            // Each pair is parsed through Integer.decode with a "0x" prefix, so "0A FF" gives
            // {0x0A, (byte) 0xFF}. A non-hex pair throws NumberFormatException.
            int l = Integer.decode("0x" + temp.substring(p, p + 1) + temp.substring(p + 1, p + 2)).intValue() & 0xFF;
            ret[i] = (byte)l;
        }
        return ret;
    }

    public static byte[] toBytes(String src) {
        // Odd input gets a leading zero, so "ABC" becomes "0ABC" and then {0x0A, (byte) 0xBC}.
        // Unlike hexStr2Bytes, this method neither trims nor removes spaces.
        if(src.length() % 2 != 0) {
            src = "0" + src;
        }
        byte[] ret = new byte[src.length() / 2];
        for(int i = 0; i < src.length(); i += 2) {
            ret[i / 2] = (byte) Integer.parseInt(src.substring(i, i + 2), 16);
        }
        return ret;
    }

    public static String strToUnicode(String str) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            String strHex = String.format("%04x", (int) c);
            sb.append("\\u");
            sb.append(strHex);
        }
        return sb.toString();
    }

    public static String unicodeToString(String src) {
        // Input is read in fixed 6-character groups whose first two characters are skipped, and
        // any trailing group shorter than 6 characters is ignored.
        int t = src.length() / 6;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < t; i++) {
            String str = src.substring(i * 6, (i + 1) * 6);
            // 前两位
            String str1 = str.substring(2, 4);
            // 后两位
            String str2 = str.substring(4);
            // 将Unicode解码
            int iCh = Integer.valueOf(str1, 16);
            int iCl = Integer.valueOf(str2, 16);
            iCh = iCh << 8;
            int iC = iCh|iCl;
            // A value up to 0xFFFF gives exactly one char, so the surrogate halves written by
            // strToUnicode are appended separately and rejoin in the builder.
            char[] chars = Character.toChars(iC);
            sb.append(new String(chars));
        }
        return sb.toString();
    }

    /**
     * 16进制表示的字符串转换为二进制表示的字符串
     * @param hexString 16进制表示的字符串
     * @return String 二进制表示的字符串
     */
    public static String hexString2binaryString(String hexString) {
        // Null or odd-length input returns null, and an empty string returns an empty string.
        if (hexString == null || hexString.length() % 2 != 0)
            return null;
        String binaryString = "";
        for (int i = 0; i < hexString.length(); i++) {
            int tmp = Integer.parseInt(hexString.substring(i, i + 1), 16);
            // Four zeros are prefixed and the last four characters are kept, which pads each digit
            // to a full nibble: "A5" gives "1010" then "0101".
            String tmp2 = "0000" + Integer.toBinaryString(tmp);
            binaryString += tmp2.substring(tmp2.length() - 4);
        }
        return binaryString;
    }

    /**
     * 二进制表示的字符串转换为16进制表示的字符串
     * @param binarySource 二进制表示的字符串
     * @return String
     */
    public static String binaryString2hexString(String binarySource) {
        // The length must be a non-zero multiple of 8; otherwise the method returns null.
        if (binarySource == null || binarySource.equals("") || binarySource.length() % 8 != 0)
            return null;

        StringBuffer tmp = new StringBuffer();
        for (int i = 0; i < binarySource.length(); i = i + 4) {
            int substr = 0;
            for (int j = 0; j < 4; ++j) {
                // Weights the four bits of each group by 8, 4, 2 and 1: "1010" gives 10, which
                // becomes "a". Output is lowercase, unlike the other encoders here.
                substr += Integer.parseInt(binarySource.substring(i + j, i + j + 1)) << (4 - j - 1);
            }
            tmp.append(Integer.toHexString(substr));
        }

        return tmp.toString();
    }

    /**
     * 16进制转换为10进制.
     *
     * @param hex the hex
     * @return the int
     */
    public static int HexToInt(String hex) {
        // Takes plain digits without a "0x" prefix: "FF" gives 255. Values above 7FFFFFFF throw
        // NumberFormatException.
        return Integer.parseInt(hex, 16);
    }

    /**
     * Hex to byte.
     *
     * @param hex the hex
     * @return the byte
     */
    public static byte HexToByte(String hex) {
        // Parses to an int and keeps the low 8 bits, so "FF" gives 255, which is cast to -1.
        return (byte) Integer.parseInt(hex, 16);
    }

    /**
     * Byte to hex.
     *
     * @param b the b
     * @return the string
     */
    public static String ByteToHex(Byte b) {
        // With a Byte argument, %02x prints the unsigned two's-complement byte, so -1 gives "ff",
        // which is then uppercased to "FF".
        String hex = String.format("%02x", b);
        return hex.toUpperCase();
    }

    /**
     * Byte arr to hex.
     *
     * @param b the b
     * @return the string
     */
    public static String ByteArrToHex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte tmp : b) {
            sb.append(ByteToHex(tmp));
        }
        return sb.toString();
    }

    /**
     * Byte arr to hex.
     *
     * @param b     the b
     * @param start the start
     * @param end   the end
     * @return the string
     */
    public static String ByteArrToHex(byte[] b, int start, int end) {
        StringBuilder sb = new StringBuilder();
        // start is inclusive and end is exclusive.
        for (int i = start; i < end; i++) {
            sb.append(ByteToHex(b[i]));
        }
        return sb.toString();
    }

    /**
     * Int arr to byte arr.
     *
     * @param array the array
     * @return the byte[]
     */
    public static byte[] IntArrToByteArr(int array[]) {
        byte[] b = new byte[array.length];
        for (int i = 0; i < array.length; i++) {
            // Only the low 8 bits are kept: 255 becomes -1 and 256 becomes 0.
            b[i] = (byte) (array[i]);
        }
        return b;
    }

    /**
     * Hex to byte arr.
     *
     * @param hex the hex
     * @return the byte[]
     */
    public static byte[] HexToByteArr(String hex) {
        int m = 0, n = 0;
        int byteLen = hex.length();
        int hlen = byteLen;
        byte[] ret;

        // Odd input is padded with a leading zero, so "ABC" gives {0x0A, (byte) 0xBC}, the same
        // result as toBytes.
        if (isOdd(byteLen) == 1) {
            hlen++;
            hex = "0" + hex;
            ret = new byte[hlen / 2];
        } else {
            ret = new byte[byteLen / 2];
        }

        for (int i = 0; i < hlen; i = i + 2) {
            m = i + 2;
            ret[n] = HexToByte(hex.substring(i, m));
            ++n;
        }
        return ret;
    }

    /**
     * To hex string.
     *
     * @param str the str
     * @return the string
     */
    public static String toHexString(String str) {
        String hexStr = "";
        for (int i = 0; i < str.length(); i++) {
            int k = str.charAt(i);
            // Digits are not padded, so the width varies per char: "A" gives "41" and a newline
            // gives just "A".
            hexStr += Integer.toHexString(k);
        }
        return hexStr.toUpperCase();
    }

    /**
     * Checks if is odd.
     *
     * @param n the n
     * @return the int
     */
    public static int isOdd(int n) {
        // Returns the low bit, so the result is 1 for any odd n, including negative odd n in two's
        // complement.
        return (n & 1);
    }

    /**
     * To hlength.
     *
     * @param hex the hex
     * @return the string
     */
    public static String toHlength(String hex) {
        // Takes the byte count (digits / 2) and keeps its high byte. For example, 600 digits is
        // 300 bytes, which is 0x012C, giving "01". Counts above 0xFFFF lose their upper bits.
        int k = (byte) ((hex.length() / 2) >> 8 & 0xff);
        String strRet = Integer.toHexString(k & 0xff);
        int iZeroLen = strRet.length() == 1 ? 1 : 0;
        if (iZeroLen == 1) {
            strRet = "0" + strRet;
        }
        return strRet.toUpperCase();
    }

    /**
     * To llength.
     *
     * @param hex the hex
     * @return the string
     */
    public static String toLlength(String hex) {
        // Low byte of the same count: 300 bytes, which is 0x012C, gives "2C".
        int k = (byte) ((hex.length() / 2) & 0xff);
        String strRet = Integer.toHexString(k & 0xff);
        int iZeroLen = strRet.length() == 1 ? 1 : 0;
        if (iZeroLen == 1) {
            strRet = "0" + strRet;
        }
        return strRet.toUpperCase();
    }

    /**
     * To int.
     *
     * @param b the b
     * @return the int
     */
    public static int toInt(byte b) {
        // Gives the unsigned value of the byte: -1 becomes 255.
        return (b & 0xFF);
    }

    /**
     * To check sum.
     *
     * @param hex the hex
     * @return the string
     */
    public static String toCheckSum(String hex) {
        int m = 0, n = 0, multi = 1;
        int byteLen = hex.length();
        int hlen = byteLen;
        byte buffer[];

        if (isOdd(byteLen) == 1) {
            hlen++;
            hex = "0" + hex;
            buffer = new byte[hlen / 2];
        } else {
            buffer = new byte[byteLen / 2];
        }

        // Bytes are summed as unsigned values. The buffer only holds each byte before it is added.
        int sum = 0, tmp = 0;
        for (int i = 0; i < hlen; i = i + 2) {
            m = i + 2;
            buffer[n] = HexToByte(hex.substring(i, m));
            tmp = buffer[n] & 0xff;
            sum += tmp;
            ++n;
        }

        // multi grows until 256*multi exceeds sum, so the result is the low byte of (-sum). For
        // "0102", sum is 3 and the result is 253, "FD". A sum of exactly 256 gives 512 - 256 =
        // 256, masked to "00". Adding the checksum byte to the data bytes always makes the low
        // byte of the total zero.
        while (sum >= 256 * multi) {
            multi += 1;
        }
        sum = 256 * multi - sum;
        String strRet = Integer.toHexString(sum & 0xff);
        int iZeroLen = strRet.length() == 1 ? 1 : 0;
        if (iZeroLen == 1) {
            strRet = "0" + strRet;
        }
        return strRet.toUpperCase();
    }

    /**
     * To byte array.
     *
     * @param object the object
     * @return the byte[]
     */
    public static byte[] toByteArray(Object object) {
        // Uses standard Java serialization. An IOException, such as a NotSerializableException, is
        // logged and the method returns null.
        byte[] bytes = null;
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ObjectOutputStream oos;
        try {
            oos = new ObjectOutputStream(bo);
            oos.writeObject(object);
            oos.flush();
            // The bytes are taken after flush so that the stream header and the object data are
            // both in the array.
            bytes = bo.toByteArray();
            oos.close();
            bo.close();
        } catch (IOException e) {
            LogUtils.TGI(e.getMessage());
        }
        return bytes;
    }

    /**
     * The inverse of toByteArray. An I/O error or an unknown class is logged and yields null.
     */
    public static Object toObject(byte[] bytes) {
        Object obj = null;
        try {
            ByteArrayInputStream bi = new ByteArrayInputStream(bytes);
            ObjectInputStream ois = new ObjectInputStream(bi);
            obj = ois.readObject();
            ois.close();
            bi.close();
        } catch (IOException e) {
            LogUtils.TGI(e.getMessage());
        } catch (ClassNotFoundException e) {
            LogUtils.TGI(e.getMessage());
        }
        return obj;
    }

    /**
     * Byte arr to int arr.
     *
     * @param b the b
     * @return the int[]
     */
    public static int[] ByteArrToIntArr(byte[] b) {
        int size = b.length;
        int ret[] = new int[size];
        for (int i = 0; i < size; i++) {
            // Gives unsigned values from 0 to 255.
            ret[i] = (int) b[i] & 0xff;
        }
        return ret;
    }

    /**
     * To change byte arr.
     *
     * @param b       the b
     * @param srcPos  the src pos
     * @param dstPos  the dst pos
     * @param maxsize the maxsize
     * @return the byte[]
     */
    public static byte[] toChangeByteArr(byte[] b, int srcPos, int dstPos, int maxsize) {
        // Copies b from srcPos up to, but not including, dstPos - maxsize. For example, srcPos 2,
        // dstPos 10 and maxsize 1 copy indices 2 to 8, which is 7 bytes. A negative span throws
        // NegativeArraySizeException.
        int n = (dstPos - maxsize);
        byte[] ret = new byte[n - srcPos];

        for (int i = srcPos; i < n; i++) {
            ret[i - srcPos] = b[i];
        }
        return ret;
    }

    /**
     * Gets the length.
     *
     * @param b the b
     * @return the length
     */
    public static int getLength(byte[] b) {
        int nLenSize = 0;
        if (b.length == 0) {
            nLenSize = 0;
        } else if (b.length > 2 && (b[0] == 0x23 || b[1] == 0x23)) {
            nLenSize = b[2];
        } else {
            nLenSize = 1;
        }
        return nLenSize;
    }

    /**
     * 将 InputStream 转换成 byte[].
     *
     * @param input the input
     * @return the byte[]
     * @throws IOException Signals that an I/O exception has occurred.
     */
    public static final byte[] input2byte(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[100];
        int n = 0;
        // Reads in 100-byte chunks until read returns -1 (or 0). The stream is left open for the
        // caller.
        while ((n = input.read(buffer, 0, 100)) > 0) {
            output.write(buffer, 0, n);
        }
        return output.toByteArray();
    }

    /**
     * Gets the bit.
     *
     * @param hex the hex
     * @param pos the pos
     * @return the bit
     */
    public static boolean getBit(String hex, int pos) {
        // Parses the hex value, then tests bit pos: "05" at pos 2 gives 5 & 4, which is true.
        // Shift distances wrap modulo 32.
        int t = Integer.parseInt(hex, 16);
        int temp = 1 << pos;
        return (t & temp) != 0;
    }

    /**
     * Gets the bit.
     *
     * @param n   the n
     * @param bit the bit
     * @return the bit
     */
    public static boolean getBit(int n, int bit) {
        int temp = 1 << bit;
        return (n & temp) != 0;
    }

    /**
     * 获得校验字节的字节数据
     *
     * @param sVerifyByte 校验字节
     * @param sVerifyLen  校验字节长度
     * @return 校验字节的字节数据
     */
    public static final byte getSumVerifyByte(byte[] sVerifyByte, int sVerifyLen) {
        int sResult = 0;
        // Index 0 is skipped. Signed addition still gives the correct low 8 bits: {AA, 01, 02}
        // with length 3 gives 3.
        for (int i = 1; i < sVerifyLen; i++)
            sResult += sVerifyByte[i];
        return (byte) (sResult & 0xFF);
    }

    /**
     * 验证数据中的帧体和校验位是否正确
     *
     * @param data 串口数据
     * @return 验证结果
     */
    public static boolean validateData(byte[] data) {
        // 检查数据长度足否足够
        if (data.length < 3 || data[0] != (byte) 0xAA) {
            return false;
        }
        // The frame length is big-endian in bytes 1 and 2: 0x00, 0x05 gives 5.
        int dataLen = 0x0000FFFF & (data[2] & 0x000000FF | ((data[1] << 8) & 0x0000FF00));
        // The checksum byte sits at index dataLen, so the array must reach that index.
        if (data.length < (1 + dataLen)) {
            return false;
        }
        int sum = 0;
        // Uses the same sum as getSumVerifyByte. For {AA, 00, 04, 07, 0B}, the sum 0 + 4 + 7 =
        // 0x0B matches data[4], so the result is true.
        for (int i = 1; i < dataLen; i++) {
            sum += data[i];
        }
        return data[dataLen] == ((byte) (sum & 0xFF));
    }

    public static byte[] convertToLittleEndian(byte[] bytes, ByteOrder inputOrder){
        ByteBuffer buffer = ByteBuffer.allocate(bytes.length);
        buffer.order(inputOrder);
        // Byte order does not affect put(byte), so big-endian input is reversed by hand, {01, 02,
        // 03} becoming {03, 02, 01}. Any other order is copied unchanged.
        if (inputOrder == ByteOrder.BIG_ENDIAN) {
            for (int i = bytes.length - 1; i >= 0; i--) {
                buffer.put(bytes[i]);
            }
        } else {
            buffer.put(bytes);
        }
        return buffer.array();
    }
}
