/*
 * Gathers helpers for an audio book and learning screen: random picks, word casing and accent
 * handling, colour lookup and conversion, time formatting, clock-hand angles, Ogg length reading
 * and font generation. Many methods stand alone, but several share instance state. builder is
 * reused by both title-case methods. fonts is filled by generateAudioBookFonts through getFonts
 * and emptied by disposeFonts. audioDurations is written by putAudioDuration and read by
 * hasAudioDuration and getAudioDuration. The folder lists come from the sound folder of the
 * LearningGame given to the constructor and stay empty until loadDoaFolders or
 * loadShortSurahFolders runs.
 */
package app.audiobook;

import Y.Color;
import com.badlogic.gdx.graphics.Texture;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.T_2;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import app.host.LearningGame;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class AudioBookManager {
    /**
     * Internal font paths that callers can pass as the fontFile argument of the font generators
     * below.
     */
    public static String fontCloudy = "ttf/Cloudy.ttf";
    public static String fontRoboto = "ttf/Roboto-Regular.ttf";
    public static String fontTondu = "ttf/Tondu_Beta.ttf";
    public static String fontMilky = "ttf/MilkyNice.ttf";

    /**
     * Recreated on every rollIsOne and randomInRange call, unlike rng, which lives for the whole
     * object.
     */
    private Random randomSource;
    private int lastRoll;
    private FileHandle localFile;
    private T_2 builder = new T_2();
    private int type = 0;
    private Vector2 origin = new Vector2();

    /**
     * Filled once in the constructor, one entry per colorHexes entry and in the same order.
     */
    public Array<Color> colors = new Array<>();

    /**
     * Parallel arrays: index i of colorNames names the colour whose hex is at index i of
     * colorHexes, and the rgb arrays below hold the same values divided by 255.
     */
    String[] colorNames = {"red", "green", "blue", "yellow", "cyan", "magenta", "white", "black", "grey", "brown", "orange", "pink", "purple"};
    String[] colorHexes = {"FF0000", "00FF00", "87CEEB", "FFFF00", "00FFFF", "FF00FF", "FFFFFF", "000000", "808080", "C19A6B", "FFA500", "FFC0CB", "800080"};

    /**
     * Five tiers in nanoseconds, indexed by timeLimitFor; defaults are set in the constructor and
     * can be replaced by setTimeLimits.
     */
    private long[] timeLimits = new long[5];
    private long nanosPerSecond = 1000000000;

    /**
     * Five tiers read by levelFor, with defaults 5 to 9 set in the constructor.
     */
    private int[] levels = new int[5];

    HashMap<String, Float> audioDurations = new HashMap<>();// key= filename, duration in seconds
    /**
     * Both start at -1 and are reset to -1 by each oggDurationSeconds call; the scan loops test
     * for a negative value to know a field is still unfound.
     */
    int sampleRate = -1;
    int granulePosition = -1;
    /**
     * 360 degrees over 12 hours gives 30 per hour and 360 over 60 gives 6 per minute; the hour
     * hand moves 30/60 = 0.5 per minute and the minute hand 6/60 = 0.1 per second.
     */
    private final double degreesPerHour = 30.0d;
    private final double degreesPerMinute = 6.0d;
    private final double hourHandPerMinute = 0.5d;
    private final double minuteHandPerSecond = 0.1d;
    private int secondAngle = 0;
    private int hourAngle = 0;
    private int minuteAngle = 0;

    /**
     * fonts.get(0) = 20
     * fonts.get(1) = 24
     * fonts.get(2) = 28
     */
    Array<BitmapFont> fonts = new Array<>();

    /**
     * Matched case-insensitively by isNotPreposition; words listed here keep their casing in
     * toTitleCaseWords.
     */
    public String[] stopWords = {"about", "above", "across", "after", "ago", "amid",
            "and", "at", "atop", "before", "below", "beside", "by", "down", "during", "for", "from", "in", "inside",
            "into", "off", "on", "onto", "outside", "over", "past", "since", "through", "throughout", "to", "under",
            "until", "up", "upon", "with", "within", "without", "dan", "atau", "yang", "dari", "ke", "di", "walaupun", "dengan", "untuk", "hanya"};

    /**
     * colorByName returns these arrays themselves, so a caller that writes into one changes what
     * later lookups return.
     */
    float[] redRgb = {1.0f, 0.0f, 0.0f};
    float[] greenRgb = {0.0f, 1.0f, 0.0f};
    float[] blueRgb = {0.5294118f, 0.80784315f, 0.92156863f};
    float[] yellowRgb = {1.0f, 1.0f, 0.0f};
    float[] cyanRgb = {0.0f, 1.0f, 1.0f};
    float[] magentaRgb = {1.0f, 0.0f, 1.0f};
    float[] whiteRgb = {1.0f, 1.0f, 1.0f};
    float[] blackRgb = {0.0f, 0.0f, 0.0f};
    float[] greyRgb = {0.5019608f, 0.5019608f, 0.5019608f};
    float[] brownRgb = {0.75686276f, 0.6039216f, 0.41960785f};
    float[] orangeRgb = {1.0f, 0.64705884f, 0.0f};
    float[] pinkRgb = {1.0f, 0.7529412f, 0.79607844f};
    float[] purpleRgb = {0.5019608f, 0.0f, 0.5019608f};
    String lovesFile = "spreadoutloves.pe";
    String starsFile = "spreadoutstars.pe";
    String eggsFile = "spreadouteggs.pe";
    String circlesFile = "spreadoutcircles.pe";

    /**
     * Rebuilt from the four file-name fields on every pickCandidateFile call.
     */
    Array<String> candidateFiles = new Array<>();
    private Array<String> doaFolders = new Array<>();
    private Array<String> shortSurahFolders= new Array<>();
    private Array<String> pendingList = new Array<>();
    private Random rng = new Random();
    private LearningGame appConfig;

    /**
     * type is only stored and read back through getType.
     */
    public AudioBookManager(int type, LearningGame appConfig) {
        this.type = type;
        this.appConfig = appConfig;
        // Fewer allowed seconds for higher tiers, stored as whole nanoseconds, for example 35 *
        // 1,000,000,000.
        timeLimits[0] = 35 * nanosPerSecond;
        timeLimits[1] = 30 * nanosPerSecond;
        timeLimits[2] = 25 * nanosPerSecond;
        timeLimits[3] = 20 * nanosPerSecond;
        timeLimits[4] = 15 * nanosPerSecond;

        levels[0] = 5;
        levels[1] = 6;
        levels[2] = 7;
        levels[3] = 8;
        levels[4] = 9;

        // The loop bound comes from colorNames while the values come from colorHexes, so the two
        // arrays must keep the same length.
        for (int i = 0; i < colorNames.length; i++) {
            colors.a(Color.n(colorHexes[i]));
        }
    }

    /**
     * hex must hold at least six hex digits with no leading '#'; for example "FFA500" gives 1.0,
     * 165/255 ≈ 0.647 and 0.0, and alpha is passed through unchanged.
     */
    public static Color parseHexColor(String hex, float alpha) {
        return new Color(
                Integer.parseInt(hex.substring(0, 2), 16) / 255f,
                Integer.parseInt(hex.substring(2, 4), 16) / 255f,
                Integer.parseInt(hex.substring(4, 6), 16) / 255f,
                alpha
        );
    }

    /**
     * Maps a count to a tier: up to 3 gives index 0, 4–5 index 1, 6–10 index 2, 11–20 index 3, and
     * anything above 20 index 4. For example, 7 returns the 25-second default.
     */
    public long timeLimitFor(int longNumber) {
        if (longNumber <= 3) return timeLimits[0];
        if (longNumber > 3 && longNumber <= 5) return timeLimits[1];
        if (longNumber > 5 && longNumber <= 10) return timeLimits[2];
        if (longNumber > 10 && longNumber <= 20) return timeLimits[3];
        return timeLimits[4];
    }

    /**
     * Collects the names of the sub-folders under the sound folder's doadoa directory.
     */
    public void loadDoaFolders() {
        // Cleared first so repeated calls do not duplicate names; when the directory does not
        // exist the list stays empty.
        doaFolders.clear();
        FileHandle dir = Gdx.e.internal(appConfig.getSoundFolder() + "/doadoa/");

        if (dir.exists()) {
            for (FileHandle e : dir.list()) {
                if (e.isDirectory()) {
                    doaFolders.a(e.name());
                    System.out.println("==>>: " + e.name()); // Print the file name
                }
            }
        }
    }
    /**
     * Collects the names of the sub-folders under the sound folder's suratPendek directory.
     */
    public void loadShortSurahFolders() {
        // Same steps as loadDoaFolders, but it fills shortSurahFolders from a different directory.
        shortSurahFolders.clear();
        FileHandle dir = Gdx.e.internal(appConfig.getSoundFolder() + "/suratPendek/");

        if (dir.exists()) {
            for (FileHandle e : dir.list()) {
                if (e.isDirectory()) {
                    shortSurahFolders.a(e.name());
                    System.out.println("==>>: " + e.name()); // Print the file name
                }
            }
        }
    }

    /**
     * Same conversion as the static parseHexColor, but called through an instance.
     */
    public Color hexToColor(String hex, float alpha) {
        return new Color(
                Integer.parseInt(hex.substring(0, 2), 16) / 255f,
                Integer.parseInt(hex.substring(2, 4), 16) / 255f,
                Integer.parseInt(hex.substring(4, 6), 16) / 255f,
                alpha
        );
    }

    public void printAudioDurations() {
        System.out.println("printAudiFilesHAshMap size: " + audioDurations.size());
        Gdx.a.error("IAB", "printAudiFilesHAshMap: ");

        for (HashMap.Entry<String, Float> entry : audioDurations.entrySet()) {
            System.out.println("Key = " + entry.getKey() + ", Value = " + entry.getValue());
        }
    }

    /**
     * The stored value is duration / 1000, so a 2500 input is kept as 2.5, matching the seconds
     * unit noted on audioDurations.
     */
    public void putAudioDuration(String fileName, float duration) {
        System.out.println("putAudioDuration filename: " + fileName + "| duration: " + duration);
        Gdx.a.error("IAB", "putAudioDuration: " + fileName);

        audioDurations.put(fileName, duration/1000f);
    }

    /**
     * nextInt(7) + 1 yields 1 to 7 inclusive, so this returns true about one time in seven; the
     * roll is also kept in lastRoll.
     */
    public boolean rollIsOne() {
        randomSource = new Random();
        int low = 1;
        int high = 7;
        lastRoll = randomSource.nextInt((high + 1) - low) + low;

        return lastRoll == 1;
    }

    /**
     * Draws from low to high inclusive until the value differs from both exclusions; the range
     * must hold at least one other value or the loop keeps drawing.
     */
    public int randomExcluding(int low, int high, int exclude1, int exclude2) {
        Random random = new Random();
        int range = high - low + 1;
        int randomNumber;

        do {
            randomNumber = random.nextInt(range) + low;
        } while (randomNumber == exclude1 || randomNumber == exclude2);

        return randomNumber;
    }

    /**
     * Negative bounds are raised to zero. high itself is never returned, because nextInt(high -
     * low) yields 0 to high - low - 1, and high must exceed low for that bound to be positive.
     */
    public int randomInRange(int low, int high) {
        if (low < 0) low = 0;
        if (high < 0) high = 0;

        randomSource = new Random();
        lastRoll = randomSource.nextInt(high - low) + low;

        return lastRoll;
    }

    public int getType() {
        return type;
    }

    /**
     * Replaces circumflex, diaeresis and grave forms of a, e, i, o and u with the plain letter,
     * keeping case; for example "Môêl" becomes "Moel". Acute accents are left for
     * romanizeSyllable.
     */
    public String stripAccents(String input) {
        return input
                .replaceAll("û", "u")
                .replaceAll("Û", "U")
                .replaceAll("ü", "u")
                .replaceAll("Ü", "U")
                .replaceAll("ä", "a")
                .replaceAll("Ä", "A")
                .replaceAll("â", "a")
                .replaceAll("Â", "A")
                .replaceAll("ï", "i")
                .replaceAll("Ï", "I")
                .replaceAll("î", "i")
                .replaceAll("Î", "I")
                .replaceAll("ë", "e")
                .replaceAll("Ë", "E")
                .replaceAll("ä", "a")
                .replaceAll("Ä", "A")
                .replaceAll("ê", "e")
                .replaceAll("Ê", "E")
                .replaceAll("ô", "o")
                .replaceAll("Ô", "O")
                .replaceAll("è", "e")
                .replaceAll("È", "E")
                .replaceAll("ö", "o")
                .replaceAll("Ö", "O");
    }

    /**
     * 45 gives "45", 125 gives "02:05" and 3725 gives "01:02:05"; two-digit padding applies to
     * every field, with Locale.US keeping the digits ASCII.
     */
    public String formatSeconds(int seconds) {
        if (seconds < 60) {
            return String.format(Locale.US, "%02d", seconds);
        } else if (seconds < 3600) { // Less than 1 hour
            int min = seconds / 60;
            seconds %= 60;

            return String.format(Locale.US, "%02d:%02d", min, seconds);
        } else if (seconds < 86400) { // Less than 1 day
            int hours = seconds / 3600;
            int min = seconds % 3600 / 60;
            seconds %= 60;

            return String.format(Locale.US, "%02d:%02d:%02d", hours, min, seconds);
        } else {
            // Any value of a day or more returns this fixed text rather than a formatted time.
            return "86400"; // More than 1 day
        }
    }

    /**
     * Copies into the five-slot levels array; a longer input throws
     * ArrayIndexOutOfBoundsException, and a shorter one leaves the remaining slots unchanged.
     */
    public void setLevels(int[] values) {
        for (int i = 0; i < values.length; i++) {
            levels[i] = values[i];
        }
    }

    /**
     * Same copy rules as setLevels, applied to timeLimits in nanoseconds.
     */
    public void setTimeLimits(long[] values) {
        for (int i = 0; i < values.length; i++) {
            timeLimits[i] = values[i];
        }
    }

    /**
     * Shares the builder field with toTitleCaseUnderscore, so both depend on the L(0) call at the
     * start of each method.
     */
    public String toTitleCaseWords(String input) {
        builder.L(0); // Clear the previous content

        // Splitting on single spaces only; each piece must be non-empty for the substring(0, 1)
        // below.
        String[] words = input.trim().split(" ");
        for (int i = 0; i < words.length; i++) {
            // Stop words are appended exactly as given, and other words have only their first
            // character upper-cased; for example "walk to the park" becomes "Walk to The Park".
            if (isNotPreposition(words[i])) {
                builder.n(words[i].substring(0, 1).toUpperCase() + words[i].substring(1) + " ");
            } else {
                builder.n(words[i] + " ");
            }
        }

        return builder.toString().trim();
    }

    /**
     * Returns every integer from low to high inclusive exactly once, so low = 3 and high = 6 gives
     * a four-element arrangement of 3, 4, 5 and 6.
     */
    public int[] shuffledRange(int low, int high) {
        Random random = new Random();
        int size = high - low + 1;
        int[] randomNumbers = new int[size];

        // Fill the array with each number in the range
        for (int i = 0; i < size; i++) {
            randomNumbers[i] = low + i;
        }

        // Shuffle the array
        for (int i = 0; i < size; i++) {
            int randomIndex = random.nextInt(size);
            int temp = randomNumbers[i];
            randomNumbers[i] = randomNumbers[randomIndex];
            randomNumbers[randomIndex] = temp;
        }

        return randomNumbers;
    }

    /**
     * Multiplies fields a, b and c by factor and clamps each to 0–1, keeping d as it was; for
     * example 0.8 * 1.5 = 1.2 becomes 1.0.
     */
    public Color scaleColor(Color color, float factor) {
        float r = Math.max(0.0f, Math.min(1.0f, color.a * factor));
        float g = Math.max(0.0f, Math.min(1.0f, color.b * factor));
        float b = Math.max(0.0f, Math.min(1.0f, color.c * factor));

        return new Color(r, g, b, color.d);
    }

    /**
     * Loads the whole file, takes the granule position from the last "OggS" page and the sample
     * rate from the first "vorbis" header, and divides one by the other.
     */
    public double oggDurationSeconds(FileHandle file) {
        sampleRate = -1;
        granulePosition = -1;
        int len = (int) file.length(); // read files with size smaller than 2 GB
        byte[] buf = new byte[len]; // read all file into memory

        InputStream InputStream = file.read();

        try {
            InputStream.read(buf);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Starting at len - 15 keeps i + 13, the last granule byte read, inside the buffer;
        // scanning backwards finds the last page first.
        for (int i = len - 15; i >= 0 && granulePosition < 0; i--) { //find last granule position, ogg format is little endian
            if (buf[i] == (byte) 'O' && buf[i + 1] == (byte) 'g' && buf[i + 2] == (byte) 'g' && buf[i + 3] == (byte) 'S') { //find marker Ogg for Granule position
                // Bytes 6 to 13 after the "OggS" marker hold the page's granule position;
                // getInt(0) reads only the low four bytes of it.
                byte[] granule = new byte[] {buf[i + 6], buf[i + 7], buf[i + 8], buf[i + 9], buf[i + 10], buf[i + 11], buf[i + 12], buf[i + 13]};
                ByteBuffer bb = ByteBuffer.wrap(granule);

                bb.order(ByteOrder.LITTLE_ENDIAN);
                granulePosition = bb.getInt(0);
            }
        }
        // Stopping before len - 14 keeps i + 14, the last sample-rate byte read, inside the
        // buffer.
        for (int i = 0; i < len - 14 && sampleRate < 0; i++) { //find Vorbis ID Header, ogg format is little endian, only init once
            if (buf[i] == (byte) 'v' && buf[i + 1] == (byte) 'o' && buf[i + 2] == (byte) 'r' && buf[i + 3] == (byte) 'b' && buf[i + 4] == (byte) 'i' && buf[i + 5] == (byte) 's') { //find marker vorbis for Sample rate
                // The sample rate sits at bytes 11 to 14 after the 'v' of "vorbis", after the
                // four-byte version and the one-byte channel count.
                byte[] samprate = new byte[] {buf[i + 11], buf[i + 12], buf[i + 13], buf[i + 14]};
                ByteBuffer bb = ByteBuffer.wrap(samprate);

                bb.order(ByteOrder.LITTLE_ENDIAN);
                sampleRate = bb.getInt(0);
            }
        }

        try {
            InputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The result is in milliseconds despite the method name: 441000 samples at 44100 Hz gives
        // 441000 * 1000 / 44100 = 10000. If either marker is missing its field stays -1, and the
        // product is computed as a long before the division.
        return (double) (granulePosition * 1000L) / sampleRate;
    }

    /**
     * Circumflex vowels map to a "y" syllable and diaeresis vowels to a "w" syllable, but only
     * when the whole input is that one character, compared ignoring case.
     */
    public String romanizeSyllable(String syllable) {
        if (syllable.equalsIgnoreCase("â")) return "ya";
        if (syllable.equalsIgnoreCase("ä")) return "wa";
        if (syllable.equalsIgnoreCase("ë")) return "we";
        if (syllable.equalsIgnoreCase("ê")) return "ye";
        if (syllable.equalsIgnoreCase("ï")) return "wi";
        if (syllable.equalsIgnoreCase("î")) return "yi";
        if (syllable.equalsIgnoreCase("ô")) return "yo";
        if (syllable.equalsIgnoreCase("ö")) return "wo";
        if (syllable.equalsIgnoreCase("û")) return "yu";
        if (syllable.equalsIgnoreCase("ü")) return "wu";

        // Syllables with an acute accent keep it only when matching audio exists; for example "bá"
        // is kept when sukukata/bá plus the audio extension exists under the sound folder, and
        // otherwise becomes "ba".
        if (syllable.contains("á")||
                syllable.contains("é")||
                syllable.contains("í")||
                syllable.contains("ó")||
                syllable.contains("ú")){
            // The looked-up handle is also left in the localFile field.
            localFile = Gdx.e.local(appConfig.getSoundFolder()+ "/sukukata/" + syllable.trim() + appConfig.getAudioExtension());
            if (localFile.exists()){
                return syllable;
            }
            else {
                return syllable
                        .replaceAll("á", "a")
                        .replaceAll("é", "e")
                        .replaceAll("í", "i")
                        .replaceAll("ó", "o")
                        .replaceAll("ú", "u");
            }
        }

        return syllable;
    }

    /**
     * Stop words are trimmed before the case-insensitive comparison, but word is not, so " to "
     * with its spaces counts as not a stop word.
     */
    public boolean isNotPreposition(String word) {
        for (int i = 0; i < stopWords.length; i++) {
            if (stopWords[i].trim().equalsIgnoreCase(word)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Each underscore-separated part becomes capitalised then lower-cased, so "hello_WORLD" gives
     * "Hello World"; every part must be non-empty for charAt(0).
     */
    public String toTitleCaseUnderscore(String s) {
        String[] parts = s.split("_");

        builder.w();
        builder.L(0);
        for (String part : parts) {
            char first = part.charAt(0);

            builder.append(Character.toUpperCase(first));
            builder.n(part.substring(1).toLowerCase());
            builder.n(" ");
        }

        return builder.toString().trim();
    }

    /**
     * Lookup ignores case; any name not in the list, including "" and unknown colours, returns the
     * white array.
     */
    public float[] colorByName(String colorName) {
        if (colorName.equalsIgnoreCase("red")) {
            return redRgb;
        } else if (colorName.equalsIgnoreCase("green")) {
            return greenRgb;
        } else if (colorName.equalsIgnoreCase("blue")) {
            return blueRgb;
        } else if (colorName.equalsIgnoreCase("yellow")) {
            return yellowRgb;
        } else if (colorName.equalsIgnoreCase("cyan")) {
            return cyanRgb;
        } else if (colorName.equalsIgnoreCase("magenta")) {
            return magentaRgb;
        } else if (colorName.equalsIgnoreCase("white")) {
            return whiteRgb;
        } else if (colorName.equalsIgnoreCase("black")) {
            return blackRgb;
        } else if (colorName.equalsIgnoreCase("grey")) {
            return greyRgb;
        } else if (colorName.equalsIgnoreCase("brown")) {
            return brownRgb;
        } else if (colorName.equalsIgnoreCase("pink")) {
            return pinkRgb;
        } else if (colorName.equalsIgnoreCase("purple")) {
            return purpleRgb;
        } else if (colorName.equalsIgnoreCase("orange")) {
            return orangeRgb;
        } else {
            return whiteRgb;
        }
    }

    /**
     * Calls dispose on the fonts in the list and then clears it, so the next getFonts call finds
     * it empty and generates fonts again.
     */
    public void disposeFonts() {
        for (int i = 0; i < fonts.g ; i++) {
            fonts.get(i).dispose();

        }
        fonts.clear();
    }

    /**
     * Check this before getAudioDuration, which unboxes the map value and throws
     * NullPointerException for an unknown key.
     */
    public boolean hasAudioDuration(String fileName) {
        return audioDurations.containsKey(fileName);
    }

    /**
     * The returned font is not stored in fonts, so the caller is responsible for disposing it; the
     * generator is disposed before returning.
     */
    public Z.c_2 generateFont(int fontSize, String fontFile) {
        System.out.println("generateFont");
        FreeTypeFontGenerator fontGenerator = new FreeTypeFontGenerator(Gdx.e.internal(fontFile));
        FreeTypeFontParameter parameter = new FreeTypeFontParameter();
        parameter.a = fontSize;
        Z.c_2 font = fontGenerator.G(parameter);
        font.I().f().K(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fontGenerator.dispose();

        return font;
    }

    /**
     * Appends three fonts in the order 20, 24 and 28 without clearing the list, which is why
     * getFonts calls it only when fonts is empty.
     */
    public void generateAudioBookFonts(String fontFile) {
        System.out.println("generateFontAudioBook");
        FreeTypeFontGenerator fontGenerator = new FreeTypeFontGenerator(Gdx.e.internal(fontFile));
        FreeTypeFontParameter parameter = new FreeTypeFontParameter();
        parameter.a = 20;
        BitmapFont font = fontGenerator.G(parameter);
        font.I().f().K(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fonts.a(font);
        fontGenerator.dispose();

        // The parameter object from the first font is reused, with only field a changed for each
        // size.
        FreeTypeFontGenerator fontGenerator2 = new FreeTypeFontGenerator(Gdx.e.internal(fontFile));
        parameter.a = 24;
        BitmapFont font2 = fontGenerator2.G(parameter);
        font2.I().f().K(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fonts.a(font2);
        fontGenerator2.dispose();

        FreeTypeFontGenerator fontGenerator3 = new FreeTypeFontGenerator(Gdx.e.internal(fontFile));
        parameter.a = 28;
        BitmapFont font3 = fontGenerator3.G(parameter);
        font3.I().f().K(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fonts.a(font3);
        fontGenerator3.dispose();
    }

    /**
     * Compared with generateFontWithShadow, this sets i to false, d to the fill colour, l and k to
     * 0 and m to Color.l.
     */
    public Z.c_2 generateFontWithBorder(int size, String fontFile, float borderSize, Color borderColor, Color color) {
        System.out.println("generateFont");
        FreeTypeFontGenerator fontGenerator = new FreeTypeFontGenerator(Gdx.e.internal(fontFile));
        FreeTypeFontParameter parameter = new FreeTypeFontParameter();
        parameter.a = size;
        parameter.i = false;
        parameter.d = color;
        parameter.h = borderColor;
        parameter.g = borderSize;
        parameter.l = 0;
        parameter.k = 0;
        parameter.m = Color.l;
        Z.c_2 font = fontGenerator.G(parameter);
        font.I().f().K(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fontGenerator.dispose();

        return font;
    }


    /**
     * Sets i to true and uses offsets l = 4 and k = 3, with h and g taken from the shadow
     * arguments.
     */
    public Z.c_2 generateFontWithShadow(int size, String fontFile, float shadowSize, Color shadowColor) {
        System.out.println("generateFont");
        FreeTypeFontGenerator fontGenerator = new FreeTypeFontGenerator(Gdx.e.internal(fontFile));
        FreeTypeFontParameter parameter = new FreeTypeFontParameter();
        parameter.a = size;
        parameter.i = true;
        parameter.h = shadowColor;
        parameter.g = shadowSize;
        parameter.l = 4;
        parameter.k = 3;
        Z.c_2 font = fontGenerator.G(parameter);
        font.I().f().K(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fontGenerator.dispose();

        return font;
    }

    /**
     * Like the border variant, but it leaves the fill colour unset and uses offsets of 1 for both
     * l and k.
     */
    public Z.c_2 generateFontWithOutline(int size, String fontFile, float borderSize, Color borderColor) {
        System.out.println("generateFont");
        FreeTypeFontGenerator fontGenerator = new FreeTypeFontGenerator(Gdx.e.internal(fontFile));
        FreeTypeFontParameter parameter = new FreeTypeFontParameter();
        parameter.a = size;
        parameter.h = borderColor;
        parameter.g = borderSize;
        parameter.l = 1;
        parameter.k = 1;
        parameter.i = false;
        Z.c_2 font = fontGenerator.G(parameter);
        font.I().f().K(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fontGenerator.dispose();

        return font;
    }

    /**
     * Returns 2 without drawing when low exceeds high or low is below 1.
     */
    public int randomEvenNumber(int low, int high, int exclude1, int exclude2) {
        if (low > high || low < 1) {
            System.out.println("Invalid input. Please ensure min is less than or equal to max and greater than 0.");
            return 2;
        }

        Random random = new Random();
        int randomNumber;

        // Redraws until the value is even and equals neither exclusion; low = 3 and high = 5 can
        // only end on 4, so the range must contain an even value that is not excluded.
        do {
            int random_number = random.nextInt(high - low + 1) + low;
            randomNumber = random_number;
        } while (randomNumber % 2 != 0 || randomNumber == exclude1 || randomNumber == exclude2);

        System.out.println("Generated even number: " + randomNumber);

        return randomNumber;
    }

    /**
     * Inclusive at both ends, so n = 2 and max = 5 yields 2 to 5; when max is not above n it
     * returns max directly.
     */
    public int randomizeInRange(int n, int max) {
        System.out.println("randomize: low: " + n+ " -- high: " + max);
        if (max <= n) {
            return max;
        }
        return rng.nextInt(max - n + 1) + n;
    }

    /**
     * Uses the same count thresholds as timeLimitFor; for example 15 falls in index 3, which
     * defaults to 8.
     */
    public int levelFor(int longNumber) {
        if (longNumber <= 3) return levels[0];
        if (longNumber > 3 && longNumber <= 5) return levels[1];
        if (longNumber > 5 && longNumber <= 10) return levels[2];
        if (longNumber > 10 && longNumber <= 20) return levels[3];
        return levels[4];
    }

    /**
     * The stored value is in seconds, as divided by putAudioDuration.
     */
    public float getAudioDuration(String fileName) {
        return audioDurations.get(fileName);
    }

    /**
     * Returns the live list, which the next loadDoaFolders call clears and refills.
     */
    public Array<String> getDoaFolders (){
        return doaFolders;
    }

    /**
     * Lazily builds the three audio book fonts from fontFile on first use; later calls return the
     * cached list even when given a different fontFile.
     */
    public Array<BitmapFont> getFonts (String fontFile){
        if (fonts.isEmpty()) generateAudioBookFonts(fontFile);
        System.out.println("Font size: " + fonts.g);
        return fonts;
    }

    /**
     * Each field is multiplied by 255 and truncated, so 0.5 gives 127, written as "7f"; the output
     * is lower case and carries no alpha.
     */
    public String colorToHex(Color color) {
        int r = (int) (color.a * 255);
        int g = (int) (color.b * 255);
        int b = (int) (color.c * 255);

        return String.format("%02x%02x%02x", r, g, b);
    }

    /**
     * For 15:31, 15 % 12 = 3 gives 90, plus 31 * 0.5 = 15.5, for 105.5, which the int cast
     * truncates to 105; seconds is validated but not used.
     */
    public float hourHandAngle(int hours, int minutes, int seconds) {
        if (hours < 0 || hours > 23 || minutes < 0 || minutes > 59 || seconds < 0 || seconds > 59) {
            throw new IllegalArgumentException("Invalid hours, minutes or seconds value");
        }

        hourAngle = (int) ((hours % 12) * degreesPerHour + minutes * hourHandPerMinute);

        return hourAngle;
    }

    /**
     * For 10 minutes 35 seconds, 10 * 6 + 35 * 0.1 = 63.5, truncated to 63; hours is validated but
     * not used.
     */
    public float minuteHandAngle(int hours, int minutes, int seconds) {
        if (hours < 0 || hours > 23 || minutes < 0 || minutes > 59 || seconds < 0 || seconds > 59) {
            throw new IllegalArgumentException("Invalid hours, minutes or seconds value");
        }

        minuteAngle = (int) (minutes * degreesPerMinute + seconds * minuteHandPerSecond);

        return minuteAngle;
    }

    /**
     * Refills the list with the same four names each time and calls C() on it before returning its
     * first entry.
     */
    public String pickCandidateFile() {
        candidateFiles.clear();
        candidateFiles.a(lovesFile);
        candidateFiles.a(starsFile);
        candidateFiles.a(eggsFile);
        candidateFiles.a(circlesFile);
        candidateFiles.C();
        return candidateFiles.first();
    }

    /**
     * Inclusive at both ends; y must be at least x so that the bound passed to nextInt stays
     * positive.
     */
    public int randomBetween(int x, int y) {
        int num = rng.nextInt((y - x) + 1);

        return num + x;
    }

    /**
     * Resets the shared origin field to 0,0 and passes that same instance to V on every call, so
     * no new vector is allocated.
     */
    public Vector2 projectOrigin(Actor actor) {
        return actor.V(origin.p(0, 0));
    }
}
