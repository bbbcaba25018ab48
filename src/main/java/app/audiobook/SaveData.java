/*
 * Keeps the app's settings, scores and zoo state as string fields and stores them all in one local
 * file, bbbdata.sav, as Base64 text of KEY=value entries joined by '#'. The constructor writes a
 * default file when none exists and then calls load(), which parses each entry back into its
 * field. Most setters change fields and then call save(), which rebuilds the whole text from every
 * field and overwrites the file through writeFile(). The export methods join a group's fields with
 * '#' for callers to split, and getDecodedStrings() decodes two built-in Base64 text lists. The
 * load, save and export methods share one StringBuilder and clear it before use, so callers only
 * ever receive the String copies made by toString().
 */
package app.audiobook;

import app.host.LearningGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.StringBuilder;

public class SaveData {

    /**
     * The '#'-separated entries of the decoded file text, refilled by each load().
     */
    private String[] saveLines;
    /**
     * Decoded file text from the last load(), printed before parsing.
     */
    private String saveText;
    /**
     * Key at index 0 and value at index 1 of the entry load() is parsing at the moment.
     */
    private String[] entryParts;
    /**
     * Shared by load, save, exportGroup, exportBonusScores and exportZoo; each clears it with
     * setLength(0) first, so one call's content never carries into the next.
     */
    private StringBuilder buffer = new StringBuilder();
    /**
     * Supplies the screen density written as VERSIONCODE and the maximum used by
     * applyDefaultPoints.
     */
    private LearningGame game;
    /**
     * Reassigned by readFile and writeFile to whichever file name they are given.
     */
    private FileHandle localFile;
    /**
     * Stays "0" until load() meets a VERSIONCODE entry.
     */
    private String versionCode = "0";
    private String music = "0";
    /**
     * "BUDI" is also the fallback when the stored name is empty or restore() gets a null name.
     */
    private String zooName = "BUDI";
    private String zooBackSound = "1";
    
    private String appOpened = "0";
    private String uiLanguage = "0";
    private String random1 = "0";
    private String speed1 = "0";
    private String upperCase1 = "0";
    private String phonics1 = "0";
    private String point1 = "0";
    private String point2 = "0";
    private String rate = "0";
    
    private String speed2 = "0";
    private String upperCase2 = "0";
    private String phonics2 = "0";
    private String point3 = "0";
    private String point4 = "0";
    private String groupBelajar2 = "0";
    
    private String speed2x = "0";
    private String upperCase2x = "0";
    private String phonics2x = "0";
    private String point3x = "0";
    private String point4x = "0";
    private String groupBelajar3 = "0";
    private String randomExample = "0";
    
    private String autoScroll = "0";
    private String speed3 = "0";
    private String upperCase3 = "0";
    
    private String point5 = "0";
    private String point6 = "0";
    private String groupBelajar4 = "0";
    private String fontSize = "0";
    
    private String speedEn = "0";
    private String upperCaseEn = "0";
    private String randomEn = "0";
    private String phonicsEn = "0";
    
    private String pointEn1 = "0";
    private String pointEn2 = "0";
    
    private String speedNumber = "0";
    /**
     * Defaults to "10" rather than "0", in both this field and the default file text.
     */
    private String maxNumber = "10";
    private String randomNumber = "0";
    private String phonicsNumber = "0";
    
    private String pointNumber1 = "0";
    private String pointNumber2 = "0";
    
    private String bonus1 = "0"; //bonus scores
    /**
     * "9" is the starting score; resetScores() and load() both fall back to it.
     */
    private String scores1 = "9";
    private String bonus2 = "0";
    private String scores2 = "9";
    
    /**
     * The animal fields start at "1"; restore() leaves any of them unchanged when passed "-1".
     */
    private String animal1 = "1";
    private String animal2 = "1";
    private String swan1 = "1";
    private String swan2 = "1";
    private String kitefish1 = "1";
    private String kitefish2 = "1";
    private String crab = "1";
    /**
     * "1" makes applyDefaultPoints give full points and ten bonus entries; any other value gives
     * lower points and nine entries.
     */
    private String showConsole = "0";
    private String showDigitalClock = "0";
    //Array tips
    private String[] tipsCrypt = {
        "QnVuZGEgbWF1IGxlYmloIGJhbnlhayBidWt1IGFnYXIgc2kga2VjaWwgdGVyc2F5YW5nIGJpc2EgY2VwYXQgbWVtYmFjYT8gQmVsaSBQYWtldCBCdWt1IEFuYWsgQ2VyZGFzIGRpIE1lbnUgU2hvcA==",
        "QXlhaCBtYXUgbGViaWggYmFueWFrIGJ1a3UgYWdhciBzaSBrZWNpbCB0ZXJzYXlhbmcgYmlzYSBjZXBhdCBtZW1iYWNhPyBCZWxpIFBha2V0IEJ1a3UgQW5hayBDZXJkYXMgZGkgTWVudSBTaG9w",
        "RGFwYXRrYW4gYnVrdSBQcmVtaXVtIGRlbmdhbiBtZW1iZWxpIFBha2V0IFByZW1pdW0gZGkgTWVudSBTaG9w",
        "RGFwYXRrYW4gYnVrdSBkZW5nYW4ga2FsaW1hdCB5YW5nIGxlYmloIHBhbmphbmcgZGVuZ2FuIHN1a3Uga2F0YSB5YW5nIGxlYmloIHZhcmlhdGlmIGRpIE1lbnUgU2hvcA==",
        "SGlsYW5na2FuIGlrbGFuIGRlbmdhbiBtZW1iZWxpIFBha2V0IFByZW1pdW0gZGkgTWVudSBTaG9wLiBHcmF0aXMgZW5hbSBidWt1IFByZW1pdW0h",
        "Rm9sbG93IHR3aXR0ZXIgQHNyaWtzZXRyYXN0dWRpbyB1bnR1ayBpbmZvcm1hc2kgYXBwIGRhbiBnYW1lIG1lbmFyaWsgbGFpbm55YQ==",
        "Rm9sbG93IGluc3RhZ3JhbSBAbWVtYmFjYWJlcnNhbWFidWRpIHVudHVrIGluZm9ybWFzaSB0ZXJiYXJ1IG1lbmdlbmFpIGFwcCBNZW1iYWNhIEJlcnNhbWEgQnVkaQ==",
        "QWt0aWZrYW4gbWVudSBNZW1iYWNhIEphbSBkZW5nYW4gbWVtYmVsaSBQYWtldCBQcmVtaXVtIGRpIE1lbnVzIFNob3A=",
        "TWF1IGJpbmF0YW5nIHRhbWJhaGFuIHVudHVrIGtlYnVuIGJpbmF0YW5nPyBCZWxpIEVrc3RyYSBCaW5hdGFuZyBkaSBNZW51IFNob3A="
    };
    
