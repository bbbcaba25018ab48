// Stand-in helper for libGDX preferences (no libGDX class of this name): Preferences kept in a
// properties file in the run's local folder (FileHandle.localRoot()/prefs/<name>.properties);
// flush writes it. A backend's Application.getPreferences returns one per name.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Values are kept as strings in one Properties table, loaded once in the constructor. Puts and
 * removes change only memory until flush rewrites the whole file. A file that cannot be read or
 * written raises GdxRuntimeException.
 */
public class FilePreferences implements Preferences {
    private final Properties properties = new Properties();
    private final File file;

    public FilePreferences(String name) {
        this.file = new File(new File(FileHandle.localRoot(), "prefs"), name + ".properties");
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            } catch (IOException e) {
                throw new GdxRuntimeException("Error reading preferences: " + file, e);
            }
        }
    }

    public File getFile() {
        return file;
    }

    public Preferences putBoolean(String key, boolean val) {
        properties.setProperty(key, Boolean.toString(val));
        return this;
    }

    public Preferences putInteger(String key, int val) {
        properties.setProperty(key, Integer.toString(val));
        return this;
    }

    public Preferences putLong(String key, long val) {
        properties.setProperty(key, Long.toString(val));
        return this;
    }

    public Preferences putFloat(String key, float val) {
        properties.setProperty(key, Float.toString(val));
        return this;
    }

    public Preferences putString(String key, String val) {
        properties.setProperty(key, val);
        return this;
    }

    public Preferences put(Map<String, ?> vals) {
        for (Map.Entry<String, ?> e : vals.entrySet()) properties.setProperty(e.getKey(), String.valueOf(e.getValue()));
        return this;
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public int getInteger(String key) {
        return getInteger(key, 0);
    }

    public long getLong(String key) {
        return getLong(key, 0);
    }

    public float getFloat(String key) {
        return getFloat(key, 0);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public boolean getBoolean(String key, boolean defValue) {
        String v = properties.getProperty(key);
        return v == null ? defValue : Boolean.parseBoolean(v);
    }

    public int getInteger(String key, int defValue) {
        try {
            return Integer.parseInt(properties.getProperty(key));
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public long getLong(String key, long defValue) {
        try {
            return Long.parseLong(properties.getProperty(key));
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public float getFloat(String key, float defValue) {
        try {
            return Float.parseFloat(properties.getProperty(key));
        } catch (NumberFormatException | NullPointerException e) {
            return defValue;
        }
    }

    public String getString(String key, String defValue) {
        return properties.getProperty(key, defValue);
    }

    public Map<String, ?> get() {
        Map<String, String> map = new HashMap<>();
        for (String key : properties.stringPropertyNames()) map.put(key, properties.getProperty(key));
        return map;
    }

    public boolean contains(String key) {
        return properties.containsKey(key);
    }

    public void clear() {
        properties.clear();
    }

    public void remove(String key) {
        properties.remove(key);
    }

    public void flush() {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            properties.store(out, null);
        } catch (IOException e) {
            throw new GdxRuntimeException("Error writing preferences: " + file, e);
        }
    }
}
