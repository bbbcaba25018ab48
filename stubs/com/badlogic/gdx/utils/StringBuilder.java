// Stand-in for libGDX com.badlogic.gdx.utils.StringBuilder: a growable char buffer whose length is
// a public field. Minified form T_2: field g is length (kept with length, synced), d(i) append(int),
// n(s) append(String), w() clear, y(n) setLength, D(i,s) insert, J(a,b) replace, L(n) setLength.
package com.badlogic.gdx.utils;

/**
 * Unlike libGDX's StringBuilder, which keeps only length, this one mirrors the length in g, and
 * its methods call sync before using the length. A direct write to g or to length since the last
 * sync becomes the length, with g winning if both changed, and the buffer grows to fit. Example: a
 * fresh builder after append("abc") and then g = 5 prints "abc" followed by two NUL chars.
 */
public class StringBuilder implements CharSequence, Appendable {
    public char[] chars;
    public int length;
    /** length */
    public int g;
    private int syncedLength;

    public StringBuilder() {
        chars = new char[16];
    }

    public StringBuilder(int capacity) {
        chars = new char[capacity];
    }

    public StringBuilder(String string) {
        this();
        append(string);
    }

    public StringBuilder(CharSequence seq) {
        this();
        append(seq);
    }

    /** Brings length and g together: whichever was written since the last sync wins. */
    public StringBuilder sync() {
        if (g != syncedLength) length = g; else g = length;
        if (length > chars.length) ensure(length);
        syncedLength = length;
        return this;
    }

    private void setLengthField(int newLength) {
        length = g = syncedLength = newLength;
    }

    private void ensure(int capacity) {
        if (capacity > chars.length) {
            char[] bigger = new char[Math.max(capacity, chars.length * 2 + 2)];
            System.arraycopy(chars, 0, bigger, 0, chars.length);
            chars = bigger;
        }
    }

    @Override
    public int length() {
        return sync().length;
    }

    @Override
    public char charAt(int index) {
        sync();
        if (index < 0 || index >= length) throw new StringIndexOutOfBoundsException(index);
        return chars[index];
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return toString().substring(start, end);
    }

    public StringBuilder append(String str) {
        sync();
        if (str == null) str = "null";
        ensure(length + str.length());
        str.getChars(0, str.length(), chars, length);
        setLengthField(length + str.length());
        return this;
    }

    /** append(String) */
    public StringBuilder n(String str) {
        return append(str);
    }

    @Override
    public StringBuilder append(CharSequence seq) {
        return append(seq == null ? "null" : seq.toString());
    }

    @Override
    public StringBuilder append(CharSequence seq, int start, int end) {
        return append(seq == null ? "null" : seq.subSequence(start, end).toString());
    }

    @Override
    public StringBuilder append(char c) {
        return append(String.valueOf(c));
    }

    public StringBuilder append(int value) {
        return append(String.valueOf(value));
    }

    /** append(int) */
    public StringBuilder d(int value) {
        return append(value);
    }

    public StringBuilder append(long value) {
        return append(String.valueOf(value));
    }

    public StringBuilder append(float value) {
        return append(String.valueOf(value));
    }

    public StringBuilder append(double value) {
        return append(String.valueOf(value));
    }

    public StringBuilder append(boolean value) {
        return append(String.valueOf(value));
    }

    public StringBuilder append(Object value) {
        return append(String.valueOf(value));
    }

    public StringBuilder append(char[] value) {
        return append(new String(value));
    }

    public StringBuilder insert(int offset, String str) {
        sync();
        if (offset < 0 || offset > length) throw new StringIndexOutOfBoundsException(offset);
        String s = toString();
        clear();
        return append(s.substring(0, offset)).append(str).append(s.substring(offset));
    }

    /** insert(int, String) */
    public StringBuilder D(int offset, String str) {
        return insert(offset, str);
    }

    public StringBuilder insert(int offset, char c) {
        return insert(offset, String.valueOf(c));
    }

    public StringBuilder insert(int offset, int value) {
        return insert(offset, String.valueOf(value));
    }

    public StringBuilder deleteCharAt(int index) {
        sync();
        if (index < 0 || index >= length) throw new StringIndexOutOfBoundsException(index);
        System.arraycopy(chars, index + 1, chars, index, length - index - 1);
        setLengthField(length - 1);
        return this;
    }

    public void setLength(int newLength) {
        sync();
        if (newLength < 0) throw new StringIndexOutOfBoundsException(newLength);
        ensure(newLength);
        for (int i = length; i < newLength; i++) chars[i] = 0;
        setLengthField(newLength);
    }

    /** setLength */
    public void y(int newLength) {
        setLength(newLength);
    }

    /** setLength */
    public void L(int newLength) {
        setLength(newLength);
    }

    public void clear() {
        setLength(0);
    }

    /** clear */
    public void w() {
        clear();
    }

    public boolean isEmpty() {
        return length() == 0;
    }

    public boolean notEmpty() {
        return length() != 0;
    }

    public int indexOf(String str) {
        return toString().indexOf(str);
    }

    public boolean contains(String str) {
        return toString().contains(str);
    }

    public StringBuilder reverse() {
        String s = new java.lang.StringBuilder(toString()).reverse().toString();
        clear();
        return append(s);
    }

    public StringBuilder replace(int start, int end, String str) {
        String s = toString();
        clear();
        // An end below start is not rejected here, so the characters between them appear twice;
        // libGDX throws StringIndexOutOfBoundsException.
        return append(s.substring(0, start)).append(str).append(s.substring(Math.min(end, s.length())));
    }

    /** Replaces every occurrence of find. */
    public StringBuilder replace(String find, String replace) {
        String s = toString().replace(find, replace);
        clear();
        return append(s);
    }

    /** replace(String, String) */
    public StringBuilder J(String find, String replace) {
        return replace(find, replace);
    }

    @Override
    public String toString() {
        sync();
        return new String(chars, 0, length);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof StringBuilder && toString().equals(obj.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
