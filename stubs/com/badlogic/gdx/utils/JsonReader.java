// Stand-in for libGDX com.badlogic.gdx.utils.JsonReader: parses JSON (also unquoted keys and
// values, and comments, as libGDX accepts) into a JsonValue tree.
package com.badlogic.gdx.utils;

import com.badlogic.gdx.files.FileHandle;

/**
 * Parses by recursive descent over the whole input held in s, with pos as a shared cursor, so one
 * reader must not parse two texts at once. value() picks object, array, quoted string or bare
 * token by the first character, and skip() passes over whitespace and comments between tokens. A
 * bare token runs to the next comma, colon, bracket, brace or line end and keeps its inner spaces,
 * so 1 2 becomes one string.
 */
public class JsonReader {
    private String s;
    private int pos;

    public JsonValue parse(FileHandle file) {
        try {
            return parse(file.readString("UTF-8"));
        } catch (RuntimeException e) {
            throw new SerializationException("Error parsing file: " + file, e);
        }
    }

    public JsonValue parse(String json) {
        s = json;
        pos = 0;
        skip();
        if (pos >= s.length()) return null;
        JsonValue root = value();
        skip();
        return root;
    }

    /**
     * Unlike libGDX, which closes the reader when done, this leaves it open for the caller.
     */
    public JsonValue parse(java.io.Reader reader) {
        try {
            java.lang.StringBuilder b = new java.lang.StringBuilder();
            char[] buf = new char[4096];
            int n;
            while ((n = reader.read(buf)) != -1) b.append(buf, 0, n);
            return parse(b.toString());
        } catch (java.io.IOException e) {
            throw new SerializationException(e.getMessage(), e);
        }
    }

    private void skip() {
        while (pos < s.length()) {
            char c = s.charAt(pos);
            if (Character.isWhitespace(c)) {
                pos++;
            } else if (s.startsWith("//", pos)) {
                while (pos < s.length() && s.charAt(pos) != '\n') pos++;
            } else if (s.startsWith("/*", pos)) {
                int end = s.indexOf("*/", pos + 2);
                pos = end == -1 ? s.length() : end + 2;
            } else {
                return;
            }
        }
    }

    private JsonValue value() {
        skip();
        if (pos >= s.length()) throw new SerializationException("Unexpected end of JSON");
        char c = s.charAt(pos);
        if (c == '{') return object();
        if (c == '[') return array();
        if (c == '"') return new JsonValue(quoted());
        String token = unquoted();
        switch (token) {
            case "true":
                return new JsonValue(true);
            case "false":
                return new JsonValue(false);
            case "null":
                return new JsonValue((String) null);
            default:
                try {
                    if (token.matches("-?\\d+")) return new JsonValue(Long.parseLong(token));
                    return new JsonValue(Double.parseDouble(token));
                } catch (NumberFormatException e) {
                    return new JsonValue(token);
                }
        }
    }

    private JsonValue object() {
        JsonValue obj = new JsonValue(JsonValue.ValueType.object);
        pos++;
        while (true) {
            skip();
            if (pos >= s.length()) throw new SerializationException("Unclosed object");
            if (s.charAt(pos) == '}') {
                pos++;
                return obj;
            }
            String name = s.charAt(pos) == '"' ? quoted() : unquoted();
            skip();
            if (pos >= s.length() || s.charAt(pos) != ':') throw new SerializationException("Expected ':' at " + pos);
            pos++;
            JsonValue v = value();
            v.name = name;
            obj.addChild(v);
            skip();
            if (pos < s.length() && s.charAt(pos) == ',') pos++;
        }
    }

    private JsonValue array() {
        JsonValue arr = new JsonValue(JsonValue.ValueType.array);
        pos++;
        while (true) {
            skip();
            if (pos >= s.length()) throw new SerializationException("Unclosed array");
            if (s.charAt(pos) == ']') {
                pos++;
                return arr;
            }
            arr.addChild(value());
            skip();
            if (pos < s.length() && s.charAt(pos) == ',') pos++;
        }
    }

    private String quoted() {
        java.lang.StringBuilder b = new java.lang.StringBuilder();
        pos++;
        while (pos < s.length()) {
            char c = s.charAt(pos++);
            if (c == '"') return b.toString();
            if (c == '\\' && pos < s.length()) {
                char e = s.charAt(pos++);
                switch (e) {
                    case 'n': b.append('\n'); break;
                    case 't': b.append('\t'); break;
                    case 'r': b.append('\r'); break;
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'u':
                        b.append((char) Integer.parseInt(s.substring(pos, pos + 4), 16));
                        pos += 4;
                        break;
                    default: b.append(e);
                }
            } else {
                b.append(c);
            }
        }
        throw new SerializationException("Unclosed string");
    }

    private String unquoted() {
        int start = pos;
        while (pos < s.length() && ",:]}[{\n\r".indexOf(s.charAt(pos)) == -1) pos++;
        return s.substring(start, pos).trim();
    }
}
