/*
 * Runs in one of two separate modes, chosen by the constructor. Kind 0 scans text from a
 * mark-capable Reader through a sliding 4096-char window, with helpers that peek, match and read
 * up to delimiters, and it interns short tokens in a small string table. Kind 1 reads HPACK header
 * blocks from a buffered frame source: it decodes prefix integers and Huffman strings and keeps a
 * dynamic header table that fills an array from the end backward. The same fields mean different
 * things in each mode, and the casts inside each method only succeed for the mode that method
 * belongs to.
 */
package hpack;

import io.noties.markwon.html.jsoup.UncheckedIOException;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import http2.FrameSource;
import http2.HeaderEntry;
import http2.Huffman;
import http2.StaticTable;
import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;
import tree.Node;

/**
 * Reads either buffered characters from a {@link Reader} (kind 0) or HPACK encoded header data
 * from a {@link FrameSource} (kind 1), depending on the constructor used.
 * <p/>
 * The reader is not thread-safe.
 */
public final class HpackReader {

  /**
   * Holds the Okio BufferedSource in kind 1 and the StringReader in kind 0.
   */
  public final Closeable input;

  /**
   * Kind 1: the number of live dynamic table entries. Kind 0: the absolute offset of the current
   * window start within the input, increased by each refill.
   */
  public int headerCount;

  /**
   * Kind 1: the summed size of the live dynamic entries; insert evicts entries to keep it within
   * maxSize. Kind 0: reset to zero on each refill.
   */
  public int headerSize;

  /**
   * Kind 0: the number of valid chars in the window; reads at or past it yield EOF or end scans.
   */
  public int limit;

  /**
   * Kind 0: the next char index in the window. Kind 1: the free slot just before the newest
   * dynamic entry, so live entries occupy pos+1 to the end of table.
   */
  public int pos;

  /**
   * Kind 1: the byte budget of the dynamic table. Kind 0: the refill threshold; once pos reaches
   * it, fill slides the window forward.
   */
  public int maxSize;

  /**
   * Kind 1 setup: an eight-slot table filled from index 7 downward, with a 4096-byte budget.
   */
  public HpackReader(final FrameSource source) {
    this.kind = 1;
    this.maxSize = 4096;
    this.limit = 4096;
    this.pos = 7;
    this.headerSize = 0;
    this.headerCount = 0;
    this.table = new HeaderEntry[8];
    this.source = new ArrayList<HeaderEntry>();
    this.input = Okio.buffer(source);
  }

  /**
   * Replaces the default 4096 budget with the given table size setting.
   */
  public HpackReader(final FrameSource source, int headerTableSizeSetting) {
    this(source);
    this.maxSize = headerTableSizeSetting;
    this.limit = headerTableSizeSetting;
  }

  /**
   * Holds a HeaderEntry array in kind 1 and a 128-slot String intern table in kind 0.
   */
  public Object[] table;

  public final void advance() {
    pos = pos + 1;
  }


  /**
   * Adds the entry to the source list first. If the entry alone exceeds maxSize, it empties the
   * whole table. Otherwise it evicts the oldest entries until the entry fits, doubles the array
   * when full, and stores the entry at pos. Example: with eight slots full and pos at -1, the
   * array grows to 16, the old entries move to indexes 8 to 15, and the new one lands at 7,
   * leaving pos at 6.
   */
  public final void insert(HeaderEntry entry) {
    ((List) this.source).add(entry);
    int entrySize = entry.size;
    int max = this.maxSize;
    if(entrySize > max) {
      Arrays.fill((HeaderEntry[]) this.table, null);
      this.pos = this.table.length - 1;
      this.headerCount = 0;
      this.headerSize = 0;
    } else {
      // A zero or negative argument evicts nothing.
      this.evictEntries(this.headerSize + entrySize - max);
      if(this.headerCount + 1 > this.table.length) {
        HeaderEntry[] newTable = new HeaderEntry[this.table.length * 2];
        // Old entries go to the upper half, which keeps the newest at the lowest index and frees
        // the lower half.
        System.arraycopy(this.table, 0, newTable, this.table.length, this.table.length);
        this.pos = this.table.length - 1;
        this.table = newTable;
      }

      ((HeaderEntry[]) this.table)[this.pos--] = entry;
      this.headerCount = this.headerCount + 1;
      this.headerSize += entrySize;
    }
  }


