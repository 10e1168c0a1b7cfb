/*
 * Static helpers that hash strings to lowercase hex with SHA-1 or MD5, read the Android ID, and
 * encode a string by shifting its bytes with the characters of a key's SHA-1 hex digest.
 * newEncodeMd5 depends on encryptPassword to produce that key digest.
 */
package th.co.ixnovik.swr.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Formatter;

public class SecurityController {



    /***
     * Encrypt password by SHA1
     * @param param password string
     * @return hash of password
     */
    public static String encryptPassword(String param){
        // Returned unchanged when SHA-1 is unavailable, so callers get an empty string rather than
        // an exception.
        String save = "";

        String text = param;
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("SHA-1");
            md.reset();
            byte[] buffer = text.getBytes(StandardCharsets.UTF_8);
            md.update(buffer);
            byte[] digest = md.digest();

            // A 20-byte SHA-1 digest becomes 40 hex characters.
            save = byteToHex(digest);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return save;
    }

    private static String byteToHex(final byte[] hash) {
        Formatter formatter = new Formatter();
        for (byte b : hash) {
            // For a negative byte, %x formats the unsigned value, so -1 becomes "ff" and each byte
            // always gives exactly two characters.
            formatter.format("%02x", b);
        }
        String result = formatter.toString();
        formatter.close();
        return result;
    }

    /***
     * Get device id as unique key
     * @param context
     * @return string of android id
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context){
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }




    public static String newEncodeMd5(String param, String key){
        StringBuilder sb = new StringBuilder();
        String keyHash = "";
        keyHash = encryptPassword(key);
        // This length is 40 when hashing succeeds. The method needs a non-empty key hash, because
        // substring would throw on an empty one.
        int keyHashLength = keyHash.length();
        final byte[] byteArray = param.getBytes(StandardCharsets.UTF_8);
        int keyIndex = 0;
        int unsignedByte = 0;

        // each byte is shifted by the next character of the key hash, cycling through it
        for(byte paramByte : byteArray){
            // Wraps the key index back to zero, so the 41st byte reuses the first key character.
            if(keyIndex == keyHashLength){
                keyIndex =0;
            }
            String keyLetter = keyHash.substring(keyIndex,keyIndex+1);
            keyIndex++;
            char keyChar = keyLetter.charAt(0);
            unsignedByte = toUnsignedInt(paramByte); //get integer from byte
            // Key characters are hex digits, with codes 48 to 57 or 97 to 102, and the byte is 0
            // to 255, so shifted always lies between 48 and 357.
            int shifted = keyChar+unsignedByte;
            String shiftedHex = Integer.toHexString(shifted);
            // The hex round trip leaves the value unchanged. Every value from 48 to 357 has two
            // base-36 digits, so each input byte adds exactly two characters. For example, byte 65
            // with key '3' (51) gives 116, which is "38" in base 36 and "83" reversed.
            sb.append(new StringBuilder(Integer.toString(Integer.parseInt(shiftedHex,16), 36)).reverse().toString());
        }

        return sb.toString();
    }




    public static String md5(String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest
                    .getInstance("MD5");
            // Encodes s with the platform default charset, unlike encryptPassword, which uses
            // UTF-8.
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {

                String h = Integer.toHexString(0xFF & aMessageDigest);
                // Pads single-digit values, so 0x0a becomes "0a" and the 16-byte digest gives 32
                // characters.
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }


    private static int toUnsignedInt(byte x) {
        // Masks to 0..255, so byte -1 becomes 255.
        return ((int) x) & 0xff;
    }


}
