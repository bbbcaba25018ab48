package app.audiobook;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Array;
import app.host.LearningGame;

import java.util.HashMap;

/**
 * The game's one asset manager and the asset groups that each screen queues when it opens and
 * unloads when it closes. load() queues the assets that the whole app reads (the main skin atlas
 * and the click sounds of the dialogs); the screens read everything else only after calling the
 * matching load method below and finishing the queue.
 *
 * The sound paths follow the platform's folder and extension (sndogg/.ogg, or sndmp3/.mp3 on
 * platform 2), so the static paths are set when the game creates this class.
 */
public class Assets {

    /**
     * Null until an Assets is constructed; every new instance rewrites them.
     */
    public static String CLICK_SOUND, CLICK_CLUCK, TAP_SOUND, toggleSound, tickSound, panelSound, SOUND_SLIDE,
            PAGE_SOUND, WRONG_SOUND, LOCKED_SOUND, FAIL_SOUND, YAY_SOUND, WIN_SOUND, FINISH_SOUND, COMPLETE_SOUND,
            BONUS_SOUND, STAR_SOUND, POINT_SOUND, BELL_SOUND, DING_SOUND, SOUND_CHIME, POP_SOUND, PICK_SOUND,
            CHICK_SOUND, INTRO_SOUND, UFO_SOUND, ambientSoundPath, SOUND_FIREWORK, successVoice,
            SOUND_BLACK, SOUND_BLUE, SOUND_BROWN, SOUND_GREEN, SOUND_GREY, SOUND_ORANGE, SOUND_PINK,
            SOUND_PURPLE, SOUND_RED, SOUND_WHITE, SOUND_YELLOW;
    /** Music read straight from the files with Gdx.audio.newMusic, not through the manager. */
    public static String MUSIC_MAKE_WORD, introMusic, replayMusic;

    private static final String SKIN_ATLAS = "skin/skin.pack", BELAJAR_ATLAS = "skin/belajar.pack",
            WAVE_ATLAS = "skin/wave.pack", PLAYER_ATLAS = "skin/player.pack", COLOR_ATLAS = "skin/color.pack",
            EXTRA_ATLAS = "skin/gameExtra.pack", GAME_ATLAS = "skin/game.pack", MATH_ATLAS = "skin/math.pack",
            INSTRUMENTS_ATLAS = "skin/instruments.pack", CHICK_ATLAS = "skin/chick.pack",
            PLAYER_ON_TABLE_ATLAS = "skin/playerOnTable.pack", WATCH_ATLAS = "skin/watch.pack",
            AUDIOBOOK_ATLAS = "skin/audiobook.pack", DOADOA_ATLAS = "skin/doadoa.pack",
            SURAT_PENDEK_ATLAS = "skin/suratpendek.pack", MENU_ATLAS = "skin/menu.pack", NEO_ATLAS = "skin/neo.pack",
            RANDOM_OBJECTS_ATLAS = "skin/randomobjects.pack";
    /** The atlases that getSkin() joins, each only while a screen has it loaded. */
    private static final String[] SCREEN_SKIN_ATLASES = {MATH_ATLAS, INSTRUMENTS_ATLAS};
    private static final String[] CLOCK_WORDS = {"nolnol", "belas", "delapan", "dua", "empat", "enam", "lewat", "lima",
            "menit", "puluh", "satu", "se", "sembilan", "sepuluh", "tepat", "tiga", "tujuh", "jam"};
    private static final String[] NUMBER_WORDS = {"nol", "satu", "dua", "tiga", "empat", "lima", "enam", "tujuh",
            "delapan", "sembilan", "sepuluh", "belas", "se", "puluh"};

    public AssetManager assetManager;
    private LearningGame game;
    /** Length in milliseconds of each registered word's and syllable's sound, 0 where unknown. */
    private HashMap<String, Float> durations = new HashMap<>();