  /**
   * Drops entries from the end of the array, where the oldest sit, until the requested bytes are
   * covered. It then shifts the survivors up by the number dropped and returns that number.
   * Example: sizes 40 at index 7 and 50 at index 6, pos 5, 30 bytes to evict: index 7 goes, the 50
   * moves to 7, pos becomes 6, and 1 is returned.
   */
  public final int evictEntries(int bytesToEvict) {
    int evictedCount = 0;
    if (bytesToEvict > 0) {
      // Evict up to the bytesToEvict
      for (int j = this.table.length - 1; j >= this.pos && bytesToEvict > 0; j--) {
        HeaderEntry[] entries = (HeaderEntry[]) this.table;
        bytesToEvict -= entries[j].size;
        this.headerSize -= entries[j].size;
        this.headerCount--;
        evictedCount++;
      }

      Object[] entries = this.table;
      System.arraycopy(entries, this.pos + 1, this.table, this.pos + 1 + evictedCount, this.headerCount);
      this.pos += evictedCount;
    }

    return evictedCount;

  }

  public final void back() {
    this.pos--;
  }

  /**
   * Returns EOF instead of throwing when the window is still exhausted after a refill attempt.
   */
  public final char peekChar() {
    fill();
    return this.pos >= this.limit ? HpackReader.EOF : ((char[]) this.source)[this.pos];
  }

  /**
   * Unlike peekChar, this advances pos even when it returns EOF.
   */
  public final char readChar() {
    fill();
    int pos = this.pos;
    char c = (pos >= this.limit) ? HpackReader.EOF : ((char[]) this.source)[pos];
    this.pos = pos + 1;
    return c;
  }

  /**
   * Compares only against chars already in the window; on a match pos moves past s, otherwise pos
   * stays where it was.
   */
  public final boolean matchesIgnoreCase(String s) {
    fill();
    char[] chars = (char[]) this.source;
    boolean matches = s.length() <= this.limit - this.pos;
    if (matches) {
      for (int i = 0; i < s.length(); i++) {
        if (Character.toUpperCase(s.charAt(i)) != Character.toUpperCase(chars[this.pos + i])) {
          matches = false;
          break;
        }
      }
    }

    if (matches) {
      this.pos += s.length();
    }

    return matches;
  }

  /**
   * Case-sensitive variant of matchesIgnoreCase, with the same rule of advancing only on a match.
   */
  public final boolean matchesString(String s) {
    fill();
    fill();
    char[] chars = (char[]) this.source;
    boolean matches = s.length() <= this.limit - this.pos;
    if (matches) {
      for (int i = 0; i < s.length(); i++) {
        if (s.charAt(i) != chars[this.pos + i]) {
          matches = false;
          break;
        }
      }
    }

    if (matches) {
      this.pos += s.length();
    }

    return matches;
  }

  /**
   * Consumes a run of letters, ASCII or any Unicode letter, and returns it through the intern
   * table; an empty run returns an empty string without moving.
   */
  public final String readLetters() {
    fill();
    int start = this.pos;
    char[] chars = (char[]) this.source;

    while (this.pos < this.limit) {
      char c = chars[this.pos];
      if (!(c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || Character.isLetter(c))) {
        break;
      }
      this.pos++;
    }

    return cachedString(chars, (String[]) this.table, start, this.pos - start);
  }

  /**
   * When the delimiter is found inside the window, pos is left on it, so the caller still sees it.
   * Otherwise the rest of the window is returned and pos is left at limit.
   */
  public final String readUntil(char delimiter) {
    fill();
    char[] chars = (char[]) this.source;
    int firstChar = -1;

    for (int i = this.pos; i < this.limit; i++) {
      if (delimiter == chars[i]) {
        firstChar = i - this.pos;
        break;
      }
    }

    if (firstChar != -1) {
      String result = cachedString(chars, (String[]) this.table, this.pos, firstChar);
      this.pos += firstChar;
      return result;
    } else {
      fill();
      String result = cachedString(chars, (String[]) this.table, this.pos, this.limit - this.pos);
      this.pos = this.limit;
      return result;
    }
  }

  /**
   * Stops at the first char that equals any delimiter, testing every delimiter for each char;
   * returns an empty string when the first char already matches or the window is empty.
   */
  public final String readUntilChars(char... delimiters) {
    fill();
    int begin = this.pos;
    int end = this.limit;
    char[] chars = (char[]) this.source;
    Label:
    while (this.pos < end) {
      for (char delimiter : delimiters) {
        if (chars[this.pos] == delimiter) {
          break Label;
        }
      }

      this.pos++;
    }

    return this.pos > begin
    ? cachedString(chars, (String[]) this.table, begin, this.pos - begin)
    : "";
  }

  /**
   * Same as readUntilChars but uses binary search, so the delimiters must be in ascending order or
   * matches can be missed.
   */
  public final String readUntilSorted(char... sortedDelimiters) {
    fill();
    int begin = this.pos;
    int end = this.limit;
    char[] chars = (char[]) this.source;
    while (this.pos < end && Arrays.binarySearch(sortedDelimiters, chars[this.pos]) < 0) {
      this.pos++;
    }

    return this.pos > begin
    ? cachedString(chars, (String[]) this.table, begin, this.pos - begin)
    : "";
  }

