/*
 * Stand-in for the meeting SDK's string helpers: plain string checks.
 */
package us.zoom.androidlib.util;

public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isEmptyOrNull(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * Null and "" count as the same string.
     */
    public static boolean isSameString(String first, String second) {
        return isEmptyOrNull(first) ? isEmptyOrNull(second) : first.equals(second);
    }

    /**
     * As isSameString, ignoring case.
     */
    public static boolean isSameText(String first, String second) {
        return isEmptyOrNull(first) ? isEmptyOrNull(second) : first.equalsIgnoreCase(second);
    }

    /**
     * The index of the char at a UTF-8 byte offset of the text, or -1 when there is no text or the
     * offset lies outside it.
     */
    public static int toCharIndex(String text, int byteIndex) {
        if (text == null || byteIndex < 0) {
            return -1;
        }
        int bytes = 0;
        for (int i = 0; i < text.length(); ) {
            if (bytes >= byteIndex) {
                return i;
            }
            int codePoint = text.codePointAt(i);
            bytes += codePoint < 0x80 ? 1 : codePoint < 0x800 ? 2 : codePoint < 0x10000 ? 3 : 4;
            i += Character.charCount(codePoint);
        }
        return bytes == byteIndex ? text.length() : -1;
    }

    /**
     * Groups the digits for reading: 123 456 789, 123 456 7890, 123 4567 8901.
     */
    public static String formatMeetingNumber(long number) {
        String digits = String.valueOf(number);
        if (digits.length() < 9) {
            return digits;
        }
        int second = digits.length() > 10 ? 7 : 6;
        return digits.substring(0, 3) + " " + digits.substring(3, second) + " " + digits.substring(second);
    }
}
