/*
 * Keeps app settings and game progress as string fields and persists them to the local file
 * settingsTwo.sav as KEY=value entries joined by "#". The constructor sets defaults, writes a
 * default file if none exists, and then calls load, which overwrites each field whose key it
 * finds. Every setter and reset method changes fields and then calls save, which rebuilds the
 * entry list from all fields and overwrites the file through writeFile. Bonus and score data are
 * kept for one slot only, the one equal to the shared static slotIndex.
 */
package app.audiobook;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.T_2;
import app.host.LearningGame;

public class SettingsStore {

    private String[] entries, pair;
    private String savedData;
    private T_2 builder;
    private FileHandle settingsFile;
    private LearningGame host;
    private String versionCode, freeTimeLesson, freePremiumBooksAccess, defaultFreeTime, gameTwoThreshold, gameTwoPlayed, gameThreeThreshold, gameThreePlayed, darkMode, fontSize, autoScroll,
            gameMatcher, monthlyPrice, premium, bonus3, scores3;
    /**
     * defaultThreshold seeds both game thresholds; appVersion is fixed once in the constructor
     * from host.getScreenDensity().
     */
    private final String defaultThreshold = "3", appVersion;

    private String autoScrollDoa = "1";
    /**
     * Static and non-final, so it is shared by every instance; the bonus and score methods act
     * only when their argument equals it, which by default is 3.
     */
    public static int slotIndex = 3;

    public SettingsStore (LearningGame host) {
        builder = new T_2();
        this.host = host;
        // Defaults are assigned before load runs, so any key absent from the file keeps the value
        // set here.
        versionCode = "0";
        freeTimeLesson = "0";
        freePremiumBooksAccess = "0";
        defaultFreeTime = "6";
        gameTwoThreshold = defaultThreshold;
        gameTwoPlayed = "0";
        gameThreeThreshold = defaultThreshold;
        gameThreePlayed = "0";
        bonus3 = "0";
        scores3 = "9";
        darkMode = "0";
        autoScroll = "1";
        fontSize = "0";
        gameMatcher = "1-0^2-0^3-0^4-0";
        monthlyPrice = "0";
        premium = "0";
        settingsFile = Gdx.files.local("settingsTwo.sav");
        appVersion = String.valueOf(host.getScreenDensity());

        // A missing file is first written with defaults; the file is then loaded either way
        if (settingsFile.exists() || writeFile("settingsTwo.sav", "VERSIONCODE=" + appVersion + "#" + "FREETIMELESSON=" + "0" + "#" + "DEFAULTFREETIME=" + "6" + "#" + "FREEPREMIUMBOOKSACCESS=" + "0" + "#" + "GAMETWOTHRESHOLD=" + defaultThreshold + "#" + "GAMETWOPLAYED=" + "0" + "#" + "GAMETHREETHRESHOLD=" + defaultThreshold + "#" + "GAMETHREEPLAYED=" +  "0" + "#" + "DARKMODE=" + "0" + "#" + "gameMatcher=" + "1-0^2-0^3-0^4-0" + "#" + "MONTHLY_PRICE=" + "0" + "#" + "PREMIUM=" + "0" + "#" + "AUTOSCROLL_DOA_DOA=" + "1" + "#" + "BONUS3=" + "0" + "#" + "SCORES3=" + "9" + "#")) {
            load();
        }
    }

    public void setGameTwoPlayed(String n){
        gameTwoPlayed = n;
        save();
    }

    public void setGameMatcher(String n){
        gameMatcher = n;
        save();
    }

    /**
     * The value is saved before the host call, so the file already holds the new price when the
     * host is notified.
     */
    public void setMonthlyPrice (String s) {
        System.out.println("setMONTHLY_PRICE2343d: " + s);
        Gdx.app.error("IAB", "setMONTHLY_PRICE: " + s);
        monthlyPrice = s;
        save();
        host.setMonthlyPrice("");
    }

    public void setPremium (String s) {
        premium = s;
        save();
        host.setMonthlyPrice("");
    }

    /**
     * Splits bonus3 on "%" and counts the pieces only when the first piece is longer than one
     * character, e.g. "12%5%7" gives 3, while the default "0", an empty string or "5%7" gives 0.
     */
    public int getBonusCount(int i) {
        if(i == slotIndex){
            String[] b = bonus3.split("%");
            if(b[0].length() > 1){
                return b.length;
            }
        }
        return 0;
    }

    /**
     * Reassigns settingsFile to the given path and reports no failure. The text is written through
     * d_2.g and read back in readFile through d_2.c, and load expects the result of the latter to
     * be KEY=value text.
     */
    public boolean writeFile(String r, String s) {
        settingsFile = Gdx.files.local(r);
        // The false argument overwrites the file instead of appending, so each save replaces the
        // whole contents.
        settingsFile.writeString(com.badlogic.gdx.utils.d_2.g(s), false);
        return true;
    }

