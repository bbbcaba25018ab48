// Stand-in for libGDX com.badlogic.gdx.utils.JsonValue: a parsed JSON tree (object, array,
// string, number, boolean, null) with libGDX's lookups; children are linked in order.
package com.badlogic.gdx.utils;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * addChild is package-private here, whereas libGDX's JsonValue.addChild is public.
 */
public class JsonValue implements Iterable<JsonValue> {
    public enum ValueType { object, array, stringValue, doubleValue, longValue, booleanValue, nullValue }

    private ValueType type;
    private String stringValue;
    private double doubleValue;
    private long longValue;
    public String name;
    public JsonValue child, next, prev, parent;
    public int size;

    public JsonValue(ValueType type) {
        this.type = type;
    }

    public JsonValue(String value) {
        type = value == null ? ValueType.nullValue : ValueType.stringValue;
        stringValue = value;
    }

    public JsonValue(double value) {
        type = ValueType.doubleValue;
        doubleValue = value;
        longValue = (long) value;
        stringValue = String.valueOf(value);
    }

    public JsonValue(long value) {
        type = ValueType.longValue;
        longValue = value;
        doubleValue = value;
        stringValue = String.valueOf(value);
    }

    public JsonValue(boolean value) {
        type = ValueType.booleanValue;
        longValue = value ? 1 : 0;
        stringValue = String.valueOf(value);
    }

    void addChild(JsonValue value) {
        value.parent = this;
        size++;
        if (child == null) {
            child = value;
            return;
        }
        JsonValue last = child;
        while (last.next != null) last = last.next;
        last.next = value;
        value.prev = last;
    }

    public ValueType type() {
        return type;
    }

    public boolean isObject() {
        return type == ValueType.object;
    }

    public boolean isNull() {
        return type == ValueType.nullValue;
    }

    public boolean isValue() {
        return type != ValueType.object && type != ValueType.array;
    }

    public JsonValue get(int index) {
        JsonValue current = child;
        while (current != null && index > 0) {
            index--;
            current = current.next;
        }
        return current;
    }

    public JsonValue get(String name) {
        JsonValue current = child;
        while (current != null && (current.name == null || !current.name.equalsIgnoreCase(name))) current = current.next;
        return current;
    }

    public JsonValue require(String name) {
        JsonValue v = get(name);
        if (v == null) throw new IllegalArgumentException("Child not found with name: " + name);
        return v;
    }

    public String asString() {
        switch (type) {
            case stringValue:
            case doubleValue:
            case longValue:
            case booleanValue:
                return stringValue;
            case nullValue:
                return null;
            default:
                throw new IllegalStateException("Value cannot be converted to string: " + type);
        }
    }

    public float asFloat() {
        switch (type) {
            case stringValue:
                return Float.parseFloat(stringValue);
            case doubleValue:
                return (float) doubleValue;
            case longValue:
            case booleanValue:
                return longValue;
            default:
                throw new IllegalStateException("Value cannot be converted to float: " + type);
        }
    }

    public String getString(String name) {
        return require(name).asString();
    }

    public String getString(String name, String defaultValue) {
        JsonValue v = get(name);
        return v == null || !v.isValue() || v.isNull() ? defaultValue : v.asString();
    }

    public float getFloat(String name) {
        return require(name).asFloat();
    }

    public float getFloat(String name, float defaultValue) {
        JsonValue v = get(name);
        return v == null || !v.isValue() || v.isNull() ? defaultValue : v.asFloat();
    }

    public float getFloat(int index) {
        // A missing index gives a NullPointerException here; libGDX throws
        // IllegalArgumentException ("Indexed value not found").
        return get(index).asFloat();
    }

    public String getString(int index) {
        // A missing index gives a NullPointerException here, unlike libGDX's
        // IllegalArgumentException.
        return get(index).asString();
    }

    public String name() {
        return name;
    }

    @Override
    public Iterator<JsonValue> iterator() {
        // remove is not overridden, so it throws UnsupportedOperationException; libGDX's
        // JsonIterator unlinks the current child.
        return new Iterator<JsonValue>() {
            JsonValue entry = child;

            public boolean hasNext() {
                return entry != null;
            }

            public JsonValue next() {
                if (entry == null) throw new NoSuchElementException();
                JsonValue current = entry;
                entry = entry.next;
                return current;
            }
        };
    }

    @Override
    public String toString() {
        if (isValue()) return name == null ? String.valueOf(asString()) : name + ": " + asString();
        // Containers print their children comma-joined, with neither their own name nor JSON
        // quoting, unlike libGDX, which prints minimal JSON.
        java.lang.StringBuilder b = new java.lang.StringBuilder(isObject() ? "{" : "[");
        for (JsonValue v = child; v != null; v = v.next) {
            if (v != child) b.append(", ");
            b.append(v);
        }
        return b.append(isObject() ? "}" : "]").toString();
    }
}