    /**
     * Base64 text decoded by getDecodedStrings() for any type other than 0; the tips array above
     * serves type 0.
     */
    private String[] adsFreeMessages = {
        "UmVtb3ZlIGFkcyBieSBwdXJjaGFzaW5nIFByZW1pdW0gb24gU2hvcCBNZW51",
        "VW5sb2NrIFByZW1pdW0gQm9va3MgYnkgcHVyY2hhc2luZyBQcmVtaXVtIG9uIFNob3AgTWVudQ==",
        "SW5zdGFsbCBMZWFybiB0byBSZWFkIHdpdGggQ2hhcmxpZSwgZ2V0IGl0IG9uIFBsYXlzdG9yZSE=",
        "VW5sb2NrIGFsbCBQcmVtaXVtIGZlYXR1cmVzIGJ5IHB1cmNoYXNpbmcgUHJlbWl1bSBvbiBTaG9wIE1lbnU=",
        "Rm9sbG93IEBtZW1iYWNhYmVyc2FtYWJ1ZGkgSW5zdGFncmFtIHRvIGdldCB0aGUgbGF0ZXN0IG5ld3MgYWJvdXQgTWVtYmFjYSBCZXJzYW1hIEJ1ZGkgQXBw",
        "Rm9sbG93IEBzcmlrc2V0cmFzdHVkaW8gVHdpdHRlciB0byBnZXQgbW9yZSBjb29sIGdhbWVzIGFuZCBhcHBz",
        "R2V0IEV4dHJhIEFuaW1hbHMgb24gU2hvcCBNZW51"
    };
    /**
     * Array returned by the last getDecodedStrings() call; each call builds a new one, so arrays
     * returned earlier keep their contents.
     */
    private String[] results;
    /**
     * Integer form used only inside incrementOpenCount; appOpened holds the stored text.
     */
    private int appOpenCount = 0;
    /**
     * Screen density as text, used only as the VERSIONCODE value of the default file.
     */
    private String versionCodeStr;

    /**
     * The default file has to exist before load() runs; without it readFile() returns "" and
     * load() would leave every field at its initializer.
     */
    public SaveData(LearningGame game) {
        this.game = game;
        localFile = Gdx.files.local("bbbdata.sav");
        //init
        versionCodeStr = String.valueOf(game.getScreenDensity());
        // An existing file is never overwritten here, so saved values survive restarts; only a
        // first run writes defaults.
        if (!localFile.exists()) {
            // The default values match the field initializers, so a fresh install reads back the
            // same state the fields already hold; writeFile stores this text in Base64 like every
            // later save.
            writeFile("bbbdata.sav", 
                    "VERSIONCODE=" + versionCodeStr
                    + "#MUSIC=0"
                    + "#ZOONAME=BUDI"
                    + "#ZOOBACKSOUND=1"
                    + "#APPOPENED=0"
                    + "#UILANGUAGE=0"
                    + "#RATE=0"
                    
                    + "#SPEED1=0"
                    + "#UPPERCASE1=0"
                    + "#RANDOM1=0"
                    + "#PHONICS1=0"
                    + "#POINT1=0"
                    + "#POINT2=0"

                    + "#SPEED2=0"
                    + "#UPPERCASE2=0"
                    + "#PHONICS2=0"
                    + "#POINT3=0"
                    + "#POINT4=0"    
                    + "#GROUPBELAJAR2=0"

                    + "#SPEED2x=0"
                    + "#UPPERCASE2x=0"
                    + "#PHONICS2x=0"
                    + "#PHONICS2x=0"
                    + "#POINT3x=0"
                    + "#POINT4x=0"
                    + "#GROUPBELAJAR3=0"
                    + "#RANDOMEXAMPLE=0"
                    
                    + "#AUTOSCROLL=0"
                    + "#SPEED3=0"
                    + "#UPPERCASE3=0"
                    + "#POINT5=0"
                    + "#POINT6=0"    
                    + "#GROUPBELAJAR4=0"
                    + "#FONTSIZE=0"
                  
                    + "#SPEEDEN=0"
                    + "#UPPERCASEEN=0"
                    + "#RANDOMEN=0"
                    + "#PHONICSEN=0"
                    
                    + "#POINTEN1=0"
                    + "#POINTEN2=0"
                    
                    + "#SPEEDNUMBER=0"
                    + "#MAXNUMBER=10"
                    + "#RANDOMNUMBER=0"
                    + "#PHONICSNUMBER=0"
                    
                    + "#POINTNUMBER1=0"
                    + "#POINTNUMBER2=0"
                    
                    + "#BONUS1=0"
                    + "#SCORES1=9"
                    + "#BONUS2=0"
                    + "#SCORES2=9"
                    + "#ANIMAL1=1"
                    + "#ANIMAL2=1"
                    + "#SWAN1=1"
                    + "#SWAN2=1"
                    + "#KITEFISH1=1"
                    + "#KITEFISH2=1"
                    + "#CRAB=1"
                    + "#SHOWCONSOLE=0"
                    + "#SHOWDIGITALCLOCK=0"
            );
        }
        //LOAD
        load();
    }