    public void load() {
        savedData = readFile("settingsTwo.sav");

        // A missing or empty file yields "" from readFile, so parsing is skipped and every field
        // keeps its current value.
        if(!savedData.isEmpty()) {
            builder.L(0);
            System.out.println("save: " + savedData);
            // String.split drops trailing empty strings, so the "#" that save writes after the
            // last entry adds no empty entry.
            entries = savedData.split("#");

            for (int i = 0; i < entries.length; i++) {
                pair = null;
                // The -1 limit keeps an empty value, so "PREMIUM=" gives ["PREMIUM", ""]. An entry
                // with no "=" gives a one-element array, and pair[1] then throws
                // ArrayIndexOutOfBoundsException. In "A=b=c" only "b" is used as the value.
                pair = entries[i].split("=", -1);
                System.out.print(pair[0] + " = ");
                System.out.println(pair[1] + "");

                // The stored version is not copied; versionCode is taken from the host's screen
                // density again.
                if (pair[0].equalsIgnoreCase("VERSIONCODE")) {
                    if (pair[1] != null) {
                        versionCode = String.valueOf(host.getScreenDensity());
                    }
                }
                if (pair[0].equalsIgnoreCase("FREETIMELESSON")) {
                    if (pair[1] != null) {
                        freeTimeLesson = pair[1];
                    }
                }
                if (pair[0].equalsIgnoreCase("FREEPREMIUMBOOKSACCESS")) {
                    if (pair[1] != null) {
                        freePremiumBooksAccess = pair[1];
                    }
                }
                if (pair[0].equalsIgnoreCase("GAMETWOTHRESHOLD")) {
                    if (pair[1] != null) {
                        gameTwoThreshold = pair[1];
                    }
                }
                if (pair[0].equalsIgnoreCase("GAMETWOPLAYED")) {
                    if (pair[1] != null) {
                        gameTwoPlayed = pair[1];
                    }
                }
                if (pair[0].equalsIgnoreCase("GAMETHREETHRESHOLD")) {
                    if (pair[1] != null) {
                        gameThreeThreshold = pair[1];
                    }
                }
                if (pair[0].equalsIgnoreCase("GAMETHREEPLAYED")) {
                    if (pair[1] != null) {
                        gameThreePlayed = pair[1];
                    }
                }
                // Keys are matched case-insensitively against the names save writes. If a key
                // appears twice, the later entry wins.
                if (pair[0].equalsIgnoreCase("audiobook_darkMode")) {
                    if (pair[1] != null) {
                        darkMode = pair[1];
                    }
                }
                if (pair[0].equalsIgnoreCase("audiobook_autoscroll")) {
                    if (pair[1] != null) {
                        autoScroll = pair[1];
                    }
                }
                if (pair[0].equalsIgnoreCase("audiobook_fontsize")) {
                    if (pair[1] != null) {
                        fontSize = pair[1];
                    }
                }
                if (pair[0].equalsIgnoreCase("gameMatcher")) {
                    if (pair[1] != null) {
                        gameMatcher = pair[1];
                    }
                }
                if (pair[0].equalsIgnoreCase("MONTHLY_PRICE")) {
                    if (pair[1] != null) {
                        monthlyPrice = pair[1];
                    }
                }
                if (pair[0].equalsIgnoreCase("PREMIUM")) {
                    if (pair[1] != null) {
                        premium = pair[1];
                    }
                }
                if (pair[0].equalsIgnoreCase("AUTOSCROLL_DOA_DOA")) {
                    if (pair[1] != null) {
                        autoScrollDoa = pair[1];
                    }
                }
                if (pair[0].equalsIgnoreCase("BONUS3")) {
                    if (pair[1] != null) {
                        bonus3 = pair[1];
                    }
                }
                if (pair[0].equalsIgnoreCase("SCORES3")) {
                    // A trailing empty value such as "SCORES3=" splits to two elements, so
                    // pair[1] is an empty string here.
                    if (pair[1] != null) {
                        String scoreData = pair[1];
                        // Oversized score data falls back to the default
                        if(scoreData.length() > 9999){
                            scores3 = "9";
                        }else {
                            scores3 = pair[1];
                        }
                    }
                }
            }
        }
    }

    public String getAutoScroll(){
        return autoScroll;
    }

    public String getDarkMode(){
        return darkMode;
    }

    public String getFontSize(){
        return fontSize;
    }

    /**
     * save runs even when i is not slotIndex, which rewrites the file with unchanged values.
     */
    public void resetBonus(int i){
        if (i == slotIndex) {
            bonus3 = "0";
        }
        save();
    }

    public String getDefaultFreeTime(){
        return defaultFreeTime;
    }

    public String getFreePremiumBooksAccess() {
        Gdx.app.error("IAB", "getFREEPREMIUMBOOKSACCESS(): " + freePremiumBooksAccess);
        return freePremiumBooksAccess;
    }

