package datamatrix;

import com.google.zxing.datamatrix.encoder.SymbolInfo;

/**
 * The state of one Data Matrix encoding run as the {@link Encoder}s read and write it: the message,
 * the read position, the codewords written so far, the symbol chosen for them and the mode the
 * next encoder should switch to (-1: stay).
 */
public final class EncoderContext {
    public final String message;
    public int pos;
    public final StringBuilder codewords;
    /** The smallest symbol that holds the codewords; null until {@link #updateSymbolInfo(int)}. */
    public SymbolInfo symbolInfo;
    public int newEncoding = -1;

    public EncoderContext(String message) {
        this.message = message;
        this.codewords = new StringBuilder(message.length());
    }

    public boolean hasMoreCharacters() {
        return pos < message.length();
    }

    public char currentChar() {
        return message.charAt(pos);
    }

    public int codewordCount() {
        return codewords.length();
    }

    public void writeCodeword(char codeword) {
        codewords.append(codeword);
    }

    /** Picks a symbol for {@code len} data codewords unless the current one already holds them. */
    public void updateSymbolInfo(int len) {
        if (symbolInfo == null || len > symbolInfo.getDataCapacity()) {
            symbolInfo = SymbolInfo.lookup(len);
        }
    }
}
