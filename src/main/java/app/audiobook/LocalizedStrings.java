/*
 * Holds fixed tables that map text keys to display strings, and answers lookups by a numeric
 * language code. The constructor fills each HashMap once through the load methods. After that,
 * translate only reads the tables: codes 1 to 5 each pick one table, and every other code reads
 * the table filled by loadEnglish. A key missing from the chosen table comes back as the key plus
 * a star and a language tag. No text is taken from another table, so a tagged string on screen
 * marks a missing entry for that language. Values are literal strings returned exactly as stored,
 * including embedded line breaks and placeholder words such as priceXX.
 */
package app.audiobook;

import com.badlogic.gdx.utils.T_2;

import app.host.LearningGame;

import java.util.HashMap;

/**
 * Nothing in the class is static, so each instance builds its own tables in its constructor. Two
 * instances hold equal but separate maps, and a put on one never shows through the other.
 */
public class LocalizedStrings {

    private T_2 storage = new T_2();
    private final LearningGame owner;
    /**
     * Filled by loadEnglish and read by translate whenever the code is not 1 to 5, for example 0,
     * 6 or -1. The final modifier fixes the map reference, not its contents.
     */
    private final HashMap<String, String> malayStrings = new HashMap<String, String>();
    /**
     * Filled by loadIndonesian and read only for code 1. A key missing here is not looked up in
     * malayStrings; it comes back as the key plus *id.
     */
    private final HashMap<String, String> indonesianStrings = new HashMap<String, String>();
    /**
     * Read only when the code is 2. Keys are compared with String.equals, so case and spelling
     * must match exactly; "Reset" and "reset" are different keys.
     */
    private final HashMap<String, String> myStrings = new HashMap<String, String>();
    private final HashMap<String, String> spanishStrings = new HashMap<String, String>();
    private final HashMap<String, String> portugueseStrings = new HashMap<String, String>();
    private final HashMap<String, String> italianStrings = new HashMap<String, String>();

    /**
     * Runs every load method before returning, so translate can be called on any constructed
     * instance without further setup. None of the load methods reads owner2; it is only stored.
     */
    public LocalizedStrings(LearningGame owner2) {
        this.owner = owner2;
        // Each load method writes only to its own map, so the order of these calls does not change
        // what any table ends up holding. They only need to finish before the first translate
        // call, which the constructor guarantees.
        loadEnglish();
        loadIndonesian();
        loadNoop();
        loadPt();
        loadEs();
        loadMy();
    }