    public Assets(LearningGame game) {
        this.game = game;
        assetManager = new AssetManager();
        CLICK_SOUND = sound("click");
        CLICK_CLUCK = sound("clickCluck");
        TAP_SOUND = sound("click2");
        toggleSound = sound("switch");
        tickSound = sound("tick");
        panelSound = sound("swoosh");
        SOUND_SLIDE = sound("slide");
        PAGE_SOUND = sound("page");
        WRONG_SOUND = sound("wrong");
        LOCKED_SOUND = sound("locked");
        FAIL_SOUND = sound("failed");
        YAY_SOUND = sound("yay");
        WIN_SOUND = sound("win");
        FINISH_SOUND = sound("completeGame");
        COMPLETE_SOUND = sound("complete");
        BONUS_SOUND = sound("highScore");
        STAR_SOUND = sound("misc/twinkle");
        POINT_SOUND = sound("correct");
        BELL_SOUND = sound("bell");
        DING_SOUND = sound("ding");
        SOUND_CHIME = sound("chime");
        POP_SOUND = sound("popMath");
        PICK_SOUND = sound("pick");
        CHICK_SOUND = sound("chick");
        INTRO_SOUND = sound("intro");
        UFO_SOUND = sound("ufo");
        ambientSoundPath = sound("cricket");
        SOUND_FIREWORK = sound("firework");
        successVoice = sound("success");
        SOUND_BLACK = sound("colors/black");
        SOUND_BLUE = sound("colors/blue");
        SOUND_BROWN = sound("colors/brown");
        SOUND_GREEN = sound("colors/green");
        SOUND_GREY = sound("colors/grey");
        SOUND_ORANGE = sound("colors/orange");
        SOUND_PINK = sound("colors/pink");
        SOUND_PURPLE = sound("colors/purple");
        SOUND_RED = sound("colors/red");
        SOUND_WHITE = sound("colors/white");
        SOUND_YELLOW = sound("colors/yellow");
        MUSIC_MAKE_WORD = sound("buatlahkata");
        introMusic = sound("chickIntro");
        replayMusic = sound("chickReplay");
    }

    private String sound(String name) {
        // For example sound("click") gives sndogg/click.ogg, or sndmp3/click.mp3 on platform 2.
        return game.getSoundFolder() + "/" + name + game.getAudioExtension();
    }

    private void queue(String path, Class<?> type) {
        // The manager counts each load of an asset that is already loaded. This guard keeps the
        // count at one, so a single drop() frees a path that several groups share, such as
        // SOUND_CHIME.
        if (!assetManager.isLoaded(path, type)) {
            assetManager.load(path, type);
        }
    }

    private void queueSounds(String... paths) {
        for (String path : paths) {
            queue(path, Sound.class);
        }
    }

    private void queueAtlases(String... paths) {
        for (String path : paths) {
            queue(path, TextureAtlas.class);
        }
    }

    /** Unloads each path that is loaded, except the app-wide panel sound; the others are skipped. */
    private void drop(String... paths) {
        for (String path : paths) {
            // Nulls from words() are skipped, and a path still only queued is left to load.
            // startAssets() lists sound("swoosh"), the same path as panelSound, and this check
            // keeps that app-wide sound loaded.
            if (path != null && !path.equals(panelSound) && assetManager.isLoaded(path)) {
                assetManager.unload(path);
            }
        }
    }

