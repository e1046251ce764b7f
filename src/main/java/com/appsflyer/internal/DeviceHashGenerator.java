/*
 * Builds two device fingerprint strings from the app's Context. buildDeviceHash joins package-name
 * variants, an installed-package check, the formatted first install time and the caller's value.
 * It hashes that through ah, writes two hex digits of presence flags into fixed positions, and
 * finishes with applyChecksum. DeviceInfoMap is filled at construction with one entry: a key from
 * buildSdkKey and a value from buildDeviceSignature, both read from the caller's parameter map.
 * Most string constants come from decodeString at run time, and most methods rewrite the static
 * sequence and cursor counters with odd increments, which keeps sequence even and cursor odd and
 * so fixes every parity test below.
 */
package com.appsflyer.internal;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.appsflyer.AFLogger;

import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DeviceHashGenerator {
    // Counters driving the branch predicates; sequence always stays even and cursor odd.
    private static int sequence = 0;
    private static int cursor = 1;
    /**
     * Table read by decodeString; a call with offset and length reads entries offset through
     * offset+length-1, so those indexes must exist.
     */
    private static char[] xorKey = {};
    /**
     * Multiplier in decodeString: character i is XORed with the low 16 bits of i times this seed,
     * so character 0 gets no seed contribution.
     */
    private static long xorSeed = -7488242633543970908L;

    DeviceHashGenerator() {
    }

    /**
     * Returns the checksummed hash. If the package lookup fails, or applyChecksum rejects its
     * input, it returns one fixed 32-character decoded string.
     */
    @Nullable
    public static String buildDeviceHash(Context context, long value) {
        String firstFlag;
        StringBuilder hashInput = new StringBuilder();
        // Gets four one-character binary digits and is parsed in base 2, so its value is 0 to 15
        // and fits in one hex digit.
        StringBuilder flagBits = new StringBuilder();
        // Also gets four binary digits, one per class-presence check, and later becomes the hex
        // digit at index 27.
        StringBuilder classBits = new StringBuilder();
        if (isClassPresent(decodeString('\udeb8', 34, 0).intern())) {
            cursor = (sequence + 75) % 128;
            int branch = cursor % 2;
            // cursor is odd here, so branch is nonzero and firstFlag is the one-character string
            // at offset 34, the same one every present case appends.
            firstFlag = decodeString('\uf072', branch == 0 ? 0 : 1, branch != 0 ? 34 : 12).intern();
            cursor = (sequence + 17) % 128;
        } else {
            firstFlag = decodeString('\0', 1, 35).intern();
        }
        flagBits.append(firstFlag);
        StringBuilder packageParts = new StringBuilder();
        String packageName = context.getPackageName();
        // The reordered name goes first. packageName is appended in both branches below, so the
        // suffix check only decides the flag digit.
        String reordered = reorderSegments(packageName);
        flagBits.append(decodeString('\uf072', 1, 34).intern());
        packageParts.append(reordered);
        // A non-null suffix from the cache path picks the digit at offset 34. The suffix text
        // itself never enters the hash input.
        if (extractProcessSuffix(context) == null) {
            sequence = (cursor + 79) % 128;
            flagBits.append(decodeString('\0', 1, 35).intern());
            packageParts.append(packageName);
            cursor = (sequence + 1) % 128;
        } else {
            flagBits.append(decodeString('\uf072', 1, 34).intern());
            packageParts.append(packageName);
        }
        // Null only when the package lookup throws. Then packageName is appended in its place and
        // the offset-35 digit is recorded.
        String packageInfoName = getPackageInfoName(context);
        if (packageInfoName == null) {
            flagBits.append(decodeString('\0', 1, 35).intern());
            packageParts.append(packageName);
        } else {
            flagBits.append(decodeString('\uf072', 1, 34).intern());
            packageParts.append(packageInfoName);
        }
        // isPackageListed contributes the word true or false after the three name parts.
        hashInput.append(packageParts.append(isPackageListed(context, packageName)).toString());
        try {
            // A NameNotFoundException from this lookup is the one caught at the end, and it yields
            // the fixed fallback string.
            long firstInstallTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            // Locale.US keeps the formatted install time the same whatever the device language is,
            // so the hash input does not depend on locale settings.
            hashInput.append(new SimpleDateFormat(decodeString('\0', 18, 36).intern(), Locale.US).format(new Date(firstInstallTime)));
            cursor = (sequence + 107) % 128;
            hashInput.append(value);
            String classFlag;
            // cursor is odd after the reassignment, so a present class appends the offset-34
            // digit, like the three checks that follow.
            if (isClassPresent(decodeString('\0', 25, 86).intern())) {
                cursor = (sequence + 5) % 128;
                classFlag = cursor % 2 != 0 ? decodeString('\uf072', 1, 34).intern() : decodeString('\uf072', 0, 6).intern();
            } else {
                classFlag = decodeString('\0', 1, 35).intern();
            }
            classBits.append(classFlag);
            classBits.append(isClassPresent(decodeString('\0', 23, 111).intern()) ? decodeString('\uf072', 1, 34).intern() : decodeString('\0', 1, 35).intern());
            classBits.append(isClassPresent(decodeString('\u456b', 20, 134).intern()) ? decodeString('\uf072', 1, 34).intern() : decodeString('\0', 1, 35).intern());
            classBits.append(isClassPresent(decodeString('\0', 15, 154).intern()) ? decodeString('\uf072', 1, 34).intern() : decodeString('\0', 1, 35).intern());
            // At this point hashInput holds the name parts, the listed word, the install time and
            // then the decimal value.
            String hash = ah.ˋ(ah.ॱ(hashInput.toString()));
            String flagBitString = flagBits.toString();
            StringBuilder withFlags = new StringBuilder(hash);
            // Replaces the character at index 17. For example, flag digits reading 1011 in base 2
            // give 11, written as b. The hash needs at least 18 characters, or setCharAt throws an
            // exception that this method does not catch.
            withFlags.setCharAt(17, Integer.toString(Integer.parseInt(flagBitString, 2), 16).charAt(0));
            String withFlagsString = withFlags.toString();
            String classBitString = classBits.toString();
            StringBuilder withClassFlags = new StringBuilder(withFlagsString);
            // Same step for the class digits at index 27, which needs at least 28 characters.
            withClassFlags.setCharAt(27, Integer.toString(Integer.parseInt(classBitString, 2), 16).charAt(0));
            String result = applyChecksum(withClassFlags.toString(), Long.valueOf(value));
            sequence = (cursor + 1) % 128;
            return result;
        } catch (PackageManager.NameNotFoundException e) {
            return decodeString('\u935a', 32, 54).intern();
        }
    }

    // Writes the hex digit sum of the value into the hash and inserts a checksum of all digits.
    private static String applyChecksum(String hash, Long value) {
        cursor = (sequence + 105) % 128;
        if (hash != null && value != null) {
            cursor = (sequence + 67) % 128;
            // cursor is odd, so only 32-character hashes are accepted. A null argument or any
            // other length falls through to the fallback string.
            if (cursor % 2 == 0 ? hash.length() == 54 : hash.length() == 32) {
                StringBuilder sb = new StringBuilder(hash);
                String digits = value.toString();
                int index = 0;
                int digitSum = 0;
                // Sums the decimal digits of value; for example, 1234 gives 1+2+3+4 = 10. cursor
                // stays odd, so the first branch runs for every digit. A leading minus sign counts
                // as -1, because getNumericValue returns -1 for it.
                while (index < digits.length()) {
                    cursor = (sequence + 119) % 128;
                    int branch = cursor % 2;
                    int numericValue = Character.getNumericValue(digits.charAt(index));
                    if (branch != 0) {
                        digitSum += numericValue;
                        index++;
                    } else {
                        digitSum /= numericValue;
                        index += 85;
                    }
                }
                String hexString = Integer.toHexString(digitSum);
                // A sum of 10 becomes a and replaces index 7 only. Sums of 16 or more give two hex
                // characters and replace indexes 7 and 8, so the length stays 32.
                sb.replace(7, hexString.length() + 7, hexString);
                long checksum = 0L;
                int position = 0;
                // Adds getNumericValue of every character. Digits count as themselves and hex
                // letters a to f count as 10 to 15.
                while (position < sb.length()) {
                    checksum += Character.getNumericValue(sb.charAt(position));
                    position++;
                    sequence = (cursor + 109) % 128;
                }
                // Leaves the last two decimal digits; for example, 257 becomes 57.
                while (checksum >= 100) {
                    checksum %= 100;
                }
                // Inserts the decimal checksum at index 23, so a two-digit checksum gives 34
                // characters.
                sb.insert(23, (int) checksum);
                if (checksum < 10) {
                    // A one-digit checksum gets the one-character offset-35 string inserted in
                    // front of it at the same index, so the result is also 34 characters.
                    sb.insert(23, decodeString('\0', 1, 35).intern());
                }
                return sb.toString();
            }
        }
        return decodeString('\u935a', 32, 54).intern();
    }

    /**
     * Loads the class with Class.forName, which also initializes it. Only ClassNotFoundException
     * counts as absent; linkage or initializer errors propagate to the caller.
     */
    private static boolean isClassPresent(String className) {
        cursor = (sequence + 57) % 128;
        try {
            Class.forName(className);
        } catch (ClassNotFoundException e) {
            return false;
        }
        cursor = (sequence + 75) % 128;
        return true;
    }

    // Moves the last part of the name to the front and the first part to the end.
    private static String reorderSegments(String name) {
        // The presence check uses a one-character string, while split takes a two-character
        // regular expression. A name without the separator is returned unchanged.
        if (name.contains(decodeString('\0', 1, 169).intern())) {
            String[] segments = name.split(decodeString('\0', 2, 170).intern());
            int length = segments.length;
            StringBuilder sb = new StringBuilder();
            sb.append(segments[length - 1]).append(decodeString('\0', 1, 169).intern());
            // Segments [A, B, C, D] become D, B, C, A joined by the separator, so only the first
            // and last swap and the inner ones keep their order.
            for (int i = 1; i < length - 1; i++) {
                sequence = (cursor + 41) % 128;
                sb.append(segments[i]).append(decodeString('\0', 1, 169).intern());
            }
            name = sb.append(segments[0]).toString();
        } else {
            cursor = (sequence + 117) % 128;
        }
        return name;
    }

    /**
     * Returns null unless a certain system property key exists and the regex finds a match in the
     * cache path after a six-character substring is removed. Otherwise it returns capture group 1
     * of the first match.
     */
    private static String extractProcessSuffix(Context context) {
        String result = null;
        cursor = (sequence + 55) % 128;
        if (System.getProperties().containsKey(decodeString('\0', 14, 172).intern())) {
            cursor = (sequence + 93) % 128;
            try {
                String cachePath = context.getCacheDir().getPath().replace(decodeString('\ud3a7', 6, 186).intern(), "");
                Matcher matcher = Pattern.compile(decodeString('\u5727', 10, 192).intern()).matcher(cachePath);
                if (matcher.find()) {
                    cursor = (sequence + 87) % 128;
                    result = matcher.group(1);
                }
                cursor = (sequence + 29) % 128;
            } catch (Exception e) {
                // Any exception, such as a null cache directory, is passed to af.ˎ.ˏ, with af.ˎ
                // created on first use, and the method returns null.
                if (af.ˎ == null) {
                    af.ˎ = new af();
                }
                af.ˎ.ˏ(null, decodeString('\0', 17, 202).intern(), decodeString('\0', 41, 219).intern() + e);
            }
        }
        return result;
    }

    /**
     * Returns the packageName field of this app's PackageInfo, or null when getPackageInfo throws
     * NameNotFoundException.
     */
    private static String getPackageInfoName(Context context) {
        sequence = (cursor + 9) % 128;
        String name = null;
        try {
            name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (PackageManager.NameNotFoundException e) {
            return name;
        }
        cursor = (sequence + 67) % 128;
        return name;
    }

    private static String isPackageListed(Context context, String packageName) {
        String result;
        PackageManager packageManager = context.getPackageManager();
        try {
            // Calls a PackageManager method by reflection with the int argument 0 and walks the
            // result as ApplicationInfo entries. It returns the text true on the first entry whose
            // packageName equals the given name, and false if none matches.
            Iterator iterator = ((List) PackageManager.class.getDeclaredMethod(decodeString('\u6808', 24, 260).intern(), Integer.TYPE).invoke(packageManager, 0)).iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    result = Boolean.FALSE.toString();
                    break;
                }
                cursor = (sequence + 123) % 128;
                if (((ApplicationInfo) iterator.next()).packageName.equals(packageName)) {
                    result = Boolean.TRUE.toString();
                    cursor = (sequence + 79) % 128;
                    break;
                }
            }
            return result;
        } catch (IllegalAccessException e) {
            // All three reflection failures are reported the same way and answer false. A
            // ClassCastException from an unexpected return type is not caught.
            if (af.ˎ == null) {
                af.ˎ = new af();
            }
            af.ˎ.ˏ(null, decodeString('\0', 24, 284).intern(), decodeString('\u4edf', 47, 308).intern() + e);
            return Boolean.FALSE.toString();
        } catch (NoSuchMethodException e) {
            if (af.ˎ == null) {
                af.ˎ = new af();
                cursor = (sequence + 71) % 128;
            }
            af.ˎ.ˏ(null, decodeString('\0', 24, 284).intern(), decodeString('\u4edf', 47, 308).intern() + e);
            return Boolean.FALSE.toString();
        } catch (InvocationTargetException e) {
            if (af.ˎ == null) {
                af.ˎ = new af();
            }
            af.ˎ.ˏ(null, decodeString('\0', 24, 284).intern(), decodeString('\u4edf', 47, 308).intern() + e);
            return Boolean.FALSE.toString();
        }
    }

    // Decodes an obfuscated string from the key table.
    private static String decodeString(char mask, int length, int offset) {
        // Each decode also rewrites cursor and sequence, so any decode moves the counters that
        // other methods test.
        cursor = (sequence + 13) % 128;
        char[] chars = new char[length];
        cursor = (sequence + 71) % 128;
        for (int i = 0; i < length; i++) {
            sequence = (cursor + 85) % 128;
            // The result is (i times xorSeed) XOR xorKey[offset+i] XOR mask, cut to 16 bits by the
            // char cast. The mask applies equally to every character.
            chars[i] = (char) ((((long) i) * xorSeed) ^ (((long) xorKey[offset + i]) ^ ((long) mask)));
        }
        return new String(chars);
    }

    /**
     * Its key is always seven characters: three prefix characters plus four mixed ones on success,
     * or a seven-character fallback string.
     */
    public static final class DeviceInfoMap extends HashMap<String, Object> {
        // Counters driving the branch predicates; sequence always stays even and cursor odd.
        private static int sequence = 0;
        private static int cursor = 1;
        private static char[] xorKey = {};
        /**
         * This class's own table and seed are separate from the outer class's, so the same offsets
         * decode different text.
         */
        private static long xorSeed = -2927756290424052193L;
        /**
         * Caller's map, read by key in both builders. Its size is also the last number in the
         * signature summary.
         */
        private final Map<String, Object> params;
        private final Context context;

        public DeviceInfoMap(Map<String, Object> map, Context context) {
            this.params = map;
            this.context = context;
            // Runs after both fields are assigned, because both builders read them. Java evaluates
            // the key before the value.
            put(buildSdkKey(), buildDeviceSignature());
        }

        /**
         * Returns the SDK key, or the fallback if any exception occurs.
         */
        @NonNull
        private String buildSdkKey() {
            try {
                String sdkVersion = Integer.toString(Build.VERSION.SDK_INT);
                // A missing first parameter throws NullPointerException on toString, and the catch
                // turns it into the seven-character fallback.
                String firstParam = this.params.get(decodeString('\0', 12, 0).intern()).toString();
                Object second = this.params.get(decodeString('\0', 5, 12).intern());
                String secondParam = second == null ? null : second.toString();
                if (secondParam == null) {
                    sequence = (cursor + 51) % 128;
                    // sequence is even, so a missing second parameter gets the eight-character
                    // default at offset 17.
                    secondParam = sequence % 2 != 0 ? decodeString('\0', 52, 112).intern() : decodeString('\0', 8, 17).intern();
                }
                StringBuilder sb = new StringBuilder(firstParam);
                sb.reverse();
                // Output covers only as many positions as the shortest input. A two-digit SDK
                // level such as 29 therefore limits it to two positions, each one or two hex
                // characters.
                StringBuilder mixed = mixStrings(sdkVersion, secondParam, sb.toString());
                int length = mixed.length();
                // Forces exactly four characters; for example, 2b4f7 is cut to 2b4f, and 317 is
                // padded to 3171.
                if (length > 4) {
                    mixed.delete(4, length);
                } else {
                    while (length < 4) {
                        sequence = (cursor + 27) % 128;
                        length++;
                        mixed.append('1');
                    }
                }
                mixed.insert(0, decodeString('\0', 3, 25).intern());
                return mixed.toString();
            } catch (Exception e) {
                AFLogger.afRDLog(decodeString('\u6133', 42, 28).intern() + e);
                return decodeString('\u51f2', 7, 70).intern();
            }
        }

        // XORs the characters of all strings position by position, up to the shortest length, as hex.
        private static StringBuilder mixStrings(@NonNull String... parts) throws Exception {
            List<Integer> lengths = new ArrayList<>(0);
            for (String part : parts) {
                lengths.add(part.length());
                sequence = (cursor + 105) % 128;
            }
            Collections.sort(lengths);
            int shortest = lengths.get(0);
            StringBuilder sb = new StringBuilder();
            // For parts 29, xy and ab, position 0 gives 0x32^0x78^0x61 = 0x2b and position 1 gives
            // 0x39^0x79^0x62 = 0x22, so the result is 2b22. With no parts, lengths.get(0) throws,
            // and buildSdkKey catches it.
            for (int i = 0; i < shortest; i++) {
                Integer mixed = null;
                for (String part : parts) {
                    int charAt = part.charAt(i);
                    if (mixed != null) {
                        charAt ^= mixed;
                        cursor = (sequence + 117) % 128;
                    }
                    mixed = charAt;
                }
                sb.append(Integer.toHexString(mixed));
                cursor = (sequence + 123) % 128;
            }
            return sb;
        }

        private String buildDeviceSignature() {
            String prefix;
            try {
                String firstParam = this.params.get(decodeString('\0', 12, 0).intern()).toString();
                String thirdParam = this.params.get(decodeString('\0', 15, 77).intern()).toString();
                String constant = decodeString('\0', 6, 92).intern();
                String pattern = decodeString('\0', 5, 98).intern();
                StringBuilder sb = new StringBuilder();
                sb.append(firstParam).append(thirdParam).append(constant.replaceAll(pattern, ""));
                // The prefix is the first 16 characters of ah.ॱ over the first and third
                // parameters plus the constant with pattern matches removed. A missing key or a
                // short digest throws and takes the fallback prefix.
                String digest = ah.ॱ(sb.toString());
                prefix = digest.substring(0, 16);
            } catch (Exception e) {
                AFLogger.afRDLog(decodeString('\ue8ea', 44, 103).intern() + e);
                prefix = decodeString('\u5b53', 18, 147).intern();
            }
            // Keeps -2700 when no sticky intent comes back for the filter.
            int stickyExtra = -2700;
            int nativeLibFlag = 0;
            try {
                // With a null receiver, registerReceiver registers nothing and returns only the
                // current sticky intent for the filter, or null.
                Intent intent = this.context.registerReceiver(null, new IntentFilter(decodeString('\ue68f', 37, 165).intern()));
                if (intent != null) {
                    cursor = (sequence + 19) % 128;
                    // cursor is odd, so the first branch reads the extra at offset 202 with
                    // default -2700.
                    if (cursor % 2 != 0) {
                        stickyExtra = intent.getIntExtra(decodeString('\0', 11, 202).intern(), -2700);
                    } else {
                        stickyExtra = intent.getIntExtra(decodeString('\0', 13, 26299).intern(), 6760);
                    }
                }
                String nativeLibraryDir = this.context.getApplicationInfo().nativeLibraryDir;
                if (nativeLibraryDir != null && nativeLibraryDir.contains(decodeString('\0', 3, 213).intern())) {
                    sequence = (cursor + 75) % 128;
                    // sequence is even, so the flag becomes 1 whenever the native library
                    // directory contains the three-character string.
                    if (sequence % 2 == 0) {
                        nativeLibFlag = 1;
                    }
                } else {
                    cursor = (sequence + 111) % 128;
                }
                // A sensor type of -1 matches every type, so this counts all sensors. A null or
                // wrongly typed service throws and reaches the catch below.
                int sensorCount = ((SensorManager) this.context.getSystemService(decodeString('\0', 6, 216).intern())).getSensorList(-1).size();
                // Joins four one- or two-character labels, each followed by a number, ending with
                // the parameter count.
                String summary = new StringBuilder().append(decodeString('\u2d16', 1, 222).intern()).append(stickyExtra)
                        .append(decodeString('\u1f72', 2, 223).intern()).append(nativeLibFlag)
                        .append(decodeString('\u219e', 2, 225).intern()).append(sensorCount)
                        .append(decodeString('\0', 2, 227).intern()).append(this.params.size()).toString();
                // The summary bytes are masked and then hex-encoded. ASCII bytes stay below 0x80
                // after the mask, so each becomes two hex characters.
                return prefix + TimedValue.toHex(TimedValue.xorBytes(summary.getBytes()));
            } catch (Exception e) {
                AFLogger.afRDLog(decodeString('\ue8ea', 44, 103).intern() + e);
                // The prefix computed above is kept, and only the summary part is replaced by a
                // fixed 16-character string.
                return prefix + decodeString('\ub006', 16, 229).intern();
            }
        }

        // Decodes an obfuscated string from the key table.
        private static String decodeString(char mask, int length, int offset) {
            char[] chars = new char[length];
            sequence = (cursor + 99) % 128;
            for (int i = 0; i < length; i++) {
                cursor = (sequence + 1) % 128;
                // Same formula as the outer decodeString, but with this class's table and seed.
                chars[i] = (char) ((((long) i) * xorSeed) ^ (((long) xorKey[offset + i]) ^ ((long) mask)));
            }
            String result = new String(chars);
            cursor = (sequence + 49) % 128;
            return result;
        }

        /**
         * Pairs a timestamp with a string, serialized as timestamp,value. It also holds the byte
         * helpers used by buildDeviceSignature.
         */
        public static final class TimedValue {
            /**
             * Monitor for updateIfNewer, created by the two-argument constructor.
             */
            private Object lock;
            public long timestamp;
            public String value;

            TimedValue() {
            }

            /**
             * Changes the array in place and returns it. Even indexes are XORed with 42 and odd
             * ones with 43; for example, 0x35 becomes 0x1f at an even index and 0x1e at an odd
             * one. Applying it twice restores the input.
             */
            static byte[] xorBytes(@NonNull byte[] bytes) throws Exception {
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] = (byte) (bytes[i] ^ ((i % 2) + 42));
                }
                return bytes;
            }

            @NonNull
            static String toHex(@NonNull byte[] bytes) throws Exception {
                StringBuilder sb = new StringBuilder();
                for (byte b : bytes) {
                    // toHexString widens the signed byte, so a negative byte gives eight
                    // characters such as ffffff9a. Non-negative bytes give one or two characters,
                    // and a single digit is padded to two.
                    String hexString = Integer.toHexString(b);
                    if (hexString.length() == 1) {
                        hexString = "0" + hexString;
                    }
                    sb.append(hexString);
                }
                return sb.toString();
            }

            public TimedValue(long timestamp, String value) {
                this.lock = new Object();
                this.timestamp = timestamp;
                this.value = value;
            }

            /**
             * Inverse of toString. Null input, or text without a comma, gives timestamp 0 and an
             * empty value. Text after a second comma is dropped, and a non-numeric timestamp
             * throws NumberFormatException.
             */
            @NonNull
            public static TimedValue parse(String text) {
                if (text == null) {
                    return new TimedValue(0, "");
                }
                String[] split = text.split(",");
                return split.length < 2 ? new TimedValue(0, "") : new TimedValue(Long.parseLong(split[0]), split[1]);
            }

            /**
             * Replaces both fields only for a non-null, different value whose timestamp is more
             * than 2000 past the stored one. For example, a stored 10000 rejects 12000 but accepts
             * 12001. Returns whether the fields changed.
             */
            public final boolean updateIfNewer(long newTimestamp, String newValue) {
                synchronized (this.lock) {
                    if (newValue == null || newValue.equals(this.value) || newTimestamp - this.timestamp <= 2000) {
                        return false;
                    }
                    this.timestamp = newTimestamp;
                    this.value = newValue;
                    return true;
                }
            }

            @Override
            public final String toString() {
                return this.timestamp + "," + this.value;
            }
        }
    }
}