    /**
     * Writes only into indonesianStrings. HashMap.put replaces an earlier value for the same key,
     * so a key put twice keeps its later value. Keys not put here do not fall back to the English
     * text; translate returns them tagged with *id.
     */
    private void loadIndonesian() {
        // Titles for the premium and extra-content entries. Several keys share one title; for
        // example, premium and premium_subs_autorenewal_monthly both give Premium Version.
        indonesianStrings.put("premiumIDIOS", "Premium Version");
        indonesianStrings.put("premium", "Premium Version");

        indonesianStrings.put("premium_subs_autorenewal_monthly", "Premium Version");
        indonesianStrings.put("premium_subs_autorenewal_yearly", "Premium Version");

        indonesianStrings.put("premiumSubsWeeklyIDIOS", "Premium Version");
        indonesianStrings.put("premiumSubscriptionAutoRenewalMonthlyIDIOS", "Premium Monthly");
        indonesianStrings.put("premiumSubscriptionAutoRenewalYearlyIDIOS", "Premium Yearly");
        indonesianStrings.put("cerdasIDIOS", "Buku Ekstra");
        indonesianStrings.put("animalIDIOS", "Binatang Ekstra");

        // In this table these keys hold Portuguese or English values. translate returns whatever
        // text is stored and never checks that it matches the language of the code.
        indonesianStrings.put("premiumPTIOS", "Premium Version");
        indonesianStrings.put("premiumSubsWeeklyPTIOS", "Premium Version");
        indonesianStrings.put("premiumSubscriptionAutoRenewalMonthlyPTIOS", "Premium Version");
        indonesianStrings.put("premiumSubscriptionAutoRenewalYearlyPTIOS", "Premium Version");
        indonesianStrings.put("cerdasPTIOS", "Livros Extras");
        indonesianStrings.put("animalPTIOS", "Animais Extra");

        // sku_cerdas and cerdasIDIOS hold the same value, so either key gives Buku Ekstra under
        // code 1.
        indonesianStrings.put("sku_cerdas", "Buku Ekstra");
        indonesianStrings.put("sku_animals", "Binatang Ekstra");
        // duration and lifetime map to the same word, so either key gives Selamanya.
        indonesianStrings.put("duration", "Selamanya");
        indonesianStrings.put("lifetime", "Selamanya");
        indonesianStrings.put("montly", "bulanan");
        indonesianStrings.put("yearly", "tahunan");
        indonesianStrings.put("1year", "1 Tahun");
        indonesianStrings.put("1month", "1 Bulan");
        // These values start with a slash and a space so they can follow a price. For example, a
        // price string followed by the perMonth value reads as the price then / bulan.
        indonesianStrings.put("perMonth", "/ bulan");
        indonesianStrings.put("perYear", "/ tahun");
        // The shape names are stored in lower case and are returned that way.
        indonesianStrings.put("star", "bintang");
        indonesianStrings.put("circle", "lingkaran");
        indonesianStrings.put("love", "hati");
        indonesianStrings.put("triangle", "segitiga");
        // Values may contain \n. translate passes them through unchanged, so a label that honours
        // newlines shows this one as three lines.
        indonesianStrings.put("subsYearlyPremiumActivated", "Anda sedang menggunakan versi Premium.\nSubscriptions diperbarui secara otomatis.\nAnda bisa membatalkan Subscription kapan saja.");
        indonesianStrings.put("subsMonthlyPremiumActivated", "Anda sedang menggunakan versi Premium.\nSubscriptions diperbarui secara otomatis.\nAnda bisa membatalkan Subscription kapan saja.");

        indonesianStrings.put("premiumForever", "Anda sedang menggunakan versi Premium.\n Versi Premium berlaku selamanya.");

        indonesianStrings.put("premiumDescription", "Akses semua fitur Premium. Aplikasi tanpa iklan.\nPremium Version berlaku selamanya");
        indonesianStrings.put("premiumDescriptionIOS", "Akses semua fitur Premium. Aplikasi tanpa iklan.\nPremium Version berlaku selamanya");
        indonesianStrings.put("animalProductDescriptionActivated", "Binatang ekstra bisa dilihat di menu Bonbin");
        indonesianStrings.put("animalProductTitleActivated", "BINATANG EKSTRA");
        indonesianStrings.put("animalProductDescription", "Tambahkan binatang ekstra di menu Bonbin\nAktif selamanya");

        indonesianStrings.put("cerdasProductDescriptionActivated", "Buku cerdas bisa dilihat di Menu Belajar Frasa & Kalimat");
        indonesianStrings.put("cerdasProductTitleActivated", "BUKU CERDAS");
        indonesianStrings.put("cerdasProductDescription", "Buka kunci buku cerdas di Menu Belajar Frasa & Kalimat\nAktif selamanya");
        indonesianStrings.put("noAds", "Tanpa Iklan");
        indonesianStrings.put("unlockAllPremiumFeatures", "Fitur Premium");
        indonesianStrings.put("ExtraBooks", "Buku Ekstra");
        indonesianStrings.put("ExtraAnimals", "Binatang Ekstra");
        // correctFigure is a literal word inside the value. translate substitutes nothing, so any
        // replacement has to happen in the returned string after the lookup.
        indonesianStrings.put("dragToContinue", "Tarik correctFigure ke dalam kotak\nuntuk melanjutkan");
        indonesianStrings.put("subsPremiumDescription", "Buka semua fitur dan blok semua iklan.\nSubscriptions diperbarui secara otomatis.\nAnda bisa membatalkan subscription di Google Settings.");
        indonesianStrings.put("pleaseWait", "Mohon tunggu");
        indonesianStrings.put("noInternet", "Tidak ada koneksi internet");
        indonesianStrings.put("purchaseRestored", "Pembelian telah diaktifkan");
        indonesianStrings.put("purchaseCancelled", "Pembelian dibatalkan.");
        indonesianStrings.put("premiumForeverIsActive", "Anda telah membeli Versi Premium sebelumnya. Versi Premium Anda aktif selamanya");
        indonesianStrings.put("premiumVersionActiveForever", "Versi Premium (Aktif Selamanya)");
        indonesianStrings.put("premiumVersionActiveMonthly", "Versi Premium (1 Bulan)");
        indonesianStrings.put("premiumVersionActiveYearly", "Versi Version (1 Tahun)");
        indonesianStrings.put("storeHelp", "Tekan tombol Restore untuk mengaktifkan kembali produk yang telah Anda beli sebelumnya");
        indonesianStrings.put("purchaseSuccessful", "Pembelian Berhasil. Terimakasih!");
        indonesianStrings.put("gameWordMakerInfo", "Aktifkan Versi Premium untuk belajar hingga level 4");

        indonesianStrings.put("gameWordMakerInfoTitle", "Info");
        indonesianStrings.put("learningTimeInfo", "Aktifkan versi Premium untuk mengakses menu Belajar Jam secara full.");
        // Letters are separated by one space and words by two. The spacing is part of the stored
        // string and is returned as is.
        indonesianStrings.put("drophere", "T A R U H  D I  S I N I");
        indonesianStrings.put("drophereFull", "P E N U H");
        // priceXX stays in the text literally; a real price can only appear if the returned string
        // is edited after the lookup. notificationPrice, offlineAdTextTwoButtons and
        // offlineAdTextWatchAd carry the same token.
        indonesianStrings.put("offlineAdText", "Aktifkan versi Premium untuk membuka semua fitur,\nhanya priceXX / bulan.");
        // This value starts with a space, while the English table's value for the same key starts
        // with a slash. Text built by appending it after a price therefore differs between the two
        // tables.
        indonesianStrings.put("perLifetime", " seumur hidup");
        indonesianStrings.put("toYouTube", "to YouTube");

        indonesianStrings.put("deleteScores", "Hapus Nilai");
        indonesianStrings.put("nextQuestion", "Pertanyaan baru");
        indonesianStrings.put("repeat", "Ulangi");
        // The limit 99 is fixed text here; translate does not compute or check any number inside a
        // value.
        indonesianStrings.put("learningNumbersInfo", "Aktifkan versi Premium untuk mempelajari angka hingga 99");
        indonesianStrings.put("storyTellerInfo", "Story Teller");
        indonesianStrings.put("storyTeller_ayuni", "Ayuni Kartika Sari");
        indonesianStrings.put("storyTeller_ayuni_medsos", "Instagram: voiceoverbyayuni");

        indonesianStrings.put("LearningMath", "Aktifkan versi Premium untuk mendapatkan akses penuh.");
        indonesianStrings.put("mathSideboardInfo", "Aktifkan versi Premium untuk\nmendapatkan 50 bola/jeruk");

        indonesianStrings.put("offlineAdTextTwoButtons", "Aktifkan versi Premium untuk membuka semua fitur,\nhanya priceXX / bulan.");
        indonesianStrings.put("offlineAdTextWatchAd", "Lihat iklan atau aktifkan versi Premium\nuntuk membuka semua fitur,\nhanya priceXX / bulan.");
        indonesianStrings.put("offlineAdTextTwoButtonsiOS", "Beli versi Premium untuk membuka fitur ini.\nVersi Premium aktif seumur hidup.");


        indonesianStrings.put("restoreFailed", "Restore gagal.");
        indonesianStrings.put("imageAttribution", "Info");
        // ARTIST and WEBSITE are literal words in the value and are returned unchanged.
        indonesianStrings.put("imageAttributionMessage", "Image created by ARTIST on WEBSITE");
        // The counts in this message are plain text; editing them here changes only what is shown.
        // The blank line comes from the two consecutive \n.
        indonesianStrings.put("learningExtraStuffInfo", "Aktifkan versi Premium untuk dapatkan lebih ramai buah/binatang.\n\nFree version: Buah: 7 | Binatang: 7\nPremium: Buah: 13 | Binatang: 19");

        indonesianStrings.put("pleaseSendYourFeedbackAboutThisLesson", "Saran mengenai pelajaran ini silahkan sampai pada nomer Whatsapp kami. Terimakasih :)");
        indonesianStrings.put("continueAfterAd", "Pelajaran dilanjutkan setelah iklan. Mohon Tunggu.");
        indonesianStrings.put("dragToResize", "Tarik untuk merubah ukuran sideboard");
        indonesianStrings.put("tapToClose", "Ketuk untuk menutup sideboard");
        indonesianStrings.put("Reset", "Reset");
        indonesianStrings.put("close", "Tutup");
        indonesianStrings.put("offlineAdTextIOS", "Aktifkan versi Premium untuk membuka semua fitur.");

        indonesianStrings.put("notificationPrice", "Aktifkan versi Premium untuk hilangkan iklan dan buka semua fitur.\nHanya priceXX / bulan.");

        indonesianStrings.put("update", "UPDATE");
        indonesianStrings.put("obsoleteMessage", "Update tersedia.\nSilahkan update ke versi baru.");
        indonesianStrings.put("restore", "RESTORE");
        indonesianStrings.put("restoreMessage", "Untuk memulihkan Versi Pro/Premium silahkan ketuk pada tombol Restore di bawah.");
        indonesianStrings.put("restoringPurchase", "Memulihkan versi Pro/Premium. Mohon tunggu..");

        // Menu and section labels. Keys are case-sensitive, so BelajarAgamaIslam with a capital B
        // must be looked up exactly that way; belajarAgamaIslam would miss and return
        // belajarAgamaIslam*id.
        indonesianStrings.put("kelasa", "Alfabet");
        indonesianStrings.put("kelasb", "Sukukata Terbuka");
        indonesianStrings.put("kelasc", "Sukukata Tertutup");
        indonesianStrings.put("kelasmembacasatu", "Frasa & Kalimat");
        indonesianStrings.put("belajarDoaPendek", "Doa Pendek");
        indonesianStrings.put("belajarSuratPendek", "Surat Pendek");
        indonesianStrings.put("BelajarAgamaIslam", "Agama Islam");
        indonesianStrings.put("belajarNamaBinatang", "Binatang");
        indonesianStrings.put("belajarNamaBuah", "Buah");
        indonesianStrings.put("belajarHurufInggris", "Alfabet Inggris");
        indonesianStrings.put("colorButton", "Warna");
        // controlbuttons11 and controlbuttons05 are the keys for the shop and settings labels. A
        // lookup needs the same digits.
        indonesianStrings.put("controlbuttons11", "Toko");
        indonesianStrings.put("controlbuttons05", "Setting");
        indonesianStrings.put("btInfo", "Info");
        indonesianStrings.put("feedback", "Feedback");
        indonesianStrings.put("whatsappFeedbackInfo", "Sampaikan saran dan masukan Anda ke email:");
        // The tooltip keys come in show and hide pairs, each pair holding two separate values, so
        // toggling a tooltip means looking up the other key.
        indonesianStrings.put("showMeaningTooltip", "Tampilkan Arti");
        indonesianStrings.put("hideMeaningTooltip", "Sembunyikam Arti");
        indonesianStrings.put("showDescriptionTooltip", "Tampilkan Keterangan");
        indonesianStrings.put("hideDescriptionTooltip", "Sembunyikam Keterangan");
        indonesianStrings.put("showLatinTextTooltip", "Tampilkan Text Latin");
        indonesianStrings.put("hideLatinTextTooltip", "Sembunyikam Text Latin");
        indonesianStrings.put("dragToResizeSideboardTooltip", "Geser untuk merubah ukuran");
        indonesianStrings.put("autoScrollONTooltip", "Autroscroll ON");
        indonesianStrings.put("autoScrollOFFTooltip", "Autroscroll OFF");
        indonesianStrings.put("darkModeONTooltip", "Mode Gelap");
        indonesianStrings.put("darkModeOFFTooltip", "Mode Terang");

        // The padding spaces around Copy are part of the value and survive the lookup.
        indonesianStrings.put("copyWhatsappNumber", "  Copy  ");
        // Body-part labels. This table also holds abdomen, which the English table lacks, so
        // translate("abdomen", 1) gives Perut while translate("abdomen", 0) gives abdomen*en.
        indonesianStrings.put("eye", "Mata");
        indonesianStrings.put("nose", "Hidung");
        indonesianStrings.put("hair", "Rambut");
        indonesianStrings.put("mouth", "Mulut");
        indonesianStrings.put("eyebrow", "Alis");
        indonesianStrings.put("ear", "Telinga");
        indonesianStrings.put("cheek", "Pipi");
        indonesianStrings.put("chin", "Dagu");
        indonesianStrings.put("forehead", "Dahi");
        indonesianStrings.put("abdomen", "Perut");
        indonesianStrings.put("head", "Kepala");
        indonesianStrings.put("body", "Badan");
        indonesianStrings.put("hand", "Tangan");
        indonesianStrings.put("leg", "Kaki");
        indonesianStrings.put("neck", "Leher");
        indonesianStrings.put("fingers", "Jari");

        // Capitalisation differs between entries, such as lower-case tengkorak and capitalised
        // Tulang lengan, and each is returned as stored.
        indonesianStrings.put("skull", "tengkorak");
        indonesianStrings.put("ribcage", "tulang rusuk");
        indonesianStrings.put("pelvis", "tulang panggul");
        indonesianStrings.put("humerus", "Tulang lengan");
        indonesianStrings.put("radius", "Tulang pengumpil");
        indonesianStrings.put("ulna", "Tulang hasta");
        indonesianStrings.put("femur", "Tulang paha");
        indonesianStrings.put("tibia", "Tulang kering");
        indonesianStrings.put("fibula", "Tulang betis");
        indonesianStrings.put("clavicle", "Tulang selangka");
        indonesianStrings.put("scapula", "Tulang belikat");
        indonesianStrings.put("spine", "Tulang belakang");
        indonesianStrings.put("sternum", "Tulang dada");

        // The finger keys are single lower-case words with no separator, such as indexfinger and
        // middlefinger.
        indonesianStrings.put("thumb", "Ibu jari");
        indonesianStrings.put("indexfinger", "Jari telunjuk");
        indonesianStrings.put("middlefinger", "Jari tengah");
        indonesianStrings.put("ringfinger", "Jari manis");
        indonesianStrings.put("pinky", "Jari kelingking");
        indonesianStrings.put("palm", "Telapak tangan");


        // liver gives Hati here while love gives hati: two different keys whose values differ only
        // by the first letter's case.
        indonesianStrings.put("heart", "Jantung");
        indonesianStrings.put("intestine", "Usus halus");
        indonesianStrings.put("colon", "Usus besar");
        indonesianStrings.put("stomach", "Lambung");
        indonesianStrings.put("liver", "Hati");
        indonesianStrings.put("lungs", "Paru-paru");
        // These four values are lower case, unlike the capitalised organ names just above.
        indonesianStrings.put("chest", "dada");
        indonesianStrings.put("foot", "tapak kaki");
        indonesianStrings.put("arm", "lengan");
        indonesianStrings.put("knee", "lutut");

        indonesianStrings.put("belajarAnatomi", "Anatomi");
        // cancel, newGame, yes and no are general dialog words. The same keys exist in the English
        // table, so every one of them resolves under both code 1 and the fallback.
        indonesianStrings.put("cancel", "Batal");
        indonesianStrings.put("newGame", "Game Baru");

        // Prompts shown around the games. Each is a complete sentence returned without any
        // formatting.
        indonesianStrings.put("startGameImmediately", "Ketuk Timer untuk mulai bermain");
        indonesianStrings.put("chooseLevel", "Pilih level kamu");
        indonesianStrings.put("deleteThisLevelImageMatchingScore", "Hapus skor level ini?");
        indonesianStrings.put("yes", "Ya");
        indonesianStrings.put("no", "Tidak");
        indonesianStrings.put("tapPlayerToReplyQuestion", "Ketuk Budi untuk mengulang pertanyaan");

        // The promotion text has an IOS variant under a separate key. translate never picks a
        // variant by platform; the key passed in decides which text comes back.
        indonesianStrings.put("installCharliesClassroom", "Ayo belajar huruf, kata, matematika dll dalam bahasa Inggris. Install Charlie Playground sekarang juga!");

        indonesianStrings.put("installCharliesClassroomIOS", "Hai, ayo belajar huruf, kata, matematika dll dalam bahasa Inggris. Install Charlie Playground sekarang juga dari App Store!");
        // Game titles keyed by short identifiers. SusunKata and visualMemoriGame are keys as
        // written, and lookups must use the same spelling.
        indonesianStrings.put("GameOne", "Game Huruf");
        indonesianStrings.put("GameTwo", "Game Kata");

        indonesianStrings.put("SusunKata", "Game Susun Kata");
        indonesianStrings.put("buttonAnatomy", "Game Anatomi");
        indonesianStrings.put("visualMemoriGame", "Game Visual Memori");

        // Labels for the fun activities. funPaint and drawing both give Menggambar here.
        indonesianStrings.put("funPaint", "Menggambar");
        indonesianStrings.put("funMusicalInstruments", "Musik");
        indonesianStrings.put("funFish", "Ikan");
        indonesianStrings.put("funPianoDuet", "Duet Piano");

        // Story titles keyed by short camel-case identifiers. The English table holds the same
        // keys, so a title resolves under either code.
        indonesianStrings.put("mouseAndLion", "Tikus dan Singa");
        indonesianStrings.put("peacockAndCrane", "Merak dan Bangau");
        indonesianStrings.put("crowAndJug", "Gagak yang Dahaga");
        indonesianStrings.put("bullsAndLion", "Kerbau dan Singa");
        indonesianStrings.put("boyAndLion", "Bocah Pengembala Domba");
        indonesianStrings.put("hareAndTurtle", "Kelinci dan Kura-kura");
        indonesianStrings.put("antAndElephant", "Gajah dan Semut Api");

        // Labels for the numbers, clock and arithmetic buttons.
        indonesianStrings.put("buttonLearningNumbers", "Angka");
        indonesianStrings.put("buttonLearningTime", "Jam");
        indonesianStrings.put("buttonGameAddition", "Penambahan");
        indonesianStrings.put("buttonGameSubtraction", "Pengurangan");
        indonesianStrings.put("buttonGameMultiplication", "Perkalian");
        indonesianStrings.put("buttonGameDivision", "Pembagian");
        indonesianStrings.put("buttonRate", "Rate");

        // Labels for the score screens and the answer outcomes.
        indonesianStrings.put("titleGameOneScores", "Nilai Game Huruf");
        indonesianStrings.put("titleGameTwoScores", "Nilai Game Kata");
        indonesianStrings.put("titleGameThreeScores", "Nilai Game Susun Kata");
        indonesianStrings.put("correct", "Benar");
        indonesianStrings.put("incorrect", "Salah");
        indonesianStrings.put("missed", "Tidak dijawab");
        indonesianStrings.put("book", "Buku");

        // Labels and message for copying the contact email.
        indonesianStrings.put("copyEmail", "Copy email");
        indonesianStrings.put("emailAudiobookMessage", "Request cerita baru? Kirim email ke:");
        indonesianStrings.put("obbetiaEmail", "studio@mail.example");

        // This table has no apel, pisang, nenas or semangka keys, so translate("apel", 1) gives
        // apel*id even though the English table holds apel.
        indonesianStrings.put("apple", "Apel");
        indonesianStrings.put("banana", "Pisang");
        indonesianStrings.put("pineapple", "Nenas");
        indonesianStrings.put("watermelon", "Semangka");
        indonesianStrings.put("tenLastScores", "10 Nilai Terakhir");
        indonesianStrings.put("allScores", "Semua Nilai");
        indonesianStrings.put("scores", "Nilai");
        indonesianStrings.put("apply", "Gunakan");
        indonesianStrings.put("quit", "Keluar");
        // Texts for the paint screen and its quit confirmation.
        indonesianStrings.put("messageQuitFromFunPaint", "Keluar dari menu Menggambar?");
        indonesianStrings.put("drawing", "Menggambar");
        indonesianStrings.put("storeMenu", "Toko");
        indonesianStrings.put("changeBackground", "Ganti Gambar");
        indonesianStrings.put("eraser", "Penghapus");
        indonesianStrings.put("changeTool", "Ganti Alat");
        indonesianStrings.put("showHideSlider", "Tampilkan/sembunyikan Ukuran Alat");
        indonesianStrings.put("dragToMove", "Tarik untuk memindahkan");
        // The last entry for this table. Any key added after it still needs a matching key in
        // malayStrings, or the fallback returns that key tagged *en.
        indonesianStrings.put("backToMainMenu", "Kembali");

    }