    private String[] words(String folder, String[] names) {
        String[] paths = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            // A null name keeps its slot as null, so paths[i] still matches names[i]. queueAll()
            // and drop() skip it.
            paths[i] = names[i] == null ? null : sound(folder + names[i]);
        }
        return paths;
    }

    private void queueAll(String[] paths) {
        for (String path : paths) {
            if (path != null) {
                queue(path, Sound.class);
            }
        }
    }

    private Skin skinOf(String atlasPath, Skin skin) {
        queue(atlasPath, TextureAtlas.class);
        // Blocks until every queued asset is loaded, since get() throws for one still queued.
        assetManager.finishLoading();
        skin.addRegions(assetManager.get(atlasPath, TextureAtlas.class));
        return skin;
    }

    /** Queues what the whole app reads; the splash screen updates the manager until it is done. */
    public void load() {
        queueAtlases(SKIN_ATLAS);
        // Only queued here; nothing is loaded until the manager is updated or finished.
        queueSounds(CLICK_SOUND, CLICK_CLUCK, TAP_SOUND, toggleSound, tickSound, panelSound, sound("done"),
                sound("animals/elephant"), sound("camera"));
    }

    /** Unloads every asset when the game is disposed. */
    public void unload() {
        assetManager.clear();
    }

    public void stopEffects() {
        Array<String> names = assetManager.getAssetNames();
        for (int i = 0; i < names.size; i++) {
            // The typed check skips atlases and music, for which a Sound get() would throw.
            if (assetManager.isLoaded(names.get(i), Sound.class)) {
                assetManager.get(names.get(i), Sound.class).stop();
            }
        }
    }

    public void stopMusic() {
        Array<String> names = assetManager.getAssetNames();
        for (int i = 0; i < names.size; i++) {
            if (assetManager.isLoaded(names.get(i), Music.class)) {
                assetManager.get(names.get(i), Music.class).stop();
            }
        }
    }

    // ---- shared by several screens ----

    public void loadCommonAssets() {
        queueSounds(SOUND_CHIME);
    }

    public void unloadCommonAssets() {
        drop(SOUND_CHIME);
    }

    /** The letter and word button atlases of GameSkin and GameSkin2. */
    public void loadButtonAssets() {
        queueAtlases(BELAJAR_ATLAS, WAVE_ATLAS);
    }

    public void unloadButtonAssets() {
        drop(BELAJAR_ATLAS, WAVE_ATLAS);
    }

    /** The talking mascot of PlayerAnimations. */
    public void loadPlayerAssets() {
        queueAtlases(PLAYER_ATLAS);
    }

    public void unloadPlayerAssets() {
        drop(PLAYER_ATLAS);
    }

    private String[] screenAssets() {
        // Indices 0 to 2 must stay the three atlases. loadScreenAssets() queues those as atlases
        // and starts its sound loop at 3.
        return new String[]{COLOR_ATLAS, INSTRUMENTS_ATLAS, PLAYER_ATLAS, sound("balloonpop"), BONUS_SOUND,
                SOUND_BLACK, SOUND_BLUE, SOUND_BROWN, SOUND_GREEN, SOUND_GREY, SOUND_ORANGE, SOUND_PINK,
                SOUND_PURPLE, SOUND_RED, SOUND_WHITE, SOUND_YELLOW, COMPLETE_SOUND, FINISH_SOUND};
    }

    /** Colours lesson, second syllable lesson and xylophone: their skins and sounds. */
    public void loadScreenAssets() {
        queueAtlases(COLOR_ATLAS, INSTRUMENTS_ATLAS, PLAYER_ATLAS);
        String[] assets = screenAssets();
        for (int i = 3; i < assets.length; i++) {
            queue(assets[i], Sound.class);
        }
    }

    public void unloadScreenAssets() {
        drop(screenAssets());
    }

    /**
     * A skin of the screen atlases (math, instruments) that are loaded now. The screen loads its
     * atlas first and disposes the skin itself.
     */
    public Skin getSkin() {
        Skin skin = new Skin();
        for (String path : SCREEN_SKIN_ATLASES) {
            if (assetManager.isLoaded(path, TextureAtlas.class)) {
                skin.addRegions(assetManager.get(path, TextureAtlas.class));
            }
        }
        return skin;
    }

    public Skin loadMathSkin() {
        queueAtlases(MATH_ATLAS);
        assetManager.finishLoading();
        return getSkin();
    }

    public void unloadMathSkin() {
        drop(MATH_ATLAS);
    }

    private String[] startAssets() {
        // The atlas must stay last, because start() queues all but the last entry as sounds. With
        // 18 clock words there are 21 entries: indices 0 to 19 are queued as sounds and index 20
        // as the atlas.
        String[] clock = words("watch/", CLOCK_WORDS);
        String[] assets = new String[clock.length + 3];
        System.arraycopy(clock, 0, assets, 0, clock.length);
        assets[clock.length] = sound("popLow");
        assets[clock.length + 1] = sound("swoosh");
        assets[clock.length + 2] = EXTRA_ATLAS;
        return assets;
    }

    /** Clock words, the anatomy game's sounds and ExtraAssets' atlas; blocks until loaded. */
    public void start() {
        String[] assets = startAssets();
        for (int i = 0; i < assets.length - 1; i++) {
            queue(assets[i], Sound.class);
        }
        queueAtlases(EXTRA_ATLAS);
        assetManager.finishLoading();
    }

    /** The clock's WatchAssets atlas and the math menu's sounds; blocks until loaded. */
    public void init() {
        queueAtlases(WATCH_ATLAS);
        queueSounds(UFO_SOUND, sound("beam"));
        assetManager.finishLoading();
    }

    /** Ambient, page and slide sounds of the picture and lesson screens; blocks until loaded. */
    public void prepare() {
        queueSounds(ambientSoundPath, PAGE_SOUND, SOUND_SLIDE);
        assetManager.finishLoading();
    }

    private void dropStarted() {
        drop(startAssets());
        // SOUND_CHIME is dropped here too. Since its count is one, this frees it for every group
        // that queued it.
        drop(WATCH_ATLAS, UFO_SOUND, sound("beam"), ambientSoundPath, PAGE_SOUND, SOUND_SLIDE, SOUND_CHIME);
    }

    public void stop() {
        dropStarted();
    }

    public void release() {
        dropStarted();
        drop(AUDIOBOOK_ATLAS);
    }

    public void flush() {
        dropStarted();
        drop(DOADOA_ATLAS, LOCKED_SOUND, EXTRA_ATLAS);
    }

    /** The clock screen's own assets. */
    public void close() {
        drop(startAssets());
        drop(WATCH_ATLAS, UFO_SOUND, sound("beam"));
    }

    /** Prayer book skin and the sounds of the prayer and anatomy lessons. */
    public void startSession() {
        queueAtlases(DOADOA_ATLAS);
        queueSounds(PAGE_SOUND, LOCKED_SOUND, SOUND_CHIME);
    }

    public void clearSession() {
        drop(DOADOA_ATLAS, PAGE_SOUND, LOCKED_SOUND, SOUND_CHIME);
    }

    public void endSession() {
        clearSession();
        drop(EXTRA_ATLAS);
    }

    /** ExtraAssets' atlas of the anatomy and balloon screens. */
    public void startTracking() {
        queueAtlases(EXTRA_ATLAS);
    }

    public void stopTracking() {
        drop(EXTRA_ATLAS);
    }

    /** The colouring and instrument screens' MenuSkin atlas. */
    public void loadAssets() {
        queueAtlases(COLOR_ATLAS);
    }

    public void unloadAssets() {
        drop(COLOR_ATLAS);
    }

    /** The instruments atlas that getSkin() joins, and the chime of the piano and xylophone screen. */
    public void prepareAssets() {
        queueAtlases(INSTRUMENTS_ATLAS);
        queueSounds(SOUND_CHIME);
    }

    public void releaseAssets() {
        drop(INSTRUMENTS_ATLAS, SOUND_CHIME);
    }

    // ---- reading lessons ----

    public void queueAlphabetAudio() {
        // The 26 English letter names, under abcen/.
        queueAll(words("abcen/", new String[]{"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m",
                "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z"}));
        queueSounds(WRONG_SOUND);
    }

    public void unloadAlphabetAudio() {
        drop(words("abcen/", new String[]{"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m",
                "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z"}));
        drop(WRONG_SOUND);
    }

    /** The Indonesian alphabet lesson's letter names. */
    public void queueLetterSounds() {
        queueAll(words("abc/", game.getAlphabet()));
    }

    public void unloadLetterSounds() {
        drop(words("abc/", game.getAlphabet()));
    }

    public void queueMenuAssets() {
        queueSounds(INTRO_SOUND);
    }

    public void unloadMenuAssets() {
        drop(INTRO_SOUND);
    }

    /** The first syllable lesson's sounds. */
    public void beginLoad() {
        queueSounds(BELL_SOUND, WIN_SOUND, FINISH_SOUND, DING_SOUND);
    }

    public void unloadSounds() {
        drop(BELL_SOUND, WIN_SOUND, FINISH_SOUND, DING_SOUND);
    }

    /**
     * The second syllable lesson's file for a token: a marked vowel shares a plain y- or w-
     * syllable's file, and a syllable with an acute vowel is in the accent folder.
     */
    private String syllableSound(String token) {
        String word = token.toLowerCase();
        String[] marked = {"\u00e2", "\u00e4", "\u00eb", "\u00ea", "\u00ef", "\u00ee", "\u00f4", "\u00f6", "\u00fb", "\u00fc"};
        String[] plain = {"ya", "wa", "we", "ye", "wi", "yi", "yo", "wo", "yu", "wu"};
        for (int i = 0; i < marked.length; i++) {
            // Only a token that is exactly one marked vowel is replaced. marked[i] pairs with
            // plain[i], so both lists must keep the same order and length.
            if (word.equalsIgnoreCase(marked[i])) {
                word = plain[i];
            }
        }
        // For example "ba" maps to sukukata/ba. A token holding an acute vowel maps to
        // sukukata/accent/ plus the lowercased token.
        if (word.contains("\u00e1") || word.contains("\u00e9") || word.contains("\u00ed") || word.contains("\u00f3")
                || word.contains("\u00fa")) {
            return sound("sukukata/accent/" + word);
        }
        return sound("sukukata/" + word);
    }

    public void loadSounds(String[] tokens) {
        for (String token : tokens) {
            queue(syllableSound(token), Sound.class);
        }
    }

    public void unloadSounds(String[] tokens) {
        for (String token : tokens) {
            drop(syllableSound(token));
        }
    }

    /** Syllables of the word games, named as AudioBookManager.romanizeSyllable names their files. */
    private String[] syllableSounds(String[] syllables) {
        String[] paths = new String[syllables.length];
        for (int i = 0; i < syllables.length; i++) {
            if (syllables[i] != null) {
                // A null syllable leaves a null path, which queueAll() and drop() skip.
                paths[i] = sound("sukukata/" + LearningGame.contentManager.romanizeSyllable(syllables[i]).toLowerCase().trim());
            }
        }
        return paths;
    }

    public void loadSyllableSounds(String[] syllables) {
        queueAll(syllableSounds(syllables));
    }

    public void unloadSyllableSounds(String[] syllables) {
        if (syllables != null) {
            drop(syllableSounds(syllables));
        }
    }

    /** A single letter has a name and a phonics sound; a longer part has a syllable sound. */
    private String[] wordSounds(String part) {
        String name = part.toLowerCase();
        // For example "B" gives abc/b and phonics/b, while "ba" gives sukukata/ba.
        if (part.length() < 2) {
            return new String[]{sound("abc/" + name), sound("phonics/" + name)};
        }
        return new String[]{sound("sukukata/" + name)};
    }

    public void loadWordAssets(Array<String> parts) {
        for (int i = 0; i < parts.size; i++) {
            queueAll(wordSounds(parts.get(i)));
        }
    }

    public void unloadWords(Array<String> parts) {
        for (int i = 0; i < parts.size; i++) {
            drop(wordSounds(parts.get(i)));
        }
    }

    public void unloadSyllable(String syllable) {
        if (syllable != null) {
            drop(wordSounds(syllable));
        }
    }

    /** The spelling cards' sounds: each syllable and each whole word, timed for the card animation. */
    public void registerWords(String[] syllables, Array<String> words) {
        for (String syllable : syllables) {
            registerWord(syllable);
        }
        for (int i = 0; i < words.size; i++) {
            registerWord(words.get(i));
        }
    }

    private void registerWord(String word) {
        // Only queued here. The length is read from the file itself, so it is known before loading
        // finishes. Only .ogg files are measured, so on platform 2 every length is 0.
        String path = sound("extrastuff/" + word.toLowerCase());
        queue(path, Sound.class);
        FileHandle file = Gdx.files.internal(path);
        float length = 0f;
        if (file.exists() && path.endsWith(".ogg")) {
            length = (float) LearningGame.contentManager.oggDurationSeconds(file);
        }
        // Keyed by the word as given while the file name is lowercased, so "Ba" and "ba" are
        // separate keys. A repeated word overwrites its entry.
        durations.put(word, length);
    }

    public void unregisterWords(String[] syllables, Array<String> words) {
        for (String syllable : syllables) {
            drop(sound("extrastuff/" + syllable.toLowerCase()));
            durations.remove(syllable);
        }
        for (int i = 0; i < words.size; i++) {
            drop(sound("extrastuff/" + words.get(i).toLowerCase()));
            durations.remove(words.get(i));
        }
    }

    public HashMap<String, Float> getDurations() {
        // The live map, not a copy: callers see later registrations and removals.
        return durations;
    }

    /** The reading menu's sounds come with load(); its MenuSkin2 atlas is queued here. */
    public void resetEffects() {
        queueAtlases(MENU_ATLAS);
    }

    public void unloadMenuSounds() {
        drop(MENU_ATLAS);
    }

    public void loadGraphics() {
        queueAtlases(SURAT_PENDEK_ATLAS);
    }

    public void unloadGraphics() {
        drop(SURAT_PENDEK_ATLAS);
    }

    /** The page and lesson sounds that LessonScreen loaded itself, and the lesson's words. */
    public void unloadLesson(String[] lessonPaths, Array<String> words) {
        // Null when the lesson loaded no paths. The words' sounds are not dropped here, only their
        // lengths.
        if (lessonPaths != null) {
            drop(lessonPaths);
        }
        for (int i = 0; i < words.size; i++) {
            durations.remove(words.get(i));
        }
    }

    public void clearCache() {
        drop(ambientSoundPath, PAGE_SOUND, SOUND_SLIDE);
    }

    // ---- games ----

    /** The games menu's night sound. */
    public void B() {
        queueSounds(ambientSoundPath);
    }

    public void F0() {
        drop(ambientSoundPath);
    }

    /** The memory game's skin; blocks until its atlas is loaded. */
    public u0.o_2 R() {
        return (u0.o_2) skinOf(RANDOM_OBJECTS_ATLAS, new u0.o_2());
    }

    public void V0() {
        drop(RANDOM_OBJECTS_ATLAS);
    }

    public void loadGameTwoAssets() {
        queueAtlases(CHICK_ATLAS, GAME_ATLAS, PLAYER_ATLAS);
    }

    public void unloadGameTwoAssets() {
        drop(CHICK_ATLAS, GAME_ATLAS, PLAYER_ATLAS);
    }

    public void loadEffectAssets() {
        queueSounds(PICK_SOUND, BONUS_SOUND, WRONG_SOUND, CHICK_SOUND, POP_SOUND, STAR_SOUND);
    }

    public void unloadEffectAssets() {
        drop(PICK_SOUND, BONUS_SOUND, WRONG_SOUND, CHICK_SOUND, POP_SOUND, STAR_SOUND);
    }

    public void loadMusicAssets() {
        queue(introMusic, Music.class);
        queue(replayMusic, Music.class);
    }

    public void unloadMusicAssets() {
        drop(introMusic, replayMusic);
    }

    public void loadVoiceAssets() {
        queueSounds(successVoice, FAIL_SOUND);
    }

    public void unloadVoiceAssets() {
        drop(successVoice, FAIL_SOUND);
    }

    /** The number lesson's words, each with its recording's length (0 without an ogg file) to time the reading. */
    public void loadNumberLessonAssets() {
        String[] paths = words("watch/", NUMBER_WORDS);
        queueAll(paths);
        for (int i = 0; i < paths.length; i++) {
            FileHandle file = Gdx.files.internal(paths[i]);
            // Index i pairs each word with its path, since words() keeps order and length. The
            // length is keyed by the word, not the path.
            LearningGame.contentManager.putAudioDuration(NUMBER_WORDS[i], file.exists() && paths[i].endsWith(".ogg")
                    ? (float) LearningGame.contentManager.oggDurationSeconds(file) : 0f);
        }
        queueSounds(YAY_SOUND, POINT_SOUND);
    }

    public void unloadNumberLessonAssets() {
        drop(words("watch/", NUMBER_WORDS));
        drop(YAY_SOUND, POINT_SOUND);
    }

    /** The word maker's skin; blocks until its atlas is loaded. */
    public u0.o_2 getSkinNeo() {
        return (u0.o_2) skinOf(NEO_ATLAS, new u0.o_2());
    }

    public void unloadSkinNeo() {
        drop(NEO_ATLAS);
    }

    public void loadGameSounds() {
        queueSounds(YAY_SOUND, SOUND_FIREWORK);
    }

    public void unloadGameSounds() {
        drop(YAY_SOUND, SOUND_FIREWORK);
    }

    public void loadCharacterAssets() {
        queueAtlases(PLAYER_ON_TABLE_ATLAS);
    }

    public void unloadCharacterAssets() {
        drop(PLAYER_ON_TABLE_ATLAS);
    }

    public void loadUiAssets() {
        queueAtlases(GAME_ATLAS);
    }

    public void unloadUiAssets() {
        drop(GAME_ATLAS);
    }

    /** The story screen's SkinManager atlas. */
    public void queueAssets() {
        queueAtlases(AUDIOBOOK_ATLAS);
    }

    /** The cat's purr of the instrument screen. */
    public void loadAll() {
        queueSounds(sound("purr"));
    }

    public void unloadAll() {
        drop(sound("purr"));
    }
}
