/*
 * Works out which system ROM the device runs by probing a fixed sequence of system properties
 * through a shell command, then Build.DISPLAY, then the manufacturer. isRom probes on its first
 * call and stores the answer in static fields, so later calls, including through isFirstRom and
 * isSecondRom, only compare strings. getSystemProperty is the single place that starts a process
 * and reads its output.
 */
package app.device.rom;

import android.os.Build;
import android.text.TextUtils;

import app.codec.ByteStringDecryptor;
import app.codec.StringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomDetector {

    /**
     * Null until the first isRom call finishes; afterwards the fixed answer every check compares
     * against.
     */
    public static String romName;

    /**
     * Value that decided romName: the matching property's output, Build.DISPLAY, or a decoded
     * constant when nothing matched.
     */
    public static String propertyValue;

    // Decoder calls whose results are not kept
    static {
        StringDecoder.decode(new byte[]{}, 162);
        StringDecoder.decode(new byte[]{}, 194);
        StringDecoder.decode(new byte[]{}, 184);
        ByteStringDecryptor.decryptString(new byte[]{}, 36);
        StringDecoder.decode(new byte[]{}, 32);
        ByteStringDecryptor.decryptString(new byte[]{}, 135);
        StringDecoder.decode(new byte[]{}, 193);
        StringDecoder.decode(new byte[]{}, 208);
        StringDecoder.decode(new byte[]{}, 63);
        StringDecoder.decode(new byte[]{}, 172);
        StringDecoder.decode(new byte[]{}, 247);
        StringDecoder.decode(new byte[]{}, 75);
    }

    
    /**
     * Both helpers only supply a fixed decoded name, so they share the single detection in isRom.
     */
    public static boolean isFirstRom() {
        return isRom(StringDecoder.decode(new byte[]{}, 120));
    }

    public static boolean isSecondRom() {
        return isRom(ByteStringDecryptor.decryptString(new byte[]{}, 171));
    }
    
    // Detects the ROM once and caches its name; later calls only compare
    public static boolean isRom(String rom) {
        if (romName != null) {
            return romName.equals(rom);
        }
        // Properties are tried in this fixed order and the first non-empty value wins, so a device
        // setting several is named after the earliest; a null result from a failed command counts
        // as empty.
        propertyValue = getSystemProperty(ByteStringDecryptor.decryptString(new byte[]{}, 116));
        if (!TextUtils.isEmpty(propertyValue)) {
            romName = ByteStringDecryptor.decryptString(new byte[]{}, 195);
        }
        else {
            propertyValue = getSystemProperty(StringDecoder.decode(new byte[]{}, 61));
            if (!TextUtils.isEmpty(propertyValue)) {
                romName = StringDecoder.decode(new byte[]{}, 198);
            }
            else {
                propertyValue = getSystemProperty(StringDecoder.decode(new byte[]{}, 190));
                if (!TextUtils.isEmpty(propertyValue)) {
                    romName = StringDecoder.decode(new byte[]{}, 19);
                }
                else {
                    propertyValue = getSystemProperty(StringDecoder.decode(new byte[]{}, 199));
                    if (!TextUtils.isEmpty(propertyValue)) {
                        romName = ByteStringDecryptor.decryptString(new byte[]{}, 50);
                    }
                    else {
                        propertyValue = getSystemProperty(StringDecoder.decode(new byte[]{}, 184));
                        if (!TextUtils.isEmpty(propertyValue)) {
                            romName = StringDecoder.decode(new byte[]{}, 193);
                        }
                        else {
                            // When no property matched, the upper-cased display build string is
                            // searched for a decoded marker.
                            propertyValue = Build.DISPLAY;
                            if (propertyValue.toUpperCase().contains(StringDecoder.decode(new byte[]{}, 26))) {
                                romName = ByteStringDecryptor.decryptString(new byte[]{}, 19);
                            } else {
                                propertyValue = StringDecoder.decode(new byte[]{}, 222);
                                // Last resort is the manufacturer in upper case, so a manufacturer
                                // of "abc" gives "ABC" and isRom("abc") returns false; names
                                // checked against this branch must be upper case.
                                romName = Build.MANUFACTURER.toUpperCase();
                            }
                        }
                    }
                }
            }
        }
        
        return romName.equals(rom);
    }

    // Runs the decoded command with the property name appended and returns its first output line
    public static String getSystemProperty(String propName){
        String line;
        BufferedReader input = null;
        try {
            Process p = Runtime.getRuntime().exec(ByteStringDecryptor.decryptString(new byte[]{}, 165) + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            // Only the first output line is kept; empty output gives null, which isRom treats as
            // no match.
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            return null;
        } finally {
            if(input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }

}