    private void loadNoop() {
    }

    /**
     * Fills malayStrings, the table translate uses for codes other than 1 to 5. Its key set
     * overlaps the Indonesian one but is not identical. It adds keys such as ok, premiumMYIOS and
     * apel, and lacks keys such as duration, yearly and abdomen, so each table reports its own
     * misses.
     */
    private void loadEnglish() {
        // These titles repeat across identifier variants; for example, premium, premiumIDIOS and
        // premiumMYIOS all give Premium Version.
        malayStrings.put("premium", "Premium Version");
        malayStrings.put("premium_subs_autorenewal_monthly", "Premium Version");
        malayStrings.put("premium_subs_autorenewal_yearly", "Premium Version");
        malayStrings.put("sku_cerdas", "Extra Books");
        malayStrings.put("sku_animals", "Extra Animals");
        malayStrings.put("premiumIDIOS", "Premium Version");
        malayStrings.put("premiumSubsWeeklyIDIOS", "Premium Version");
        malayStrings.put("premiumSubscriptionAutoRenewalMonthlyIDIOS", "Premium Monthly");
        malayStrings.put("premiumSubscriptionAutoRenewalYearlyIDIOS", "Premium Yearly");
        malayStrings.put("cerdasIDIOS", "Extra Books");
        malayStrings.put("animalIDIOS", "Extra Animals");
        // Among the tables filled in this class, the MYIOS, ESIOS and ITIOS keys exist only here.
        // translate("premiumMYIOS", 1) gives premiumMYIOS*id, while code 0 gives Premium Version.
        malayStrings.put("premiumMYIOS", "Premium Version");
        malayStrings.put("premiumSubsWeeklyMYIOS", "Premium Version");
        malayStrings.put("premiumSubscriptionAutoRenewalMonthlyMYIOS", "Premium Monthly");
        malayStrings.put("premiumSubscriptionAutoRenewalYearlyMYIOS", "Premium Yearly");
        malayStrings.put("cerdasMYIOS", "Extra Books");
        malayStrings.put("animalMYIOS", "Extra Animals");


        malayStrings.put("premiumPTIOS", "Premium Version");
        malayStrings.put("premiumSubsWeeklyPTIOS", "Premium Version");
        malayStrings.put("premiumSubscriptionAutoRenewalMonthlyPTIOS", "Premium Version");
        malayStrings.put("premiumSubscriptionAutoRenewalYearlyPTIOS", "Premium Version");
        malayStrings.put("cerdasPTIOS", "Livros Extras");
        malayStrings.put("animalPTIOS", "Animais Extra");

        // cerdasESIOS and cerdasITIOS hold the same value as cerdasPTIOS, and the animal keys
        // follow the same pattern. The value does not depend on the suffix.
        malayStrings.put("premiumESIOS", "Premium Version");
        malayStrings.put("premiumSubsWeeklyESIOS", "Premium Version");
        malayStrings.put("premiumSubscriptionAutoRenewalMonthlyESIOS", "Premium Version");
        malayStrings.put("premiumSubscriptionAutoRenewalYearlyESIOS", "Premium Version");
        malayStrings.put("cerdasESIOS", "Livros Extras");
        malayStrings.put("animalESIOS", "Animais Extra");

        malayStrings.put("premiumITIOS", "Premium Version");
        malayStrings.put("premiumSubsWeeklyITIOS", "Premium Version");
        malayStrings.put("premiumSubscriptionAutoRenewalMonthlyITIOS", "Premium Version");
        malayStrings.put("premiumSubscriptionAutoRenewalYearlyITIOS", "Premium Version");
        malayStrings.put("cerdasITIOS", "Livros Extras");
        malayStrings.put("animalITIOS", "Animais Extra");


        // ok exists only in this table. translate("ok", 0) gives OK, but translate("ok", 1) gives
        // ok*id.
        malayStrings.put("close", "Close");
        malayStrings.put("lifetime", "Lifetime");
        malayStrings.put("ok", "OK");
        // The same key is worded differently per table: 1year gives Yearly here and 1 Tahun under
        // code 1.
        malayStrings.put("1year", "Yearly");
        malayStrings.put("1month", "Monthly");
        malayStrings.put("star", "star");
        malayStrings.put("circle", "circle");
        malayStrings.put("love", "love");
        malayStrings.put("triangle", "triangle");
        // As in the Indonesian table, these per-period values start with a slash and a space.
        malayStrings.put("perMonth", "/ month");
        malayStrings.put("perYear", "/ year");

        // Each of these values holds three lines separated by \n, returned unchanged.
        malayStrings.put("subsYearlyPremiumActivated", "You are using Premium version.\nSubscriptions are automatically renewal.\nYou can cancel subscriptions at anytime on your Google Play Account");
        malayStrings.put("subsMonthlyPremiumActivated", "You are using Premium version.\nSubscriptions are automatically renewal.\nYou can cancel subscriptions at anytime on your Google Play Account");

        malayStrings.put("premiumForever", "Your are using Premium version.\nThis Premium Version is active forever.");

        malayStrings.put("premiumDescription", "Unlock all Premium features. No ads.\nPremium Version is active forever.");
        malayStrings.put("premiumDescriptionIOS", "Unlock all Premium features. No ads.\nPremium Version is active forever.");
        malayStrings.put("animalProductDescriptionActivated", "Extra Animals can be seen at the Zoo.");
        malayStrings.put("animalProductTitleActivated", "EXTRA ANIMALS");
        malayStrings.put("animalProductDescription", "Add extra animals to the zoo.\nActive for a lifetime");
        malayStrings.put("cerdasProductDescriptionActivated", "Cerdas Books can be seen on Phrase & Sentences Menu.");
        malayStrings.put("cerdasProductTitleActivated", "CERDAS BOOKS");
        malayStrings.put("cerdasProductDescription", "Unlock Cerdas books Phrase & Sentences Menu.\nActive for lifetime");
        malayStrings.put("noAds", "No Ads");
        malayStrings.put("unlockAllPremiumFeatures", "Unlock all premium features");
        malayStrings.put("ExtraBooks", "Extra Books");
        malayStrings.put("ExtraAnimals", "Extra Animals");
        // correctFigure is literal text here too, and any substitution has to happen after the
        // lookup.
        malayStrings.put("dragToContinue", "Drag the correctFigure into the box to continue.");
        malayStrings.put("subsPremiumDescription", "Unlock all features and remove all ads.\nSubscriptions are automatically renewal.\nYou can cancel subscriptions at anytime on your Google Play Account");
        malayStrings.put("pleaseWait", "Please wait");
        malayStrings.put("noInternet", "No internet connection");
        malayStrings.put("purchaseRestored", "Purchases have been restored");
        malayStrings.put("purchaseCancelled", "Purchasing cancelled.");


        // The spaced letters are stored exactly as shown, single spaces between letters.
        malayStrings.put("drophere", "D R O P H E R E");
        malayStrings.put("drophereFull", "F U L L");
        // priceXX stays literal in this value and in the other priceXX messages of this table.
        malayStrings.put("offlineAdText", "Activate the Premium version to unlock all features, only priceXX / month");

        // perLifetime here starts with a slash, matching perMonth and perYear in this table.
        malayStrings.put("perLifetime", "/ lifetime");
        malayStrings.put("gameWordMakerInfo", "Free version offers only level 1. Activate the Premium version to get more levels (up toLevel 4).");
        malayStrings.put("gameWordMakerInfoTitle", "Info");
        malayStrings.put("learningTimeInfo", "Activete Premium version to get the full access.");
        malayStrings.put("toYouTube", "to YouTube");

        malayStrings.put("deleteScores", "Delete Scores");
        malayStrings.put("nextQuestion", "Next Question");
        malayStrings.put("repeat", "Repeat");
        malayStrings.put("learningNumbersInfo", "Activate the Premium version to learn numbers up to 99");
        malayStrings.put("LearningMath", "Activate Premium version to get the full access.");
        malayStrings.put("storyTellerInfo", "Story Teller");
        malayStrings.put("storyTeller_ayuni", "Ayuni Kartika Sari");
        malayStrings.put("storyTeller_ayuni_medsos", "Instagram: voiceoverbyayuni");
        malayStrings.put("purchaseSuccessful", "Purchasing was successful. Thank you!");
        // The \n splits this value into two lines; the number inside is plain text.
        malayStrings.put("mathSideboardInfo", "Activate Premium version\nto get 50 balls/oranges");
        malayStrings.put("offlineAdTextTwoButtons", "Activate the Premium version to unlock this feature, only priceXX / month");
        malayStrings.put("offlineAdTextWatchAd", "Watch ad or activate the Premium version to unlock this feature, only priceXX / month");

        malayStrings.put("offlineAdTextTwoButtonsiOS", "Buy Premium version to unlock this feature.\nPremium version is active forever.");

        malayStrings.put("restoreFailed", "Restore failed.");
        malayStrings.put("imageAttribution", "Info");
        // ARTIST and WEBSITE are returned as written.
        malayStrings.put("imageAttributionMessage", "Image created by ARTIST from WEBSITE");
        // The counts here are plain text, and the \n pair leaves a blank line before the two count
        // lines.
        malayStrings.put("learningExtraStuffInfo", "Activate the Premium version to get 50 fruits/animals. \n\nFree version: Fruits: 7 | Animals: 7\nPremium: Fruits: 13 | Animals: 19");
        malayStrings.put("pleaseSendYourFeedbackAboutThisLesson", "Please send your feedback about this lesson to our whatsapp number. Thank you.");
        malayStrings.put("continueAfterAd", "Will be continued after ad. Please wait..");
        malayStrings.put("dragToResize", "Drag to resize the sideboard");
        malayStrings.put("tapToClose", "Tap to close the sideboard");
        malayStrings.put("Reset", "Reset");
        malayStrings.put("offlineAdTextIOS", "Activate Premium Version to unlock all features.");
        // storeHelp, restoreMessage and restoringPurchase are separate keys for separate moments
        // of the restore flow, each looked up on its own.
        malayStrings.put("storeHelp", "Tap on Restore button to restore your active Pro/Premium version");

        malayStrings.put("notificationPrice", "Activate the Premium version to unlock all features and remove all ads.\nOnly priceXX / month");

        malayStrings.put("update", "UPDATE");
        malayStrings.put("obsoleteMessage", "This version is obsolete.\nPlease update to the new version.");
        malayStrings.put("restore", "RESTORE");
        malayStrings.put("restoreMessage", "To restore The Pro/Premium version please tap on Restore Button below.");
        malayStrings.put("restoringPurchase", "Restoring the Pro/Premium version. Please wait..");

        // Menu labels under the same keys as the Indonesian table, so a menu built from these keys
        // resolves under code 1 and under the fallback.
        malayStrings.put("kelasa", "Alphabet");
        malayStrings.put("kelasb", "Open Syllables");
        malayStrings.put("kelasc", "Closed Syllables");
        malayStrings.put("kelasmembacasatu", "Phrases and Sentences");
        malayStrings.put("belajarDoaPendek", "Short Duas");
        malayStrings.put("belajarSuratPendek", "Short Surahs");
        malayStrings.put("BelajarAgamaIslam", "Basic Islam");
        malayStrings.put("belajarNamaBinatang", "Animals");
        malayStrings.put("belajarNamaBuah", "Fruits");
        malayStrings.put("belajarHurufInggris", "English Alphabet");
        malayStrings.put("colorButton", "Colors");
        malayStrings.put("controlbuttons11", "Shop");
        malayStrings.put("controlbuttons05", "Settings");
        malayStrings.put("btInfo", "About");
        malayStrings.put("feedback", "Feedback");
        malayStrings.put("whatsappFeedbackInfo", "Send your feedback to our email:");
        malayStrings.put("showMeaningTooltip", "Show meaning");
        malayStrings.put("hideMeaningTooltip", "Hide meaning");
        malayStrings.put("showDescriptionTooltip", "Show description");
        malayStrings.put("hideDescriptionTooltip", "Hide description");
        malayStrings.put("showLatinTextTooltip", "Show Latin Text");
        malayStrings.put("hideLatinTextTooltip", "Hide Latin Text Text Latin");
        malayStrings.put("dragToResizeSideboardTooltip", "Drag to Resize");
        malayStrings.put("autoScrollONTooltip", "Autroscroll ON");
        malayStrings.put("autoScrollOFFTooltip", "Autroscroll OFF");
        malayStrings.put("darkModeONTooltip", "Dark Mode");
        malayStrings.put("darkModeOFFTooltip", "Light Mode");

        // The padding spaces are kept, matching the Indonesian value for the same key.
        malayStrings.put("copyWhatsappNumber", "  Copy  ");

        // Most English body-part values equal their keys; for example, eye gives eye. Some do not:
        // indexfinger gives index finger and intestine gives small intestine.
        malayStrings.put("eye", "eye");
        malayStrings.put("nose", "nose");
        malayStrings.put("hair", "hair");
        malayStrings.put("mouth", "mouth");
        malayStrings.put("eyebrow", "eyebrow");
        malayStrings.put("ear", "ear");
        malayStrings.put("cheek", "cheek");
        malayStrings.put("chin", "chin");
        malayStrings.put("forehead", "forehead");
        malayStrings.put("head", "head");
        malayStrings.put("body", "body");
        malayStrings.put("hand", "hand");
        malayStrings.put("leg", "leg");
        malayStrings.put("neck", "neck");
        malayStrings.put("skull", "skull");
        malayStrings.put("ribcage", "ribcage");
        malayStrings.put("pelvis", "pelvis");
        malayStrings.put("humerus", "humerus");
        malayStrings.put("radius", "radius");
        malayStrings.put("ulna", "ulna");
        malayStrings.put("femur", "femur");
        malayStrings.put("tibia", "tibia");
        malayStrings.put("fibula", "fibula");
        malayStrings.put("clavicle", "clavicle");
        malayStrings.put("scapula", "scapula");
        malayStrings.put("spine", "spine");
        malayStrings.put("sternum", "sternum");
        malayStrings.put("thumb", "thumb");
        malayStrings.put("indexfinger", "index finger");
        malayStrings.put("middlefinger", "middle finger");
        malayStrings.put("ringfinger", "ring finger");
        malayStrings.put("pinky", "pinky");
        malayStrings.put("palm", "palm");
        malayStrings.put("heart", "heart");
        malayStrings.put("intestine", "small intestine");
        malayStrings.put("colon", "colon");
        malayStrings.put("stomach", "stomach");
        malayStrings.put("liver", "liver");
        malayStrings.put("lungs", "lungs");
        malayStrings.put("fingers", "fingers");
        malayStrings.put("chest", "chest");
        malayStrings.put("foot", "foot");
        malayStrings.put("arm", "arm");
        malayStrings.put("knee", "knee");

        // belajarAnatomi gives Anatomy, while buttonAnatomy gives Anatomy Game; the two keys are
        // not interchangeable.
        malayStrings.put("belajarAnatomi", "Anatomy");

        // Dialog words shared with the Indonesian table.
        malayStrings.put("newGame", "New Game");
        malayStrings.put("cancel", "Cancel");
        malayStrings.put("startGameImmediately", "Tap Timer to Start");
        malayStrings.put("chooseLevel", "Pick your level!");
        malayStrings.put("deleteThisLevelImageMatchingScore", "Delete this level's score?");
        malayStrings.put("yes", "Yes");
        malayStrings.put("no", "No");

        // The IOS variant is again a separate key chosen by the caller.
        malayStrings.put("installCharliesClassroom", "Learn alphabet, words, math and many more in English! Install Charlie Playground now!");
        malayStrings.put("installCharliesClassroomIOS", "Learn alphabet, words, math and many more in English! Get Charlie Playground from App Store now!");
        malayStrings.put("tapPlayerToReplyQuestion", "Tap Budi to reply the question");

        // Game titles under the same keys as the Indonesian table.
        malayStrings.put("GameOne", "Alphabet Game");
        malayStrings.put("GameTwo", "Words Game");
        malayStrings.put("SusunKata", "Word Scrambling Game");
        malayStrings.put("buttonAnatomy", "Anatomy Game");
        malayStrings.put("visualMemoriGame", "Visual Memory Game");

        // Labels for the fun activities under the same keys as the Indonesian table.
        malayStrings.put("funPaint", "Paint");
        malayStrings.put("funMusicalInstruments", "Music");
        malayStrings.put("funFish", "Fish");
        malayStrings.put("funPianoDuet", "Piano Duet");

        // Story titles keyed as in the Indonesian table.
        malayStrings.put("mouseAndLion", "The Lion and The Mouse");
        malayStrings.put("peacockAndCrane", "The Peacock and The Crane");
        malayStrings.put("crowAndJug", "The Crow and The Jug");
        malayStrings.put("bullsAndLion", "The Bulls and The Lions");
        malayStrings.put("boyAndLion", "The Boy Who Cried The Wolf");
        malayStrings.put("hareAndTurtle", "The Hare and The Turtle");
        malayStrings.put("antAndElephant", "The Elephant and The Fire Ant");

        // Number and arithmetic button labels under the same keys as the Indonesian table.
        malayStrings.put("buttonLearningNumbers", "Number");
        malayStrings.put("buttonLearningTime", "Clock");
        malayStrings.put("buttonGameAddition", "Addition");
        malayStrings.put("buttonGameSubtraction", "Subtraction");
        malayStrings.put("buttonGameMultiplication", "Multiplication");
        malayStrings.put("buttonGameDivision", "Division");
        malayStrings.put("buttonRate", "Rate");

        // Score screen titles and answer outcomes.
        malayStrings.put("titleGameOneScores", "Alphabet Word Game Score");
        malayStrings.put("titleGameTwoScores", "Word Game Score");
        malayStrings.put("titleGameThreeScores", "Word Scrambling Game Score");
        malayStrings.put("correct", "Correct");
        malayStrings.put("incorrect", "Incorrect");
        malayStrings.put("missed", "Missed");
        malayStrings.put("book", "Book");

        // Labels and message for copying the contact email.
        malayStrings.put("copyEmail", "Copy email");
        malayStrings.put("emailAudiobookMessage", "Looking for a new story? Ask us for one at:");
        malayStrings.put("obbetiaEmail", "studio@mail.example");

        // apple maps to capitalised Apple, while apel maps to lower-case apple, so the two keys
        // give different text for the same fruit.
        malayStrings.put("apple", "Apple");
        malayStrings.put("banana", "Banana");
        malayStrings.put("pineapple", "Pineapple");
        malayStrings.put("watermelon", "Watermelon");
        // These keys are Indonesian fruit words that return the English word in lower case. Only
        // this table has them, so under code 1 they come back tagged with *id.
        malayStrings.put("apel", "apple");
        malayStrings.put("pisang", "banana");
        malayStrings.put("nenas", "pineapple");
        malayStrings.put("semangka", "watermelon");
        // Score list and paint screen labels follow.
        malayStrings.put("tenLastScores", "Ten Last Scores");
        malayStrings.put("allScores", "All Scores");
        malayStrings.put("scores", "Scores");
        malayStrings.put("apply", "Apply");
        malayStrings.put("quit", "Quit");
        malayStrings.put("messageQuitFromFunPaint", "Quit from Paint?");
        malayStrings.put("drawing", "Drawing");
        malayStrings.put("storeMenu", "Store");
        malayStrings.put("changeBackground", "Change Background");
        malayStrings.put("eraser", "Eraser");
        malayStrings.put("changeTool", "Change Tools");
        malayStrings.put("showHideSlider", "Show/Hide Tool Size");
        malayStrings.put("dragToMove", "Drag to Move");
        // The last entry for this table. A key added here alone resolves only through the
        // fallback; codes 1 to 5 still return it tagged.
        malayStrings.put("backToMainMenu", "Back to Menu");
    }