  /**
   * isEnd refills first, so when it returns false the index read here is below limit.
   */
  public final boolean peekIs(char expected) {
    return !isEnd() && ((char[]) this.source)[this.pos] == expected;
  }

  public final boolean peekAnyOf(char... expected) {
    if (isEnd()) {
      return false;
    }
    fill();
    char c = ((char[]) this.source)[this.pos];
    for (char e : expected) {
      if (e == c) {
        return true;
      }
    }
    return false;
  }

  /**
   * Applies the same letter rule as readLetters, without consuming anything.
   */
  public final boolean peekIsLetter() {
    if (isEnd()) {
      return false;
    }
    char c = ((char[]) this.source)[this.pos];
    return c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || Character.isLetter(c);
  }

  /**
   * Returns the offset from the current position at which {@code s} next occurs, or -1.
   */
  public final int indexOfString(String s) {
    fill();
    // s must be non-empty, since charAt(0) throws otherwise.
    char firstChar = s.charAt(0);
    int matches;
    // Each round jumps to the next occurrence of s's first char and compares the rest; the next
    // round starts one past that char. Example: window "]x]]>" at pos 0 and s "]]>": the candidate
    // at 0 fails on 'x', the one at 2 matches, and 2 is returned.
    for (int i = this.pos; i < this.limit; i = matches) {
      char[] chars = (char[]) this.source;
      // scan to the next occurrence of the first character
      if (firstChar != chars[i]) {
        do {
          i++;
        } while (i < this.limit && firstChar != chars[i]);
      }
      matches = i + 1;
      int targetIx = matches + s.length() - 1;
      // Skips candidates whose full match would run past the window.
      if (i < this.limit && targetIx <= this.limit) {
        int pos = matches;
        for (int targetPos = 1; pos < targetIx && s.charAt(targetPos) == chars[pos]; ++pos, ++targetPos) {}
        if (pos == targetIx) {
          return i - this.pos;
        }
      }
    }
    return -1;
  }

  private static final char EOF = (char) 65535;

  /**
   * Refills only once pos reaches maxSize. It skips the reader forward by pos, marks there, reads
   * a new window and resets back to the mark, so the reader always rests at the window start and
   * the next skip is relative to it. Example: a 5000-char input first loads 4096 chars with
   * threshold 3072; at pos 3072 it skips 3072, loads the last 1928 chars and records 3072 in
   * headerCount.
   */
  public final void fill(){
    Closeable input = this.input;
    int pos = this.pos;
    if(pos < this.maxSize) return;

    try {

      ((Reader) input).skip(pos);

      ((Reader) input).mark(BUFFERSIZE);

      int read = ((Reader) input).read((char[]) source);
      ((Reader) input).reset();

      // On -1 the state stays unchanged, so later calls keep reporting the end.
      if (read != -1) {
        this.limit = read;
        this.headerCount = headerCount + this.pos;
        this.pos = 0;
        this.headerSize = 0;
        // With a full 4096-char window, the 3072 cap leaves 1024 chars past the threshold that
        // matching and searching can read without a refill.
        this.maxSize = read > 3072 ? 3072 : read;
      }

    } catch (IOException e) {
      // Wrapping the checked IOException lets the scanning methods go without a throws clause.
      throw new UncheckedIOException(e);
    }
  }


  public final boolean isEnd() {
    fill();
    return this.pos >= this.limit;
  }

  public final Object source;

  /**
   * Interns strings of 1 to 12 chars in a table whose length must be a power of two, masking a
   * 31-multiplier hash down to an index. A hit with equal chars returns the cached instance; a
   * miss or a collision replaces the slot. Example: "ab" hashes to 97*31+98 = 3105, and 3105 & 127
   * = 33.
   */
  public static String cachedString(char[] value, String[] stringTable, int begin, int length) {
    if (length > 12) {
      return new String(value, begin, length);
    }
    if (length < 1) {
      return "";
    }
    int hash = 0;
    for (int ix = begin, end = begin + length; ix < end; ix++) {
      hash = hash * 31 + value[ix];
    }
    // The mask also keeps the index non-negative when the hash overflows.
    int tableEntry = (hash & stringTable.length - 1);
    final String result = stringTable[tableEntry];
    if (result == null) {
      final String create = new String(value, begin, length);
      stringTable[tableEntry] = create;
      return create;
    }
    boolean equals = length == result.length();
    if (equals) {
      for (int ix = begin, rIx = 0, rLim = length; rLim-- != 0; ++rIx, ++ix) {
        if (value[ix] != result.charAt(rIx)) {
          equals = false;
          break;
        }
      }
    }
    if (equals ) {
      return result;
    }
    final String create = new String(value, begin, length);
    stringTable[tableEntry] = create;
    return create;
  }

