/*
 * Converts bytes, digit strings and text into sequences of small values held as chars, appended to
 * a StringBuilder. encodeBytes packs every six bytes into five base-900 values. encodeDigits turns
 * up to 44 digits at a time into base-900 values. encodeText maps each character to a value below
 * 30 under four sub-modes and packs these two per output value. Every method is static; the
 * 128-entry reverse tables built in the static block are their only shared state.
 */
package app.codec;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public abstract class CompactTextCodec {
    public static final byte[] alphabetA = new byte[]{};
    public static final byte[] alphabetB = new byte[]{};
    public static final byte[] alphabetAIndex;
    public static final byte[] alphabetBIndex;
    public static final Charset latin1Charset;

    static {
        alphabetAIndex = new byte[128];
        alphabetBIndex = new byte[128];
        // An entry stays -1 for any character that is not in the alphabet. encodeText tests for -1
        // to decide whether a character belongs to that sub-mode.
        Arrays.fill(alphabetAIndex, (byte) -1);
        int bPos = 0;
        int aPos = 0;
        while (true) {
            byte[] a1 = alphabetA;
            if (aPos >= a1.length) {
                break;
            }
            byte b1 = a1[aPos];
            // Only positive bytes are indexed, so a negative byte can never be used as an array
            // index. If a byte repeats, its last position wins.
            if (b1 > 0) {
                alphabetAIndex[b1] = (byte) aPos;
            }
            aPos++;
        }
        Arrays.fill(alphabetBIndex, (byte) -1);
        while (true) {
            byte[] b1 = alphabetB;
            if (bPos < b1.length) {
                byte b2 = b1[bPos];
                if (b2 > 0) {
                    alphabetBIndex[b2] = (byte) bPos;
                }
                bPos++;
            } else {
                break;
            }
        }
        latin1Charset = StandardCharsets.ISO_8859_1;
    }

    public static void encodeBytes(final byte[] bytes, final int length, int position, final StringBuilder builder) {
        // Add header
        if (length == 1 && position == 0) {
            builder.append((char) 913);
        } else if (length % 6 == 0) {
            builder.append((char) 924);
        } else {
            builder.append((char) 901);
        }

        int index = 0;
        int second_chunk_length = length - index;

        // 900^5 is about 5.9e14, which exceeds 2^48 at about 2.8e14, so five base-900 values
        // always hold six bytes.
        if (second_chunk_length >= 6) {
            char[] array = new char[5];

            for (int size = 0 + length - index; size >= 6; size = 0 + length - index) {
                long num = 0L;

                for (int j = 0; j < 6; ++j) {
                    num <<= 8;
                    // Each byte is masked to 0..255 before shifting in, so a negative byte cannot
                    // sign-extend the 48-bit number.
                    num += (long) (bytes[index + j] & 255);
                }

                for (int j = 0; j < 5; ++j) {
                    array[j] = (char) ((int) (num % 900L));
                    num /= 900L;
                }

                // Base-900 digits, most significant first
                for (int j = 4; j >= 0; --j) {
                    builder.append(array[j]);
                }

                index += 6;
            }
        }

        // Leftover bytes are appended one per char, without conversion. For example, length 8
        // gives header 901, five values for bytes 0 to 5, and then bytes 6 and 7 as they are.
        final int limit = 0 + length;

        for (int j = index; j < limit; ++j) {
            builder.append((char) (bytes[j] & 255));
        }
    }

    /**
     * Encode a String of only digits.
     * Compute integers using BigInteger by taking 44 digits per chunk.
     *
     * @param out    Where to write output
     * @param start  The first index to read digits from the source string
     * @param length The number of characters to read from the source string
     * @param src    The source string
     */
    public static void encodeDigits(StringBuilder out, int start, int length, String src) {
        StringBuilder tmp = new StringBuilder(length / 3 + 1);
        int startLength = length;
        BigInteger d900 = BigInteger.valueOf(900L);
        BigInteger zero = BigInteger.valueOf(0L);
        for (int offset = 0; offset < startLength; offset += length) {
            tmp.setLength(0);
            length = Math.min(44, startLength - offset);
            int pos = start + offset;
            int offsetEnd = pos + length;
            // The leading "1" keeps leading zeros through BigInteger. For example, "007" becomes
            // 1007, which is emitted as 1 then 107 (1007 mod 900). A 44-digit chunk stays below
            // 10^45 and so needs at most 16 base-900 values.
            String input = "1" + src.substring(pos, offsetEnd);
            BigInteger bi = new BigInteger(input);
            // Convert to base 900, least significant digit first.
            do {
                tmp.append((char) bi.mod(d900).intValue());
                bi = bi.divide(d900);
            } while (!bi.equals(zero));

            // Output chunk characters in reverse order
            for (int i = tmp.length() - 1; i >= 0; --i) {
                out.append(tmp.charAt(i));
            }
        }
    }

    /**
     * Needs length of at least 1, because a character is read before the end check. Characters
     * must be below 128, because they index the 128-entry tables. Returns the final sub-mode so a
     * caller can continue from it.
     */
    public static int encodeText(CharSequence src, int start, int length, StringBuilder dst, int startSubMode) {
        StringBuilder tmp = new StringBuilder(length);
        int subMode = startSubMode;

        int word;
        int idx = 0;
        // A mode switch re-reads the same character in the new mode
        while (true) {
            int ch = src.charAt(start + idx);
            byte[] indexB = alphabetBIndex;
            byte[] indexA = alphabetAIndex;
            switch (subMode) {
                case 0:
                    // Sub-mode 0 takes uppercase letters and space (value 26). Sub-mode 1 takes
                    // lowercase letters and space. Sub-mode 2 takes characters listed in
                    // alphabetA, and sub-mode 3 takes those in alphabetB.
                    if (isUpperOrSpace((char) ch)) {
                        if (ch == 32) {
                            word = 26;
                        } else {
                            word = ch - 65;
                        }
                        tmp.append((char) word);
                    } else if (isLowerOrSpace((char) ch)) {
                        // Value 27 switches to sub-mode 1 for good. Value 28 switches to sub-mode
                        // 2. Both use continue, so idx does not advance and the same character is
                        // encoded again in the new mode.
                        tmp.append('\u001b');
                        subMode = 1;
                        continue;
                    } else if (indexA[ch] != -1) {
                        tmp.append('\u001c');
                        subMode = 2;
                        continue;
                    } else {
                        // Value 29 followed by the character's alphabetB position encodes a single
                        // character without changing the mode.
                        tmp.append('\u001d');
                        tmp.append((char) indexB[ch]);
                        break;
                    }
                    break;
                case 1:
                    if (isLowerOrSpace((char) ch)) {
                        if (ch == 32) {
                            word = 26;
                        } else {
                            word = ch - 'a';
                        }
                        tmp.append((char) word);
                    } else if (isUpperOrSpace((char) ch)) {
                        // In sub-mode 1, an uppercase letter is sent as 27 plus its value, and the
                        // mode stays lowercase.
                        tmp.append('\u001b');
                        tmp.append((char) (ch - 'A'));
                    } else if (indexA[ch] != -1) {
                        tmp.append('\u001c');
                        subMode = 2;
                        continue;
                    } else {
                        tmp.append('\u001d');
                        tmp.append((char) indexB[ch]);
                        break;
                    }
                    break;
                case 2:
                    word = indexA[ch];
                    boolean found = word != -1;
                    if (found) {
                        tmp.append((char) word);
                    } else if (isUpperOrSpace((char) ch)) {
                        tmp.append('\u001c');
                        subMode = 0;
                        continue;
                    } else if (isLowerOrSpace((char) ch)) {
                        tmp.append('\u001b');
                        subMode = 1;
                        continue;
                    } else if (start + idx + 1 < length && indexB[src.charAt(start + idx + 1)] != -1) {
                        tmp.append('\u0019');
                        subMode = 3;
                        continue;
                    } else {
                        tmp.append('\u001d');
                        tmp.append((char) indexB[ch]);
                        break;
                    }
                    break;
                default:
                    word = indexB[ch];
                    if (word == -1) {
                        // When a character is not in alphabetB, value 29 returns to sub-mode 0 and
                        // the character is read again there.
                        tmp.append('\u001d');
                        subMode = 0;
                        continue;
                    }
                    tmp.append((char) word);
                    break;
            }

            ++idx;

            if (idx >= length) {
                // Pack pairs of values into single codewords
                int pl = tmp.length();
                int ii = 0;
                int nibble = 0;

                for (; ii < pl; ++ii) {
                    boolean odd = (ii % 2) != 0;
                    if (odd) {
                        // Pairs are packed as first*30 + second. For example, values 7, 4, 11 give
                        // 214 (7*30+4), and the odd 11 is then padded as 11*30 + 29 = 359.
                        nibble = tmp.charAt(ii) + nibble * 30;
                        dst.append((char) nibble);
                    } else {
                        nibble = tmp.charAt(ii);
                    }
                }

                boolean oddLength = (pl % 2) != 0;
                if (oddLength) {
                    dst.append((char) (nibble * 30 + 29));
                }

                return subMode;
            }
        }
    }

    public static boolean isLowerOrSpace(char ch) {
        // Space counts as both lowercase and uppercase, so a space never forces a switch between
        // sub-modes 0 and 1.
        return ch == ' ' || ch >= 'a' && ch <= 'z';
    }

    public static boolean isUpperOrSpace(char ch) {
        return ch == ' ' || ch >= 'A' && ch <= 'Z';
    }
}