    public String getGameMatcher(){
        return gameMatcher;
    }

    public String getGameThreePlayed(){
        return gameThreePlayed;
    }

    public String getGameThreeThreshold(){
        return gameThreeThreshold;
    }

    public String getGameTwoPlayed(){
        return gameTwoPlayed;
    }

    public String getGameTwoThreshold(){
        return gameTwoThreshold;
    }

    public String getMonthlyPrice() {
        return monthlyPrice;
    }

    /**
     * Integer.parseInt throws NumberFormatException when premium is not numeric, for example an
     * empty value loaded from "PREMIUM=".
     */
    public int getPremium() {
        return Integer.parseInt(premium);
    }

    /**
     * Only slotIndex yields bonus3 and scores3 joined by "#", which is the same character save
     * uses between file entries.
     */
    public String getBonusAndScores (int i) {
        builder.L(0);
        if(i == slotIndex){
            builder.n(bonus3).n("#").n(scores3);
        }
        return builder.toString();
    }

    /**
     * Reassigns settingsFile to this path. It returns "" when the file is missing or has no
     * content, and otherwise returns the content passed through d_2.c.
     */
    public String readFile(String s) {
        settingsFile = Gdx.files.local(s);
        if (settingsFile != null && settingsFile.exists()) {
            String content = settingsFile.readString();
            if (!content.isEmpty()) {
                return com.badlogic.gdx.utils.d_2.c(content);
            }
        }
        return "";
    }

    /**
     * Only the two free-access fields are cleared; defaultFreeTime keeps its value.
     */
    public void resetFreeTime(){
        freeTimeLesson = "0";
        freePremiumBooksAccess = "0";
        save();
    }

    public void resetScores(int i){
        if (i == slotIndex) {
            scores3 = "9";
        }
        save();
    }

    /**
     * Writes every field, so a single call persists the whole current state. The order of entries
     * does not matter to load, which matches each entry by key name.
     */
    public void save () {
        builder.L(0);
        builder.n("VERSIONCODE="+versionCode).n("#");
        builder.n("FREETIMELESSON="+freeTimeLesson).n("#");
        builder.n("DEFAULTFREETIME="+defaultFreeTime).n("#");
        builder.n("FREEPREMIUMBOOKSACCESS="+freePremiumBooksAccess).n("#");
        builder.n("GAMETWOTHRESHOLD="+ gameTwoThreshold).n("#");
        builder.n("GAMETWOPLAYED="+ gameTwoPlayed).n("#");
        builder.n("GAMETHREETHRESHOLD="+ gameThreeThreshold).n("#");
        builder.n("GAMETHREEPLAYED="+ gameThreePlayed).n("#");
        builder.n("audiobook_darkMode="+ darkMode).n("#");
        builder.n("audiobook_autoscroll="+ autoScroll).n("#");
        builder.n("audiobook_fontsize="+ fontSize).n("#");
        builder.n("BONUS3="+ bonus3).n("#");
        builder.n("SCORES3="+ scores3).n("#");
        builder.n("gameMatcher="+ gameMatcher).n("#");
        builder.n("MONTHLY_PRICE="+ monthlyPrice).n("#");
        builder.n("PREMIUM="+ premium).n("#");
        builder.n("AUTOSCROLL_DOA_DOA=" + autoScrollDoa).n("#");

        System.out.println("ALL SETTINGS TWO: " + builder.toString());
        writeFile("settingsTwo.sav", builder.toString());
    }

    /**
     * A value containing "#" or "=" is split apart by load on the next read, so only the text
     * before such a character survives as this field's value.
     */
    public void setBonusAndScores(int i, String b, String s) {
        if (i == slotIndex) {
            bonus3 = b;
            scores3 = s;
        }

        System.out.println("saveSettingLatihan BONUS3: " + bonus3 + " | SCORES3: " + scores3);
        save();
    }


    /**
     * Stored as a decimal string, e.g. 1 becomes "1", and written under the key
     * AUTOSCROLL_DOA_DOA.
     */
    public void setAutoScrollDoa(int i) {
        autoScrollDoa = String.valueOf(i);
        System.out.println("setAUTOSCROLL_DOA_DOA: " + autoScrollDoa);
        save();
    }

    public void setAutoScroll(String s){
        autoScroll = s;
        save();
    }

    public void setDarkMode(String s){
        darkMode = s;
        save();
    }

    public void setFontSize(String s){
        fontSize = s;
        save();
    }

    public void setFreePremiumBooksAccess(String freePremiumBooksAccess) {
        Gdx.app.error("IAB", "setFREETIMELESSON(): " + freePremiumBooksAccess);
        System.out.println(freePremiumBooksAccess);
        this.freePremiumBooksAccess = freePremiumBooksAccess;
        save();
    }

    public void setGameThreePlayed(String n){
        gameThreePlayed = n;
        save();
    }

}
