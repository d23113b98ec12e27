// Stand-in for ZXing's FieldParser: writes a GS1 element string as "(AI)value" fields.
package rss;

import com.google.zxing.FormatException;

public final class FieldParser {
    // Two-digit application identifiers with a fixed data length; the others run to the end.
    private static final String[][] FIXED = {
        {"00", "18"}, {"01", "14"}, {"02", "14"}, {"11", "6"}, {"12", "6"}, {"13", "6"}, {"15", "6"},
        {"16", "6"}, {"17", "6"}, {"20", "2"}
    };

    public static String parseFieldsInGeneralPurpose(String rawInformation) throws FormatException {
        if (rawInformation.isEmpty()) {
            return null;
        }
        if (rawInformation.length() < 2) {
            throw FormatException.getFormatInstance();
        }
        String ai = rawInformation.substring(0, 2);
        for (String[] entry : FIXED) {
            if (entry[0].equals(ai)) {
                int end = 2 + Integer.parseInt(entry[1]);
                if (rawInformation.length() < end) {
                    throw FormatException.getFormatInstance();
                }
                String rest = parseFieldsInGeneralPurpose(rawInformation.substring(end));
                return "(" + ai + ")" + rawInformation.substring(2, end) + (rest == null ? "" : rest);
            }
        }
        return "(" + ai + ")" + rawInformation.substring(2);
    }
}