    /**
     * Walks every entry and tests its key against each known key without regard to case, so
     * save()'s "rate=" still matches RATE. Unknown keys are ignored and keys absent from the file
     * leave their fields as they are, which is how older files missing newer keys keep the
     * defaults.
     */
    public void load() { //Load data
        saveText = readFile("bbbdata.sav");
        // Both a missing file and an empty file give "", and in that case no field changes.
        if (!saveText.isEmpty()) {
            buffer.setLength(0);
            System.out.println("save: " + saveText);
            // For example "MUSIC=1#ZOONAME=ANA" becomes the two entries "MUSIC=1" and
            // "ZOONAME=ANA".
            saveLines = saveText.split("#");
            for (int i = 0; i < saveLines.length; i++) {
                entryParts = null;
                // The -1 limit keeps trailing empty strings, so "ZOONAME=" splits into "ZOONAME"
                // and "" and index 1 exists; in "A=b=c" only "b" is used.
                entryParts = saveLines[i].split("=", -1);
                System.out.print(entryParts[0] + " = ");
                System.out.println("" + entryParts[1]);
                
                if ((entryParts[0].equalsIgnoreCase("VERSIONCODE")) && entryParts[1] != null) {
                    // The stored value is not read: versionCode is set to the current
                    // game.getScreenDensity(), and the next save() writes that density back.
                    versionCode = String.valueOf(game.getScreenDensity());
                }
                if ((entryParts[0].equalsIgnoreCase("MUSIC")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    if (dataVar != null) {
                        music = dataVar;
                    }
                }
                if ((entryParts[0].equalsIgnoreCase("ZOONAME")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    // An empty stored name, as in "ZOONAME=", is replaced by "BUDI" so the zoo
                    // always has a name to show.
                    if (dataVar != null && !dataVar.equalsIgnoreCase("")) {
                        zooName = entryParts[1];
                    }
                    else {
                        zooName = "BUDI";
                    }
                }
                if ((entryParts[0].equalsIgnoreCase("ZOOBACKSOUND")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    if (dataVar != null) {
                        zooBackSound = dataVar;
                    }
                }
                if ((entryParts[0].equalsIgnoreCase("APPOPENED")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    if (dataVar != null) {
                        appOpened = dataVar;
                    }
                }
                
                if ((entryParts[0].equalsIgnoreCase("UILANGUAGE")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    if (dataVar != null) {
                        uiLanguage = dataVar;
                    }
                }
                
                if ((entryParts[0].equalsIgnoreCase("RATE")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    if (dataVar != null) {
                        rate = dataVar;
                    }
                }//rate

                if ((entryParts[0].equalsIgnoreCase("SPEED1")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    if (dataVar != null) {
                        speed1 = dataVar;
                    }
                }//grp1
                if ((entryParts[0].equalsIgnoreCase("UPPERCASE1")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    if (dataVar != null) {
                        upperCase1 = dataVar;
                    }
                }
                if ((entryParts[0].equalsIgnoreCase("RANDOM1")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    if (dataVar != null) {
                        random1 = dataVar;
                    }
                }
                if ((entryParts[0].equalsIgnoreCase("PHONICS1")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    phonics1 = dataVar;
                }
                if ((entryParts[0].equalsIgnoreCase("POINT1")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    if (dataVar != null) {
                        point1 = dataVar;
                    }
                }
                if ((entryParts[0].equalsIgnoreCase("POINT2")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    if (dataVar != null) {
                        point2 = dataVar;
                    }
                }

                if ((entryParts[0].equalsIgnoreCase("SPEED2")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    if (dataVar != null) {
                        speed2 = dataVar;
                    }
                }//Grp2
                if ((entryParts[0].equalsIgnoreCase("UPPERCASE2")) && entryParts[1] != upperCase2) {
                    String dataVar = entryParts[1];
                    upperCase2 = dataVar;
                }
                if ((entryParts[0].equalsIgnoreCase("PHONICS2")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    phonics2 = dataVar;
                }

                if ((entryParts[0].equalsIgnoreCase("POINT3")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    if (dataVar != null) {
                        point3 = dataVar;
                    }
                }
                if ((entryParts[0].equalsIgnoreCase("POINT4")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    if (dataVar != null) {
                        point4 = dataVar;
                    }
                }
                if ((entryParts[0].equalsIgnoreCase("GROUPBELAJAR2")) && entryParts[1] != groupBelajar2) {
                    String dataVar = entryParts[1];
                    groupBelajar2 = dataVar;
                }
                if ((entryParts[0].equalsIgnoreCase("SPEED2x")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    if (dataVar != null) {
                        speed2x = dataVar;
                    }
                }//Grp2x
                
                if ((entryParts[0].equalsIgnoreCase("UPPERCASE2x")) && entryParts[1] != upperCase2x) {
                    String dataVar = entryParts[1];
                    upperCase2x = dataVar;
                }
                if ((entryParts[0].equalsIgnoreCase("PHONICS2x")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    phonics2x = dataVar;
                }

                if ((entryParts[0].equalsIgnoreCase("POINT3x")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    if (dataVar != null) {
                        point3x = dataVar;
                    }
                }
                if ((entryParts[0].equalsIgnoreCase("POINT4x")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    if (dataVar != null) {
                        point4x = dataVar;
                    }
                }
                // AUTOSCROLL is matched by key, so it loads correctly even though save() writes it
                // among the group 2 entries.
                if ((entryParts[0].equalsIgnoreCase("AUTOSCROLL")) && entryParts[1] != autoScroll) {
                    String dataVar = entryParts[1];
                    autoScroll = dataVar;
                }
                if ((entryParts[0].equalsIgnoreCase("GROUPBELAJAR3")) && entryParts[1] != groupBelajar3) {
                    String dataVar = entryParts[1];
                    groupBelajar3 = dataVar;
                }
                if ((entryParts[0].equalsIgnoreCase("RANDOMEXAMPLE")) && entryParts[1] != randomExample) {
                    String dataVar = entryParts[1];
                    randomExample = dataVar;
                }
                if ((entryParts[0].equalsIgnoreCase("SPEED3")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    if (dataVar != null) {
                        speed3 = dataVar;
                    }
                }
                if ((entryParts[0].equalsIgnoreCase("UPPERCASE3")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    if (dataVar != null) {
                        upperCase3 = dataVar;
                    }
                }

                if ((entryParts[0].equalsIgnoreCase("POINT5")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    if (dataVar != null) {
                        point5 = dataVar;
                    }
                }
                if ((entryParts[0].equalsIgnoreCase("POINT6")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    if (dataVar != null) {
                        point6 = dataVar;
                    }
                }
                if ((entryParts[0].equalsIgnoreCase("GROUPBELAJAR4")) && entryParts[1] != groupBelajar4) {
                    String dataVar = entryParts[1];
                    groupBelajar4 = dataVar;
                }
                if ((entryParts[0].equalsIgnoreCase("FONTSIZE")) && entryParts[1] != fontSize) {
                    String dataVar = entryParts[1];
                    fontSize = dataVar;
                }
                //English
                if ((entryParts[0].equalsIgnoreCase("SPEEDEN")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    if (dataVar != null) {
                        speedEn = dataVar;
                    }
                }
                if ((entryParts[0].equalsIgnoreCase("UPPERCASEEN")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    if (dataVar != null) {
                        upperCaseEn = dataVar;
                    }
                }
                if ((entryParts[0].equalsIgnoreCase("RANDOMEN")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    if (dataVar != null) {
                        randomEn = dataVar;
                    }
                }
                if ((entryParts[0].equalsIgnoreCase("PHONICSEN")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    if (dataVar != null) {
                        phonicsEn = dataVar;
                    }
                }
                if ((entryParts[0].equalsIgnoreCase("POINTEN1")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    if (dataVar != null) {
                        pointEn1 = dataVar;
                    }
                }
                if ((entryParts[0].equalsIgnoreCase("POINTEN2")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    if (dataVar != null) {
                        pointEn2 = dataVar;
                    }
                }
                //Numbers 
                if ((entryParts[0].equalsIgnoreCase("SPEEDNUMBER")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    if (dataVar != null) {
                        speedNumber = dataVar;
                    }
                }
                if ((entryParts[0].equalsIgnoreCase("MAXNUMBER")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    if (dataVar != null) {
                        maxNumber = dataVar;
                    }
                }
                if ((entryParts[0].equalsIgnoreCase("RANDOMNUMBER")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    if (dataVar != null) {
                        randomNumber = dataVar;
                    }
                }
                if ((entryParts[0].equalsIgnoreCase("PHONICSNUMBER")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    if (dataVar != null) {
                        phonicsNumber = dataVar;
                    }
                }
                
                if ((entryParts[0].equalsIgnoreCase("POINTNUMBER1")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    if (dataVar != null) {
                        pointNumber1 = dataVar;
                    }
                }
                if ((entryParts[0].equalsIgnoreCase("POINTNUMBER2")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    if (dataVar != null) {
                        pointNumber2 = dataVar;
                    }
                }
                
                if ((entryParts[0].equalsIgnoreCase("BONUS1")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    if (dataVar != null) {
                        bonus1 = dataVar;
                    }
                }
                
                if ((entryParts[0].equalsIgnoreCase("SCORES1")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    if (dataVar != null) {
                        // The check is on the text length, not the number: "12345" is kept, while
                        // a value of more than 9999 characters is replaced by the default "9".
                        if (dataVar.length() > 9999) {
                            scores1 = "9";
                        } else {
                            scores1 = entryParts[1];
                        }
                    }
                }
                if ((entryParts[0].equalsIgnoreCase("BONUS2")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    if (dataVar != null) {
                        bonus2 = dataVar;
                    }
                }
                if ((entryParts[0].equalsIgnoreCase("SCORES2")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    if (dataVar != null) {
                        // Same length guard as SCORES1, with the same "9" fallback.
                        if (dataVar.length() > 9999) {
                            scores2 = "9";
                        } else {
                            scores2 = entryParts[1];
                        }
                    }
                }
                if ((entryParts[0].equalsIgnoreCase("ANIMAL1")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    if (dataVar != null) {
                        animal1 = dataVar;
                    }
                }
                if ((entryParts[0].equalsIgnoreCase("ANIMAL2")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    if (dataVar != null) {
                        animal2 = dataVar;
                    }
                }
                if ((entryParts[0].equalsIgnoreCase("SWAN1")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    if (dataVar != null) {
                        swan1 = dataVar;
                    }
                }
                if ((entryParts[0].equalsIgnoreCase("SWAN2")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    if (dataVar != null) {
                        swan2 = dataVar;
                    }
                }
                if ((entryParts[0].equalsIgnoreCase("KITEFISH1")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    if (dataVar != null) {
                        kitefish1 = dataVar;
                    }
                }
                if ((entryParts[0].equalsIgnoreCase("KITEFISH2")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    if (dataVar != null) {
                        kitefish2 = dataVar;
                    }
                }
                if ((entryParts[0].equalsIgnoreCase("CRAB")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    if (dataVar != null) {
                        crab = dataVar;
                    }
                }
                if ((entryParts[0].equalsIgnoreCase("SHOWCONSOLE")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    if (dataVar != null) {
                        showConsole = dataVar;
                    }
                }
                if ((entryParts[0].equalsIgnoreCase("SHOWDIGITALCLOCK")) && entryParts[1] != null) {
                    String dataVar = entryParts[1];
                    if (dataVar != null) {
                        showDigitalClock = dataVar;
                    }
                }
            }
        }
    }

    /**
     * Counter text as last loaded or as incremented by incrementOpenCount.
     */
    public String getAppOpened() {
        return appOpened;
    }

    /** The saved version code, which load() sets to the screen density it was written with. */
    public String getVersion() {
        // Until load() finds a VERSIONCODE entry this is still the initial "0".
        return versionCode;
    }
    
    public void applyDefaultPoints(){ //full points with console shown, two less otherwise
        // All eight point fields get the same value; if getMaxValue() returned 10 they would each
        // become "10" with the console shown and "8" otherwise.
        point1 = String.valueOf(showConsole.equalsIgnoreCase("1") ? game.getMaxValue() : game.getMaxValue() - 2);
        point2 = String.valueOf(showConsole.equalsIgnoreCase("1") ? game.getMaxValue() : game.getMaxValue() - 2);
        point3 = String.valueOf(showConsole.equalsIgnoreCase("1") ? game.getMaxValue() : game.getMaxValue() - 2);
        point4 = String.valueOf(showConsole.equalsIgnoreCase("1") ? game.getMaxValue() : game.getMaxValue() - 2);
        point3x = String.valueOf(showConsole.equalsIgnoreCase("1") ? game.getMaxValue() : game.getMaxValue() - 2);
        point4x = String.valueOf(showConsole.equalsIgnoreCase("1") ? game.getMaxValue() : game.getMaxValue() - 2);
        point5 = String.valueOf(showConsole.equalsIgnoreCase("1") ? game.getMaxValue() : game.getMaxValue() - 2);
        point6 = String.valueOf(showConsole.equalsIgnoreCase("1") ? game.getMaxValue() : game.getMaxValue() - 2);
        // Ten '%'-terminated entries with the console shown, nine otherwise; getBonusCount() then
        // reports 10 or 9, since split drops the trailing empty string.
        bonus1 = showConsole.equalsIgnoreCase("1") ? "000050%010150%020250%030350%040450%050550%060650%070750%080850%090950%"
                : "000050%010150%020250%030350%040450%050550%060650%070750%080850%";
        bonus2 = showConsole.equalsIgnoreCase("1") ? "000050%010150%020250%030350%040450%050550%060650%070750%080850%090950%"
                : "000050%010150%020250%030350%040450%050550%060650%070750%080850%";
        // Saves once after all twelve fields are set, so the file never holds a half-applied
        // default.
        save();
    }
    
    /**
     * Joins one group's fields with '#', in the same order setGroup() takes them for that group;
     * with the defaults, group 1 gives "0#0#0#0#0#0" and group 6 gives "0#10#0#0#0#0". A group
     * number outside 1 to 6 gives "".
     */
    public String exportGroup(int grp) {
        buffer.setLength(0);
        // Group 1 order is speed, upper case, random, phonics, then its two points.
        if (grp == 1) {
            buffer.append(speed1);
            buffer.append("#");
            buffer.append(upperCase1);
            buffer.append("#");
            buffer.append(random1);
            buffer.append("#");
            buffer.append(phonics1);
            buffer.append("#");
            buffer.append(point1);
            buffer.append("#");
            buffer.append(point2);
        }
        // Group 2 has no random field; its last part is groupBelajar2.
        if (grp == 2) {
            buffer.append(speed2);
            buffer.append("#");
            buffer.append(upperCase2);
            buffer.append("#");
            buffer.append(phonics2);
            buffer.append("#");
            buffer.append(point3);
            buffer.append("#");
            buffer.append(point4);
            buffer.append("#");
            buffer.append(groupBelajar2);
        }
        // Group 3 adds randomExample as a seventh part.
        if (grp == 3) {
            buffer.append(speed2x);
            buffer.append("#");
            buffer.append(upperCase2x);
            buffer.append("#");
            buffer.append(phonics2x);
            buffer.append("#");
            buffer.append(point3x);
            buffer.append("#");
            buffer.append(point4x);
            buffer.append("#");
            buffer.append(groupBelajar3);
            buffer.append("#");
            buffer.append(randomExample);
        }
        // Group 4 puts autoScroll third and ends with fontSize.
        if (grp == 4) {
            buffer.append(speed3);
            buffer.append("#");
            buffer.append(upperCase3);
            buffer.append("#");
            buffer.append(autoScroll);
            buffer.append("#");
            buffer.append(point5);
            buffer.append("#");
            buffer.append(point6);
            buffer.append("#");
            buffer.append(groupBelajar4);
            buffer.append("#");
            buffer.append(fontSize);
        }
        //English
        if (grp == 5) {
            buffer.append(speedEn);
            buffer.append("#");
            buffer.append(upperCaseEn);
            buffer.append("#");
            buffer.append(randomEn);
            buffer.append("#");
            buffer.append(phonicsEn);
            buffer.append("#");
            buffer.append(pointEn1);
            buffer.append("#");
            buffer.append(pointEn2);
        }
        //Numbers 
        if (grp == 6) {
            buffer.append(speedNumber);
            buffer.append("#");
            buffer.append(maxNumber);
            buffer.append("#");
            buffer.append(randomNumber);
            buffer.append("#");
            buffer.append(phonicsNumber);
            buffer.append("#");
            buffer.append(pointNumber1);
            buffer.append("#");
            buffer.append(pointNumber2);
        }
        System.out.println(buffer.toString());
        return buffer.toString();
    }

    /**
     * "0" is the empty form that getBonusCount() counts as zero entries; any other index changes
     * nothing but still saves.
     */
    public void clearBonus(int index) {
        if (index == 1) {
            bonus1 = "0";
        }
        if (index == 2) {
            bonus2 = "0";
        }
        save();
    }

    /**
     * Decodes the whole list on each call: 0 selects the tips and every other value selects the
     * second list, so the result always has the length of the chosen array.
     */
    public String[] getDecodedStrings(int stringType) {
        if (stringType == 0) { //Tips
            results = new String[tipsCrypt.length];
            for (int i = 0; i < tipsCrypt.length; i++) {
                results[i] = Base64Coder.decodeString(tipsCrypt[i]);
            }
        } else { //ads
            results = new String[adsFreeMessages.length];
            for (int i = 0; i < adsFreeMessages.length; i++) {
                results[i] = Base64Coder.decodeString(adsFreeMessages[i]);
            }
        }
        return results;
    }
    
    public String getShowDigitalClock(){
        return showDigitalClock;
    }

    public String getMusic() {
        return music;
    }

    /**
     * Index 1 or 2 gives that group's bonus and score, such as "0#9" with the defaults; index 3
     * gives both bonus strings; any other index gives "".
     */
    public String exportBonusScores(int index) { //exports bonus and scores joined with #
        buffer.setLength(0);
        if (index == 1) {
            buffer.append(bonus1).append("#").append(scores1);
        }
        if (index == 2) {
            buffer.append(bonus2).append("#").append(scores2);
        }
        if (index == 3) { //both group1,2
            buffer.append(bonus1).append("#").append(bonus2);
        }
        return buffer.toString();
    }

    public String getShowConsole() {
        return showConsole;
    }

    public String getUiLanguage() {
        return uiLanguage;
    }

    /**
     * Joins 17 values in the same order restore() takes them, without the two bonus parameters;
     * with the defaults the result is "BUDI#0#0#0#0#0#0#0#0#1#1#1#1#1#1#1#1".
     */
    public String exportZoo() {
        buffer.setLength(0);
        buffer.append(zooName);
        buffer.append("#");
        buffer.append(point1);
        buffer.append("#");
        buffer.append(point2);
        buffer.append("#");
        buffer.append(point3);
        buffer.append("#");
        buffer.append(point4);
        buffer.append("#");
        buffer.append(point3x);
        buffer.append("#");
        buffer.append(point4x);
        buffer.append("#");
        buffer.append(point5);
        buffer.append("#");
        buffer.append(point6);
        buffer.append("#");
        buffer.append(zooBackSound);
        buffer.append("#");
        buffer.append(animal1);
        buffer.append("#");
        buffer.append(animal2);
        buffer.append("#");
        buffer.append(swan1);
        buffer.append("#");
        buffer.append(swan2);
        buffer.append("#");
        buffer.append(kitefish1);
        buffer.append("#");
        buffer.append(kitefish2);
        buffer.append("#");
        buffer.append(crab);
        return buffer.toString();
    }
    
    /**
     * The file holds Base64 text, so the decoded string is returned; both an absent file and a
     * zero-length file give "" and are treated the same.
     */
    public String readFile(String fileName) { //will return empty string if file does not exists 
        localFile = Gdx.files.local(fileName);
        if (localFile != null && localFile.exists()) {
            String dfile = localFile.readString();
            if (!dfile.isEmpty()) {
                String encoded = dfile;
                String decoded = Base64Coder.decodeString(encoded);
                return decoded;
            }
            else {
                return "";
            }
        } else {
            return ""; //empty
        }
    }

    /**
     * Puts the chosen group's score back to the starting "9"; an index other than 1 or 2 changes
     * nothing but still saves.
     */
    public void resetScores(int index) {
        System.out.println("resetScores: " + index);
        if (index == 1) {
            scores1 = "9";
        }
        if (index == 2) {
            scores2 = "9";
        }

        save();
    }

    /**
     * Writes every field as KEY=value joined by '#', with no '#' after the last entry, and
     * replaces the whole file. Values must not contain '#', because load() splits on it first, and
     * any '=' after the first is dropped when the entry is split.
     */
    public void save() {
        buffer.setLength(0);
        buffer.append("VERSIONCODE=" + versionCode);
        buffer.append("#");
        buffer.append("MUSIC=" + music);
        buffer.append("#");
        buffer.append("ZOONAME=" + zooName);
        buffer.append("#");
        buffer.append("ZOOBACKSOUND=" + zooBackSound);
        
        buffer.append("#");
        buffer.append("APPOPENED=" + appOpened);
        buffer.append("#");
        
        buffer.append("UILANGUAGE=" + uiLanguage);
        buffer.append("#");
        // Lower-case key; load() compares keys without regard to case, so it still reads back into
        // rate.
        buffer.append("rate=" + rate);
        buffer.append("#");
        //Group1
        buffer.append("SPEED1=" + speed1);
        buffer.append("#");
        buffer.append("UPPERCASE1=" + upperCase1);
        buffer.append("#");
        buffer.append("RANDOM1=" + random1);
        buffer.append("#");
        buffer.append("PHONICS1=" + phonics1);
        buffer.append("#");
        buffer.append("POINT1=" + point1);
        buffer.append("#");
        buffer.append("POINT2=" + point2);
        buffer.append("#");
        
        //Group2
        buffer.append("SPEED2=" + speed2);
        buffer.append("#");
        buffer.append("UPPERCASE2=" + upperCase2);
        buffer.append("#");
        // Entry order does not matter to load(), which matches by key, so AUTOSCROLL can sit here
        // though exportGroup(4) reports it.
        buffer.append("AUTOSCROLL=" + autoScroll);
        buffer.append("#");
        buffer.append("PHONICS2=" + phonics2);
        buffer.append("#");
        buffer.append("POINT3=" + point3);
        buffer.append("#");
        buffer.append("POINT4=" + point4);
        buffer.append("#");
        buffer.append("GROUPBELAJAR2=" + groupBelajar2);
        buffer.append("#");
        
        //Group 2 x
        buffer.append("SPEED2x=" + speed2x);
        buffer.append("#");
        buffer.append("UPPERCASE2x=" + upperCase2x);
        buffer.append("#");
        buffer.append("PHONICS2x=" + phonics2x);
        buffer.append("#");
        buffer.append("POINT3x=" + point3x);
        buffer.append("#");
        buffer.append("POINT4x=" + point4x);
        buffer.append("#");
        buffer.append("GROUPBELAJAR3=" + groupBelajar3);
        buffer.append("#");
        buffer.append("RANDOMEXAMPLE=" + randomExample);
        buffer.append("#");
        //Group3
        buffer.append("SPEED3=" + speed3);
        buffer.append("#");
        buffer.append("UPPERCASE3=" + upperCase3);
        buffer.append("#");
        buffer.append("POINT5=" + point5);
        buffer.append("#");
        buffer.append("POINT6=" + point6);
        buffer.append("#");
        buffer.append("GROUPBELAJAR4=" + groupBelajar4);
        buffer.append("#");
        buffer.append("FONTSIZE=" + fontSize);
        buffer.append("#");
        
        //English
        buffer.append("SPEEDEN=" + speedEn);
        buffer.append("#");       
        buffer.append("UPPERCASEEN=" + upperCaseEn);
        buffer.append("#");
        buffer.append("RANDOMEN=" + randomEn);
        buffer.append("#");
        buffer.append("PHONICSEN=" + phonicsEn);
        buffer.append("#");
        buffer.append("POINTEN1=" + pointEn1);
        buffer.append("#");
        buffer.append("POINTEN2=" + pointEn2);
        buffer.append("#");
        
        //Numbers
        buffer.append("SPEEDNUMBER=" + speedNumber);
        buffer.append("#");       
        buffer.append("MAXNUMBER=" + maxNumber);
        buffer.append("#");
        buffer.append("RANDOMNUMBER=" + randomNumber);
        buffer.append("#");
        buffer.append("PHONICSNUMBER=" + phonicsNumber);
        buffer.append("#");
        buffer.append("POINTNUMBER1=" + pointNumber1);
        buffer.append("#");
        buffer.append("POINTNUMBER2=" + pointNumber2);
        buffer.append("#");
        
        buffer.append("BONUS1=" + bonus1);
        buffer.append("#");
        buffer.append("SCORES1=" + scores1);
        buffer.append("#");
        buffer.append("BONUS2=" + bonus2);
        buffer.append("#");
        buffer.append("SCORES2=" + scores2);
        buffer.append("#");
        buffer.append("ANIMAL1=" + animal1);
        buffer.append("#");
        buffer.append("ANIMAL2=" + animal2);
        buffer.append("#");
        buffer.append("SWAN1=" + swan1);
        buffer.append("#");
        buffer.append("SWAN2=" + swan2);
        buffer.append("#");
        buffer.append("KITEFISH1=" + kitefish1);
        buffer.append("#");
        buffer.append("KITEFISH2=" + kitefish2);
        buffer.append("#");
        buffer.append("CRAB=" + crab);
        buffer.append("#");
        buffer.append("SHOWCONSOLE=" + showConsole);
        buffer.append("#");
        buffer.append("SHOWDIGITALCLOCK=" + showDigitalClock);
        // Prints the full plain text before encoding.
        System.out.println("ALL SETTINGS: " + buffer.toString());
        // writeFile encodes the text to Base64 and overwrites the file.
        writeFile("bbbdata.sav", buffer.toString());
    }
    
    /**
     * The parameters shadow the point fields, hence the this. prefixes. Index 1 sets
     * point1/point2, 2 sets point3/point4, 3 sets point3x/point4x and 4 sets point5/point6; any
     * other index only saves.
     */
    public void setPoints(int index, String point1, String point2){
        if (index == 1){
            this.point1=point1;
            this.point2=point2;
        }
        if (index == 2){
            this.point3=point1;
            this.point4=point2;
        }
        if (index == 3){ //Group 2x
            this.point3x=point1;
            this.point4x=point2;
        }
        if (index == 4){ //Group 3
            this.point5=point1;
            this.point6=point2;
        }
        save();
    }

    /**
     * Saves at once, so the clock choice persists without any other call.
     */
    public void setDigitalClock(String showDigitalClock) {
       this.showDigitalClock = showDigitalClock;
       save();
    }
    
    /**
     * Each group reads only some of the opt parameters and ignores the rest; opt4 is used only by
     * group 4 for autoScroll, opt7 only for fontSize and opt8 only for randomExample. The point
     * parameters shadow the fields of the same name, and an index outside 1 to 6 only saves.
     */
    public void setGroup(int index, String opt, String opt2, String opt3, String opt4, String opt5, String point1, String point2, String opt6, String opt7, String opt8) {
        if (index == 1) {
            this.speed1 = opt;
            this.upperCase1 = opt2;
            this.random1 = opt3;
            this.phonics1 = opt5;
            this.point1 = point1;
            this.point2 = point2;
        }
        if (index == 2) {
            speed2 = opt;
            upperCase2 = opt2;
            phonics2 = opt5;
            this.point3 = point1;
            this.point4 = point2;
            groupBelajar2 = opt6;
        }
        if (index == 3) {
            speed2x = opt;
            upperCase2x = opt2;
            phonics2x = opt5;
            this.point3x = point1;
            this.point4x = point2;
            groupBelajar3 = opt6;
            randomExample = opt8;
        }
        if (index == 4) {
            speed3 = opt;
            upperCase3 = opt2;
            autoScroll = opt4;
            this.point5 = point1;
            this.point6 = point2;
            groupBelajar4 = opt6;
            fontSize = opt7;
        }
        if (index == 5) {
            speedEn = opt;
            upperCaseEn = opt2;
            randomEn = opt3;
            phonicsEn = opt5;
            pointEn1 = point1;
            pointEn2 = point2;
        }
        if (index == 6) {
            speedNumber = opt;
            maxNumber = opt5;
            randomNumber = opt3;
            phonicsNumber = opt5;
            pointNumber1 = point1;
            pointNumber2 = point2;
        }
        save();
    }

    /**
     * Replaces both the bonus and the score of one group together, then saves; any other index
     * leaves both groups unchanged.
     */
    public void setBonus(int index, String bonusStr, String scoreStr) {
        if (index == 1) {
            bonus1 = bonusStr;
            scores1 = scoreStr;
        }
        if (index == 2) {
            bonus2 = bonusStr;
            scores2 = scoreStr;
        }
        save();
    }
    
    /**
     * Example: "4" becomes "5". Integer.parseInt throws NumberFormatException when appOpened is
     * not integer text. No save happens here, so the new count reaches the file only with the next
     * call that saves.
     */
    public void incrementOpenCount(){
        appOpenCount = Integer.parseInt(appOpened) + 1;
        appOpened = String.valueOf(appOpenCount);
    }
    
    /**
     * The int is stored as text, for example 3 becomes "3".
     */
    public void setRate(int opt) {
        rate = String.valueOf(opt);
        save();
    }
    
    public void setShowConsole(String showConsole) {
        this.showConsole = showConsole;
        save(); 
    }

    public void setUiLanguage(String opt) {
        // A null argument returns before save(), so the file is untouched.
        if (opt == null) return;
        // Only two values are kept: "0" stays "0" and anything else, such as "2", becomes "1".
        if (opt.equalsIgnoreCase("0")) {
            uiLanguage = "0";
        } else {
            uiLanguage = "1";
        }
        save();
    }
    
    /**
     * Arguments point5 and point6 go to point3x/point4x, and point7/point8 go to point5/point6,
     * matching exportZoo()'s order. All arguments except name are dereferenced with
     * equalsIgnoreCase or stored as given, so bonus and animal arguments must be non-null.
     */
    public void restore(String name, String point1, String point2, String point3, String point4, String point5, String point6, String point7, String point8, String backSound, String bonus1, String bonus2, String animal1, String animal2, String swan1, String swan2, String kitefish1, String kitefish2, String crab) {
        if (name == null) {
            name = "BUDI";
        }
        this.zooName = name;
        this.point1 = point1;
        this.point2 = point2;
        this.point3 = point3;
        this.point4 = point4;
        this.point3x = point5;
        this.point4x = point6;
        this.point5 = point7;
        this.point6 = point8;
        this.zooBackSound = backSound;
        // A bonus argument can only clear the stored bonus: "0" resets it, and any other value
        // keeps the current string.
        if (bonus1.equalsIgnoreCase("0")) {
            this.bonus1 = "0";
        }
        if (bonus2.equalsIgnoreCase("0")) {
            this.bonus2 = "0";
        }
        // "-1" means keep the current value; every other value replaces it.
        if (!animal1.equalsIgnoreCase("-1")) {
            this.animal1 = animal1;
        }
        if (!animal2.equalsIgnoreCase("-1")) {
            this.animal2 = animal2;
        }
        if (!swan1.equalsIgnoreCase("-1")) {
            this.swan1 = swan1;
        }
        if (!swan2.equalsIgnoreCase("-1")) {
            this.swan2 = swan2;
        }
        if (!kitefish1.equalsIgnoreCase("-1")) {
            this.kitefish1 = kitefish1;
        }
        if (!kitefish2.equalsIgnoreCase("-1")) {
            this.kitefish2 = kitefish2;
        }
        if (!crab.equalsIgnoreCase("-1")) {
            this.crab = crab;
        }
        save();
    }

    /**
     * Counts the '%'-separated parts of a group's bonus string, and gives 0 when the first part
     * has at most one character; "0" gives 0, while "aa%bb%" splits to "aa" and "bb" and gives 2.
     * Any index other than 1 or 2 gives 0.
     */
    public int getBonusCount(int index) {
        if (index == 1) {
            String[] opt = bonus1.split("%");
            if (opt[0].length() > 1) {
                return opt.length;
            }
        }
        if (index == 2) {
            String[] opt = bonus2.split("%");
            if (opt[0].length() > 1) {
                return opt.length;
            }
        }
        return 0;
    }
    
    /**
     * Encodes the text to Base64 and replaces the whole file, since append is false. It returns
     * true on every path that reaches the end; a failed write surfaces as an exception from
     * writeString instead.
     */
    public boolean writeFile(String fileName, String data) { //stored Base64-encoded
        localFile = Gdx.files.local(fileName);
        String dfile = Base64Coder.encodeString(data);
        localFile.writeString(dfile, false);
        return true;
    }
}