  /**
   * Reads an HPACK string literal: the first byte's high bit flags Huffman coding and its low
   * seven bits start the length prefix. Plain strings are returned as read; Huffman strings are
   * decoded through the shared tree.
   */
  public final ByteString readHuffmanString() throws IOException {
    BufferedSource in = (BufferedSource) this.input;
    int firstByte = in.readByte() & 0xff;
    boolean huffmanDecode = (firstByte & 0x80) == 0x80; // 1NNNNNNN
    int length = readVarInt(firstByte, 0x7F);
    if (huffmanDecode) {
      byte[] bytes = in.readByteArray(length);
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      Node root = Huffman.instance.root;
      Node node = root;
      int current = 0;
      int bitCount = 0;
      for (int i = 0; i < bytes.length; i++) {
        // Only the low bitCount bits of current are pending; older bits shifted out of the top are
        // never read again.
        current = current << 8 | bytes[i] & 0xff;
        bitCount += 8;
        while (bitCount >= 8) {
          int remaining = bitCount - 8;
          // Each step picks a child by the top eight pending bits; a leaf consumes only its
          // terminalBits of them, while an inner node consumes all eight.
          node = ((Node[]) node.children)[current >>> remaining & 0xff];
          if (node.children == null) {
            // reached a leaf: emit its symbol and restart from the root
            out.write(node.symbol);
            bitCount -= node.terminalBits;
            node = root;
            continue;
          }
          bitCount = remaining;
        }
      }
      // decode the bits left over at the end
      while (bitCount > 0) {
        // Left-aligns the remaining bits into an eight-bit index, padding with zeros below.
        Node next = ((Node[]) node.children)[current << 8 - bitCount & 0xff];
        if (next.children != null) {
          break;
        }
        int terminalBits = next.terminalBits;
        // Stops when the leftover bits are too few to form the code they point to.
        if (terminalBits > bitCount) {
          break;
        }
        out.write(next.symbol);
        bitCount -= terminalBits;
        node = root;
      }
      return ByteString.of(out.toByteArray());
    } else {
      return in.readByteString(length);
    }
  }

  /**
   * Decodes an HPACK prefix integer. A prefix below the mask is the value itself; otherwise
   * seven-bit groups follow, least significant first, for as long as each byte's high bit is set.
   * Example: with mask 0x1F, the bytes 31, 0x9A, 0x0A give 31 + 26 + (10 << 7) = 1337.
   */
  public final int readVarInt(int firstByte, int prefixMask) throws IOException{
    int result = firstByte & prefixMask;
    if(result < prefixMask){
      return result;
    }
    long value = prefixMask;
    int s = 0;
    while(true){
      // Rejects a sixth continuation byte and any total above Integer.MAX_VALUE.
      if (s > 28) {
        throw new IOException("HPACK integer too large");
      }
      int next = ((BufferedSource) input).readByte() & 0xff;
      value += (long) (next & 0x7F) << s;
      if (value > Integer.MAX_VALUE) {
        throw new IOException("HPACK integer too large");
      }
      if((next & 0x80) != 0){
        s += 7;
      } else return (int) value;
    }
  }

  /**
   * Holds 0 for the Reader mode and 1 for the HPACK mode; only toString reads it.
   */
  public int kind;

  public HpackReader(String value) {
    this(new StringReader(value));
  }

  /**
   * fill relies on mark and reset, hence the check. With pos and maxSize both zero, the first fill
   * loads the opening window at once.
   */
  public HpackReader(StringReader reader) {
    this.kind = 0;
    this.table = new String[HTABLESIZE];
    if (!reader.markSupported()) throw new IllegalArgumentException("Must be true");
    this.input = reader;
    this.source = new char[BUFFERSIZE];
    fill();
  }

  private static final int BUFFERSIZE = 4096;
  private static final int HTABLESIZE = 128;

  @Override
  public final String toString() {
    // Kind 0 shows only the unread part of the current window.
    switch (kind){
      case 0:
        return new String((char[]) source, pos, limit - pos);
      default:
        return super.toString();
    }
  }

  /**
   * Indexes below the static table's length name static entries; higher ones map onto the dynamic
   * table, newest first, starting at pos+1. Example: if the static table had 61 entries, index 61
   * would be the newest dynamic entry and 62 the one before it.
   */
  public final ByteString getEntry(int index) throws IOException{
    if(index >= 0 && index <= StaticTable.entries.length - 1){
      return StaticTable.entries[index].name;
    } else {
      int lookupIndex = this.pos + 1 + (index - StaticTable.entries.length);
      if (lookupIndex >= 0 && lookupIndex < table.length) {
        return ((HeaderEntry[])table)[lookupIndex].name;
      } else throw new IOException("Header index too large " + (index + 1));
    }
  }

}