    private void loadMy() {
    }

    private void loadEs() {
    }

    private void loadPt() {
    }


    // 1 = id, 2 = my, 3 = es, 4 = pt, 5 = it; any other value uses the English table.
    // A missing key comes back tagged with the language suffix.
    public String translate(String string, int language) {
        // Codes are compared with ==, so they must match exactly. Each branch returns, so control
        // reaches the English lookup below only for codes other than 1 to 5.
        if (language == 1) {
            // containsKey decides between a hit and a miss. Every stored value is a non-null
            // literal, so a hit never returns null. No null key is ever put, so translate(null, 1)
            // misses, and string concatenation then gives null*id.
            if (indonesianStrings.containsKey(string)) {
                return indonesianStrings.get(string);
            } else {
                // Example: translate("ok", 1) finds no ok in indonesianStrings and returns ok*id;
                // the English table is not consulted.
                return string + "*id";
            }
        } else if (language == 2) {
            // Same hit-or-miss pattern against myStrings. Any key k it lacks gives k*my rather
            // than English text.
            if (myStrings.containsKey(string)) {
                return myStrings.get(string);
            } else {
                return string + "*my";
            }
        } else if (language == 3) {
            // Code 3 reads only spanishStrings, and a miss is tagged *es.
            if (spanishStrings.containsKey(string)) {
                return spanishStrings.get(string);
            } else {
                return string + "*es";
            }
        } else if (language == 4) {
            // Code 4 reads only portugueseStrings, and a miss is tagged *pt.
            if (portugueseStrings.containsKey(string)) {
                return portugueseStrings.get(string);
            } else {
                return string + "*pt";
            }
        } else if (language == 5) {
            // Code 5 reads only italianStrings, and a miss is tagged *it.
            if (italianStrings.containsKey(string)) {
                return italianStrings.get(string);
            } else {
                return string + "*it";
            }
        }


        // Reached for 0, negative codes and anything above 5. translate("ok", 0) and
        // translate("ok", 9) both give OK, while translate("abdomen", 0) gives abdomen*en.
        if (malayStrings.containsKey(string)) {
            return malayStrings.get(string);
        } else {
            // The *en tag tells a fallback miss apart from misses in the five numbered tables,
            // each of which has its own suffix.
            return string + "*en";
        }
    }

}
